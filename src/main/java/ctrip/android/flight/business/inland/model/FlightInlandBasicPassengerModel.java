/*
 * Holds one flight passenger's details (identity, card, gender, nationality, frequent-flyer list,
 * bank and budget codes, contact phone) as a business bean. Each field carries two encodings: a
 * SerializeField index for the framework serializer and a ProtoBufferField tag for protobuf, and
 * in this class the tag is always the index plus one. The constructor stamps the inherited
 * realServiceCode. clone takes the base copy and then swaps the FFP list reference for the result
 * of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandBasicPassengerModel extends CtripBusinessBean implements
        Cloneable {
	
	public FlightInlandBasicPassengerModel()
	{
		// Every new instance gets this service code in the field inherited from CtripBusinessBean;
		// nothing else in the class changes it.
		super.realServiceCode = "10401002";
	}
				
	/**
	 * The serializer marks this as required, but protobuf labels it OPTIONAL. An unset ID
	 * therefore goes out as 0 rather than being rejected here.
	 */
	@SerializeField(index = 0, require = true, length = 0, format = "", type = SerializeType.Int10, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL) /*会员ID*/
	public int passengerID = 0;	
	
	@SerializeField(index = 1, require = true, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL) /*乘机人中文名*/
	public String passengerName = "";	
	
	@SerializeField(index = 2, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL) /*乘机人英文名*/
	public String passengerNameEN = "";	
	
	/**
	 * The enum fields start at their enum's NULL constant instead of Java null, so reading one
	 * before it is assigned gives a value and not a null reference.
	 */
	@SerializeField(index = 3, length = 0, require = false, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", type = SerializeType.Enum, serverType = "BasicPassengerType")
	@ProtoBufferField(tag = 4, type = Datatype.ENUM, label = Label.OPTIONAL) /*乘机人类型 CPassengerType*/
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;	
	
	/**
	 * The birthday is kept as a String, although the serializer type is Date and the format
	 * pattern is empty. No date pattern is fixed by this class.
	 */
	@SerializeField(index = 4, length = 0, require = false, format = "", type = SerializeType.Date, serverType = "DateTime")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL) /*生日*/
	public String birthday = "";	
	
	/**
	 * The format string maps the numeric card codes the server uses, for example 1 for ID card and
	 * 2 for passport, onto the enum.
	 */
	@SerializeField(index = 5, require = true, length = 0, format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", type = SerializeType.Enum, serverType = "BasicCardType")
	@ProtoBufferField(tag = 6, type = Datatype.ENUM, label = Label.OPTIONAL) /*证件类型CCardType*/
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;	
	
	@SerializeField(index = 6, require = true, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL) /*证件号*/
	public String cardNumber = "";	
	
	@SerializeField(index = 7, length = 0, require = false, format = "0=Female=女 1=Male=男 2=UnKnown=未知", type = SerializeType.Enum, serverType = "BasicGenderType")
	@ProtoBufferField(tag = 8, type = Datatype.ENUM, label = Label.OPTIONAL) /*性别*/
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;	
	
	@SerializeField(index = 8, require = false, length = 0, format = "", type = SerializeType.Code2, serverType = "String")
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL) /*国籍编号*/
	public String nationality = "";	
	
	/**
	 * This is the only repeated or message-typed field, which is why clone treats it separately.
	 * It starts as an empty list, so a fresh object never holds null here.
	 */
	@SerializeField(index = 9, require = false, length = 0, format = "", type = SerializeType.List, serverType = "FlightSubmitFFPInformation")
	@ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED) /*FFP列表*/
	public ArrayList<FlightSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightSubmitFFPInformationModel>();
	
	/**
	 * By its format text, the bank code is needed for civil-servant cards and optional for group
	 * users. The annotation's require is false, so that condition is not enforced by this flag.
	 */
	@SerializeField(index = 10, length = 0, require = false, format = "当是集团用户时，不必须传值 当是公务员卡是必传值", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL) /*公务员卡银行编码*/
	public String bankCode = "";	
		
	@SerializeField(index = 11, length = 0, require = false, format = "当是集团用户时，不必须传值 当是公务员卡是必传值", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL) /*公务员卡银行名称*/
	public String bankName = "";	
		
	/**
	 * The format text has the reverse rule from the bank fields: it is needed for group users and
	 * optional for civil-servant cards. As with those fields, require stays false.
	 */
	@SerializeField(index = 12, length = 0, require = false, format = "当是集团用户时，必须传值 当是公务员卡是不必传值", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL) /*集团用户时乘机人需要的预算编码 */
	public String budgetUnit = "";
	
	@SerializeField(index = 13, length = 0, require = false, format = "", type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL) /*当乘机人身份证未通过预校验时，返回提示次数*/
	public int promptNum = 0;	
						
	@SerializeField(index = 14, length = 0, require = false, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL) /*前端添加注册乘机人验证身份的结果*/
	public String verifyResult = "";	
	
	@SerializeField(index = 15, require = false, length = 0, format = "1=需要注册 0=默认不注册", type = SerializeType.Boolean, serverType = "Boolean")
	@ProtoBufferField(tag = 16, type = Datatype.BOOL, label = Label.OPTIONAL) /*前端添加注册乘机人的标向*/
	public boolean isRegister = false;	
	
	@SerializeField(index = 16, length = 0, require = false, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL) /*联系手机号*/
	public String contactPhone = "";
	
	/**
	 * This is required and carried as a 64-bit value, using Int20 in the serializer and INT64 in
	 * protobuf, so it is held in a long.
	 */
	@SerializeField(index = 17, require = true, length = 0, format = "", type = SerializeType.Int20, serverType = "Int64")
	@ProtoBufferField(tag = 18, type = Datatype.INT64, label = Label.OPTIONAL)
	public long infoId = 0;	
	
	@SerializeField(index = 18, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL) /*联系手机号的国家代码*/
	public String countryCode = "";	
	
	/**
	 * Per the format text, this records the phone country-code category: 0 for domestic and 1 for
	 * international.
	 */
	@SerializeField(index = 19, require = false, length = 0, format = "1=联系手机号国家编码类别（0：国内，1：国际）", type = SerializeType.Int20, serverType = "Int64")
	@ProtoBufferField(tag = 20, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flag = 0;	

	/**
	 * 证件子类型
	 */
	@SerializeField(index = 20, require = false, length = 0, format = "", type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 21, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cardNewType = 0;

	/**
	 * If super.clone throws, the exception is printed and null is returned. If cloneList throws
	 * after that, the shallow copy is returned with the same list reference as this object.
	 */
	public FlightInlandBasicPassengerModel clone() {
		FlightInlandBasicPassengerModel _object = null;
		try {
			_object = (FlightInlandBasicPassengerModel) super.clone();
			// Without this line the copy would hold the very list super.clone copied by reference.
			// Edits to one object's FFP list would then show in the other.
			_object.fFPNoInfoList = BusinessListUtil.cloneList(this.fFPNoInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _object;
	}
}
