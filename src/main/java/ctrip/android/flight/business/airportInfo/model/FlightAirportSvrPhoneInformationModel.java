/*
 * Models one airport service phone entry: the number, its type, and where it is placed. All three
 * fields are optional Dynamic strings, and unlike most models here they declare serverType
 * "string".
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Serializable bean with field indexes 0 to 2; the format value on phone is a sample number, not
 * the field's default, which is empty.
 */
public class FlightAirportSvrPhoneInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 默认构造函数
	 */
	public FlightAirportSvrPhoneInformationModel() {
		// Uses realServiceCode 12200101, like the other airport-info models.
		super.realServiceCode = "12200101";
	}

	/**
	 * 电话
	 */
	@SerializeField(format = "021-12345678", index = 0, require = false, length = 0, type = SerializeType.Dynamic, serverType = "string")
	public String phone = "";

	/**
	 * 电话类型
	 */
	@SerializeField(format = "", index = 1, require = false, length = 0, type = SerializeType.Dynamic, serverType = "string")
	public String phoneType = "";

	/**
	 * 放置位置
	 */
	@SerializeField(format = "", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "string")
	public String position = "";

	/**
	 * 数据克隆方法
	 */
	@Override
	public FlightAirportSvrPhoneInformationModel clone() {
		FlightAirportSvrPhoneInformationModel bean = null;
		try {
			// A failed super.clone is logged and leaves bean null, which is then what the caller
			// receives.
			bean = (FlightAirportSvrPhoneInformationModel)super.clone();
			
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
