/*
 * Holds an address for a car service: its display name, full address, longitude, latitude and city
 * name. The coordinates are stored as Strings but tagged Decimal6 for serialization, while the
 * other fields are tagged Dynamic. All five fields are optional and default to empty strings. The
 * bean is cloned with super.clone alone.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 用车地址信息
 */

public class FlightUseCarAddressInformationModel extends CtripBusinessBean implements Cloneable {

	//地址名称
	@SerializeField(format = "", index = 0, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String addressTitle = "";

	//地址详细
	@SerializeField(format = "", index = 1, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String addressDetail = "";

	//地址所属经度
	@SerializeField(format = "", index = 2, length = 0, require =  false, serverType = "", type = SerializeType.Decimal6)
	public String longitude = "";

	//地址所属纬度
	@SerializeField(format = "", index = 3, length = 0, require =  false, serverType = "", type = SerializeType.Decimal6)
	public String latitude = "";

	//城市名称
	@SerializeField(format = "", index = 4, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";

	/**
	 * The same fixed code is written to the inherited realServiceCode field for every instance.
	 */
	public FlightUseCarAddressInformationModel() {
		super.realServiceCode = "13006701";
	}

	/**
	 * All five fields are Strings, so no field is rebuilt after super.clone. On exception it logs
	 * and returns null.
	 */
	public FlightUseCarAddressInformationModel clone() {
		FlightUseCarAddressInformationModel ret = null;
		try {
			ret = (FlightUseCarAddressInformationModel)super.clone();
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
