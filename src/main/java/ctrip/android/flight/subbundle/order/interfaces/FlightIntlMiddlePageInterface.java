/*
 * Lets outside code ask the order middle page to reload its space; TAG holds that fragment's full
 * class name.
 */
package ctrip.android.flight.subbundle.order.interfaces;

/**
 * 用于供外部来进行 order 中间页的操作
 */

public interface FlightIntlMiddlePageInterface {

    public static final String TAG = "ctrip.android.flight.order.intl.fragment.FlightIntlMiddleFragment";

    //供正机票中间页刷新空间使用
    public void reloadSpace();
}
