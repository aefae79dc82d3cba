/*
 * Holds one passenger's failed-validation result. The passenger ID and card details say who
 * failed, verifyResult and verifyMessage carry the failing field names and prompt text, and
 * verifyFieldInfosList holds per-field error entries. Each field has a SerializeField index
 * counting from 0 and a ProtoBufferField tag that is always that index plus one, so a new field
 * must take the next value of both. clone gives a copy whose error list is rebuilt through
 * BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlInvalidPassengerInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Required in the SerializeField schema but defaults to 0, so a model whose ID was never set
	 * still serializes a passenger ID of 0.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int passengerID = 0;  // //乘机人ID

	/**
	 * The format string maps wire codes to card types, for example 2 for a passport; the field
	 * holds the NULL constant until a value is set.
	 */
	@SerializeField(format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", index = 1, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 2, type = Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cardNumber = "";  //证件号

    // 性别
    @SerializeField(format = "0=Female=女 1=Male=男 2=UnKnown=未知", index = 3, length = 0, require = false, serverType = "BasicGenderType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 4, type = Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;

    // 证件有效期
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String validityName = "";

	/**
	 * Holds the names of the failing fields as one comma-separated string drawn from the names in
	 * the format, for example "CardNo,Birthday"; nothing here splits it.
	 */
	@SerializeField(format = "Name,SurName,GivenName, CardNo,CardType, Birthday, Gender, Nationality", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String verifyResult = "";  //校验字段集合,名称用，隔开.
	
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String verifyMessage = "";  //提示消息
	
	/**
	 * A repeated message field, so each entry is a separate VieifyFieldInfoModel; it starts as an
	 * empty list, not null.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "VieifyFieldInfo", type = SerializeType.List)
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<VieifyFieldInfoModel> verifyFieldInfosList = new ArrayList<VieifyFieldInfoModel>();  //错误信息集合
	
	/**
	 * Carries the same card code table as cardEType but as a plain Int32, so it keeps the raw
	 * number, for example 28, without going through the enum.
	 */
	@SerializeField(format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", index = 8, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int cardNewType = 0;  //证件类型
	
	public FlightIntlInvalidPassengerInformationModel() {
	   // Stores the same service code string that every model in this package sets in the
	   // inherited realServiceCode field.
	   super.realServiceCode = "11000502";
	}

	/**
	 * Copies through super.clone, then replaces the copy's error list with what
	 * BusinessListUtil.cloneList returns, while every other field keeps what super.clone gave it;
	 * if anything throws, the stack trace is printed and null is returned, so callers must handle
	 * null.
	 */
	@Override
	public FlightIntlInvalidPassengerInformationModel clone() {
		FlightIntlInvalidPassengerInformationModel model = null;
		try {
			model = (FlightIntlInvalidPassengerInformationModel) super.clone();
			model.verifyFieldInfosList = BusinessListUtil.cloneList(this.verifyFieldInfosList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
