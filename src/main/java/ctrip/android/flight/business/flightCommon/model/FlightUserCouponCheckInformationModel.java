/*
 * Describes a user coupon as returned by a coupon check. It holds the promotion ID, coupon code,
 * type ID, display name and a validity window as DateTime-typed strings. flag is the passenger
 * type (1 adult, 2 child, 4 infant). The coupon also has a list of FlightDeductionStrategyModel
 * deduction strategies, extension and remark text, and payment limits as JSON in paymentLimitInfo.
 * That JSON may hold payment-method classes set by bit operations, a card-type blacklist, a
 * payment whitelist and card-number ranges. It may also hold MaxUseCount, where 0 means no limit.
 * The format says any key may be empty, so readers must tolerate missing values.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * FlightUserCouponCheckInformationModel
 */

public class FlightUserCouponCheckInformationModel extends CtripBusinessBean implements Cloneable {

	//优惠券ID
	@SerializeField(format = "", index = 0, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int promotionID = 0;

	//优惠券编码
	@SerializeField(format = "", index = 1, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String couponCode = "";

	//优惠券类型ID
	@SerializeField(format = "", index = 2, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int couponTypeID = 0;

	//优惠券名称
	@SerializeField(format = "", index = 3, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String displayName = "";

	//开始日期
	@SerializeField(format = "", index = 4, length = 0, require =  false, serverType = "", type = SerializeType.DateTime)
	public String startDate = "";

	//过期日期
	@SerializeField(format = "", index = 5, length = 0, require =  false, serverType = "", type = SerializeType.DateTime)
	public String disableDate = "";

	//乘客类型
	@SerializeField(format = "1=成人;2=儿童;4=婴儿", index = 6, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;

	//优惠券抵扣策略
	@SerializeField(format = "", index = 7, length = 0, require =  false, serverType = "FlightDeductionStrategy", type = SerializeType.List)
	public ArrayList<FlightDeductionStrategyModel> deductionStrategyList = new ArrayList<FlightDeductionStrategyModel>();

	//扩展
	@SerializeField(format = "", index = 8, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String extension = "";

	//备注
	@SerializeField(format = "", index = 9, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";

	//支付限制详细（返回值为json格式的，json里面的内容不一定有值，以实际返回为准）
	@SerializeField(format = "{;    \"SupportPayType\": \"支持的支付方式大类（位操作）\",;    \"SubSupportPayType\": \"支持的支付方式小类（位操作）\",;    \"BlackCardTypes\": \" 银行卡类别(多个时用分号分隔)（黑名单，例如：DQ_ICBC，DQ_JSB）\",;    \"PayWayWhiteList\": \"支付白名单（多个用分号隔开，例如：DQ_ICBC，DQ_JSB）\",;    \"CardNumSegmentList\": \"卡号段（多个使用逗号分隔开，例如：DQ_ICBC-00000000-87654321，DQ_JSB-11111111-77777777）\",;    \"MaxUseCount\": \"最大使用次数（0表示不限制）\",    ;}", index = 10, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String paymentLimitInfo = "";

	/**
	 * Writes the same fixed code to the inherited realServiceCode field for every instance.
	 */
	public FlightUserCouponCheckInformationModel() {
		super.realServiceCode = "13002401";
	}

	/**
	 * super.clone copies the scalar fields, then deductionStrategyList is reassigned from
	 * BusinessListUtil.cloneList. If cloneList throws, ret already exists, so the returned copy
	 * keeps the list reference left by super.clone. A failure in super.clone returns null.
	 */
	public FlightUserCouponCheckInformationModel clone() {
		FlightUserCouponCheckInformationModel ret = null;
		try {
			ret = (FlightUserCouponCheckInformationModel)super.clone();
			ret.deductionStrategyList = BusinessListUtil.cloneList(this.deductionStrategyList);
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
