/*
 * Pairs an integer index with a discount amount for a package. The class sets the same service
 * code as the invoice model, and both fields map to SerializeField indexes 0 and 1 and protobuf
 * tags 1 and 2.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlPackageDiscountInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * index has an empty serverType and an empty format, so on the wire it is defined only by its
	 * position, SerializeField index 0 and protobuf tag 1.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.INT32)
	public int index = 0;
	/**
	 * discount starts as a new PriceType, so reading it on a fresh instance does not hit null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "",type = SerializeType.Price)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type=Datatype.Price)
	public PriceType discount = new PriceType();
	
	public FlightIntlPackageDiscountInformationModel(){
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlPackageDiscountInformationModel clone() {  
		FlightIntlPackageDiscountInformationModel mode=null;
		try{
			// discount gets no separate copy step, so the clone's discount is whatever
			// super.clone() produced.
			mode=(FlightIntlPackageDiscountInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}		
		return mode;
	}
	
}
