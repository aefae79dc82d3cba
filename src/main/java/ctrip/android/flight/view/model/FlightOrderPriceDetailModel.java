/*
 * Holds one row of an order price list: type picks one of the six row kinds declared here, and the
 * label, info, value and count strings default to empty.
 */
package ctrip.android.flight.view.model;

import ctrip.business.ViewModel;

public class FlightOrderPriceDetailModel extends ViewModel {

    public static final int ORDERPRICEDETAIL_LINE = 0;

    public static final int ORDERPRICEDETAIL_TITLE = 1;

    public static final int ORDERPRICEDETAIL_ITEM = 2;

    public static final int ORDERPRICEDETAIL_SUBLINE = 3;

    public static final int ORDERPRICEDETAIL_TIPS = 4;

    public static final int ORDERPRICEDETAIL_BLANK = 5;

    public int type;

    public String labelStr = "";

    public String infoStr = "";

    public String valueStr = "";

    public String countStr = "";

}
