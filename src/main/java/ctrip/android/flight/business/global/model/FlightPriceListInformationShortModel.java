/*
 * Holds one passenger type's price breakdown for a cabin. It has a passenger-type enum, the supply
 * price, fuel and airport-construction amounts as PriceType values, and a discount kept as a
 * String that the serializer handles as a Decimal1. Each field carries two mappings: a
 * SerializeField index for the custom serializer and a ProtoBufferField tag for protobuf, and in
 * every field the tag equals the index plus one. All fields are optional and start at non-null
 * defaults, so an unfilled instance has a NULL psgtype, an empty discount and fresh PriceType
 * objects.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicPassengerTypeShortEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 单个舱位的价格信息
 */
 
public class FlightPriceListInformationShortModel extends CtripBusinessBean implements Cloneable {

    /** 乘机人类型0：unknow 1：成人 2：儿童 3：婴儿 4：老人 **/
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", 
        index = 0, length = 0, require = false, 
        serverType = "BasicPassengerTypeShort", 
        type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, 
        type = ProtoBufferField.Datatype.ENUM, 
        label = ProtoBufferField.Label.OPTIONAL)
    public BasicPassengerTypeShortEnum psgtype = BasicPassengerTypeShortEnum.NULL;

    /** 该类乘机人供应价 **/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Price", 
        type = SerializeType.Price)
    @ProtoBufferField(tag = 2, 
        type = ProtoBufferField.Datatype.Price, 
        label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();

    /** 折扣 **/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Decimal", 
        type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 3, 
        type = ProtoBufferField.Datatype.STRING, 
        label = ProtoBufferField.Label.OPTIONAL)
    public String discount = "";

    /** 该类乘机人的燃油 **/
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Price", 
        type = SerializeType.Price)
    @ProtoBufferField(tag = 4, 
        type = ProtoBufferField.Datatype.Price, 
        label = ProtoBufferField.Label.OPTIONAL)
    public PriceType fuel = new PriceType();

    /** 该类乘机人的机建 **/
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Price", 
        type = SerializeType.Price)
    @ProtoBufferField(tag = 5, 
        type = ProtoBufferField.Datatype.Price, 
        label = ProtoBufferField.Label.OPTIONAL)
    public PriceType tax = new PriceType();

    public FlightPriceListInformationShortModel() {
        super();
        // Assigned after super(), so whatever the base constructor put in realServiceCode is
        // overwritten with the same code used by the other models shown.
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightPriceListInformationShortModel clone() {
        FlightPriceListInformationShortModel model = null;
        try {
            // No field is copied here, so price, fuel and tax in the copy are whatever super.clone
            // yields rather than new PriceType objects made by this method.
            model = (FlightPriceListInformationShortModel)super.clone();
        } catch (Exception e) {
            // A failed clone is only printed, and model stays null, so callers get null back and
            // must check for it.
            e.printStackTrace();
        }
        return model;
    }
}
