/*
 * Describes current airport weather: a numeric weatherType code, a temperature kept as a string,
 * and a free-text remark. The codes listed in the format string skip 1 and 3. The default 0 is not
 * among them either, so an unset bean carries no known weather type. The format string separates
 * entries with ";;" while the Javadoc uses ";".
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 天气
 */
public class AirportWeatherInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Uses the same realServiceCode, 12200101, as the other airport information models.
	 */
	public AirportWeatherInformationModel() {
		super.realServiceCode = "12200101";
	}

	/**
	 * 天气类型 2=暴雨,雷雨;4=阵雪;5=阴;6=阵雨;7=大雨,强雨;8=雾,霾;9=雷阵雨;10=云;11=雪;12=晴,青天;13=雨夹雪;14=雨
	 */
	@SerializeField(format = "2=暴雨,雷雨;;4=阵雪;;5=阴;;6=阵雨;;7=大雨,强雨;;8=雾,霾;;9=雷阵雨;;10=云;;11=雪;;12=晴,青天;;13=雨夹雪;;14=雨", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int weatherType = 0;

	/**
	 * 温度
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String temperature = "";

	/**
	 * 天气备注
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String weatherRemark = "";

	@Override
	public AirportWeatherInformationModel clone() {
		AirportWeatherInformationModel bean = null;
		try {
			// The catch only logs a failed super.clone, leaving bean null as the returned value.
			bean = (AirportWeatherInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
