/*
 * Defines URL path constants, built by string concatenation when the class loads. REST API paths
 * sit under API_ROOT and page paths under ROOT, each group in a nested holder class that cannot be
 * instantiated.
 */
package com.ixtaren.pangolin.shared;

public final class Paths {

    public static final String ROOT = "/pangolin";

    public static final String API_VERSION = "v1";

    /**
     * Resolves to "/pangolin/api/v1", so changing API_VERSION moves every API path below.
     */
    public static final String API_ROOT = ROOT + "/api/" + API_VERSION;

    private Paths() {
    }

    public static final class LicensePaths {

        public static final String LICENSE_URL = Paths.API_ROOT + "/license";

        private LicensePaths() {
        }

    }

    public static final class TestResults {

        public static final String TEST_RESULTS_URL = Paths.API_ROOT + "/test_results";

        private TestResults() {
        }

    }

    public static final class Password {

        public static final String PASSWORD_URL = Paths.API_ROOT + "/password";

        private Password() {
        }
    }

    public static final class PagesURL {
        /**
         * Page paths skip the API prefix, so LICENSE is "/pangolin/license".
         */
        public static final String HOME_PAGE = ROOT;
        public static final String LICENSE = HOME_PAGE + "/license";
        public static final String PASSWORD = HOME_PAGE + "/password";

        private PagesURL() {
        }

    }

}
