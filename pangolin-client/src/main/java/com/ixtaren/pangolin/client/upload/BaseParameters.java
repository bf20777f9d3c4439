/*
 * Root of the settings hierarchy, holding the server URL and making subtypes serializable.
 */
package com.ixtaren.pangolin.client.upload;

import java.io.Serializable;

public interface BaseParameters extends Serializable {

	String getPangolinUrl();

	void setPangolinUrl(String pangolinUrl);
}
