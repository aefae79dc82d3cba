/*
 * Returns the activity that the application currently reports as in front, or null when there is
 * no application instance yet.
 */
package ctrip.android.flight.view.common.passenger;

import android.app.Activity;

import ctrip.base.component.CtripBaseApplication;

/**
 * 当前在最前面的页面
 */
public class CtripActivityManager {

    public static Activity getTopActivity() {
        return CtripBaseApplication.getInstance() == null ? null : CtripBaseApplication.getInstance().getCurrentActivity();
    }
}
