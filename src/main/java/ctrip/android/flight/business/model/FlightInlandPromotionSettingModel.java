/*
 * Carries one promotion setting for an inland flight order as fourteen protobuf fields: category
 * and type enums, an ID, a currency string, two PriceType amounts, a count, free-text strings, a
 * 64-bit flag and segment and flight indexes. The constructor gives every field a non-null
 * default. clone copies through super.clone() alone, prints any exception and returns null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPromotionSettingModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Tags 1 to 14 are the wire field numbers, so renumbering or reusing one would mismatch data
	 * written with the old numbering.
	 */
	@ProtoBufferField( tag = 1,  type = Datatype.ENUM, label = Label.OPTIONAL)
	public BasicPromotionCategoryEnum promotionCategory ;
	
	@ProtoBufferField( tag = 2,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int promotionID ;
	
	@ProtoBufferField( tag = 3,  type = Datatype.ENUM, label = Label.OPTIONAL)
	public FlightInlandOrderPromotionTypeEnum promotionType ;
	
	@ProtoBufferField( tag = 4,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int promotionNewType ;
	
	@ProtoBufferField( tag = 5,  type = Datatype.STRING, label = Label.OPTIONAL)
	public String currency ;
	
	@ProtoBufferField( tag = 6,  type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price ;

	@ProtoBufferField( tag = 7,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int count ;
	
	@ProtoBufferField( tag = 8,  type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType amount ;
	
	@ProtoBufferField( tag = 9,  type = Datatype.STRING, label = Label.OPTIONAL)
	public String extendInformation ;
	
	@ProtoBufferField( tag = 10,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int promotionNewCategory ;

	@ProtoBufferField( tag = 11,  type = Datatype.STRING, label = Label.OPTIONAL)
	public String promotionTimeLimit ;
	
	@ProtoBufferField( tag = 12,  type = Datatype.INT64, label = Label.OPTIONAL)
	public long flag ;
	
	@ProtoBufferField( tag = 13,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo ;
	
	@ProtoBufferField( tag = 14,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int flightIndex ;
		
	public FlightInlandPromotionSettingModel(){
		// Uses the same service code string as FlightInlandSubmitPaymentLimitInformationModel and
		// FlightInlandVehicleExtendInformationModel in this package.
		super.realServiceCode = "10401002";
		
		// Enum fields default to their NULL constant rather than a Java null, so a new instance
		// can be switched on or compared without a null check.
		promotionCategory = BasicPromotionCategoryEnum.NULL;
		promotionID = 0;
		promotionType = FlightInlandOrderPromotionTypeEnum.NULL;
		promotionNewType = 0;
		currency = "";
		price = new PriceType();
		count = 0;
		amount = new PriceType();
		extendInformation = "";
		promotionNewCategory = 0;
		promotionTimeLimit = "";
		flag = 0;
		segmentNo = 0;
		flightIndex = 0;
	}

	@Override
	public FlightInlandPromotionSettingModel clone()
	{
		FlightInlandPromotionSettingModel cloneObject = null;
		try
		{
			// Only super.clone() runs here, and price and amount are not replaced afterwards, so
			// whether the copy shares them with the original depends on that call.
			cloneObject = (FlightInlandPromotionSettingModel)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return cloneObject;
	}
}
