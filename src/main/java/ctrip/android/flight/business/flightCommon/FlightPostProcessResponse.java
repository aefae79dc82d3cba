/*
 * Response bean for service code 13002101, with a result code and an optional message; clone is a
 * plain super.clone, and a failure is only logged.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 业务方法码 ： 13002101
 */
public class FlightPostProcessResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Unlike the order modification responses, 0 means success here and 1 means failure, so the
     * default 0 reads as success until a response is filled.
     */
    @SerializeField(format = "0 = 成功;1 = 失败", type = SerializeType.Int4, require = true, index = 0)
    public int result = 0;


    @SerializeField(type = SerializeType.Dynamic, require = false, index = 1)
    public String resultMessage = "";

    public FlightPostProcessResponse () {
        super.realServiceCode = "13002101";
    }

    @Override
    public FlightPostProcessResponse clone() {
        FlightPostProcessResponse done = null;
        try {
            done = (FlightPostProcessResponse)super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return done;
    }
}
