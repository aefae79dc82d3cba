/*
 * Links an order to one related order through a free-text type and a long ID. Both fields are
 * marked required for the serializer. The ID defaults to 0 and the type to an empty string.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 关联单信息实体
 */
public class FlightRelatedOrderInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 相关订单类型
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String orderType = "";
	/**
	 * 相关订单ID
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * Sets the shared order-detail realServiceCode.
	 */
	public FlightRelatedOrderInformationModel() {
		realServiceCode = "10200301";
	}

	/**
	 * Returns the super.clone() copy, or null when cloning throws.
	 */
	@Override
	public FlightRelatedOrderInformationModel clone() {
		FlightRelatedOrderInformationModel result = null;
		try {
			result = (FlightRelatedOrderInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
