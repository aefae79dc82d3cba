/*
 * Gathers the shared constants of the passenger pages: string keys and tags, display-mode numbers,
 * separators, a card-type enum with numeric codes and Chinese labels, and prompt texts. The key
 * and tag constants are static final, so the compiler inlines their values into calling code, and
 * a change here takes effect only in code compiled against it. The prompt texts are plain static
 * fields, so any code can reassign them at runtime.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.business.enumclass.IEnum;

public class PassengerParam {

    public static final String KEY_GLOBAL_PASSENGER_NAME_FORCE_FLAG = "KEY_GLOBAL_PASSENGER_NAME_FORCE_FLAG";//判断接口返回是否需要展示英文名与英文姓的字符
    public static final String KEY_ALREADY_CHECK_CORRECT_NAME_PASSENGERS = "KEY_ALREADY_CHECK_CORRECT_NAME_PASSENGERS";
    public static final String TAG_ALREADY_CONFIRM_NAME_PASSENGERS = "TAG_ALREADY_CONFIRM_NAME_PASSENGERS";

    /**
     * Several values differ from their constant names, for example "cantIdCardList" here and
     * "depart_date" for DEPART_DATE, so readers and writers must share the constant rather than
     * rebuild the string from the name.
     */
    public static final String KEY_UNSUPPORT_CARD = "cantIdCardList";
    public static final String CARDLIMIT = "CARDLIMIT";
    public static final String KEY_AIRLINE_SUPPORT_CARDLIST_FOR_GO = "KEY_AIRLINE_SUPPORT_CARDLIST_FOR_GO";
    /**
     * A comma separator; the "#" in SPLIT_INFORID_CARDTYPE is a different character, so the two
     * separators do not clash when used in one value.
     */
    public static final String SPLIT_SYMBOL = ",";
    public static final String TAG_PASSENGER_SEARCH_NAME_TYPE = "TAG_PASSENGER_SEARCH_NAME_TYPE";//查看名字的类型，是中还是英
    public static final String KEY_IS_TIBET = "key_is_tibet";
    public static final String TAG_PASSENGER_SEARCH_PAGE_TYPE = "TAG_PASSENGER_SEARCH_PAGE_TYPE";//搜索乘机人传值目标界面字段
    public static final String TAG_PASSENGER_SEARCH_DAPART_DATE = "TAG_PASSENGER_SEARCH_DAPART_DATE";
    public static final String CHILD_TICKET_COUNT = "CHILD_TICKET_COUNT";//儿童个数
    public static final String BABY_TICKET_COUNT = "BABY_TICKET_COUNT";//婴儿个数
    public static final String ADULT_TICKET_COUNT = "ADULT_TICKET_COUNT";//成人个数
    public static final String MIN_TICKET_COUNT = "MIN_TICKET_COUNT";//最小旅客人数
    public static final String MAX_TICKET_COUNT = "MAX_TICKET_COUNT";//最大旅客人数
    public static final String DEPART_DATE = "depart_date";
    public static final String DEPART_DATE_FOR_LAST_INLAND_SEGMENT = "DEPART_DATE_FOR_LAST_INLAND_SEGMENT";
    public static final String EXPIRE_MONTH = "EXPIRE_MONTH";
    public static final String KEY_POLICY_SUPPORT_STRING = "policySupportString";
    public static final String KEY_IS_ADD = "isAdd";
    public static final String KEY_PERSONMODEL = "PersonModel";
    public static final String KEY_TICKET_DELARE = "key_ticket_delare"; //旅客声明键
    public static final String KEY_INLAND_ORDER_VIEW_MODEL = "KEY_INLAND_ORDER_VIEW_MODEL";//订单页实体类的键
    public static final String KEY_AGREEMENT_POLICY_VIEW_MODEL = "KEY_AGREEMENT_POLICY_VIEW_MODEL";
    public static final String KEY_PROMOTION_LIMIT_MODEL = "key_promotion_limit_model";
    public static final String KEY_IS_GHDX = "KEY_IS_GUO_HANG_DING_XIANG";
    /**
     * The value "key_passenger_model" does not spell the constant's name, so searching for the
     * text will not find this constant.
     */
    public static final String KEY_PASSENGER_CHECK_MODEL = "key_passenger_model";
    public static final String KEY_PASSENGER_MODEL_FOR_PHONE_EDIT = "KEY_PASSENGER_MODEL_FOR_PHONE_EDIT"; //手机号特殊编辑时传到订单页的出行人对应的键
    public static final String TAG_SHOW_DATE_EXPIRE = "DATE_EXPIRE";
    public static final String TAG_HK_NOTE_SHOW = "TAG_HK_NOTE_SHOW";//是否应展示港澳台标注
    public static final String SEGMENTLIST_KEY = "SEGMENTLIST_KEY";
    public static final String ifNeedToSetHKCard = "ifNeedToSetHKCard";
    public static final String ifNeedToSetHZCard = "ifNeedToSetHZCard";
    public static final String IF_OPEN_DIALOG = "IF_OPEN_DIALOG";
    public static final String KEY_IS_INWAITING = "key_is_InWaiting";
    public static final String KEY_AIRLINE_SUPPORT_CARDLIST_FOR_RETURN = "KEY_AIRLINE_SUPPORT_CARDLIST_FOR_RETURN";
    public static final String NEED_CHECK_INLAND_PASSPORT_EXPIRE = "NEED_CHECK_INLAND_PASSPORT_EXPIRE";//是否需要进行港澳通行证与台湾通行证的有效期比对
    public static final String KEY_LIMITNUM = "limitNum";
    /**
     * "INT" and "FLT" are distinct short codes; the two record constants must keep different
     * values to stay apart.
     */
    public static final String GLOBAL_FLIGHT_RECORD = "INT";
    /**
     * The three display modes are 1, 2 and 3, so SHOW_BOTH equals SHOW_CN | SHOW_EN as bits,
     * though nothing in this class relies on that.
     */
    public static final int SHOW_CN = 1;
    public static final int SHOW_EN = 2;
    public static final int SHOW_BOTH = 3;
    public static final String INLAND_FLIGHT_RECORD = "FLT";
    public static final String CARD_NOTE_OF_HK = "CARD_NOTE_OF_HK";//港台卡标注
    public static final String SPECIAL_CARD_TYPE = "SPECIAL_CARD_TYPE";
    public static final String SHOW_MOBILE_PHONE_VIEW = "SHOW_MOBILE_PHONE_VIEW";
    public static final String FORCEWITH_PASSENGER_PHONE_NUM = "FORCEWITH_PASSENGER_PHONE_NUM";//机票出行人修改页手机号强制输入
    public static final String EDIT_PAGE_EXPIRE_NOTE = "EDIT_PAGE_EXPIRE_NOTE";//出行人修改页有效期提示
    public static final String LIST_PAGE_EXPIRE_NOTE = "LIST_PAGE_EXPIRE_NOTE";//出行人列表页有效期提示
    public static final String INLAND_PASSPORT_VALIDITY_NOTE = "INLAND_PASSPORT_VALIDITY_NOTE";//大陆人是否需要检验港澳通行证与台湾通行证的有效期
    public static final String SPLIT_INFORID_CARDTYPE = "#";
    public static final String TAG_PASSENGER_SEARCH_SELECTED_LIST = "TAG_PASSENGER_SEARCH_SELECTED_LIST";//搜索界面已经所选择的乘机人信息
    public static final String TAG_PASSENGER_SERACH_FORCEPHONENUM = "TAG_PASSENGER_SERACH_FORCEPHONENUM";//实名制手机号强制标志
    public static final String TAG_PASSENGER_SEARCH_ALL_PASSENGER = "TAG_PASSENGER_SEARCH_ALL_PASSENGER";
    /**
     * As a compile-time int constant, this threshold is copied into the calling code, so changing
     * it needs those callers to be recompiled.
     */
    public static final int SHOW_SEARCH_VIEW_PASSENGER_MIN_NUMBER = 20;
    public static final String TAG_GO_MODIFY_FOR_SELF_CONFIRM = "TAG_GO_MODIFY_FOR_SELF_CONFIRM";
    public static final String TAG_GO_MODIFY_FOR_ERROR_VERIFY = "TAG_GO_MODIFY_FOR_ERROR_VERIFY";
    /**
     * The string value is spelled differently from the constant name, so match on the constant and
     * do not retype the text.
     */
    public static final String AIRLINE_MEMBER_REGISTRATION = "AIRLINE_MEMBER_GEGISTRATION";


    public enum NameInputType {
        ENG, CHN
    }

    /**
     * Codes are not sequential (1, 2, 4, 8, 7, 10, 22, 25, 27, 28, 99), so converting to and from
     * numbers must use getValue and not ordinal().
     */
    public static enum CardTypeEnum implements IEnum {
        IDCard(1, "身份证"),
        Passport(2, "护照"),
        JRZ(4, "军人证"),
        TBZ(8, "台胞证"),
        HXZ(7, "回乡证"),
        GATXZ(10, "港澳通行证"),
        TWTXZ(22, "台湾通行证"),
        HKB(25, "户口簿"),
        CSZM(27, "出生证明"),
        FPC(28, "外国人永久居留身份证"),
        Other(99, "其他");

        private int value;
        private String name;

        private CardTypeEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * An enum constant is one shared instance, so this changes the code seen by every user of
         * that card type for the rest of the process.
         */
        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Returns the Chinese label passed to the constructor, not the constant's identifier,
         * which Enum.name() still gives.
         */
        public String getName() {
            return this.name;
        }
    }

    /**
     * Not final, so any code may replace these texts at runtime, and readers get whatever was
     * assigned last; this one starts empty.
     */
    public static String GuoHangInPersonListTop = "";
    public static String inlandPassengerCardLabelForGATXZOrTWTXZ = "中国大陆籍乘客使用港澳通行证、台湾通行证乘坐国内航班，需同时提供身份证(儿童、婴儿请提供户口簿)或机场公安机关签发的《乘坐民航飞机临时身份证明》，具体以机场为准。";
    public static String intlPassengerCardLabelForGATXZOrTWTXZ = "中国大陆籍乘客使用港澳通行证、台湾通行证乘坐国际联程的中国境内段航班，可能需同时提供身份证(儿童、婴儿请提供户口簿)或机场公安机关签发的《乘坐民航飞机临时身份证明》，具体以机场为准。";
    public static String airlineMemberRegistryPhoneTextHint = "请输入手机号码";//航司会员注册时手机号码输入提示
    public static String nonForcePhoneInPersonListItem = "请完善手机号码";
    public static String nonForcePhoneInOrderPage = "请完善乘机人手机号码，可接收出行信息";
    public static String nonForcePhoneInPersonListTop = "乘机人须填写手机号码，用于接收航变信息";
    public static String nonForcePhoneInPersonAddEditHint = "请输入手机号码";
    public static String forcePhoneInOrderPage = "交通部规定，乘机人须补填手机号接收航班动态信息";
    public static String forcePhoneInPersonListTop = "交通部规定，乘机人须补填手机号接收航班动态信息";
    public static String forcePhoneInPersonAddEditHint = "用于接收航班动态信息";
    /**
     * The text carries a literal [xxx] token, and nothing in this class replaces it.
     */
    public static String forcePhoneInorderPageAlert = "乘机人[xxx]手机号不正确，请点击对应的乘机人，输入正确的手机号码";

    /**
     * The go, return and plain card-list keys are separate strings, so each journey direction
     * keeps its own entry.
     */
    public static final String KEY_PASGCARDLIST_GO = "passengerCardListForGo";
    public static final String KEY_PASGCARDLIST_RETURN = "passengerCardListForReturn";
    public static final String KEY_PASGCARDLIST = "passengerCardList";
    /**
     * Unlike the prompt texts above, these error texts are final and cannot be changed at runtime.
     */
    public static final String INCOMPLETE_SEARCH_LIST_ERROR = "信息不全";
    public static final String INCOMPLETE_INFO_ERROR2 = "信息不全，点击补充";
    public static final String INTL_TICKET_TYPE = "INTL_TICKET_TYPE";
    public static final String SUPPOTR_CARDLIST_FOR_NATIONALITY = "SUPPOTR_CARDLIST_FOR_NATIONALITY";
    public static final String TAG_ADD_SUPPORT_CARDTYPE = "TAG_ADD_SUPPORT_CARDTYPE";//传递新增页面可用的证件类型
}
