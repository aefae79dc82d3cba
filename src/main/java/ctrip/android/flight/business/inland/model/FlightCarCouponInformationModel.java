/*
 * Represents a car transfer coupon: a code string and an amount held as PriceType. The amount is
 * encoded with the protobuf Price datatype and the Price serializer type. It shares its service
 * code with the car contact model.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 接送机优惠券
 * 服务号：10401002
 */
public class FlightCarCouponInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightCarCouponInformationModel() {
        super.realServiceCode = "10401002";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String couponCode = "";

    /**
     * amount starts as a new PriceType object rather than null. clone does not reassign it after
     * super.clone, so the copy holds whatever amount reference the base clone leaves.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType amount = new PriceType();

    @Override
    public FlightCarCouponInformationModel clone() {
        FlightCarCouponInformationModel object = null;
        try {
            object = (FlightCarCouponInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
