/*
 * Repayment details on an order detail screen. repayType is 1 for continue paying, 2 for an extra
 * deduction, 3 when the payment method may be changed (which includes continue paying), and 4 for
 * continuing payment on an unsubmitted order. The model also holds the third-party serial and bill
 * numbers, the amount as a PriceType, the pay time as a long and an audit number. Every field is
 * optional and defaults to 0, an empty string or a new PriceType. A default repayType of 0 matches
 * no listed type.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 订单详情 补差额信息
 */
public class FlightRePayInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 补差显示类型
	 */
	@SerializeField(
			format = "1=继续支付;2=补扣款;3=可修改支付方式（包含了可继续支付）;4=未提交订单继续支付",
			index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int repayType = 0;
	/**
	 * 第三方流水号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String externalNo = "";
	/**
	 * 账单号
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String billNo = "";
	/**
	 * 补差额
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType amount = new PriceType();
	/**
	 * 支付时间
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long rePayTime = 0;
	/**
	 * 审核号
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String checkNo = "";

	/**
	 * Sets only the inherited realServiceCode.
	 */
	public FlightRePayInfoInOrderDetailModel() {
		realServiceCode = "10200301";
	}

	/**
	 * Copies through super.clone(). A failure is printed and yields null.
	 */
	@Override
	public FlightRePayInfoInOrderDetailModel clone() {
		FlightRePayInfoInOrderDetailModel result = null;
		try {
			result = (FlightRePayInfoInOrderDetailModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
