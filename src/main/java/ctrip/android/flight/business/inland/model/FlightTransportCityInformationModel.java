/*
 * Pairs a city's name with its code. The code is marked SerializeType.Code3 for the positional
 * serializer but is sent as a protobuf STRING, and both fields start as empty strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

public class FlightTransportCityInformationModel extends CtripBusinessBean implements Cloneable {
	
	// 城市名称
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = STRING, label = OPTIONAL)
	public String cityName = "";
	
	/**
	 * 城市三字码
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	@ProtoBufferField(tag = 2, type = STRING, label = OPTIONAL)
	public String cityCode = "";
	
	public FlightTransportCityInformationModel() {
		// Shares its service code with FlightTrainListV3InformationModel; the base no-arg
		// constructor runs implicitly before this line.
		super.realServiceCode = "10400103";
	}
	
	/**
	 * Both fields are immutable Strings, so super.clone() alone gives a usable copy, or null if it
	 * throws.
	 */
	@Override
	public FlightTransportCityInformationModel clone() {
		FlightTransportCityInformationModel model = null;
		try {
			model = (FlightTransportCityInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
