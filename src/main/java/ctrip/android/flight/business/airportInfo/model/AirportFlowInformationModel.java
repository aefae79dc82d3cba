/*
 * Carries an airport's traffic snapshot: the arrival count and the arrival and departure rates as
 * display strings, a numeric status code, and the status text. The indexes run 0 to 4 in
 * declaration order, and airportStatusType is the only Int4 field. Its default 0 matches none of
 * the documented values 1 to 4, so a bean that was never filled shows no listed state. It does not
 * read as 4, the "cannot determine" state.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 流量
 */
public class AirportFlowInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Sets realServiceCode to 12200101, the same value as the emergency and weather models.
	 */
	public AirportFlowInformationModel() {
		super.realServiceCode = "12200101";
	}

	/**
	 * 到达架次
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrCount = "";//到达架次

	/**
	 * 到达速率
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrSpeed = "";//到达速率
	/**
	 * 起飞速率
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String depSpeed = "";//起飞速率

	/**
	 * 机场状态，1=机场运行正常;2=小面积延误;3=大面积延误;4=当前机场状态无法判断
	 */
	@SerializeField(format = "1=机场运行正常;2=小面积延误;3=大面积延误;4=当前机场状态无法判断", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int airportStatusType = 0;//机场状态，1=机场运行正常;2=小面积延误;3=大面积延误;4=当前机场状态无法判断

	/**
	 * 机场状态
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airportStatusRemark = "";

	@Override
	public AirportFlowInformationModel clone() {
		AirportFlowInformationModel bean = null;
		try {
			// If this cast-and-clone throws, the exception is logged and the null set just above
			// is what the method returns.
			bean = (AirportFlowInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
