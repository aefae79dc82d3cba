/*
 * Holds string keys, each prefixed "flightOrder/", for international order-flow actions:
 * nation-list fragment, calendar jumps and RN list jumps.
 */
package ctrip.android.flight.subbundle.biztype;

public interface FlightIntlOrderBizType {
    String FLIGHT_INTL_GET_NATIONLIST_FRAGMENT                      = "flightOrder/getIntlNationListFrgtInstance";

    String FLIGHT_INTL_GOTO_CROSS_CALENDER                          = "flightOrder/gotoIntlCrossCalender";      //跳转跨页日历
    String FLIGHT_INTL_GOTO_SINGLE_CALENDER                         = "flightOrder/gotoIntlSingleCalender";     //跳转单页日历

    //Intl RN 跳转
    String FLIGHT_INTL_GOTO_RN_LIST_PAGE_WITH_PRESEARCH             = "flightOrder/gotoIntlRNListPageWithPreSearch";
    /**
     * Pairs with the key above; the values differ only by "With" and "Without" PreSearch.
     */
    String FLIGHT_INTL_GOTO_RN_LIST_PAGE_NO_PRESEARCH               = "flightOrder/gotoIntlRNListPageWithoutPreSearch";
}
