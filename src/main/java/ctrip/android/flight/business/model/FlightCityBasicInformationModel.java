/*
 * Request bean carrying one search keyword for a city lookup. The keyword is encoded as protobuf
 * tag 1 and as SerializeField index 0, and clone() returns either a copy or null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightCityBasicResultInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCityBasicInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 城市信息查询关键字
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 0, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String keyWord ="";
	
	
	
	public FlightCityBasicInformationModel(){
		// This is the same realServiceCode string that FlightCityBasicResultInformationModel sets
		// in its constructor.
		super.realServiceCode="13020001";
	}
	
	@Override
	public FlightCityBasicInformationModel clone() {
		// Any exception from super.clone() is caught and printed, so callers get null instead of
		// an exception.
		FlightCityBasicInformationModel cloneObject = null;
		try {
			cloneObject = (FlightCityBasicInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
