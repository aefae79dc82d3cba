/*
 * Wraps a single string, queryInfo, as the request body, annotated for SerializeField index 0 and
 * protobuf tag 1. The constructor sets the realServiceCode that FlightXProductDetailInfoResponse
 * also sets.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * X产品详情搜索请求体
 */
public class FlightXProductDetailInfoRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Optional, and defaults to an empty string rather than null.
     */
    @SerializeField(index = 0, length = 0, require = false,
            serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String queryInfo = "";


    public FlightXProductDetailInfoRequest() {
        realServiceCode = "13008801";
    }

    /**
     * A shallow copy is complete because queryInfo is a String. If super.clone throws, the stack
     * trace is printed and null is returned.
     */
    @Override
    public FlightXProductDetailInfoRequest clone() {
        FlightXProductDetailInfoRequest _clone = null;
        try {
            _clone = (FlightXProductDetailInfoRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
