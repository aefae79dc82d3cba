/*
 * Request bean that asks for frequent-traveler information under code 13001301. It carries a
 * service version and an optional id; it holds only primitives, so clone is a plain super.clone.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 请求参数：机票-查询常旅客信息
 *
 * 业务方法码 ： 13001301
 */
public class FlightPassengerSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(type = SerializeType.Int4, require = true, index = 0)
    public int serviceVersion = 0;

    /**
     * Optional in the serialized form; its default is 0.
     */
    @SerializeField(type = SerializeType.Int10, require = false, index = 1)
    public int inforID = 0;

    public FlightPassengerSearchRequest () {
        super.realServiceCode = "13001301";
    }

    @Override
    public FlightPassengerSearchRequest clone() {
        FlightPassengerSearchRequest done = null;

        try {
            done = (FlightPassengerSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        // Returns null if super.clone threw.
        return done;
    }
}
