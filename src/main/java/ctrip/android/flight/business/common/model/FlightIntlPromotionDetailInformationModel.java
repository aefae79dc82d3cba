/*
 * Holds one promotion entry for an international flight: its category, ID, type, currency, price
 * and a list of date entries. Annotations map each field to both a positional serialized form and
 * a protobuf message. The constructor sets the enum fields to their NULL members and starts an
 * empty date list, so a fresh instance has no null enum or list. clone copies the object and then
 * replaces the date list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * SerializeField index counts from 0 in declaration order, and each ProtoBufferField tag is
     * that index plus one (for example, price has index 4 and tag 5). Keep both in step when
     * adding or moving a field.
     */
    @SerializeField(format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicPromotionCategoryEnum promotionCategory;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int promotionID;
    @SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐（国际不用）;6=Coupon=首单立减", index = 2, length = 0, require = false, serverType = "FlightIntlPromotionType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
    public FlightIntlPromotionTypeEnum promotionType;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String currency = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlPromotionDateInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList;

    public FlightIntlPromotionDetailInformationModel() {
        this.promotionCategory = BasicPromotionCategoryEnum.NULL;
        this.promotionID = 0;
        this.promotionType = FlightIntlPromotionTypeEnum.NULL;
        this.promotionDateList = new ArrayList<>();
        // realServiceCode is inherited from CtripBusinessBean. Each model here sets its own fixed
        // code in the constructor.
        this.realServiceCode = "13015001";
    }

    public FlightIntlPromotionDetailInformationModel clone() {
        FlightIntlPromotionDetailInformationModel o = null;
        try {
            o = (FlightIntlPromotionDetailInformationModel) super.clone();
            // Only the date list is reassigned here. Every other field stays as the base clone
            // produced it.
            o.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the base clone throws, the stack trace is printed and null is returned, so callers
        // must handle a null copy.
        return o;
    }
}
