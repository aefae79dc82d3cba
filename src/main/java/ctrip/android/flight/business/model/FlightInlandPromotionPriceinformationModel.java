/*
 * Holds two PriceType amounts for an inland flight promotion as protobuf-mapped fields. The
 * constructor fills both so neither is null, and clone returns null if copying fails.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPromotionPriceinformationModel extends CtripBusinessBean implements Cloneable{

	// 优惠金额
	@ProtoBufferField( tag = 1,  type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price ;
	// 优惠额度提示
	@ProtoBufferField( tag = 2,  type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType amountLimit ;
		
	public FlightInlandPromotionPriceinformationModel(){
		super.realServiceCode = "10400202";
		
		// Both amounts start as fresh PriceType objects, so callers can read them before any data
		// is set without checking for null.
		price = new PriceType();
		amountLimit = new PriceType();
	}

	@Override
	public FlightInlandPromotionPriceinformationModel clone()
	{
		FlightInlandPromotionPriceinformationModel cloneObject = null;
		try
		{
			cloneObject = (FlightInlandPromotionPriceinformationModel)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return cloneObject;
	}
}
