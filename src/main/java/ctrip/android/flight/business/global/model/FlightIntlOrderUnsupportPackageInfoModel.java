/*
 * Names one package type that an order does not support, as a single integer id mapped to
 * SerializeField index 0 and protobuf tag 1.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * packageTypeId is marked required in SerializeField but starts at 0, which is neither listed code
 * 5 nor 12, so a new instance names none of the listed types until the field is set.
 */
public class FlightIntlOrderUnsupportPackageInfoModel extends CtripBusinessBean implements Cloneable {
	//5=wifi租用  12=休息室
	@SerializeField(format = "5=wifi租用  12=休息室", index = 0, length = 0, require = true, serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.INT32)
	public int packageTypeId = 0;

	
	public FlightIntlOrderUnsupportPackageInfoModel(){
		super.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlOrderUnsupportPackageInfoModel clone() {  
		FlightIntlOrderUnsupportPackageInfoModel mode=null;
		try{
			mode=(FlightIntlOrderUnsupportPackageInfoModel)super.clone();
		}catch(Exception e){
			// The exception is printed and null is returned.
			e.printStackTrace();
		}		
		return mode;
	}
	
}
