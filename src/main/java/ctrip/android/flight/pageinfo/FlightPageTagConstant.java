/*
 * Lists page-transition chains for the inland and international booking flows. Each value joins
 * three page tags with '#': the source page, the target page, then the source page again. For
 * example, flight_inland_tolist#flight_inland_gotransition#flight_inland_tolist is the step from
 * the outbound list to its transition page.
 */
package ctrip.android.flight.pageinfo;

public class FlightPageTagConstant {

    // 国内流程链路
    public static String flightInquire_flightListGo_flightInquireToListGo = "flight_inland_inquire#flight_inland_tolist#flight_inland_inquire";
    /**
     * Although grouped with the inland chains, this one uses the flight_int_ inquire and list
     * tags.
     */
    public static String flightInquire_intlFlightListGo_flightInquireToIntListGo = "flight_int_inquire#flight_int_tolist#flight_int_inquire";
    public static String flightListGo_flightDetailGo_flightListGoToDetailGo = "flight_inland_tolist#flight_inland_gotransition#flight_inland_tolist";
    public static String flightDetailGo_flightListReturn_flightDetailGoToListReturn = "flight_inland_gotransition#flight_inland_backlist#flight_inland_gotransition";
    public static String flightListReturn_flightDetailReturn_flightListReturnToDetailReturn = "flight_inland_backlist#flight_inland_backtransition#flight_inland_backlist";
    public static String flightDetailReturn_flightResult_flightDetailReturnToResult = "flight_inland_backtransition#flight_inland_orderresult#flight_inland_backtransition";
    public static String flightListSingle_flightDetailSingle_flightListSingleToDetailSingle = "flight_inland_tolist#flight_inland_singletransition#flight_inland_tolist";
    /**
     * The single-trip transition page leads to the same inland order result tag as the return-trip
     * path.
     */
    public static String flightDetailGo_flightResult_flightDetailGoToResult = "flight_inland_singletransition#flight_inland_orderresult#flight_inland_singletransition";

    // 国际流程链路
    public static String intlFlightListGo_intlFlightListReturn_intlFlightListGoToListReturn = "flight_int_tolist#flight_int_backlist#flight_int_tolist";
    public static String intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail = "flight_int_tolist#flight_int_transition#flight_int_tolist";
    public static String intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail = "flight_int_backlist#flight_int_transition#flight_int_backlist";
    public static String intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder = "flight_int_transition#flight_int_order#flight_int_transition";
    /**
     * The international flow ends here, with the order page leading to the order result page.
     */
    public static String intlFlightOrder_intlFlightResult_intlFlightOrderToResult = "flight_int_order#flight_int_orderresult#flight_int_order";
}
