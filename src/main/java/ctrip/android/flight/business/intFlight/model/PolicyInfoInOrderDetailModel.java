/*
 * Carries the policy rules of one order detail as flat fields. There are one-character String
 * codes, dynamic-length String notes, two booleans, a two-character String and a String tagged
 * with the DateTime serialization kind, each mapped by its @SerializeField index from 0 to 21. The
 * constructor sets the inherited realServiceCode, and clone returns a field-by-field copy or null
 * on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PolicyInfoInOrderDetailModel extends CtripBusinessBean implements
		Cloneable {
	public PolicyInfoInOrderDetailModel() {
		// PriceInfoInOrderDetailModel sets this same realServiceCode value.
		super.realServiceCode = "11000701";
	}

 	/** 退票状态: T:不得退票,F:可以退票,H:有条件退票[枚举字符串1] */
    @SerializeField(format = "T:不得退票 ;F:可以退票 ;H:有条件退票", index = 0, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String nonRef = "";

 	/** 改期状态 */
    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String nonRer = "";

 	/** 签转状态 */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String nonEnd = "";

 	/** 签转备注 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String endNote = "";

 	/** 改期备注 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String rerNote = "";

 	/** 退票备注 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String refNote = "";

 	/** 备注 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String note = "";

    /**
     * Same annotation shape as nonEnd at index 2: a one-character String with the Default
     * serialization kind. Index 7 places it right after the seven unprefixed status and note
     * fields.
     */
    @SerializeField(format = "", index = 7, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String bNonEnd = "";

    /**
     * One-character String shaped like nonRef, but its annotation has an empty format, while
     * nonRef's format lists the T, F and H codes.
     */
    @SerializeField(format = "", index = 8, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String bNonRef = "";

    /**
     * One-character String with the same annotation shape as nonRer at index 1.
     */
    @SerializeField(format = "", index = 9, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String bNonRer = "";

    /**
     * Dynamic-length String annotated the same way as refNote at index 5.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String bRefNote = "";

    /**
     * Dynamic-length String annotated the same way as rerNote at index 4. Index 12, isSpecial,
     * follows it.
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String bRerNote = "";

 	/** 是否特价票 */
    @SerializeField(format = "", index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSpecial = false;

 	/** 出票备注信息 */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ticketRemark = "";

 	/** 不得销售说明 */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String noSalesStr = "";

 	/** 是否需要出票 */
    @SerializeField(format = "", index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isIssueNeeded = false;

 	/**
	 * 出票航空公司
	 */
    @SerializeField(format = "", index = 16, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String ownerAirline = "";

 	/** 限制信息 */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ticketsLimit = "";

	/**
	 * 停留期限
	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String stayDeadLine = "";

	/**
	 * 出票方式
	 */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String saleTicketType = "";

	/**
	 * 是否为Open类型
	 */
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String isOpen = "";

	/**
	 * 最晚出票时间
	 */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String latestTicketPrintTime = "";

	/**
	 * 深拷贝
	 */
	@Override
	public PolicyInfoInOrderDetailModel clone() {
		PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel;
		try {
			// Every field is a String or a boolean, so the field copy made by super.clone leaves
			// the copy sharing only String references with the original.
			policyInfoInOrderDetailModel = (PolicyInfoInOrderDetailModel) super.clone();

		} catch (Exception e) {
            // A failed clone is logged and reported as a null result rather than rethrown.
            BusinessLogUtil.d("Exception", e);
            policyInfoInOrderDetailModel = null;
		}
		return policyInfoInOrderDetailModel;
	}

}
