/*
 * Gives a compact promotion summary for one passenger type: the promotion kind, a currency code
 * and a price. Unlike the other promotion beans, it uses the same realServiceCode as
 * FlightProductGroupInformationModel. Each protobuf tag is the serialize index plus one, and clone
 * does nothing beyond the inherited copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicPromotionTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPromotionTinyInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * The only required field here, yet it still defaults to the enum's NULL constant; the format
     * text lists 1 to 3 as the valid kinds.
     */
    @SerializeField(format = "1=Rebate=返现 2=Promote=促销 3=Gift=礼品", index = 1, length = 0, require = true, serverType = "BasicPromotionType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public BasicPromotionTypeEnum promotionType = BasicPromotionTypeEnum.NULL;

    /**
     * Serialized with the Code4 type but held as a plain String that defaults to empty.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Code4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currency = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();

    public FlightPromotionTinyInformationModel() {
        super.realServiceCode = "11000102";
    }

    @Override
    public FlightPromotionTinyInformationModel clone() {
        FlightPromotionTinyInformationModel result = null;
        try {
            // The PriceType is not cloned again, so copy and original keep whatever price
            // reference the inherited clone produced; a failure is printed and null is returned.
            result = (FlightPromotionTinyInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
