/*
 * Locates the hybrid web package for domestic add-on products, switches its use on or off, and
 * builds a passenger key. The hybrid path stays in use until forceCloseHybridXProduct(true) is
 * called; the flag is static, so it holds for the process.
 */
package ctrip.android.flight.subbundle.xproduct.util;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.url.H5URL;

import java.io.File;

public class FlightInlandXLoadUtil {

    public static boolean sIsDebug = false;

    private static boolean sIsForceClose = false;
    private static final String sH5XProductPackageName = "flightXproduct";

    public static boolean useHybridXProduct() {
        return !sIsForceClose;
    }

    public static String getLocalIndexPath() {
        String packagePath = H5URL.getHybridModuleURL(sH5XProductPackageName) + "booking"
            + File.separator + "route.html";

        if (packagePath.startsWith("file://")) {
            packagePath = packagePath.substring("file://".length());
        }
        return packagePath;
    }

    public static String getInsuranceDetentionPath() {
        String packagePath = H5URL.getHybridModuleURL(sH5XProductPackageName) + "booking"
                + File.separator + "retainedFloatLayer.html";

        if (packagePath.startsWith("file://")) {
            packagePath = packagePath.substring("file://".length());
        }
        return packagePath;
    }

    public static void forceCloseHybridXProduct(boolean isForceClose) {
        sIsForceClose = isForceClose;
    }

    public static String getPassengerGUID(CtripPassengerModel model) {
        // Uses hashCode when inforID is 0, so inforID 42 gives "42" and a passenger without an id
        // gets a key tied to that object.
        return "" + (model.inforID != 0 ? model.inforID : model.hashCode() );
    }
}
