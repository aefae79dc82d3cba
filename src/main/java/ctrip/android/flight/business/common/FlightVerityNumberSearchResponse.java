/*
 * Holds the reply to the phone-number request: an int result and a message, annotated for the
 * SerializeField encoding only. The constructor sets the same realServiceCode as
 * FlightVerityNumberSearchRequest.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightVerityNumberSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * result starts at 0, which its format lists as success, so an instance whose result is never
     * set reads as success; 1 is failure.
     */
    @SerializeField(index = 0, length = 0, require = false,
            serverType = "", format = "0 = 成功;;1 = 失败;", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(index = 1, length = 0, require = false,
            serverType = "", format = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    public FlightVerityNumberSearchResponse() {
        realServiceCode = "13003201";
    }

    /**
     * A shallow copy covers both fields, since one is an int and the other a String. null is
     * returned only if super.clone throws.
     */
    @Override
    public FlightVerityNumberSearchResponse clone() {
        FlightVerityNumberSearchResponse _clone = null;
        try {
            _clone = (FlightVerityNumberSearchResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
