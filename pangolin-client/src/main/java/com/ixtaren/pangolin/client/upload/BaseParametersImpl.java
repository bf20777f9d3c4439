/*
 * Holds the pangolinUrl value; UpdateParametersImpl and BulkUpdateParametersImpl build on it.
 */
package com.ixtaren.pangolin.client.upload;

public class BaseParametersImpl implements BaseParameters {
	private static final long serialVersionUID = 2822336914553640743L;

	private String pangolinUrl;

	@Override
	public String getPangolinUrl() {
		return pangolinUrl;
	}

	@Override
	public void setPangolinUrl(String pangolinUrl) {
		this.pangolinUrl = pangolinUrl;
	}
	
	@Override
	public String toString() {
		// Subclass toString output starts with this text.
		return "pangolinUrl=" + pangolinUrl;
	}

}
