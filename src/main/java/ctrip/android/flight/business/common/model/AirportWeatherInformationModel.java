/*
 * Holds airport weather as an int type code, a temperature string and a description string. The
 * listed type codes run 2 and 4 through 14, with no 1 or 3. The default of 0 is not among them, so
 * callers reading weatherType should expect unlisted values. It is annotated for SerializeField
 * only, and clone() needs no deep step.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 机场天气信息
 *
 */
public class AirportWeatherInformationModel extends CtripBusinessBean implements Cloneable {
    public AirportWeatherInformationModel() {
        super.realServiceCode = "12200101";
    }

    /**
     * 天气类型
     */
    @SerializeField(format = "2=暴雨,雷雨;;4=阵雪;;5=阴;;6=阵雨;;7=大雨,强雨;;8=雾,霾;;9=雷阵雨;;10=云;;11=雪;;12=晴,青天;;13=雨夹雪;;14=雨", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int weatherType = 0;

    /**
     * 温度参数
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String temperature = "";

    /**
     * 天气描述信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String weatherRemark = "";

    @Override
    public AirportWeatherInformationModel clone() {
        AirportWeatherInformationModel model = null;
        try {
            // An int and Strings are all super.clone() has to copy; if it throws, null is
            // returned.
            model = (AirportWeatherInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;

    }
}
