/*
 * Coupon-URL response whose single field is the coupon URL string, defaulting to empty and mapped
 * at index 0 and tag 1. clone is a plain field copy.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class QueryCouponUrlResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = false, serverType = "String", length = 0, format = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String couponUrl = "";

    /**
     * Uses the same realServiceCode as QueryCouponUrlRequest.
     */
    public QueryCouponUrlResponse() {
        super();
        this.realServiceCode = "13025501";
    }

    /**
     * A single immutable String needs nothing beyond super.clone. If that throws, the trace is
     * printed and null is returned.
     */
    @Override
    public QueryCouponUrlResponse clone() {
        QueryCouponUrlResponse copy = null;
        try {
            copy =  (QueryCouponUrlResponse) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
