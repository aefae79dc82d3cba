/*
 * Holds the reply for service code "11001101": an int result and a String checkNo, which default
 * to 0 and an empty string.
 */
package ctrip.android.flight.business.global;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 机票验价
 */
@SuppressWarnings("unused")
public class IntlFlightBookingCheckResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same service code as IntlFlightBookingCheckRequest.
     */
    public IntlFlightBookingCheckResponse() {
        super.realServiceCode = "11001101";
    }

    /**
     * 0 = 成功,1 = 失败
     */
    @SerializeField(format = "0 = 成功;1 = 失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 本次查询的单号
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String checkNo = "";


    /**
     * Both fields are an int and a String, so nothing is reassigned after super.clone().
     */
    @Override
    public IntlFlightBookingCheckResponse clone() {
        IntlFlightBookingCheckResponse cloneObj = null;
        try {
            cloneObj = (IntlFlightBookingCheckResponse) super.clone();
        } catch (Exception e) {
            // Any exception is printed, and the method then returns null.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
