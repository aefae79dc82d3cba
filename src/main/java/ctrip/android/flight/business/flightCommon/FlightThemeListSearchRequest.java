/*
 * Request bean for the flight theme list. departCityCode is the departure city's three-letter
 * code, serialized as Code3, and themeType 0 asks for all themes, 1 for domestic and 2 for
 * international. The constructor sets service code 13005601, which the response bean shares.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票查询主题列表
 *
 */
public class FlightThemeListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 接口版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 出发城市三字码
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String departCityCode = "";

    /**
     * 0=不区分;1=国内主题;2=国际主题
     */
    @SerializeField(format = "0=不区分;1=国内主题;2=国际主题", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int themeType = 0;

    public FlightThemeListSearchRequest() {
        super.realServiceCode = "13005601";
    }

    public FlightThemeListSearchRequest clone() {
        // Null is returned when super.clone throws; with only ints and a String, the superclass
        // copy needs nothing more.
        FlightThemeListSearchRequest bean = null;
        try {
            bean = (FlightThemeListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
