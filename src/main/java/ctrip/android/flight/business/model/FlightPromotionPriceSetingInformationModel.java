/*
 * Pairs an integer price type code with an amount held in a PriceType object, each with a
 * serializer index and a protobuf tag. The amount starts as a new PriceType, so it is never null
 * on a fresh instance.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**  
 * 价格设置信息<br>
 *
 */
public class FlightPromotionPriceSetingInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 价格类型
     */
    @SerializeField(index = 0, length = 0, require = false, format = "", serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int priceType = 0;

    /**
     * 金额
     */
    @SerializeField(index = 1, length = 0, require = false, format = "", serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * Fixes realServiceCode to the code the note model also uses.
     */
    public FlightPromotionPriceSetingInformationModel() {
        this.realServiceCode = "10003202";

    }

    @Override
    public FlightPromotionPriceSetingInformationModel clone() {
        FlightPromotionPriceSetingInformationModel _tempModel = null;
        try {
            // Object.clone copies the price reference, so the copy and the original hold the same
            // PriceType, and changing the amount through one shows in the other. Null is returned
            // if this throws.
            _tempModel = (FlightPromotionPriceSetingInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return _tempModel;
    }

}
