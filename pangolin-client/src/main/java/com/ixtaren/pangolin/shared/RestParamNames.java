package com.ixtaren.pangolin.shared;

/**
 * Request params names for multipart uploads
 */
public final class RestParamNames {

    private RestParamNames() {
    }

    /**
     * {@link org.springframework.web.bind.annotation.RequestPart} annotation name value for test results upload file
     */
    public static final String TEST_RESULTS_FILE_PARAM_NAME = "file";

    /**
     * {@link org.springframework.web.bind.annotation.RequestPart} annotation name value for test results upload config
     */
    public static final String TEST_RESULTS_CONFIG_PARAM_NAME = "config";

    /**
     * {@link org.springframework.web.bind.annotation.RequestPart} annotation value for password update
     */
    public static final String PASSWORD_PARAM_NAME = "password";

    /**
     * {@link org.springframework.web.bind.annotation.RequestPart} annotation value for license upload
     */
    public static final String LICENSE_FILE_PARAM_NAME = "licenseFile";
}
