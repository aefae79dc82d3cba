/*
 * Carries the basic display data of one flight in a list: flight number, airline code, name and
 * logo, a shared flag, and the carrier's flight number, short name and logo. Each field has a
 * protobuf tag exactly one above its serializer index, so a new field needs the next free pair in
 * both annotations. The constructor sets the service code. clone returns a shallow field copy,
 * which shares nothing mutable because every field is a String or a boolean.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandBasicListV3InformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * flightNo and carrierFlightNo use SerializeType.Code8 and airlineCode uses Code2, while the
	 * other strings are Dynamic. Changing a type changes how the bean serializer writes that
	 * field.
	 */
	@ProtoBufferField(label = Label.OPTIONAL,tag = 1,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Code8,index=0,length=0,require=false,serverType="String")
	public String flightNo="";

	@ProtoBufferField(label = Label.OPTIONAL,tag = 2,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Code2,index=1,length=0,require=false,serverType="String")
	public String airlineCode="";

	@ProtoBufferField(label = Label.OPTIONAL,tag = 3,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Dynamic,index=2,length=0,require=false,serverType="String")
	public String airlineLogoUrl="";

	/**
	 * isShared defaults to false, so a message without tag 4 reads as not shared. The carrier
	 * fields likewise stay empty strings unless they are sent.
	 */
	@ProtoBufferField(label = Label.OPTIONAL,tag = 4,type = Datatype.BOOL)
	@SerializeField(format = "",type=SerializeType.Boolean,index=3,length=0,require=false,serverType="Boolean")
	public boolean isShared=false;

	@ProtoBufferField(label = Label.OPTIONAL,tag = 5,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Code8,index=4,length=0,require=false,serverType="String")
	public String carrierFlightNo="";

	@ProtoBufferField(label = Label.OPTIONAL,tag = 6,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Dynamic,index=5,length=0,require=false,serverType="String")
	public String carrierAirlineShortName="";

	@ProtoBufferField(label = Label.OPTIONAL,tag = 7,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Dynamic,index=6,length=0,require=false,serverType="String")
	public String carrierAirlineLogoUrl="";

	@ProtoBufferField(label = Label.OPTIONAL,tag = 8,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Dynamic,index=7,length=0,require=false,serverType="String")
	public String airlineName="";

	@ProtoBufferField(label = Label.OPTIONAL,tag = 9,type = Datatype.STRING)
	@SerializeField(format = "",type=SerializeType.Dynamic,index=8,length=0,require=false,serverType="String")
	public String airlineShortName="";

	/**
	 * Field initializers run before this body, so every field is already an empty string, false or
	 * zero and never null. The constructor then only has to stamp the service code.
	 */
	public FlightInlandBasicListV3InformationModel(){
		super.realServiceCode="10400103";
	}

	@Override
	public FlightInlandBasicListV3InformationModel clone() {
		FlightInlandBasicListV3InformationModel o = null;
		try{
			// On failure the trace is printed and null is returned instead of an exception.
			o = (FlightInlandBasicListV3InformationModel) super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return o;
	}
}
