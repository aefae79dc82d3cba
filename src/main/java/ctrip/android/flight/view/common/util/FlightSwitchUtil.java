package ctrip.android.flight.view.common.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Switches kept in the flight static data (on when the value is "1").
 */
public class FlightSwitchUtil {

    /**
     * The user-favorite switch; isDefaultValue answers while the static data holds no value.
     */
    public static boolean isUserFavoriteSwitchOn(boolean isDefaultValue) {
        String value = IncrementDBUtil.getTableFlightStaticDataByKey("UserFavoriteSwitch");
        if (StringUtil.emptyOrNull(value)) {
            return isDefaultValue;
        }
        return IncrementDBUtil.checkIfIncrementValueSwitchOn(value);
    }
}
