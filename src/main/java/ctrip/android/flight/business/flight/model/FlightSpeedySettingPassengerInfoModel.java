/*
 * Describes one saved passenger for the same settings flow: name, birth date, document, phone, two
 * frequent-flyer card numbers, gender, insurance count and nationality. SerializeField indices run
 * 0 to 10, and no field is marked required. birthDay is a String under serverType DateTime with
 * length 8, which fits an eight-digit yyyyMMdd value, and nationality has length 2. Ints default
 * to 0 and strings to empty, so an unset field looks the same as an explicit zero or blank.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 捷算服务设置乘机人信息
 * FlightSpeedySettingPassengerInfoModel
 */
public class FlightSpeedySettingPassengerInfoModel extends CtripBusinessBean implements Cloneable {


	/**
	 * 常机人ID
	 */
	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32", type = SerializeType.Default)
	public int passengerId = 0;
	/**
	 * 常机人姓名
	 */
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String passengerName = "";
	/**
	 * 常机人生日，格式datatime=yyyyMMdd
	 */
	@SerializeField(format = "",index = 2,length = 8,require = false,serverType = "DateTime", type = SerializeType.Default)
	public String birthDay = "";
	/**
	 * 证件号码
	 */
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String passportNo = "";
	/**
	 * 证件类型
	 */
	@SerializeField(format = "",index = 4,length = 4,require = false,serverType = "Int32", type = SerializeType.Default)
	public int passportType = 0;
	/**
	 * 常机人电话
	 */
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String telephone = "";
	/**
	 * 乘客FFP卡号1
	 */
	@SerializeField(format = "",index = 6,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String fFPCardNo1 = "";
	/**
	 * 乘客FFP卡号2
	 */
	@SerializeField(format = "",index = 7,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String fFPCardNo2 = "";
	/**
	 * 乘客性别
	 */
	@SerializeField(format = "",index = 8,length = 1,require = false,serverType = "Int32", type = SerializeType.Default)
	public int gender = 0;
	/**
	 * 旅游保险份数
	 */
	@SerializeField(format = "",index = 9,length = 4,require = false,serverType = "Int32", type = SerializeType.Default)
	public int insuranceNum = 0;
	/**
	 * 乘机人国籍
	 */
	@SerializeField(format = "",index = 10,length = 2,require = false,serverType = "String", type = SerializeType.Default)
	public String nationality = "";
	
	/**
	 * Uses the same realServiceCode value as FlightSpeedySettingInfoModel.
	 */
	public FlightSpeedySettingPassengerInfoModel(){
		super.realServiceCode = "10500301";
	}

	/**
	 * Returns a typed copy produced by the superclass clone. If that call fails, it returns null.
	 */
	@Override
	public FlightSpeedySettingPassengerInfoModel clone(){
		
		FlightSpeedySettingPassengerInfoModel outclone = null;
		try {
			
			outclone = (FlightSpeedySettingPassengerInfoModel) super.clone();
		} catch (Exception e) {
			// The exception is only logged, so outclone stays null and the method still returns
			// normally.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}
