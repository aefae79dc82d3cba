/*
 * Describes one way of resending reimbursement papers: a deliveryType code and a payAmount, both
 * marked as required. The format strings give 1 as free, 2 as paid with points and 3 as charged.
 * The single PriceType payAmount is read as a points count or as a money amount depending on
 * deliveryType. clone logs the exception and returns null if copying throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明：可用的补寄报销凭证快递方式
 * 
 *
 */
public class AvaliableResendReimburseDeliveryInformationModel extends CtripBusinessBean implements Cloneable{
	public AvaliableResendReimburseDeliveryInformationModel(){
		super.realServiceCode = "10200301";
	}
	
	/**
	 * 快递方式
	 */
	@SerializeField(index = 0, serverType = "", length = 0, type = SerializeType.Int4, require = true, format = "1=免费;2=积分抵扣;3=收费")
	public int deliveryType = 0;
	
	/**
	 * 积分数量或金额，根据DeliveryType来看
	 */
	@SerializeField(index = 1, serverType = "", length = 0, type = SerializeType.Price, require = true, format = "积分数量或金额，根据DeliveryType来看")
	public PriceType payAmount = new PriceType();
	
	@Override
	public AvaliableResendReimburseDeliveryInformationModel clone() {
		AvaliableResendReimburseDeliveryInformationModel model = null;
		try {
			model = (AvaliableResendReimburseDeliveryInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
