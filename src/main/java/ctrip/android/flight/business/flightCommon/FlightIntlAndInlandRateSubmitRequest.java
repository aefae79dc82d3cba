/*
 * Carries a user's score for a flight in an order, for domestic or international operation, under
 * the service code set in the constructor. Its eight fields are serialized in the order of their
 * SerializeField index values, 0 to 7, and all eight are marked require = true. There is no list
 * field, so clone needs only the field-by-field copy. The copy's fields are primitives, Strings
 * and nothing else, so changing one field on the copy never touches the original.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *
 * [国内国际申请返现 Request] <br/>
 *
 */
public class FlightIntlAndInlandRateSubmitRequest extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 1=国内;2=国际
    @SerializeField(index = 0, length = 0, format = "1=国内;2=国际", serverType = "", type = SerializeType.Int4, require = true)
    public int operatorType = 0;

    // 订单号
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Int20, require = true)
    public long orderId = 0L;

    // 航班号
    @SerializeField(index = 2, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = true)
    public String flightNo = "";

    // 出发城市
    @SerializeField(index = 3, length = 0, format = "", serverType = "", type = SerializeType.Code3, require = true)
    public String departCityCode = "";

    // 抵达城市
    @SerializeField(index = 4, length = 0, format = "", serverType = "", type = SerializeType.Code3, require = true)
    public String arriveCityCode = "";

    // 用户评分
    @SerializeField(index = 5, length = 0, format = "", serverType = "", type = SerializeType.Decimal1, require = true)
    public String score = "";

    // 到达时间
    @SerializeField(index = 6, length = 0, format = "", serverType = "", type = SerializeType.DateTime, require = true)
    public String arriveTime = "";

    // 提交日期
    @SerializeField(index = 7, length = 0, format = "", serverType = "", type = SerializeType.DateTime, require = true)
    public String submitDate = "";

    public FlightIntlAndInlandRateSubmitRequest() {
        // Shares this realServiceCode with the rate submit response class, which links the two
        // beans.
        super.realServiceCode = "13004301";
    }

    @Override
    public FlightIntlAndInlandRateSubmitRequest clone() {
        FlightIntlAndInlandRateSubmitRequest cloneObj = null;
        try {

            // A plain field-by-field copy is enough here: every field is a primitive or a String,
            // and a String cannot be changed in place.
            cloneObj = (FlightIntlAndInlandRateSubmitRequest) super.clone();

        } catch (Exception e) {
            // If cloning throws, the exception is only logged and the method returns null.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
