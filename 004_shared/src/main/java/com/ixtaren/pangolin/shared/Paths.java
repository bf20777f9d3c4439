package com.ixtaren.pangolin.shared;

/**
 * <p>Class which defines pangolin specific HTTP paths.
 */
public final class Paths {

    /**
     * Root path
     */
    public static final String ROOT = "/pangolin";
    /**
     * Current version of API
     */
    public static final String API_VERSION = "v1";
    /**
     * Start point of all URL related to the REST API
     */
    public static final String API_ROOT = ROOT + "/api/" + API_VERSION;

    /**
     * Class provides constants related to the endpoints for license
     */
    public static final class LicensePaths {

        /**
         * URL related to the license endpoint
         */
        public static final String LICENSE_URL =  API_ROOT + "/license";

        private LicensePaths(){

        }

    }

    /**
     * Class provides constants related to the endpoints for viewLog
     */
    public static final class ViewLogPaths {

        /**
         * URL related to the view log endpoint
         */
        public static final String VIEW_LOG_URL =  API_ROOT + "/view_log";

        /**
         * URL related to the download logs endpoint
         */
        public static final String DOWNLOAD_LOG_URL =  "/download";

        private ViewLogPaths(){

        }

    }

    /**
     * Class provides constants related to the endpoints for test results
     */
    public static final class TestResults {

        /**
         * URL related to the test results endpoint
         */
        public static final String TEST_RESULTS_URL =  API_ROOT + "/test_results";

        private TestResults(){

        }

    }

    /**
     * Class provides constants related to the endpoints for Password
     */
    public static final class Password {

        /**
         * URL related to the password endpoint
         */
        public static final String PASSWORD_URL =  API_ROOT + "/password";

        private Password(){

        }

    }

    /**
     * Class provides constants related to the endpoints for user
     */
    public static final class User {

        /**
         * URL related to the user endpoint
         */
        public static final String USER_URL =  API_ROOT + "/user";

        /**
         * URL related to the change password endpoint
         */
        public static final String CHANGE_PASSWORD_URL =  "/change_password";

        private User(){
        }

    }

    /**
     * Paths of the HTML pages, not the REST endpoints. Each value is built from ROOT alone, so it
     * never carries the "/api/v1" prefix.
     */
    public static final class PagesURL {
        public static final String HOME_PAGE = ROOT;
        public static final String LICENSE = ROOT + "/license";
        public static final String PASSWORD = ROOT + "/password";
        public static final String VIEW_LOG = ROOT + "/viewLog";
        /**
         * Unlike the other page paths, LOGIN does not start with ROOT and is the bare "/login",
         * not "/pangolin/login".
         */
        public static final String LOGIN = "/login";
        public static final String CHANGE_PASSWORD = ROOT + "/changePassword";
        public static final String SETTINGS = ROOT + "/settings";

        private PagesURL() {

        }
    }

    /**
     * Constants only; the private constructor keeps Paths from being instantiated. The nested
     * classes do the same.
     */
    private Paths(){

    }

}
