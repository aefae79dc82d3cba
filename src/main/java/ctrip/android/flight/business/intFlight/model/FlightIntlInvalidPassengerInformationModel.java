/*
 * Identifies one passenger flagged as invalid by ID, document type and number, with an optional
 * gender. Fields start with defaults: 0, the empty string and the enums' NULL constants. Its clone
 * makes only the superclass copy, and returns null after logging if that throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlCreateOrderRelatedInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 无效旅客信息
 */

public class FlightIntlInvalidPassengerInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightIntlInvalidPassengerInformationModel(){
		super.realServiceCode = "11000502";
	}
	@SerializeField(index = 0 , require = true , type = SerializeType.Int10 , length = 0 , format = "" , serverType = "" )
	public int passengerID = 0;

	/**
	 * The document type codes are not contiguous (1, 2, 4, 7, 8 and so on up to 99 for other), so
	 * they should not be treated as a range.
	 */
	@SerializeField(index = 1 , require = true , type = SerializeType.Enum , length = 0 , format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他" , serverType = "BasicCardType" )
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

	@SerializeField(index = 2 , require = true , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String cardNumber = "";

	/**
	 * The only field here marked not required; its format text maps 0 to female, 1 to male and 2
	 * to unknown.
	 */
	@SerializeField(index = 3 , require = false , type = SerializeType.Enum , length = 0 , format = "0=Female=女;1=Male=男;2=UnKnown=未知" , serverType = "BasicGenderType" )
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;

	public FlightIntlInvalidPassengerInformationModel clone(){
	FlightIntlInvalidPassengerInformationModel o= null;
	try{
	o=(FlightIntlInvalidPassengerInformationModel) super.clone();
	}catch(Exception ex){
		BusinessLogUtil.d("Exception", ex);
		}
	return o;

	}
}
