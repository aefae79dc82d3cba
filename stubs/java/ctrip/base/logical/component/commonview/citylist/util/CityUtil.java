// Stand-in for the host app's ctrip.base.logical.component.commonview.citylist.util.CityUtil: city list helpers (the
// "locating" row's text, the arguments of a city search page).
package ctrip.base.logical.component.commonview.citylist.util;

import android.os.Bundle;

public class CityUtil {

    /** Text of the location row while the position is being found. */
    public static final String TAG_ITEMPROCESS_LOCATION = "定位中";

    /** Arguments of a city page for the business type (SELECT_CITY_TYPE). */
    public static Bundle getBundle(int businessType) {
        Bundle bundle = new Bundle();
        bundle.putInt("SELECT_CITY_TYPE", businessType);
        return bundle;
    }
}
