/*
 * Page codes for the flight screens. They are split into domestic (inland) and international (int)
 * native pages, React Native counterparts marked _rn, numeric codes for the international order
 * and confirm pages, and a few widget pages. All fields are public static but not final.
 */
package ctrip.android.flight.constants;

public class FlightPageCodeConstant {
    /**
     * Most values equal their field names, so searching for a value finds its field. The
     * exceptions are flight_inland_calendar, flight_intl_calendar, flight_intl_confirm_rn and the
     * international order _rn codes.
     */
    public static String flight_inland_inquire = "flight_inland_inquire";
    //国内列表
    public static String flight_inland_singlelist = "flight_inland_singlelist";
    public static String flight_inland_tolist = "flight_inland_tolist";
    public static String flight_inland_backlist = "flight_inland_backlist";
    public static String flight_inland_firstlist = "flight_inland_firstlist";
    public static String flight_inland_secondlist = "flight_inland_secondlist";
    public static String flight_inland_middle = "flight_inland_middle";
    //国内mid
    public static String flight_inland_middleround = "flight_inland_middleround";
    public static String flight_inland_middlemultiple = "flight_inland_middlemultiple";
    public static String flight_inland_order = "flight_inland_order";
    public static String flight_inland_orderround = "flight_inland_orderround";
    public static String flight_inland_ordermultiple = "flight_inland_ordermultiple";
    //国内低价日历
    public static String flight_inland_calendar="flight_inland_lowprice_calendar";
    //国内票价展开页
    public static String flight_inland_confirm = "flight_inland_confirm";

    public static String flight_int_inquire = "flight_int_inquire";
    public static String flight_int_order = "flight_int_order";
    public static String flight_int_orderround = "flight_int_orderround";
    public static String flight_int_ordermultiple = "flight_int_ordermultiple";

    // 国际低价日历
    public static String flight_intl_calendar="flight_int_lowprice_calendar";

    /**
     * The value uses intl while the neighbouring international codes use int, so both spellings
     * occur among page codes and only an exact match finds this one.
     */
    public static String flight_intl_confirm = "flight_intl_confirm";

    /**
     * From here each native list or middle page has an _rn version. International lists run from
     * first through sixth, while domestic lists have only first and second.
     */
    public static String flight_complete_entrance_inland_rn = "flight_complete_entrance_inland_rn";
    public static String flight_complete_entrance_oversea_rn = "flight_complete_entrance_oversea_rn";
    public static String flight_inland_singlelist_rn = "flight_inland_singlelist_rn";
    public static String flight_inland_tolist_rn = "flight_inland_tolist_rn";
    public static String flight_inland_backlist_rn = "flight_inland_backlist_rn";
    public static String flight_inland_firstlist_rn = "flight_inland_firstlist_rn";
    public static String flight_inland_secondlist_rn = "flight_inland_secondlist_rn";
    public static String flight_inland_middle_rn = "flight_inland_middle_rn";
    public static String flight_inland_middleround_rn = "flight_inland_middleround_rn";
    public static String flight_inland_middlemultiple_rn = "flight_inland_middlemultiple_rn";
    public static String flight_int_singlelist_rn = "flight_int_singlelist_rn";
    public static String flight_int_tolist_rn = "flight_int_tolist_rn";
    public static String flight_int_backlist_rn = "flight_int_backlist_rn";
    public static String flight_int_firstlist_rn = "flight_int_firstlist_rn";
    public static String flight_int_secondlist_rn = "flight_int_secondlist_rn";
    public static String flight_int_thirdlist_rn = "flight_int_thirdlist_rn";
    public static String flight_int_fouthlist_rn = "flight_int_fouthlist_rn";
    public static String flight_int_fifthlist_rn = "flight_int_fifthlist_rn";
    public static String flight_int_sixthlist_rn = "flight_int_sixthlist_rn";
    public static String flight_int_middle_rn = "flight_int_middle_rn";
    public static String flight_int_middleround_rn = "flight_int_middleround_rn";
    public static String flight_int_middlemultiple_rn = "flight_int_middlemultiple_rn";



    /**
     * Unlike the other fields, these values are digit strings and no longer match their field
     * names, so a lookup by field name finds nothing.
     */
    public static String flight_int_order_rn = "10650005848";
    public static String flight_int_orderround_rn = "10650014786";
    public static String flight_int_ordermultiple_rn = "10650014787";

    public static String flight_intl_confirm_rn = "10650002344";

    public static String widget_city_list = "widget_city_list";

    //火车票切单页校验
    public static String flight_train_order = "flight_train_order";

    //日历垮页跳转pagecode
    public static String flight_widget_datechooser_inland="flight_widget_datechooser_inland";
    /**
     * The inland and int date-chooser codes; each value equals its field name.
     */
    public static String flight_widget_datechooser_int="flight_widget_datechooser_int";
}
