/*
 * Pairs a city name with its time zone string and sets a fixed service code in the constructor.
 * clone is a plain super.clone that prints any exception and returns null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 城市的时区信息
 */
public class FlightPOICityByCityCodeInformationModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	
	/**
	 * Starts as an empty string, so an unsent value reads as empty rather than null.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String timeZone = "";//时区
	
	public FlightPOICityByCityCodeInformationModel(){
		super.realServiceCode = "13005501";
	}

	@Override
	public FlightPOICityByCityCodeInformationModel clone()
	{
		FlightPOICityByCityCodeInformationModel cloneModel = null;
		try {
			// There are no nested objects to copy, so super.clone is the whole copy step.
			cloneModel = (FlightPOICityByCityCodeInformationModel) super.clone();	
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneModel;
	}
}
