/*
 * Holds the ticket-delivery choice, its fee and the recipient's contact and address as a
 * serializable bean with eight fields at indexes 0–7. The constructor stamps service code
 * 10400902, the same code used by the invoice model here, and clone() makes only a shallow copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票改签／退票实体信息-国内EMS邮寄费</br>
 */
public class FlightInlandRefundDeliveryFeeInformationModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * <B>是否需要EMS送票</B>
	 */
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isDelivery = false;
	/**
	 * <B>EMS费用</B>
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType deliveryFee = new PriceType();
	/**
	 * <B>提取机票方式</B>
	 */
	@SerializeField(index = 2, format = "（邮寄/送票/取票）", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String deliveryType = "";
	/**
	 * <B>收件人</B>
	 */
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String receiver = "";
	/**
	 * <B>收件电话</B>
	 */
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String telephone = "";
	/**
	 * <B>邮政编码</B>
	 */
	@SerializeField(index = 5, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String postCode = "";
	/**
	 * <B>地区</B>
	 */
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String province = "";
	/**
	 * <B>详细地址</B>
	 */
	@SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String distrinct = "";

	/**
	 * Runs after the field initializers, so a new instance starts with isDelivery false, empty
	 * strings and its own fresh PriceType before the service code is set.
	 */
	public FlightInlandRefundDeliveryFeeInformationModel() {
		this.realServiceCode = "10400902";
	}
	

	@Override
	public FlightInlandRefundDeliveryFeeInformationModel clone() {
		FlightInlandRefundDeliveryFeeInformationModel newModel = null;
		try {
			// Only a field-by-field copy is made: the boolean and Strings need nothing more, but
			// deliveryFee is the same PriceType object in both models, so a change made through
			// one model is seen by the other.
			newModel = (FlightInlandRefundDeliveryFeeInformationModel) super.clone();
		} catch (Exception e) {
			// Errors are logged instead of thrown, and null is returned to the caller.
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
