/*
 * Holds one traveller's basic data for a flight booking: identity, names, passenger type,
 * birthday, main document, gender, nationality, contact phone, frequent-flyer entries,
 * registration data and a list of further documents. Each public field carries a SerializeField
 * index for positional serialization and a ProtoBufferField tag that is always that index plus
 * one, so a new field needs the next index and the next tag together to keep both encodings in
 * step. Defaults are zero, empty strings, NULL enum constants, empty lists and a fresh
 * registration model. The constructor tags the bean with its service code, and clone replaces the
 * three nested mutable fields instead of sharing them.
 */
package ctrip.android.flight.business.model;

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

/**
 * 乘机人基础信息
 */
public class FlightIntlBasicPassengerModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 乘机人ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1 ,type=Datatype.INT32 ,label = Label.OPTIONAL)
	public int passengerID = 0;		 

	/**
	 * 乘机人姓名(中文）
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String passengerName = "";		 

	/**
	 * 乘机人姓名(英文）第一个值为中文拼音
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String passengerNameEN = "";		 

	/**
	 * 乘机人类型,此字段的取值对应乘机人类型
	 */
	@SerializeField(format="0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 3, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 4 ,type=Datatype.ENUM ,label = Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;		 

	/**
	 * 生日
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 5 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String birthday = "";		 

	/**
	 * 证件类型,此字段值对应证件类型
	 */
	@SerializeField(format="1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", index = 5, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 6 ,type=Datatype.ENUM ,label = Label.OPTIONAL)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;		 

	/**
	 * 证件号码
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String cardNumber = "";		 

	/**
	 * 乘机人性别，此字段的取值对应乘机人性别
	 */
	@SerializeField(format="0=Female=女 1=Male=男 2=UnKnown=未知", index = 7, length = 0, require = false, serverType = "BasicGenderType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 8 ,type=Datatype.ENUM ,label = Label.OPTIONAL)
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;		 

	/**
	 * 国籍-二字简码
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String nationality = "";		 

	/**
	 * 国际常旅客信息列表
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightIntlSubmitFFPInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 10 ,type=Datatype.MESSAGE ,label = Label.REPEATED)
	public ArrayList<FlightIntlSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightIntlSubmitFFPInformationModel>();		 

	/**
	 * 提示使用的次数
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 11 ,type=Datatype.INT32 ,label = Label.OPTIONAL)
	public int promptNum = 0;		 

	/**
	 * 验证结果Json
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 12 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String verifyResult = "";		 

	/**
	 * 证件过期时间
	 */
	@SerializeField(format = "yyyyMMdd", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 13 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String iDCardTimelimit = "";		 

	/**
	 * 联系电话
	 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 14 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String contactPhone = "";		 

	/**
	 * 联系手机号国家编码，例如0086
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 15 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String countryCode = "";		 

	/**
	 * 联系手机号国家编码类别（0：国内，1：国际）
	 */
	@SerializeField(format="1=联系手机号国家编码类别（0：国内，1：国际）", index = 15, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 16 ,type=Datatype.INT64 ,label = Label.OPTIONAL)
	public long flag = 0;		 

	/**
	 * 信息Id
	 */
	@SerializeField(format = "", index = 16, length = 0, require = true, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 17 ,type=Datatype.INT64 ,label = Label.OPTIONAL)
	public long infoId = 0;		 

	/**
	 * 乘机人注册信息，目前需要支持H5乘机人Lua注册
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlighIntlPassengerRegisterInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 18 ,type=Datatype.MESSAGE ,label = Label.OPTIONAL)
	public FlighIntlPassengerRegisterInformationModel passengerRegisterInfoModel = new FlighIntlPassengerRegisterInformationModel();		 

	/**
	 * 新版乘客信息增加多证件
	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "FlightMutilCardInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 19 ,type=Datatype.MESSAGE ,label = Label.REPEATED)
	public ArrayList<FlightMutilCardInformationModel> mutilCardList = new ArrayList<FlightMutilCardInformationModel>();		 

	/**
	 * 证件新类型,此字段值对应证件类型，如果没有值，使用cardEtype
	 */
	@SerializeField(format="1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", index = 19, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 20 ,type=Datatype.INT32 ,label = Label.OPTIONAL)
	public int cardNewType = 0;		 

	/**
	 * Field initializers run before this body, so a new instance already holds every default
	 * listed above; the body only sets the inherited service code.
	 */
	public FlightIntlBasicPassengerModel()
	{
		// Every model class in this document sets this same code, 11000502, on the
		// CtripBusinessBean base.
		super.realServiceCode = "11000502";
	}

	/**
	 * Starts from Object.clone, which copies each field by reference, then reassigns the two lists
	 * and the registration model from their own copy helpers; strings and enum constants stay
	 * shared, which is harmless because they are immutable.
	 */
	@Override
	public FlightIntlBasicPassengerModel clone()
	{
		// Stays null if super.clone throws, and in that case this null is what the method returns.
		FlightIntlBasicPassengerModel varCopy = null;
		// All copy steps share one try, so a failure in any step skips the steps after it and the
		// object built up to that point is returned.
		try
		{
			// Since Cloneable is implemented, this yields a field-by-field copy; until the next
			// lines run, both objects point to the same two lists and the same registration model.
			varCopy = (FlightIntlBasicPassengerModel)super.clone();

			// Without this reassignment the copy would keep the very list object that super.clone
			// gave it, so adding or removing frequent-flyer entries on one object would show on
			// the other.
			varCopy.fFPNoInfoList = BusinessListUtil.cloneList(this.fFPNoInfoList);
			// The registration field is declared as a nullable class for serialization and may
			// hold null; the check avoids calling clone on null, and when it is null the copy
			// simply keeps the null from super.clone.
			if(this.passengerRegisterInfoModel != null)
				varCopy.passengerRegisterInfoModel = this.passengerRegisterInfoModel.clone();
			// Same treatment as the frequent-flyer list, applied to the list of extra documents.
			varCopy.mutilCardList = BusinessListUtil.cloneList(this.mutilCardList);
		}
		catch (Exception e)
		{
			// The exception is printed and not rethrown, so callers never see it and get null or a
			// partly copied object instead.
			e.printStackTrace();
		}
		return varCopy;
	} 

}
