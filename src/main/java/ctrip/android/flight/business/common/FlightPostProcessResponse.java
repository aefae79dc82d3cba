/*
 * Response bean for service code 13002101, answering FlightPostProcessRequest: result reports the
 * outcome and resultMessage carries text. Clone is a shallow field copy, which covers an int and a
 * String fully.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPostProcessResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The format text gives 0 as success and 1 as failure, so the default 0 reads as success until
     * the field is filled.
     */
    @SerializeField(format = "0 = 成功;1 = 失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    public FlightPostProcessResponse() {
        this.realServiceCode = "13002101";
    }

    @Override // java.lang.Object
    public FlightPostProcessResponse clone() {
        FlightPostProcessResponse flightPostProcessResponse = null;
        try {
            flightPostProcessResponse = (FlightPostProcessResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightPostProcessResponse;
    }
}
