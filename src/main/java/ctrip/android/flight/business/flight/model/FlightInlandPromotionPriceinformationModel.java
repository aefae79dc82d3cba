/*
 * Holds one promotion price rule: the discount amount and the amount limit tied to it, both
 * PriceType fields that start as fresh objects. The constructor sets the service code, and clone
 * returns a copy made by super.clone alone, or null after logging if that fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内产品优惠价格信息
 */
public class FlightInlandPromotionPriceinformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 优惠金额（活动优惠金额）
     */
    @SerializeField(index = 0, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 金额限制
     */
    @SerializeField(index = 1, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType amountLimit = new PriceType();

    public FlightInlandPromotionPriceinformationModel() {
        // Same service code string as the promotion detail and policy models.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPromotionPriceinformationModel clone() {
        FlightInlandPromotionPriceinformationModel model = null;
        try {
            model = (FlightInlandPromotionPriceinformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
