/*
 * String keys for passing order and payment parameters, one key per constant. Receivers match on
 * the string value, so renaming a constant is harmless but editing its value changes what is read.
 * Some values differ from their constant names, such as INSURANCE_INFO giving "insurance_infos"
 * and IS_ABORD_BOOKING giving "is_aboard_booking", so look them up by constant rather than by
 * guessing.
 */
package ctrip.android.flight.view.common.util;

public class FlightPayParameters {

    public static final String ORDER_ID = "order_id";
    public static final String ORDER_SUBTITLE = "order_subtitle";
    public static final String ORDER_SUMMARY = "order_summary";
    /**
     * Amounts come in main and slave pairs, each pair with its own currency key.
     */
    public static final String ORDER_MAIN_CURRENCY = "order_main_currency";
    public static final String ORDER_MAIN_AMOUNT = "order_main_amount";
    public static final String ORDER_SLAVE_CURRENCY = "order_slave_currency";
    public static final String ORDER_SLAVE_AMOUNT = "order_slave_amount";
    public static final String ORDER_BUSINESSTYPE = "order_businesstype";
    public static final String ORDER_REQUESTID = "order_requestid";
    public static final String ORDER_EXTERNAL_NO = "order_external_no";
    public static final String ORDER_BILL_NO = "order_bill_no";
    /**
     * Keys that narrow the pay types, sub pay types, pay ways and card number segments on offer.
     */
    public static final String RESTRICT_PAYTYPE = "restrict_paytype";
    public static final String SUBPAYTYPE = "subpaytype";
    public static final String RESTRICT_SUBPAYTYPE = "restrict_subpaytype";
    public static final String IS_PREAUTH = "is_preauth";
    public static final String QUNAR_STAGE_COUNT = "qunar_stage_count";
    /**
     * Invoice and delivery keys: whether an invoice is needed, its delivery fee, and whether that
     * fee is counted in the total price.
     */
    public static final String INVOICE_INCLUDE_IN_TOTALPRICE = "invoice_include_in_totalprice";
    public static final String INVOICE_DELIVERYFEE = "invoice_deliveryfee";
    public static final String INVOICE_ISNEED = "invoice_isneed";
    public static final String IS_NEED_DELIVERY = "is_need_delivery";
    /**
     * Guarantee keys: a flag, an amount and a last day.
     */
    public static final String IS_INTEGRALGURANTEE = "is_integralgurantee";
    public static final String INTEGRAL_GURANTEEAMOUNT = "integral_guranteeamount";
    public static final String LASTGURANTEEDAY = "lastguranteeday";
    public static final String IS_CARDRISK = "is_cardrisk";
    public static final String INSTRUCTION_CREDITCARD = "instruction_creditcard";
    public static final String INSURANCE_INFO = "insurance_infos";
    public static final String CASH_RECEIVER_RANCH = "cash_receiver_ranch";
    public static final String CASH_RECEIVE_SITE = "cash_receive_site";
    public static final String ACTIVITY_KEY = "activity_key";
    public static final String IS_REALTIMEPAY = "is_realtimepay";
    public static final String RESTRIC_PAYWAY_BLACKLIST = "restric_payway_blacklist";
    public static final String RESTRIC_PAYWAY_WHITELIST = "restric_payway_whiteList";
    public static final String RESTRICT_CARDNUMSEGMENTLIST = "restric_cardnumsegmentlist";
    public static final String RECALL_TYPE = "recall_type";
    public static final String QUNAR_BUS_TYPE = "qunar_bus_type";
    public static final String PAY_SOURCE_TYPE = "pay_source_type";
    public static final String SELECT_PAY_TYPE = "select_pay_type";
    /**
     * Separate amount keys for wallet, gift card and travel money, apart from the main and slave
     * amounts.
     */
    public static final String AMOUNT_WALLET = "amount_wallet";
    public static final String AMOUNT_GIFTCARD = "amount_giftcard";
    public static final String TRAVEL_MONEY_FEE = "travel_money_fee";
    public static final String ACTIVITY_MAXCOUNT = "activity_maxcount";
    public static final String PAY_REMIND = "pay_remind";
    public static final String CUSTOM_TITLE = "custom_title";
    public static final String USETYPE = "usetype";
    public static final String TRAVELER_INFO = "traveler_info";
    public static final String IS_ABORD_BOOKING = "is_aboard_booking";
    public static final String ORDER_TITLE = "order_title";
    public static final String IS_AUTOAPPLYBILL = "is_autoapplybill";
    public static final String FOREIGN_CARD_FEE = "foreign_card_fee";

}
