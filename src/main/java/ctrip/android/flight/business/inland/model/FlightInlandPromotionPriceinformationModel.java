/*
 * Holds one discount setting as two PriceType values: the discount amount and a purchase-limit
 * amount. Each defaults to a new PriceType, and the class has no list fields.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 营销优惠规则
 */
public class FlightInlandPromotionPriceinformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 优惠信息
     */
    @SerializeField(index = 0, length = 0, require = false, serverType = "", type = SerializeType.Price, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL, tag = 1)
    public PriceType price = new PriceType();
    /**
     * 限购
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL, tag = 2)
    public PriceType amountLimit = new PriceType();

    /**
     * Sets the same inherited service code string used by the other promotion models.
     */
    public FlightInlandPromotionPriceinformationModel() {
        super();
        this.realServiceCode = "10400202";
    }

    /**
     * Returns this class's type, so callers need no cast.
     */
    @Override
    public FlightInlandPromotionPriceinformationModel clone() {
        FlightInlandPromotionPriceinformationModel o = null;
        try {
            // This is the whole copy step: neither PriceType field is reassigned, so both keep
            // whatever super.clone() gave them.
            o = (FlightInlandPromotionPriceinformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here means super.clone() threw; the failure was only printed.
        return o;
    }
}
