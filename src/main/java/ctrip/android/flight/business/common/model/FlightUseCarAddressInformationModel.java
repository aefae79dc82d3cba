/*
 * Serializable bean for an address used by the car service: a title, a detail line, coordinates, a
 * city name and an encryptLocation string. Unlike the travel-document beans, its SerializeField
 * entries leave serverType empty, and its constructor sets a different realServiceCode. clone
 * returns a shallow copy, which suffices since every field is a String.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightUseCarAddressInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format="",index=0,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=1, type=Datatype.STRING)
	public String addressTitle = "";
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=2, type=Datatype.STRING)
	public String addressDetail = "";
	/**
	 * Coordinates are Strings. SerializeType.Decimal6 drives one wire format, while protobuf sends
	 * them as STRING, so an empty string rather than 0 stands for no coordinate.
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Decimal6)
	@ProtoBufferField(label=Label.OPTIONAL, tag=3, type=Datatype.STRING)
	public String longitude = "";
	@SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Decimal6)
	@ProtoBufferField(label=Label.OPTIONAL, tag=4, type=Datatype.STRING)
	public String latitude = "";
	@SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=5, type=Datatype.STRING)
	public String cityName = "";
	@SerializeField(format="",index=5,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=6, type=Datatype.STRING)
	public String encryptLocation = "";
	
	public FlightUseCarAddressInformationModel() {
		super();
		super.realServiceCode = "13006701";
	}
	
	@Override
	public FlightUseCarAddressInformationModel clone() {
		FlightUseCarAddressInformationModel t = null;
		try {
			// Returns null when super.clone throws, after printing the trace.
			t = (FlightUseCarAddressInformationModel) super.clone();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
