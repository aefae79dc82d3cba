/*
 * Response bean for the train-recommended flight query, sharing its service code with
 * TrainRecommendFlightRequest. All nine fields are optional Dynamic strings at indexes 0 to 8 that
 * default to empty. They hold the departure and arrival city ID and name, the departure date, the
 * estimated journey time, the discount rate, a remark, and a jump link in uRLSchema. Unlike in the
 * request, departDate here is a plain Dynamic string with no DateTime format, and city IDs take
 * the place of the request's three-letter codes.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

// 火车票推荐航班的返回结果
public class TrainRecommendFlightResponse extends CtripBusinessBean implements Cloneable {

    public TrainRecommendFlightResponse() {
        realServiceCode = "13003801";
    }

    /**
     * 出发城市ID
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 0, serverType = "", require = false)
    public String departCityId = "";

    /**
     * 出发城市名称
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 1, serverType = "", require = false)
    public String departCityName = "";

    /**
     * 到达城市ID
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 2, serverType = "", require = false)
    public String arriveCityId = "";

    /**
     * 到达城市名称
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 3, serverType = "", require = false)
    public String arriveCityName = "";

    /**
     * 出发日期
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 4, serverType = "", require = false)
    public String departDate = "";

    /**
     * 预估飞行时间
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 5, serverType = "", require = false)
    public String journeyTime = "";

    /**
     * 优惠率
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 6, serverType = "", require = false)
    public String discoundRate = "";

    /**
     * 说明
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 7, serverType = "", require = false)
    public String remark = "";

    /**
     * 跳转链接
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 8, serverType = "", require = false)
    public String uRLSchema = "";

    public TrainRecommendFlightResponse clone() {
        TrainRecommendFlightResponse _entity = null;
        try {
            // Every field is a String, so super.clone() yields the full copy and there are no
            // nested objects or lists to duplicate. Any exception is logged and null is returned
            // in place of a copy.
            _entity = (TrainRecommendFlightResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
