/*
 * Holds one content entry of an order cartridge: an ordering number and a text, which
 * FlightIntlOrderCartridgeInformationModel gathers in its contentlistList. The fields use
 * SerializeField indexes 0 and 1, matched to protobuf tags 1 and 2.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlOrderCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Defaults to 0; nothing here checks it for order or uniqueness among the entries of one
	 * cartridge.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.INT32)
	public int indexNo = 0;
	//当3时：服务端下发“含外卡服务费”，客户端获取到有外卡服务费时才再取该值。
	@SerializeField(format = "当3时：服务端下发“含外卡服务费”，客户端获取到有外卡服务费时才再取该值。", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type=Datatype.STRING)
	public String cartridgeContent = "";

	public FlightIntlOrderCartridgeContentInformationModel(){
		// Uses the same service code as the other order models in this package.
		super.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlOrderCartridgeContentInformationModel clone() {  
		FlightIntlOrderCartridgeContentInformationModel mode=null;
		try{
			mode=(FlightIntlOrderCartridgeContentInformationModel)super.clone();
		}catch(Exception e){
			// On failure the stack trace is printed and null is returned in place of a copy.
			e.printStackTrace();
		}		
		return mode;
	}
	
}
