/*
 * View model for one group of add-on products on a confirmation screen. It holds a group type
 * taken from the two constants, title and icon text, car discount text, and an untyped list of
 * content models.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightConfirmXProductGroupViewModel extends ViewModel {
    public static final int GROUP_PICKUP_DROPOFF = 1;
    public static final int GROUP_MULTI_PRICE_PACKAGE = 2;

    public int groupType = GROUP_PICKUP_DROPOFF;
    public boolean isShowTitleIcon = false;
    public String titleIconUrl = "";
    public String title = "";
    public String titleForUseCoupon = "";
    public String areaDescURL = "";
    public String useCarDiscountInfo = "";
    public String useCarDiscountIconUrl = "";
    public ArrayList<Object> contentViewModelList = new ArrayList();
}
