/*
 * Carries one A/B experiment assignment as three strings: experiment number, version and extra
 * info. They are serialized as Dynamic strings under indexes 0 to 2 and protobuf tags 1 to 3. The
 * constructor sets the service code after the superclass constructor runs, and clone returns a
 * copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*
实验AB信息
 */
public class FlightIntlABTInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * All three strings default to empty rather than null.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, length = 0,serverType="String",require=false, index=0)
	@ProtoBufferField(tag = 1, type = Datatype.STRING,label=Label.OPTIONAL)
	public String experimentNo="";
	@SerializeField(format = "", type = SerializeType.Dynamic, length = 0,serverType="String",require=false, index=1)
	@ProtoBufferField(tag = 2, type = Datatype.STRING,label=Label.OPTIONAL)
	public String version="";
	@SerializeField(format = "", type = SerializeType.Dynamic, length = 0,serverType="String",require=false, index=2)
	@ProtoBufferField(tag = 3, type = Datatype.STRING,label=Label.OPTIONAL)
	public String extentInfo="";
	
	public FlightIntlABTInformationModel() {
		super();
		// Assigned after super(), so this value replaces whatever the superclass constructor left
		// in realServiceCode.
		super.realServiceCode="11000502";
	}
	
	/**
	 * The fields are all Strings, so the copy shares no mutable state; a failure returns null.
	 */
	public FlightIntlABTInformationModel clone(){
        FlightIntlABTInformationModel temp=null;
        try{
            temp=(FlightIntlABTInformationModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
