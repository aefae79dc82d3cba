package ctrip.android.flight.subbundle.order.util;

import ctrip.android.bus.Bus;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.base.component.CtripBaseApplication;

public class FlightJumpPageUtil {
    public FlightJumpPageUtil() {
    }

    public static Class<?> getJumpPage(String busName) {
        // Passes one new Object as the only vararg, so the bus always receives exactly one
        // argument from this overload.
        return getJumpPage(busName, new Object());
    }

    // Asks the bus for a class name and loads it; null if nothing is returned or the class is missing
    public static Class<?> getJumpPage(String busName, Object... args) {
        Object className = Bus.callData(CtripBaseApplication.getInstance(), busName, args);
        if (className != null) {
            try {
                // The bus result is cast to String before loading; a missing class is logged and
                // null is returned.
                Class pageClass = Class.forName((String)className);
                return pageClass;
            } catch (ClassNotFoundException e) {
                FlightLogUtil.logException("FlightJumpPageUtil", e);
            }
        }

        return null;
    }
}
