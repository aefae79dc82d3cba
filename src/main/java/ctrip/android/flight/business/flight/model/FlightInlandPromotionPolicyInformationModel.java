/*
 * Describes a cashback policy for a domestic promotion: the unit it counts by (1 means per order),
 * a minimum and maximum count, and a list of price settings, each pairing a discount amount with
 * an amount limit. Nothing here checks that minCount is not above maxCount, and both default to 0.
 * clone copies the bean through super.clone and then gives the copy its own price-setting list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionPriceinformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国内产品优惠返现政策信息
 */
public class FlightInlandPromotionPolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1=按订单
     */
    @SerializeField(format = "1=按订单", index = 0, type = SerializeType.Int4, length = 0, require = false, serverType = "")
    public int promotionUnitType = 0;

    /**
     * 最低数量
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int minCount = 0;

    /**
     * 最多数量
     */
    @SerializeField(index = 2, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int maxCount = 0;

    /**
     * 优惠规则相关信息
     */
    @SerializeField(index = 3, type = SerializeType.List, serverType = "FlightInlandPromotionPriceinformation", format = "", length = 0, require = false)
    public ArrayList<FlightInlandPromotionPriceinformationModel> priceSetingInforList = new ArrayList<>();

    public FlightInlandPromotionPolicyInformationModel() {
        // Same service code string as the other promotion detail models.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPromotionPolicyInformationModel clone() {
        FlightInlandPromotionPolicyInformationModel model = null;
        try {
            model = (FlightInlandPromotionPolicyInformationModel) super.clone();
            // The nested price-setting list is reassigned from BusinessListUtil.cloneList, so the
            // copy does not keep the original's list reference.
            model.priceSetingInforList = BusinessListUtil.cloneList(priceSetingInforList);
        } catch (Exception e) {
            // If super.clone throws, null is returned; if only cloneList throws, the copy is
            // returned with the list reference super.clone left.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
