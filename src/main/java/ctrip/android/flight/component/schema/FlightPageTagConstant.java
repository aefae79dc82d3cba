/*
 * Defines page transition tags as static strings. Each value joins three page tags with '#', and
 * the first and third are always the same, as in
 * "flight_int_order#flight_int_orderresult#flight_int_order". The fields are public static but not
 * final, so any code can reassign them.
 */
package ctrip.android.flight.component.schema;

public class FlightPageTagConstant {
    public static String flightInquire_flightListGo_flightInquireToListGo = "flight_inland_inquire#flight_inland_tolist#flight_inland_inquire";
    public static String flightInquire_intlFlightListGo_flightInquireToIntListGo = "flight_int_inquire#flight_int_tolist#flight_int_inquire";
    public static String flightListGo_flightDetailGo_flightListGoToDetailGo = "flight_inland_tolist#flight_inland_gotransition#flight_inland_tolist";
    /**
     * Its first tag is the middle tag of the entry above. Read in order, the inland round-trip
     * entries form one chain: inquire, tolist, gotransition, backlist, backtransition,
     * orderresult.
     */
    public static String flightDetailGo_flightListReturn_flightDetailGoToListReturn = "flight_inland_gotransition#flight_inland_backlist#flight_inland_gotransition";
    public static String flightListReturn_flightDetailReturn_flightListReturnToDetailReturn = "flight_inland_backlist#flight_inland_backtransition#flight_inland_backlist";
    public static String flightDetailReturn_flightResult_flightDetailReturnToResult = "flight_inland_backtransition#flight_inland_orderresult#flight_inland_backtransition";
    public static String flightListSingle_flightDetailSingle_flightListSingleToDetailSingle = "flight_inland_tolist#flight_inland_singletransition#flight_inland_tolist";
    /**
     * Despite the field name, this entry starts from flight_inland_singletransition, the middle
     * tag of the entry above, which continues the one-way chain to orderresult.
     */
    public static String flightDetailGo_flightResult_flightDetailGoToResult = "flight_inland_singletransition#flight_inland_orderresult#flight_inland_singletransition";
    public static String flightMiddle_flightOrder_flightMiddleToOrder = "flight_inland_middle#flight_inland_order#flight_inland_middle";
    public static String intlFlightListGo_intlFlightListReturn_intlFlightListGoToListReturn = "flight_int_tolist#flight_int_backlist#flight_int_tolist";
    /**
     * The international entries chain the same way: tolist leads to backlist or transition,
     * backlist leads to transition, then transition to order and order to orderresult.
     */
    public static String intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail = "flight_int_tolist#flight_int_transition#flight_int_tolist";
    public static String intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail = "flight_int_backlist#flight_int_transition#flight_int_backlist";
    public static String intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder = "flight_int_transition#flight_int_order#flight_int_transition";
    public static String intlFlightOrder_intlFlightResult_intlFlightOrderToResult = "flight_int_order#flight_int_orderresult#flight_int_order";
}
