/*
 * Describes one passenger a coupon applies to: a name, a card type and a card number. The
 * constructor sets the inherited realServiceCode. clone copies the fields one by one, which
 * suffices because they are Strings and an enum constant.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponPassengerInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * All three fields set require = true in SerializeField while protobuf labels them OPTIONAL,
	 * so only the SerializeField path marks them as required.
	 */
	@SerializeField(format = "",index = 0,length = 0,serverType = "",type = SerializeType.Dynamic,require = true)
	@ProtoBufferField(tag = 1,type = Datatype.STRING,label = Label.OPTIONAL)
	public String passengerName = "";
	
	/**
	 * Defaults to the enum's NULL constant rather than Java null. The codes in the format are not
	 * contiguous (they jump from 28 to 99), so do not treat them as a range.
	 */
	@SerializeField(format= "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;28=FPC=外国人永久居留身份证（7.05）;99=Other=其他",index = 1,length = 0,type = SerializeType.Enum,serverType = "BasicCardType",require = true)
	@ProtoBufferField(tag = 2,type = Datatype.ENUM,label = Label.OPTIONAL)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
	
	/**
	 * Empty string rather than null until set.
	 */
	@SerializeField(format = "",index = 2,length = 0,serverType = "",type = SerializeType.Dynamic,require = true)
	@ProtoBufferField(tag = 3,type = Datatype.STRING,label = Label.OPTIONAL)
	public String cardNumber = "";
	
	public FlightCouponPassengerInformationModel() {
		super();
		realServiceCode = "13002401";
	}
	
	@Override
	public FlightCouponPassengerInformationModel clone() {
		FlightCouponPassengerInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCouponPassengerInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on a failed clone, because the exception is printed and swallowed.
		return cloneModel;
	}
	
}
