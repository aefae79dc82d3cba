/*
 * Pairs a price type code with a PriceType amount for a promotion policy's price settings; the
 * amount uses the dedicated Price serialize and protobuf types with an empty serverType.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPromotionPriceSetingInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int priceType = 0;

    /**
     * Starts as a new PriceType, so the field is non-null on a fresh instance.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();

    public FlightPromotionPriceSetingInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightPromotionPriceSetingInformationModel clone() {
        FlightPromotionPriceSetingInformationModel result = null;
        try {
            // Only the inherited clone runs, so price is not replaced here and the copy holds
            // whatever PriceType reference the inherited clone left in it.
            result = (FlightPromotionPriceSetingInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
