/*
 * Identifies one passenger for the single-trip price check by name, document type and number,
 * title, nationality and gender, all as fixed-length Strings. Every field except title is marked
 * require = true. gender here is a one-character String, unlike the int gender of
 * FlightSpeedySettingPassengerInfoModel, so values move between the two only with conversion.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 单程价格校验乘机人信息
 * FlightStraightPassengerModel
 */
public class FlightStraightPassengerModel extends CtripBusinessBean implements Cloneable {


	/**
	 * 乘机人名字
	 */
	@SerializeField(format = "",index = 0,length = 32,require = true,serverType = "String", type = SerializeType.Default)
	public String passengerName = "";
	/**
	 * 证件类型
	 */
	@SerializeField(format = "",index = 1,length = 2,require = true,serverType = "String", type = SerializeType.Default)
	public String iDCardType = "";
	/**
	 * 证件号
	 */
	@SerializeField(format = "",index = 2,length = 20,require = true,serverType = "String", type = SerializeType.Default)
	public String iDCardNo = "";
	/**
	 * 乘机人称呼
	 */
	@SerializeField(format = "",index = 3,length = 10,require = false,serverType = "String", type = SerializeType.Default)
	public String title = "";
	/**
	 * 乘机人国籍
	 */
	@SerializeField(format = "",index = 4,length = 2,require = true,serverType = "String", type = SerializeType.Default)
	public String nationality = "";
	/**
	 * 性别
	 */
	@SerializeField(format = "",index = 5,length = 1,require = true,serverType = "String", type = SerializeType.Default)
	public String gender = "";
	
	/**
	 * Sets the same realServiceCode as FlightStraightInfoModel.
	 */
	public FlightStraightPassengerModel(){
		super.realServiceCode = "10200201";
	}

	/**
	 * Produces a typed copy via the superclass clone. It yields null if cloning throws.
	 */
	@Override
	public FlightStraightPassengerModel clone(){
		
		FlightStraightPassengerModel outclone = null;
		try {
			
			outclone = (FlightStraightPassengerModel) super.clone();
		} catch (Exception e) {
			// The exception is logged and dropped, leaving outclone null.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}
