/*
 * Constants for flight booking: domestic and international flags, passenger-type bits,
 * passenger-count warning templates in Chinese, dialog tags and keys, and text pieces for delivery
 * and invoice descriptions. The templates contain bracketed tokens such as [ChildCount]. These
 * stay literal text until they are replaced.
 */
package ctrip.android.flight.constants;

public class FlightModuleConstant {


    public static final String DIALOG_QTE_V2 = "DIALOG_QTE_V2";
    /**
     * Inland 1 and Overseas 2 are plain distinct values, not bits.
     */
    public static final int Inland = 1; //国内;
    public static final int Overseas = 2; //国际
    public static final int REQUEST_CODE_obtain_contacts = 1;//申请联系人权限
    /**
     * Adult, child and baby are the distinct bits 1, 2 and 4, so OR-ing them gives a unique mask;
     * for example adult plus baby is 1|4 = 5. These differ from FlightPassengerConstants, which
     * numbers the same types 0, 1 and 2, so the two sets are not interchangeable.
     */
    public static final int ADULT_VALUE = 1;
    public static final int CHILD_VALUE = 2;
    public static final int BABY_VALUE = 4;
    /**
     * Replacing each bracketed token by its exact name gives the displayed text; for example
     * [PassengerCount] set to 3 and [SelectedCount] set to 2 fills both counts. A token left
     * unreplaced shows up as literal brackets.
     */
    public static final String FltPsgBelowMinCountRmk = "此价格至少需[PassengerCount]位乘客同订，您选择了[SelectedCount]，需修改人数或重新查询价格";//人数不符合规则
    public static final String FltPsgNoMatchRuleRmk = "每成人最多可携带[ChildCount]个儿童登机，您的乘机人数与此不符，请修改乘机人数";//人数不符合规则
    public static final String FltAduAndChdNoAduRmk = "此价格限成人与儿童同订，您选择了[ChildCount]儿童，请增加成人或重新查询儿童价格";//成人和儿童，缺少成人
    public static final String FltAduAndChdNoChdRmk = "此价格限成人与儿童同订，您选择了[AdultCount]成人，请增加儿童或重新查询成人价格";//成人和儿童，缺少儿童
    public static final String FltPsgOutstripMaxQuantityRmk = "此价格仅余[TicketCount]张票，您选择了[AdultCount]成人+[ChildCount]儿童，需修改人数或重新查询价格";//票数不足
    public static final String FltPsgOutstripMaxCountRmk = "此价格至多[PassengerCount]位乘客同订，您选择了[AdultCount]成人+[ChildCount]儿童，需修改人数或重新查询价格";//需要预定的成人和儿童数量，大于可用资源售卖数量
    public static final String FltBabyToAduRmk = "正以成人票价格为婴儿购票，建议另购婴儿票";
    public static final String FltBabyToChdRmk = "正以儿童票价格为婴儿购票，建议另购婴儿票";
    public static final String FltChdToAduRmk = "正以成人票价格为儿童购票，建议另购儿童票";
    public static final String TAG_CUSTOMER_1 = "TAG_CUSTOMER_1";
    public static final String TAG_PASSENGER_NAME_CHECK_DIALOG = "TAG_PASSENGER_NAME_CHECK_DIALOG";
    /**
     * The value is TAG_OVER_PRICE_DIALOG, not the field name, so a dialog looked up by that tag
     * string corresponds to this field.
     */
    public static final String TAG_CHECK_DISPATCH_ADDRESS = "TAG_OVER_PRICE_DIALOG";
    public static final String TAG_CUSTOM_DIALOG_1 = "Tag_custom_dialog_1";
    public static final String REFUND_ALERT = "REFUND_ALERT";
    /**
     * 、 is the Chinese list separator used by the dispatch description texts that follow.
     */
    public static final String DISPATCH_DESC_SEPERATOR = "、";
    public static final String DISPATCH_XPACKAGE_DESC_SUFFIX = "发票";
    public static final String DISPATCH_XPACKAGE_DESC_FUZZY = "纸质/电子凭证";
    public static final String DISPATCH_XPACKAGE_DESC_INSURANCE = "保险";

    //token 过期弹框
    public static final String SESSION_GET_THREE_QTE = "SESSION_GET_THREE_QTE";
    /**
     * Paired with SESSION_GET_THREE_QTE under the token-expiry comment; the two values differ only
     * by the _CONFIRM suffix.
     */
    public static final String SESSION_GET_THREE_QTE_CONFIRM = "SESSION_GET_THREE_QTE_CONFIRM";
    //票价浮层弹框
    public static final String DIALOG_QTE = "DIALOG_QTE";
    //白银、黄金卡青年一般用户提示弹框
    public static final String TAG_ADULT_AND_CHILD_DIALOG = "TAG_ADULT_AND_CHILD_DIALOG";
    //是否继续填写价格弹框
    public static final String ORDER_FAIL_CLICK_TAG_GOLIST = "CLICK_TAG_GOLIST";
    //订单提交失败跳转订单详情弹框
    public static final String CLICK_TAG_GOORDERDETAIL = "CLICK_TAG_GOORDERDETAIL";
    //订单重复弹框
    public static final String DIALOG_TAG_REPEAT_ERROR = "DIALOG_TAG_REPEAT_ERROR1";
    //价格过期弹框
    public static final String DIALOG_TAG_CREATE_ERROR2 = "DIALOG_TAG_CREATE_ERROR2";
    //库存不足弹框
    public static final String DIALOG_TAG_SOLD_OUT = "DIALOG_TAG_SOLD_OUT";
    //库存不足且重新返回列表页弹框
    public static final String DIALOG_TAG_SOLD_OUT_WITH_PRE_SEARCH = "DIALOG_TAG_SOLD_OUT_WITH_PRE_SEARCH";
    //x产品库存不足填无固定机型弹框
    public static final String TAG_X_PRODUCT_SOLD_OUT = "TAG_X_PRODUCT_SOLD_OUT";
    public static final String TAG_FULLY_REPEAT_ORDER_DIALOG = "TAG_FULLY_REPEAT_ORDER_DIALOG";
    public static final String TAG_CUSTOM_COMMON_DIALOG = "tag_custom_common_dialog";
    public static final String TAG_REPEAT_DIALOG = "tag_repeat_dialog";
    public static final String TAG_EASTERN_CARD = "TAG_EASTERN_CARD";
    public static final String TAG_EASTERN_NAME = "TAG_EASTERN_NAME";
    public static final String REFUNDVIEW = "REFUNDVIEW";
    public static final String INCLUDE_PRE ="含：";
    public static final String DISPATCH_XPACKAGE_DESC_INSURANCE_ABBREVIATION ="险";
    public static final String DISPATCH_XPACKAGE_DESC_INSURANCE_E_INVOICE ="保险发票(保险仅支持电子发票)";
    /**
     * [Name] is a literal placeholder inside the electronic-invoice text.
     */
    public static final String DISPATCH_XPACKAGE_DESC_E_INVOICE ="电子发票(含[Name])";
    public static final String TAG_FROM_GLOBAL_ORDER = "TAG_FROM_GLOBAL_ORDER";
    public static final String DIALOG_RECOMM_BACKUP_POLICY = "DIALOG_RECOMM_BACKUP_POLICY";

    /*
     * 子站预定未登机
     * */
    public static final String TRACEL_DOC_SEARCH = "sendTravelDocSearch";
    public static final String DIALOG_PASSENGER_ERROR = "DIALOG_PASSENGER_ERROR";
    /**
     * These last four fields lack final, so they are not compile-time constants and can be
     * reassigned at run time.
     */
    public static String TAG_BOOKING_BLOCK_LAYER = "TAG_BOOKING_BLOCK_LAYER";
    public static String KEY_BLOCK_INTERVAL = "keyBlockInterval";
    public static String KEY_BLOCK_INFOR_MODEL = "keyBlockInforModel";
    public static String KEY_QTE_INFO_MODEl = "keyQteInfoModel";

}
