/*
 * Holds a city's three-letter code and name, and can copy itself. The code is serialized as Code3
 * and the name as a Dynamic string, both as optional protobuf strings on tags 1 and 2.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 简单的机场信息
 */
public class FlightAirportSimpleInformationModel extends CtripBusinessBean implements Cloneable{
	//城市三字码
	@SerializeField(
			format = "", length = 0, require = false, index = 0, type = SerializeType.Code3,
			serverType = "String")
	@ProtoBufferField(
			tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityCode = "";

	//城市名称
	@SerializeField(
			format = "", length = 0, require = false, index = 1, type = SerializeType.Dynamic,
			serverType = "String")
	@ProtoBufferField(
			tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	
	public FlightAirportSimpleInformationModel (){
		// Uses the service code shared by the inland models here, unlike the global models.
		super.realServiceCode = "10400103";
	}
	
	@Override
	public FlightAirportSimpleInformationModel clone(){
		FlightAirportSimpleInformationModel model = null;
		try{
			// FlightRecommendFightTripInformationModel.clone() calls this for both of its legs, so
			// a null returned here after a printed exception becomes a null leg in that copy.
			model = (FlightAirportSimpleInformationModel) super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
}
