/*
 * Holds one pushed offer: a price, a discount rate and a departure date. All three are Java
 * Strings but are declared to the serializer as Decimal with widths 16 and 8, and as Date. The
 * offer can be copied with clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 推送消息
 * 
 *
 */
public class AttentionPushMessageInformationModel extends CtripBusinessBean implements Cloneable{
	public AttentionPushMessageInformationModel() {
		super.realServiceCode = "10399802";
	}

	/**
	 * 价格
	 */
	@SerializeField(index = 0, serverType = "Decimal", length = 16, type = SerializeType.Decimal)
	public String price = "";
	/**
	 * 折扣
	 */
	@SerializeField(index = 1, serverType = "Decimal", length = 8, type = SerializeType.Decimal)
	public String discoundRate = "";
	/**
	 * 起飞日期
	 */
	@SerializeField(index = 2, serverType = "DateTime", length = 0, type = SerializeType.Date)
	public String departDate = "";
	
	
	/**
	 * Returns the superclass copy, or logs the exception and returns null if copying throws.
	 */
	@Override
	public AttentionPushMessageInformationModel clone() {
		AttentionPushMessageInformationModel model = null;
		try {
			model = (AttentionPushMessageInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
