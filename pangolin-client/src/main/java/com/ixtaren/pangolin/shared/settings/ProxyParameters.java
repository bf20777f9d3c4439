/*
 * Read-only view of proxy connection settings: host, port, credentials and two flags.
 */
package com.ixtaren.pangolin.shared.settings;

public interface ProxyParameters {
    String getHostName();
    int getPort();
    String getUserName();
    String getPassword();
    boolean isDisabled();
    boolean isEncrypted();
}
