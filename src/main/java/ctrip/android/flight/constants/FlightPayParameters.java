/*
 * String keys for parameters passed to payment. They cover the order summary, amount and currency,
 * pay-type restrictions and white/black lists, insurance and traveler info, invoice flags and
 * order identifiers. Every key is final, so each is a compile-time constant inlined into callers.
 */
package ctrip.android.flight.constants;

public class FlightPayParameters {
    public static final String PAY_BACK_TIP = "backTip";
    public static final String ORDER_SUMMARY = "order_summary";
    public static final String ORDER_SUBTITLE = "order_subtitle";
    public static final String IS_CARDRISK = "is_cardrisk";
    public static final String RESTRICT_SUBPAYTYPE = "restrict_subpaytype";
    public static final String RESTRICT_PAYTYPE = "restrict_paytype";
    /**
     * The value is spelled restric_cardnumsegmentlist, without the t, which matches the RESTRIC_
     * prefix of the whitelist and blacklist keys. The value, not the field name, is what a reader
     * of the parameters sees.
     */
    public static final String RESTRICT_CARDNUMSEGMENTLIST = "restric_cardnumsegmentlist";
    public static final String RESTRIC_PAYWAY_BLACKLIST = "restric_payway_blacklist";
    public static final String ACTIVITY_KEY = "activity_key";
    public static final String ACTIVITY_MAXCOUNT = "activity_maxcount";
    /**
     * The value has a capital L in whiteList. String keys compare case-sensitively, so an
     * all-lowercase whitelist would not match.
     */
    public static final String RESTRIC_PAYWAY_WHITELIST = "restric_payway_whiteList";
    public static final String INSURANCE_INFO = "insurance_infos";
    public static final String TRAVELER_INFO = "traveler_info";
    public static final String CUSTOM_TITLE = "custom_title";
    public static final String PAY_REMIND = "pay_remind";
    public static final String ORDER_AVAILABLE_TIME = "orderAvailableTime";
    public static final String INVOICE_DELIVERYFEE = "invoice_deliveryfee";
    public static final String ORDER_MAIN_AMOUNT = "order_main_amount";
    public static final String ORDER_MAIN_CURRENCY = "order_main_currency";
    public static final String ORDER_REQUESTID = "order_requestid";
    public static final String ORDER_TITLE = "order_title";

    public static final String IS_REALTIMEPAY = "is_realtimepay";

    public static final String QUNAR_BUS_TYPE = "qunar_bus_type";
    public static final String QUNAR_STAGE_COUNT = "qunar_stage_count";
    public static final String INVOICE_ISNEED = "invoice_isneed";
    public static final String INVOICE_INCLUDE_IN_TOTALPRICE = "invoice_include_in_totalprice";
    public static final String IS_AUTOAPPLYBILL = "is_autoapplybill";
    public static final String ORDER_EXTERNAL_NO = "order_external_no";
    public static final String ORDER_BUSINESSTYPE = "order_businesstype";

    //订单ID
    public static final String ORDER_ID = "order_id";

}
