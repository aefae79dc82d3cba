/*
 * Carries the data a coupon-usability check sends: a coupon code, a sale date and a numeric coupon
 * type, each mapped to an ordered serializer index and a protobuf tag one higher. Its constructor
 * sets realServiceCode to the value also used by the other coupon and deduction models in this
 * package, and clone returns a plain copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>
 * 优惠券可用判断信息
 * <p>
 * --------------------------
 *
 * @category POJO
 */
public class FlightCheckCouponInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The only required field here; it defaults to an empty string, so an unset code is sent as
     * empty rather than omitted.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponCode = "";

    /**
     * Serialized as DateTime by the ordered format but kept as a String, and sent to protobuf as
     * STRING.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String saleDate = "";

    /**
     * The format lists values 1 to 7, so the default 0 matches none of them until a caller assigns
     * one.
     */
    @SerializeField(index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4, format = "1=Flight:机票,;2=FlightTrain:机+铁,;3=Shuttle:接送机,;4=WIFI:WIFI,;5=Lounge:休息室,;6=Coupon:优惠券,;7=Parking:停车场")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int couponType = 0;

    public FlightCheckCouponInformationModel() {
        super.realServiceCode = "13002401";
    }

    @Override
    public FlightCheckCouponInformationModel clone() {
        FlightCheckCouponInformationModel cloneBase = null;
        try {
            // There are only strings and an int to copy, so no field is rebuilt after the
            // inherited clone; any exception leaves null to be returned.
            cloneBase = (FlightCheckCouponInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneBase;
    }
}
