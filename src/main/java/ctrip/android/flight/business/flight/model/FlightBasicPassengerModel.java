/*
 * Holds one passenger for serialization. The fields carry an id, a name, an English name,
 * birthday, nationality and card number, plus passenger type, card type and gender as enums. A
 * list of FlightSubmitFFPInformationModel entries completes the record. The three enums start at
 * their NULL constants, and each annotation's format string lists the numeric code for every
 * value. The id, name, card type and card number are marked required. clone() copies the object
 * and gives the copy its own list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightSubmitFFPInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 基础乘机人信息
 */
public class FlightBasicPassengerModel extends CtripBusinessBean implements Cloneable {
	// 乘客编号 (类型：Int 10,必填）
	@SerializeField(index = 0, length = 0, type = SerializeType.Int10, serverType = "", require = true, format = "")
	public int passengerID = 0;

	// 乘客姓名 (类型：Dynamic 4,必填）
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = true, format = "")
	public String passengerName = "";

	// 乘客英文名称组合 (类型：Dynamic 4,选填）
	@SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String passengerNameEN = "";

	// 乘客类型 (类型：Enum 4,选填）
	@SerializeField(index = 3, length = 0, type = SerializeType.Enum, require = false, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", serverType = "BasicPassengerType")
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;

	// 出生日期 (类型：Date,选填）
	@SerializeField(index = 4, length = 0, type = SerializeType.Date, serverType = "", require = false, format = "")
	public String birthday = "";

	// 证件类型 (类型：Enum 4,必填）
	@SerializeField(index = 5, length = 0, type = SerializeType.Enum, require = true, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", serverType = "BasicCardType")
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

	// 证件号码 (类型：Dynamic 4,必填）
	@SerializeField(index = 6, length = 0, type = SerializeType.Dynamic, serverType = "", require = true, format = "")
	public String cardNumber = "";

	// 乘客性别 (类型：Enum 4,选填）
	@SerializeField(index = 7, length = 0, type = SerializeType.Enum, require = false, format = "0=Female=女;1=Male=男;2=UnKnown=未知", serverType = "BasicGenderType")
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;

	// 乘机人国籍 (类型：Code 2,选填）
	@SerializeField(index = 8, length = 0, type = SerializeType.Code2, serverType = "", require = false, format = "")
	public String nationality = "";

	/**
	 * These entries use FlightSubmitFFPInformationModel from the inland model package. The list
	 * starts empty rather than null.
	 */
	@SerializeField(index = 9, length = 0, type = SerializeType.List, require = false, serverType = "FlightSubmitFFPInformation", format = "")
	public ArrayList<FlightSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<>();

	{
		// This runs for each new instance after the field defaults above.
		super.realServiceCode = "10401002";// 真实的BasicPassenger业务实体编码：10401002
	}

	@Override
	public FlightBasicPassengerModel clone() {
		FlightBasicPassengerModel model = null;
		try {
			model = (FlightBasicPassengerModel) super.clone();
			// Only the list needs replacing, because the other fields are ints, Strings or enum
			// constants, none of which can change in place. If cloneList throws, model is already
			// set, so the copy from super.clone() is returned without a list of its own.
			model.fFPNoInfoList = BusinessListUtil.cloneList(this.fFPNoInfoList);
		} catch (Exception e) {
			// The exception is logged and not rethrown. Null is returned only when super.clone()
			// fails.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
