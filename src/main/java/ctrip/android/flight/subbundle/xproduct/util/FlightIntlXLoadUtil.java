/*
 * Locates the hybrid page for international add-on products, holds the switches for showing them
 * through React Native, and builds passenger keys. The hybrid switch always returns true. The two
 * React Native flags start false and are static, so a value once set holds for the process until
 * it is changed.
 */
package ctrip.android.flight.subbundle.xproduct.util;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.url.H5URL;
import ctrip.business.login.CtripLoginManager;

import java.io.File;
import java.util.List;

public class FlightIntlXLoadUtil {

    public static final String FLIGHT_INTL_INSURANCE_VERSON_EXP_CODE = "170628_fli_gxha2";

    private static boolean sUseRNShowInsurance = false;
    private static boolean sUseRNShowFreeZone = false;

    private static final String sH5XProductPackageName = "flightXproduct";

    public static boolean useHybridXProduct() {
        return true;
    }

    public static String getLocalPathWithoutProtocol() {
        String packagePath = H5URL.getHybridModuleURL(sH5XProductPackageName) + "booking"
            + File.separator + "assets/International/Resource/Html/international_booking.html";

        if (packagePath != null && packagePath.startsWith("file://")) {
            packagePath = packagePath.substring("file://".length());
        }
        return packagePath;
    }

    public static boolean useRNShowFreeXProduct(){
        return sUseRNShowFreeZone;
    }

    public static void setUseRNShowFreeZone(boolean useRNShowFreeZone) {
        FlightIntlXLoadUtil.sUseRNShowFreeZone = useRNShowFreeZone;
    }

    public static boolean useRNShowInsurance(){
        return sUseRNShowInsurance;
    }

    public static void setUseRNShowInsurance(boolean useRNShowInsurance) {
        FlightIntlXLoadUtil.sUseRNShowInsurance = useRNShowInsurance;
    }

    public static String getPassengerGUID(List<CtripPassengerModel> passengers, CtripPassengerModel model) {
        // The key depends on login state. Members, and any other state except non-member login,
        // use inforID. Non-member logins use the passenger's position in the given list, so the
        // third passenger yields "2"; indexOf matches by equals and gives -1 when the model is
        // absent.
        if (CtripLoginManager.isMemberLogin()) {
            return "" + (model.inforID );
        } else if (CtripLoginManager.isNonMemberLogin()) {
            return "" + (passengers.indexOf(model) );
        } else {
            return "" + (model.inforID );
        }
    }
}
