/*
 * Holds the fare rule remarks for an order as sixteen Strings, indexes 0 to 15, none required. The
 * first twelve form pairs of a length-1 String and a Dynamic note: nonRef/refNote,
 * bNonRef/bRefNote, nonRer/rerNote, bNonRer/bRerNote, nonEnd/endNote, and bNonEnd with a note
 * field named note. Four Dynamic text fields follow: ticketsLimit, stayDeadLine, saleTicketType
 * and isOpen. The field Javadocs label the b-prefixed Ref and Rer pairs as round-trip and their
 * unprefixed twins as one-way. Every field starts as an empty String, so an unfilled bean reads as
 * blanks, not nulls.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * <p>TCD（接口唯一标示）：11000801</p>
 * <p>接口中文名：国际机票-查询订单</p>
 */
public class FareRemarkInDetailModel extends CtripBusinessBean implements Cloneable {
    /**
     * Stores the service code that the class Javadoc gives as TCD.
     */
    public FareRemarkInDetailModel() {
        super.realServiceCode = "11000801";
    }

    /**
     * 单程
     */
    @SerializeField(format = "", require = false, length = 1, index = 0, type = SerializeType.Default, serverType = "String")
    public String nonRef = "";

    /**
     * 单程
     */
    @SerializeField(format = "", require = false, length = 0, index = 1, type = SerializeType.Dynamic, serverType = "String")
    public String refNote = "";

    /**
     * 往返
     */
    @SerializeField(format = "", require = false, length = 1, index = 2, type = SerializeType.Default, serverType = "String")
    public String bNonRef = "";

    /**
     * 往返
     */
    @SerializeField(format = "", require = false, length = 0, index = 3, type = SerializeType.Dynamic, serverType = "String")
    public String bRefNote = "";

    /**
     * 单程
     */
    @SerializeField(format = "", require = false, length = 1, index = 4, type = SerializeType.Default, serverType = "String")
    public String nonRer = "";

    /**
     * 单程
     */
    @SerializeField(format = "", require = false, length = 0, index = 5, type = SerializeType.Dynamic, serverType = "String")
    public String rerNote = "";

    /**
     * 往返
     */
    @SerializeField(format = "", require = false, length = 1, index = 6, type = SerializeType.Default, serverType = "String")
    public String bNonRer = "";

    /**
     * 往返
     */
    @SerializeField(format = "", require = false, length = 0, index = 7, type = SerializeType.Dynamic, serverType = "String")
    public String bRerNote = "";

    /**
     * 签转限制
     */
    @SerializeField(format = "", require = false, length = 1, index = 8, type = SerializeType.Default, serverType = "String")
    public String nonEnd = "";

    /**
     * 签转限制
     */
    @SerializeField(format = "", require = false, length = 0, index = 9, type = SerializeType.Dynamic, serverType = "String")
    public String endNote = "";

    /**
     * 签转限制
     */
    @SerializeField(format = "", require = false, length = 1, index = 10, type = SerializeType.Default, serverType = "String")
    public String bNonEnd = "";

    /**
     * 签转限制
     */
    @SerializeField(format = "", require = false, length = 0, index = 11, type = SerializeType.Dynamic, serverType = "String")
    public String note = "";

    /**
     * 票面限制
     */
    @SerializeField(format = "", require = false, length = 0, index = 12, type = SerializeType.Dynamic, serverType = "String")
    public String ticketsLimit = "";

    /**
     * 成人最短、最长停留期限
     */
    @SerializeField(format = "", require = false, length = 0, index = 13, type = SerializeType.Dynamic, serverType = "String")
    public String stayDeadLine = "";

    /**
     * 销售方式
     */
    @SerializeField(format = "", require = false, length = 0, index = 14, type = SerializeType.Dynamic, serverType = "String")
    public String saleTicketType = "";

    /**
     * 开舱情况
     */
    @SerializeField(format = "", require = false, length = 0, index = 15, type = SerializeType.Dynamic, serverType = "String")
    public String isOpen = "";


    /**
     * All sixteen fields are Strings, so the copy from super.clone() shares only immutable values
     * with the original.
     */
    @Override
    public FareRemarkInDetailModel clone() {
        // Stays null unless super.clone() and the cast both succeed.
        FareRemarkInDetailModel result = null;
        try {
            result = (FareRemarkInDetailModel) super.clone();
        } catch (Exception e) {
            // The exception is logged instead of rethrown, so a failed clone appears only as a
            // null result and a debug log entry.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
