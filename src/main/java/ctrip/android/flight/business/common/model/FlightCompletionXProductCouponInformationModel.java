/*
 * Holds one coupon shown on the completion page: a coupon type code, a display name and the coupon
 * code. All three fields are optional, with serialization indexes 0 to 2 and protobuf tags 1 to 3
 * in the same order. clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCompletionXProductCouponInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format: 1 hotel coupon, 2 car-service privilege coupon. The default 0 is not listed.
     */
    @SerializeField(format = "1=酒店券;2=用车券(用车特权券)", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int couponcodeType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String couponName = "";

    /**
     * Kept apart from couponName: the name is the display label, and this holds the code string
     * itself.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String couponCode = "";

    public FlightCompletionXProductCouponInformationModel() {
        super.realServiceCode = "13015801";
    }

    @Override
    public FlightCompletionXProductCouponInformationModel clone() {
        FlightCompletionXProductCouponInformationModel copy = null;
        try {
            // Only Strings and an int are copied, so nothing mutable is shared.
            copy = (FlightCompletionXProductCouponInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
