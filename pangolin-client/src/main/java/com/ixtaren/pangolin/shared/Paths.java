package com.ixtaren.pangolin.shared;

/**
 * Path constants
 */
public final class Paths {

    private Paths() {
    }

    /**
     * Application root path
     */
    public static final String ROOT = "/pangolin";

    /**
     * API version
     */
    public static final String API_VERSION = "v1";

    /**
     * Application API root path
     */
    public static final String API_ROOT = ROOT + "/api/" + API_VERSION;

    /**
     * Upload license related paths
     */
    public static final class LicensePaths {
        private LicensePaths() {
        }

        /**
         * Upload License URL
         */
        public static final String LICENSE_URL = API_ROOT + "/license";
    }

    /**
     * UI pages URL
     * Should map into {@link org.springframework.stereotype.Controller} mapping
     */
    public static final class PagesURL {
        private PagesURL() {
        }

        /**
         * Home page
         */
        public static final String HOME_PAGE = ROOT;

        /**
         * Upload License page
         */
        public static final String LICENSE = ROOT + "/license";

        /**
         * Change Password page
         */
        public static final String PASSWORD = ROOT + "/password";

        /**
         * View Log page
         */
        public static final String VIEW_LOG = ROOT + "/viewLog";

        /**
         * Login page
         */
        public static final String LOGIN = "/login";

        /**
         * Settings page
         */
        public static final String SETTINGS = ROOT + "/settings";

        /**
         * Users page
         */
        public static final String USERS = ROOT + "/users";
    }

    /**
     * Change password related paths
     */
    public static final class Password {
        private Password() {
        }

        /**
         * Change password URL
         */
        public static final String PASSWORD_URL = API_ROOT + "/password";
    }

    /**
     * Test Results related paths
     */
    public static final class TestResults {
        private TestResults() {
        }

        /**
         * Upload test results URL
         */
        public static final String TEST_RESULTS_URL = API_ROOT + "/test_results";

        /**
         * CloseRun URL postfix
         */
        public static final String CLOSE_RUN = "/run/close";

        /**
         * CloseRun URL
         */
        public static final String CLOSE_RUN_URL = TEST_RESULTS_URL + CLOSE_RUN;
    }

    /**
     * View log related paths
     */
    public static final class ViewLogPaths {
        private ViewLogPaths() {
        }

        /**
         * Event log view URL
         */
        public static final String VIEW_LOG_URL = API_ROOT + "/view_log";

        /**
         * Download URL
         */
        public static final String DOWNLOAD_LOG_URL = "/download";
    }
}
