/*
 * Carries the passenger and card details sent for a government card check: name, card type, card
 * number, optional bank card code, a business type with its budget unit, and an airline code. Each
 * field has an index for the index-based serializer and a protobuf tag, and the two follow the
 * same order. The card type appears twice, once as an enum and once as a plain integer, both using
 * the same code list. clone is a shallow copy, which is complete because every field is a String,
 * an int or an enum.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPassengerGovernmentCheckInformationModel extends CtripBusinessBean implements Cloneable {
	{
		super.realServiceCode = "10002901";
	}
	@SerializeField(index = 0, require = true, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String passengerName = "";
	/**
	 * Starts as BasicCardTypeEnum.NULL, so this required value must be set before the model is
	 * sent. Its codes match cardNewType, for example 2 for a passport.
	 */
	@SerializeField(index = 1, require = true, type = SerializeType.Enum, serverType = "BasicCardType", length = 0, format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "")
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cardNumber = "";
	@SerializeField(index = 3, require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "")
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bankCardCode = "";
	/**
	 * 0, the default, means a civil-servant card and 1 means a group user.
	 */
	@SerializeField(index = 4, require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "0=公务员卡（默认） 1=集团用户")
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int businessType = 0;
	/**
	 * Must be filled when businessType is 1 and may stay empty when it is 0.
	 */
	@SerializeField(index = 5, require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "当是集团用户时，必须传值 当是公务员卡是不必传值")
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String budgetUnit = "";
	@SerializeField(index = 6, require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "")
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String airlineCode = "";
	/**
	 * Uses the same code list as cardEType but is sent as a raw int, so keep the two in step, for
	 * example cardEType for a passport with cardNewType 2.
	 */
	@SerializeField(index = 7, require = true, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他")
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int cardNewType = 0;



	public FlightPassengerGovernmentCheckInformationModel(){
 		super();
	}

	
	/**
	 * Returns null after printing the stack trace if super.clone throws.
	 */
	@Override
	public FlightPassengerGovernmentCheckInformationModel clone(){
		FlightPassengerGovernmentCheckInformationModel newClass = null;
		try{
			newClass = (FlightPassengerGovernmentCheckInformationModel)super.clone();
		}catch(Exception exp){
			exp.printStackTrace();
		}

		return newClass;
	}
}
