/*
 * Describes how an order is delivered: the chosen delivery type, a merge-mail order ID, the fee,
 * and three nested models for extended settings, the delivery address and the sending address,
 * plus send and express times and a string field. Annotations drive both the reflective serializer
 * and the protobuf codec, with the nested models encoded as messages. clone is the only method
 * with logic. It copies the bean and then replaces each non-null nested model with its own clone,
 * so edits to the copy's nested settings do not reach the original.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.basic.BasicDeliverySettingExtendModel;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.android.flight.business.model.FlightBookingSendAddressModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryAddressSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 配送设置
 */
public class FlightDeliverySettingModel extends CtripBusinessBean implements Cloneable{
    /**
     * The format text lists power-of-two codes: 1 no delivery, 2 postal mail, 4 in-city delivery,
     * 8 in-city pickup, 16 airport pickup, 32 EMS mail, 64 business-travel delivery, 128 merged
     * mailing and 256 express courier. The field holds one enum value and starts as NULL until a
     * type is chosen.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证) 2=PJS=邮寄配送(平邮，邮寄报销凭证) 4=SND=市内配送 8=GET=市内自取 16=AIR=机场自取 32=EMS=EMS邮递 64=CND=商旅送货信息 128=MRG=合并邮寄(PJS) 256=SF=顺丰快递",
            index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

    /**
     * Per the format text, only merged mailing (code 128) needs this order ID; otherwise it stays
     * 0.
     */
    @SerializeField(format = "合并邮寄才需要传值", index = 1, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long mergeDeliveryOrderID = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType sendFee = new PriceType();

    /**
     * The three nested models start as fresh instances, not null. They are public, so they can
     * still be set to null, and clone checks each one.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "BasicDeliverySettingExtend", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDeliveryAddressSetting", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightDeliveryAddressSettingModel deliveryAddressModel = new FlightDeliveryAddressSettingModel();

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightBookingSendAddress", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightBookingSendAddressModel sendAddressModel = new FlightBookingSendAddressModel();

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String sendDate = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String expressTime = "";

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String encryptionStr = "";

    public FlightDeliverySettingModel(){
        super.realServiceCode="11000502";
    }

    @Override
    public FlightDeliverySettingModel clone() {
        FlightDeliverySettingModel model = null;
        try {
            model =  (FlightDeliverySettingModel)super.clone();
            // super.clone must run first so that model exists. Each nested clone then overwrites
            // the reference that super.clone placed in the copy. A null nested field is skipped,
            // because calling clone on it would throw a NullPointerException.
            if(null != this.extendInfoModel)//深clone
                model.extendInfoModel = this.extendInfoModel.clone();
            if(null != this.deliveryAddressModel)
                model.deliveryAddressModel = this.deliveryAddressModel.clone();
            if(null != this.sendAddressModel)
                model.sendAddressModel = this.sendAddressModel.clone();
        }catch (Exception e){
            // Only a failure in super.clone returns null. If a nested clone throws, model is
            // already assigned, so the copy is still returned, and the remaining nested fields
            // keep what super.clone left in them.
            e.printStackTrace();
        }
        return model;
    }

}
