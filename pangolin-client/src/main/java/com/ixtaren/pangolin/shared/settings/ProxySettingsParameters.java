/*
 * Holds proxy settings as a Jackson-mapped value object, built either empty for deserialization or
 * as a copy of any ProxyParameters. Because the fields carry the JSON names, Jackson fills them
 * directly without setters. After construction, the getters only return what was read or copied.
 */
package com.ixtaren.pangolin.shared.settings;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Serialized keys come out sorted by property name: disabled, encrypted, hostName, password, port,
 * userName.
 */
@JsonPropertyOrder(alphabetic=true)
public class ProxySettingsParameters implements ProxyParameters {

    private static final String HOST = "hostName";
    private static final String PORT = "port";
    private static final String USER = "userName";
    private static final String PASSWORD = "password";
    private static final String DISABLED = "disabled";
    private static final String ENCRYPTED = "encrypted";

    @JsonProperty(HOST) private String host;
    @JsonProperty(PORT) private int port;
    @JsonProperty(USER) private String user;
    @JsonProperty(PASSWORD) private String password;
    @JsonProperty(DISABLED) private boolean disabled;
    @JsonProperty(ENCRYPTED) private boolean encrypted;

    /**
     * Lets Jackson create the instance before it fills the fields. When a key is absent, port
     * stays 0 and the flags stay false.
     */
    public ProxySettingsParameters() {
    }

    /**
     * Reads each of the six values once, so later changes to params are not seen here.
     */
    public ProxySettingsParameters(ProxyParameters params) {
        if (params == null) {
            throw new NullPointerException("proxySettingsParameters object to serialize is null");
        }
        this.host = params.getHostName();
        this.port = params.getPort();
        this.user = params.getUserName();
        this.password = params.getPassword();
        this.disabled = params.isDisabled();
        this.encrypted = params.isEncrypted();
    }

    @Override
    public String getHostName() {
        return this.host;
    }

    @Override
    public int getPort() {
        return this.port;
    }

    @Override
    public String getUserName() {
        return this.user;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public boolean isDisabled() {
        return this.disabled;
    }

    @Override
    public boolean isEncrypted() {
        return this.encrypted;
    }

}
