/*
 * Describes one passenger for an international booking: ids, names in two forms, type, birthday,
 * document type, number and expiry, gender, nationality, frequent-flyer numbers, contact phone
 * details and registration check data. The eighteen fields use SerializeField indexes 0 to 17 and
 * ProtoBufferField tags 1 to 18. Six are marked required: passengerID, passengerName, cardEType,
 * cardNumber, iDCardTimelimit and infoId. clone copies the bean and then copies separately the two
 * fields that hold other objects, the frequent-flyer list and the registration model.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlighIntlPassengerRegisterInformationModel;

import ctrip.android.flight.business.common.model.FlightIntlSubmitFFPInformationModel;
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
 * The enum fields start at their NULL constant, not at any listed code. An unset type, document or
 * gender is therefore a different value from the declared codes, such as 0 for an unknown
 * passenger type or 2 for unknown gender. passengerID is an int sent as Int10, while infoId is a
 * long sent as Int20. birthday and iDCardTimelimit are both Date fields carried as strings in
 * protobuf, but only the expiry declares its layout, yyyyMMdd: eight digits, year then month then
 * day.
 */
public class FlightIntlBasicPassengerModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 乘机人id
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int passengerID = 0;

	/**
	 * 乘机人姓名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String passengerName = "";

	/**
	 * 乘机人姓名(英文)
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String passengerNameEN = "";

	/**
	 * 乘机人类型
	 */
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 3, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.ENUM)
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;

	/**
	 * 生日
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DateTime", type = SerializeType.Date)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String birthday = "";

	/**
	 * 证件类型
	 */
	@SerializeField(format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", index = 5, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.ENUM)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

	/**
	 * 证件号码
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String cardNumber = "";

	/**
	 * 性别
	 */
	@SerializeField(format = "0=Female=女 1=Male=男 2=UnKnown=未知", index = 7, length = 0, require = false, serverType = "BasicGenderType", type = SerializeType.Enum)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.ENUM)
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;

	/**
	 * 国家编码
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Code2)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String nationality = "";

	/**
	 * 常旅客号集合
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightIntlSubmitFFPInformation", type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.MESSAGE)
	public ArrayList<FlightIntlSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightIntlSubmitFFPInformationModel>();

	/**
	 * promptNum is an optional integer that defaults to 0. flag, further down, is a long whose
	 * declared format names the contact phone's country-code category: 0 is domestic and 1 is
	 * international, so its default of 0 reads as domestic.
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
	public int promptNum = 0;

	/**
	 * 乘机人审核结果
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
	public String verifyResult = "";

	/**
	 * 证件有效期
	 */
	@SerializeField(format = "yyyyMMdd", index = 12, length = 0, require = true, serverType = "DateTime", type = SerializeType.Date)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
	public String iDCardTimelimit = "";

	/**
	 * 乘机人联系手机号
	 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.STRING)
	public String contactPhone = "";

	/**
	 * 联系手机国家编码
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
	public String countryCode = "";

	/**
	 * 联系手机国家编码类别（0：国内，1：国际）
	 */
	@SerializeField(format = "1=联系手机号国家编码类别（0：国内，1：国际）", index = 15, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.INT64)
	public long flag = 0;

	/**
	 * 出行人ID
	 */
	@SerializeField(format = "", index = 16, length = 0, require = true, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.INT64)
	public long infoId = 0;

	/**
	 * 出行人注册校验信息
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlighIntlPassengerRegisterInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.MESSAGE)
	public FlighIntlPassengerRegisterInformationModel passengerRegisterInfoModel = new FlighIntlPassengerRegisterInformationModel();

	public FlightIntlBasicPassengerModel() {
		// Uses the same service code value as FlightIntlBIUserActionInformationModel. The
		// constructor sets nothing else, so the frequent-flyer list starts empty and the
		// registration model starts as a new instance rather than null.
		this.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlBasicPassengerModel clone() {
		FlightIntlBasicPassengerModel newModel = null;
		try {
			newModel = (FlightIntlBasicPassengerModel) super.clone();
			// Replaces the list reference that super.clone carried over with the list that
			// cloneList returns for this passenger's frequent-flyer numbers. After this, adding to
			// or removing from the copy's list does not touch the original's list object.
			newModel.fFPNoInfoList = BusinessListUtil.cloneList(this.fFPNoInfoList);
			// The registration model is cloned only when present, so a field already set to null
			// stays null in the copy.
			if (passengerRegisterInfoModel != null)
				newModel.passengerRegisterInfoModel = this.passengerRegisterInfoModel.clone();
		} catch (Exception e) {
			// Any exception is printed and swallowed. If super.clone failed, the method returns
			// null. If a later step failed, it returns the copy as far as it got, which may still
			// share the original's list or registration model.
			e.printStackTrace();
		}
		return newModel;
	}
}
