/*
 * Request bean for the flight list recommended from the train ticket side. It sends eight fields
 * at indexes 0 to 7: serviceVersion; channel (1 = train, 2 = travel itinerary); an optional
 * subChannel (1 = app, 2 = H5); required departure and arrival city names; optional three-letter
 * city codes typed Code3; and a required departDate. departDate is held as a String but serialized
 * as DateTime with the pattern yyyyMMddHHmmss, which is 14 digits: four for the year, then two
 * each for month, day, hour, minute and second. The constructor assigns the service code that
 * TrainRecommendFlightResponse also sets.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 获取火车票推荐的航班列表的请求参数
 */
public class TrainRecommendFlightRequest extends CtripBusinessBean implements Cloneable {

    public TrainRecommendFlightRequest() {
        realServiceCode = "13003801";
    }

    /**
     * 服务版本号
     */
    @SerializeField(format = "", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = true)
    public int serviceVersion = 0;

    /**
     * 1=火车;2=旅行日程
     */
    @SerializeField(format = "1=火车;2=旅行日程", type = SerializeType.Int4, length = 0, index = 1, serverType = "", require = true)
    public int channel = 0;

    /**
     * 1=App使用;2=H5使用
     */
    @SerializeField(format = "1=App使用;2=H5使用", type = SerializeType.Int4, length = 0, index = 2, serverType = "", require = false)
    public int subChannel = 0;

    /**
     * 出发城市
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 3, serverType = "", require = true)
    public String departCityName = "";

    /**
     * 到达城市
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 4, serverType = "", require = true)
    public String arriveCityName = "";

    /**
     * 出发城市三字码
     */
    @SerializeField(format = "", type = SerializeType.Code3, length = 0, index = 5, serverType = "", require = false)
    public String departCityCode = "";

    /**
     * 到达城市三字码
     */
    @SerializeField(format = "", type = SerializeType.Code3, length = 0, index = 6, serverType = "", require = false)
    public String arriveCityCode = "";

    /**
     * 出发日期
     */
    @SerializeField(format = "yyyyMMddHHmmss", type = SerializeType.DateTime, length = 0, index = 7, serverType = "", require = true)
    public String departDate = "";

    public TrainRecommendFlightRequest clone() {
        TrainRecommendFlightRequest _entity = null;
        try {
            // All fields are primitives or Strings, so super.clone() is the whole copy; on failure
            // the exception is logged and null is returned.
            _entity = (TrainRecommendFlightRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
