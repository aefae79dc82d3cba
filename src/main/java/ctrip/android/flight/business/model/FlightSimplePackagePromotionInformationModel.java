/*
 * Holds one promotion on a simple package: its kind, the unit it is counted per, and a price, at
 * indexes 0 to 2 and tags 1 to 3. Instances live in the package model's promotionList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightSimplePackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSimplePackagePromotionInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format codes, 1 is a gift, 2 an instant reduction and 3 a fixed amount. The initial
     * value 0 is none of these.
     */
    @SerializeField(format = "1=赠送 2=立减 3=定额", serverType = "Int32", index = 0, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;

    /**
     * These unit codes differ from the package model's unitType. Here 1 is per person, 2 per order
     * and 3 per person per trip, so the two fields cannot be compared code for code.
     */
    @SerializeField(format = "1=按人 2=按订单 3=按人程", serverType = "Int32", index = 1, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int unitType = 0;

    /**
     * Starts as a new PriceType, so a fresh bean never holds null here.
     */
    @SerializeField(format = "", serverType = "Price", index = 2, length = 0, require = false, type = SerializeType.Price)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();

    public FlightSimplePackagePromotionInformationModel() {
        super();
        realServiceCode = "10003202";
    }

    public FlightSimplePackagePromotionInformationModel clone() {
        FlightSimplePackagePromotionInformationModel onj = null;
        try {
            // No copying is added beyond super.clone(), so price stays as that call leaves it.
            // Null is returned if the call throws.
            onj = (FlightSimplePackagePromotionInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }
}
