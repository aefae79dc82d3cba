// Stand-in for the host's build settings (ctrip.business.controller.CtripConfig): app version, system code and the
// switches a release build has (not a test build: no test servers, no debug panels).
package ctrip.business.controller;

public class CtripConfig {

    public static String VERSION = "7.0";
    public static String SYSTEMCODE = "32";
    public static boolean IS_TEST = false;
    public static boolean IS_USE_NEW_PUSH = true;
    public static boolean IS_ACTIONLOG_SHOW = false;
    public static boolean IS_FLIGHT_USE_H5 = false;
    public static boolean IS_FLIGHT_USE_SERVICE = true;
    /** Which test environment H5 order pages use in a test build. */
    public static int H5_FLIGHT_ORDER_ENVIRO = 0;
}
