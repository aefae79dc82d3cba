/*
 * Request bean for the recent order lookup under code 13005101, whose only content is the required
 * service version; clone is a plain super.clone.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 获取订单信息
 *
 * 业务方法码 ： 13005101
 */
public class FlightRecentOrdersQueryRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(type = SerializeType.Int4, require = true, index = 0)
    public int serviceVersion = 0;

    public FlightRecentOrdersQueryRequest () {
        // Each bean's constructor writes its own code into the inherited realServiceCode field,
        // and 13005101 differs from the codes of the other beans here.
        super.realServiceCode = "13005101";
    }

    @Override
    public FlightRecentOrdersQueryRequest clone() {
        FlightRecentOrdersQueryRequest done = null;
        try {
            done = (FlightRecentOrdersQueryRequest)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return done;
    }
}
