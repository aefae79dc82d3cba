/*
 * Carries one type/value pair submitted with an order, where type decides how value is read. With
 * del, value is the delivery method. With Inf, value is the delivery address ID uploaded by the
 * client. With ins, value is the insurance package ID. Both fields are required for serialization.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSubmitedInformationModel extends CtripBusinessBean implements Cloneable {

	//格式类型
	@SerializeField(format = "del=配送方式（value传DeliveryType，积分抵扣为：EMS|Point；送礼品卡：EMS|Gift）;Inf=配送地址ID（value传下单客户端上传的DeliverInfoID);ins=保险（value传PackageID）", index = 0, length = 0, require =  true, serverType = "", type = SerializeType.Dynamic)
	public String type = "";

	//格式值
	@SerializeField(format = "", index = 1, length = 0, require =  true, serverType = "", type = SerializeType.Dynamic)
	public String value = "";

	public FlightSubmitedInformationModel() {
		super.realServiceCode = "13001601";
	}

	/**
	 * Both fields are Strings, so super.clone alone is enough. A failure is logged and null is
	 * returned.
	 */
	public FlightSubmitedInformationModel clone() {
		FlightSubmitedInformationModel ret = null;
		try {
			ret = (FlightSubmitedInformationModel)super.clone();
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
