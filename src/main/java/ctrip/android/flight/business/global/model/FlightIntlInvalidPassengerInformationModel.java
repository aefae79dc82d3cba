/*
 * Carries one passenger whose details failed a check: an address-book index, card type and number,
 * gender, and the check's result and message. Each field has a SerializeField index and a
 * ProtoBufferField tag one higher, running from index 0 with tag 1 through index 6 with tag 7. The
 * constructor stamps the inherited realServiceCode, and clone hands back a copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlInvalidPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Every field here is marked require = false and OPTIONAL, and each starts at 0, an empty
     * string or a NULL enum constant, so none is null before values are filled in.
     */
    @SerializeField(format = "",index = 0,length = 0,require = false,serverType = "Int32",type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 1,type = ProtoBufferField.Datatype.INT32)
	public int passengerID = 0;//通讯录下标
    /**
     * The format attribute lists the accepted codes, for example 2 for a passport; the field
     * starts as BasicCardTypeEnum.NULL until a value is set.
     */
    @SerializeField(format="1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他",index = 1,length = 0,require = false,serverType = "BasicCardType",type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 2,type = ProtoBufferField.Datatype.ENUM)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;//证件类型
    @SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 3,type = ProtoBufferField.Datatype.STRING)
	public String cardNumber = "";//证件号码
    @SerializeField(format="0=Female=女 1=Male=男 2=UnKnown=未知",index = 3,length = 0,require = false,serverType = "BasicGenderType",type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 4,type = ProtoBufferField.Datatype.ENUM)
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;//游客性别
    @SerializeField(format = "",index = 4,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 5,type = ProtoBufferField.Datatype.STRING)
	public String validityName = "";//错误信息
    /**
     * The format attribute lists the field names this string can hold, such as CardNo or Birthday.
     */
    @SerializeField(format="Name,SurName,GivenName, CardNo,CardType, Birthday, Gender, Nationality",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 6,type = ProtoBufferField.Datatype.STRING)
	public String verifyResult = "";//验证结果
    @SerializeField(format = "",index = 6,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 7,type = ProtoBufferField.Datatype.STRING)
	public String verifyMessage = "";//验证错误提示

	/**
	 * Sets the inherited realServiceCode after the base constructor runs, so every instance
	 * carries it.
	 */
	public FlightIntlInvalidPassengerInformationModel() {
		super();
        this.realServiceCode = "11000502";
	}
	
    @Override
	public FlightIntlInvalidPassengerInformationModel clone() {

        try {
			return (FlightIntlInvalidPassengerInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
