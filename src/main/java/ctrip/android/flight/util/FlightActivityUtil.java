package ctrip.android.flight.util;

import android.app.Activity;

import ctrip.base.logical.component.CtripBaseApplication;

/**
 * 当前页面（前台Activity）
 */
public class FlightActivityUtil {

    /**
     * The activity in front, as the application tracks it; null when none is shown.
     */
    public static Activity getActivity() {
        return CtripBaseApplication.getInstance().getCurrentActivity();
    }
}
