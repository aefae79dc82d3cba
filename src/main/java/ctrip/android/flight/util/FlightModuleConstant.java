/*
 * Holds shared flight-module constants: numeric passenger-type, region and request codes, string
 * tags used to identify dialogs and click events, and Chinese user-facing message templates. Some
 * templates contain bracketed placeholders. Nothing here has behaviour; consumers compare against
 * these values or show them as text.
 */
package ctrip.android.flight.util;

public class FlightModuleConstant {
    /**
     * Passenger-type codes ADULT_VALUE 1, CHILD_VALUE 2 and BABY_VALUE 4 are distinct powers of
     * two, so they can also be combined as bit flags without overlap.
     */
    public static final int ADULT_VALUE=1;
    public static final int CHILD_VALUE=2;
    /**
     * Tag values are plain strings, so two constants with the same text would match each other;
     * the variable names do not always match their text, so compare by value.
     */
    public static final String DIALOG_PASSENGER_ERROR ="DIALOG_PASSENGER_ERROR";
    public static final String DIALOG_QTE ="DIALOG_QTE";
    public static final String TRACEL_DOC_SEARCH ="sendTravelDocSearch";
    public static final String TAG_REPEAT_DIALOG ="tag_repeat_dialog";
    public static final String TAG_CUSTOMER_1 ="TAG_CUSTOMER_1";
    public static final String TAG_CUSTOM_COMMON_DIALOG="tag_custom_common_dialog";
    public static final String TAG_CUSTOM_DIALOG_1="Tag_custom_dialog_1";
    public static final String TAG_FROM_GLOBAL_ORDER="TAG_FROM_GLOBAL_ORDER";

    public static final String TAG_PASSENGER_NAME_CHECK_DIALOG="TAG_PASSENGER_NAME_CHECK_DIALOG";
    public static final String TAG_FULLY_REPEAT_ORDER_DIALOG="TAG_FULLY_REPEAT_ORDER_DIALOG";
    public static final String TAG_ADULT_AND_CHILD_DIALOG="TAG_ADULT_AND_CHILD_DIALOG";
    public static final String TAG_CHECK_DISPATCH_ADDRESS="TAG_OVER_PRICE_DIALOG";
    public static final String TAG_X_PRODUCT_SOLD_OUT = "TAG_X_PRODUCT_SOLD_OUT";
    public static final String DIALOG_TAG_SOLD_OUT = "DIALOG_TAG_SOLD_OUT";
    public static final String DIALOG_TAG_REPEAT_ERROR = "DIALOG_TAG_REPEAT_ERROR1";
    public static final String DIALOG_TAG_CREATE_ERROR2="DIALOG_TAG_CREATE_ERROR2";


    public static final String TAG_EASTERN_CARD="TAG_EASTERN_CARD";
    public static final String TAG_EASTERN_NAME="TAG_EASTERN_NAME";
    public static final String SESSION_GET_THREE_QTE="SESSION_GET_THREE_QTE";
    public static final String ORDER_FAIL_CLICK_TAG_GOLIST="CLICK_TAG_GOLIST";

    public static final String DIALOG_RECOMM_BACKUP_POLICY = "DIALOG_RECOMM_BACKUP_POLICY";
    public static final String CLICK_TAG_GOORDERDETAIL = "CLICK_TAG_GOORDERDETAIL";

    /**
     * Region codes Inland 1 and Overseas 2 share numeric values with ADULT_VALUE and CHILD_VALUE,
     * so a bare int cannot show which set it belongs to.
     */
    public static final int Inland=1;
    public static final int Overseas=2;

    public static final int REQUEST_CODE_obtain_contacts=1;
    public static final String REFUNDVIEW="REFUNDVIEW";

    public static final int BABY_VALUE=4;

	/**
	 * These templates contain bracketed tokens such as [AdultCount], [ChildCount],
	 * [PassengerCount], [SelectedCount] and [TicketCount]. The tokens appear literally in the text
	 * unless a caller replaces them before display.
	 */
	public static final String FltAduAndChdNoChdRmk = "此价格限成人与儿童同订，您选择了[AdultCount]成人，请增加儿童或重新查询成人价格";
	public static final String FltAduAndChdNoAduRmk = "此价格限成人与儿童同订，您选择了[ChildCount]儿童，请增加成人或重新查询儿童价格";
	public static final String FltBabyToChdRmk = "正以儿童票价格为婴儿购票，建议另购婴儿票";
	public static final String FltBabyToAduRmk = "正以成人票价格为婴儿购票，建议另购婴儿票";
	public static final String FltChdToAduRmk = "正以成人票价格为儿童购票，建议另购儿童票";
	public static final String FltPsgBelowMinCountRmk = "此价格至少需[PassengerCount]位乘客同订，您选择了[SelectedCount]，需修改人数或重新查询价格";
	public static final String FltPsgOutstripMaxQuantityRmk = "此价格仅余[TicketCount]张票，您选择了[AdultCount]成人+[ChildCount]儿童，需修改人数或重新查询价格";
	public static final String FltPsgOutstripMaxCountRmk = "此价格至多[PassengerCount]位乘客同订，您选择了[AdultCount]成人+[ChildCount]儿童，需修改人数或重新查询价格";
	public static final String FltPsgNoMatchRuleRmk = "每成人最多可携带[ChildCount]个儿童登机，您的乘机人数与此不符，请修改乘机人数";

    /**
     * The separator and suffix are short display fragments that are joined into dispatch
     * descriptions; DISPATCH_DESC_SEPERATOR is a single "+".
     */
    public static final String DISPATCH_DESC_SEPERATOR = "+";
    public static final String DISPATCH_XPACKAGE_DESC_SUFFIX = "发票";

    /**
     * A prefix string placed before listed contents, ending in a full-width colon.
     */
    public static final String INCLUDE_PRE = "含：";
}
