/*
 * Plain data holder for a stay-notice dialog: type takes one of four DIALOG_TYPE constants (the
 * default 0 matches none), plus an icon, texts and a button link.
 */
package ctrip.android.flight.model.inquire;

import ctrip.business.ViewModel;

public class FlightInquireStayNoticeViewModel extends ViewModel {
    public static final int DIALOG_TYPE_COUPON = 1;
    public static final int DIALOG_TYPE_BUDGET = 2;
    public static final int DIALOG_TYPE_SUBSCRIBE = 3;
    public static final int DIALOG_TYPE_COMPARE = 4;

    public int type = 0;
    public String iconUrl = "";
    public String title = "";
    public String subTitle = "";
    public String btnStr = "";
    public String btnUrl = "";
}
