/*
 * Carries one promotion entry for a passenger type: the passenger type it applies to, whether it
 * is a rebate, promotion or gift, a currency code, and the amount as a PriceType. Enum fields
 * start at their NULL constants and the others at empty or new values, and each field's protobuf
 * tag is its serializer index plus one. clone copies no field itself beyond what super.clone
 * provides.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicPassengerTypeShortEnum;
import ctrip.android.flight.business.enumclass.BasicPromotionTypeShortEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 优惠、礼品、返现的分类信息
 */
 
public class FlightPromotionTinyInformationShortModel extends CtripBusinessBean implements Cloneable {

    /** 该类乘机人（0：unknow 1：成人 2：儿童 3：婴儿 4：老人） **/
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", 
        index = 0, length = 0, require = false, 
        serverType = "BasicPassengerTypeShort", 
        type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, 
        type = ProtoBufferField.Datatype.ENUM, 
        label = ProtoBufferField.Label.OPTIONAL)
    public BasicPassengerTypeShortEnum psgtype = BasicPassengerTypeShortEnum.NULL;

    /** 客票优惠、礼品、返现的分类类型（1：Rebate：返现 2：Promote：促销 3：Gift：礼品） **/
    @SerializeField(format = "1=Rebate=返现 2=Promote=促销 3=Gift=礼品", index = 1, length = 0, 
        require = false, 
        serverType = "BasicPromotionTypeShort", 
        type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, 
        type = ProtoBufferField.Datatype.ENUM, 
        label = ProtoBufferField.Label.OPTIONAL)
    public BasicPromotionTypeShortEnum promotype = BasicPromotionTypeShortEnum.NULL;

    /** 客票金额的币种 **/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", 
        type = SerializeType.Code4)
    @ProtoBufferField(tag = 3, 
        type = ProtoBufferField.Datatype.STRING, 
        label = ProtoBufferField.Label.OPTIONAL)
    public String currency = "";

    /** 客票的政策金额 **/
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Price", 
        type = SerializeType.Price)
    @ProtoBufferField(tag = 4, 
        type = ProtoBufferField.Datatype.Price, 
        label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();

    public FlightPromotionTinyInformationShortModel() {
        super();
        // Assigned after super(), so every instance carries the same service code as the other
        // models shown.
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightPromotionTinyInformationShortModel clone() {
        FlightPromotionTinyInformationShortModel model = null;
        try {
            // The price field is not cloned separately, so the copy's price is whatever
            // super.clone yields.
            model = (FlightPromotionTinyInformationShortModel)super.clone();
        } catch (Exception e) {
            // A failed clone is only printed; model stays null and the method returns null.
            e.printStackTrace();
        }
        return model;
    }
}
