/*
 * Holds string keys, each prefixed "flightOrder/", for inland order-flow actions such as
 * calendars, RN list and order page jumps and air-train services, plus an enum of custom fragment
 * types whose integer values come from IEnum.
 */
package ctrip.android.flight.subbundle.biztype;

import ctrip.business.enumclass.IEnum;

public interface FlightInlandOrderBizType {
    String FLIGHT_INLAND_GET_ORDER_PAGE_CACHEBEAN                   = "flightOrder/getInlandOrderPageCacheBean";
    String FLIGHT_INLAND_GET_DETAIL_MASK_LAYER                      = "flightOrder/getInlandDetailMaskLayer";
    String FLIGHT_INLAND_ADD_CUSTOM_FRAGMENT                        = "flightOrder/addInlandCustomFragment" ;
    String FLIGHT_INLAND_GET_ORDER_ACTIVITY                         = "flightOrder/getOrderActivity" ;
    String FLIGHT_INLAND_SEND_ORDER_DETAIL_SERVICE                  = "flightOrder/sendInlandOrderDetailService";
    String FLIGHT_INALND_GO_AIR_TRAIN_ORDER_PAGE                    = "flightOrder/goInlandAirTrainOrderPage";
    String FLIGHT_INLAND_SEND_AIR_TRAIN_TRANSITION_SERVICE          = "flightOrder/sendInlandAirTrainTransitionService";
    String FLIGHT_INLAND_SET_MIDDLE_AD_PAGE_RN_PARAM                = "flightOrder/setInlandMiddleADPageRNParam";          //中间页跳转RN参数设置

    /**
     * The three calendar keys differ only in single or round trip and in the "New" suffix, so each
     * names a separate action.
     */
    String FLIGHT_INLAND_OPEN_SINGLE_CALENDAR_NEW                   = "flightOrder/openInlandSingleCalendarNew" ;
    String FLIGHT_INLAND_OPEN_ROUND_CALENDAR_NEW                    = "flightOrder/openInlandRoundCalendarNew";
    String FLIGHT_INLAND_OPEN_ROUND_CALENDAR                        = "flightOrder/openInlandRoundCalendar";

    /**
     * Entry into the order page has one key for a scheme jump and one for a jump from RN.
     */
    String FLIGHT_INLAND_GOTO_ORDER_PAGE_FROM_SCHEME                = "flightOrder/gotoInlandOrderPageFromScheme"; //跳转 From scheme
    String FLIGHT_INLAND_GOTO_ORDER_PAGE_FROM_RN                    = "flightOrder/gotoInlandOrderPageFromRN";

    /**
     * The two values differ only by "With" and "Without" PreSearch in the action name.
     */
    String FLIGHT_INLAND_GOTO_RN_LIST_PAGE_WITH_PRESEARCH           = "flightOrder/gotoInlandRNListPageWithPreSearch";
    String FLIGHT_INLAND_GOTO_RN_LIST_PAGE_NO_PRESEARCH             = "flightOrder/gotoInlandRNListPageWithoutPreSearch";


    //规定 自定义Fragment
    enum CustomFragmentType implements IEnum {
        /**
         * Null maps to 0 and PassengerDetailCheck maps to 1 through the constructor.
         */
        Null(0),
        PassengerDetailCheck(1);
        /**
         * The initial 0 is always overwritten by the constructor. Each enum constant is a single
         * shared instance, so a setValue call changes the value seen by every user of that
         * constant.
         */
        int value = 0;
        CustomFragmentType(int value) {
            this.value = value;
        }
        /**
         * Fulfils IEnum by returning the current value, which reflects any earlier setValue call.
         */
        @Override
        public int getValue() {
            return value;
        }
        public void setValue(int value) {
            this.value = value;
        }
    }

}
