/*
 * Describes one routing leg for delivery: two int sequence numbers, int departure and arrival city
 * ids, and a departure time kept as a String with length 14 and server type DateTime. clone
 * returns a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 投递信息 实体类
 */
public class RoutingInDeliveryModel extends CtripBusinessBean implements
		Cloneable {
	public RoutingInDeliveryModel() {
		// The realServiceCode value set here is not set by any other model in this package.
		super.realServiceCode = "11000301";
	}

 	/** 航段信息编号 */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int segmentInfoNo = 0;

 	/** 航段顺序号 */
    @SerializeField(format = "", index = 1, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int no = 0;

 	/** 出发城市ID */
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int dCityID = 0;

 	/** 到达城市ID */
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int aCityID = 0;

 	/** 出发时间 */
    @SerializeField(format = "", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departDate = "";

	/**
	 * 深拷贝
	 */
	@Override
	public RoutingInDeliveryModel clone() {
		RoutingInDeliveryModel routingInDeliveryModel;
		try {
			// Only int and String fields are copied, so the copy can be changed independently of
			// the original.
			routingInDeliveryModel = (RoutingInDeliveryModel) super.clone();

		} catch (Exception e) {
            // A failed clone is logged and turned into a null return.
            BusinessLogUtil.d("Exception", e);
            routingInDeliveryModel = null;
		}
		return routingInDeliveryModel;
	}

}
