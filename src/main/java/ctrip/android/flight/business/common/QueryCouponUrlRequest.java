/*
 * Coupon-URL request carrying one integer promotion ID, which defaults to 0 and is mapped at index
 * 0 and tag 1. clone is a plain field copy.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class QueryCouponUrlRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Int10, require = false, serverType = "Int32", length = 0, format = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int promotionId = 0;

    /**
     * Shares its realServiceCode with QueryCouponUrlResponse.
     */
    public QueryCouponUrlRequest() {
        super();
        this.realServiceCode = "13025501";
    }

    /**
     * The only field is an int, so super.clone copies it fully. On failure the trace is printed
     * and null is returned.
     */
    @Override
    public QueryCouponUrlRequest clone() {
        QueryCouponUrlRequest copy = null;
        try {
            copy = (QueryCouponUrlRequest) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
