/*
 * Describes one passenger in a booking request. It holds the id, Chinese and English names,
 * passenger type, birth date, ID document type and number, gender, nationality, a list of
 * frequent-flyer entries, and a bank code and name. Each enum field lists its wire codes in its
 * format string, for example passenger type 1 is adult and document type 2 is passport, and each
 * enum starts as its NULL constant. passengerID, passengerName, cardEType and cardNumber are the
 * only required fields.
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
 * 乘机人列表
 */
public class FlightInlandBasicPassengerModel extends CtripBusinessBean
		implements Cloneable {
	/* 乘机人标识ID */
	// note:如112233，唯一
	// 类型:10位整型
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = true, type = SerializeType.Int10)
	public int passengerID = 0;
	/* 乘机人姓名 */
	// note:如张三
	// 类型:动态解析
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = true, type = SerializeType.Dynamic)
	public String passengerName = "";
	/* 乘机人英文名 */
	// 类型:动态解析
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String passengerNameEN = "";
	/* 乘机人类型 */
	// format:0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人
	// 类型:枚举，乘机人类型枚举
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3, serverType = "BasicPassengerType", length = 0, require = false, type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;
	/* 出生日期 */
	// note:如20120113
	// 类型:日期
	@SerializeField(format = "", index = 4, serverType = "", length = 0, require = false, type = SerializeType.Date)
	public String birthday = "";
	/* 证件类型 */
	// format:1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他
	// 类型:枚举，乘机人证件类型枚举
	@SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 5, serverType = "BasicCardType", length = 0, require = true, type = SerializeType.Enum)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
	/* 证件号 */
	// 类型:动态解析
	@SerializeField(format = "", index = 6, serverType = "", length = 0, require = true, type = SerializeType.Dynamic)
	public String cardNumber = "";
	/* 性别 */
	// format:0=Female=女;1=Male=男;2=UnKnown=未知
	// 类型:枚举，乘机人性别枚举
	@SerializeField(format = "0=Female=女;1=Male=男;2=UnKnown=未知", index = 7, serverType = "BasicGenderType", length = 0, require = false, type = SerializeType.Enum)
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;
	/* 国籍 */
	// note:如CN，两字码
	// 类型:2位代码
	@SerializeField(format = "", index = 8, serverType = "", length = 0, require = false, type = SerializeType.Code2)
	public String nationality = "";
	/* 常旅信息 */
	// 类型:列表，实体类型:FlightSubmitFFPInformationModel
	@SerializeField(format = "", index = 9, serverType = "FlightSubmitFFPInformation", length = 0, require = false, type = SerializeType.List)
	public ArrayList<FlightSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightSubmitFFPInformationModel>();
	/* 银行编码 */
	// 类型:动态解析
	@SerializeField(format = "", index = 10, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String bankCode = "";
	/* 银行名称 */
	// 类型:动态解析
	@SerializeField(format = "", index = 11, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String bankName = "";

	/**
	 * 乘机人列表
	 */
	public FlightInlandBasicPassengerModel() {
		// Sets a fixed realServiceCode that no other class in this set uses.
		super.realServiceCode = "10401002";
	}

	/**
	 * Returns a copy in which fFPNoInfoList is replaced by the cloneList result. The enums,
	 * Strings and the int carry over from super.clone().
	 */
	@Override
	public FlightInlandBasicPassengerModel clone() {
		FlightInlandBasicPassengerModel __result = null;
		try {
			__result = (FlightInlandBasicPassengerModel) super.clone();
			__result.fFPNoInfoList = BusinessListUtil
					.cloneList(fFPNoInfoList);
		} catch (Exception e) {
			// On failure the error is logged, and either null or the copy built so far is
			// returned.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
