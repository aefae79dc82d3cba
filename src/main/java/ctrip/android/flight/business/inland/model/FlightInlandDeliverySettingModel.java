/*
 * Describes the delivery chosen for an inland booking. It holds an enum delivery type, a fee, a
 * merge order id, send and express dates held as strings, a further string field and a flag bit
 * set. It also holds three nested models for extended settings, the fulfilment address and the
 * send address. Each field pairs SerializeField index n with ProtoBufferField tag n+1. The nested
 * models start as fresh instances rather than null, so readers can dereference them until
 * something assigns null. clone copies the object and then replaces each non-null nested model
 * with that model's own clone, so the copy does not share those three objects with the original.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.model.FlightBookingSendAddressModel;

import ctrip.android.flight.business.basic.BasicDeliverySettingExtendModel;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandDeliverySettingModel extends CtripBusinessBean
    implements Cloneable {
    /**
     * The format note gives each delivery type a power-of-two value, from 1 for no delivery up to
     * 256 for SF express, with 128 for merged mailing. The NULL default stays until a type is set.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证) 2=PJS=邮寄配送(平邮，邮寄报销凭证)（支持X产品报销凭证配送） 4=SND=市内配送 8=GET=市内自取 16=AIR=机场自取 32=EMS=EMS邮递 64=CND=商旅送货信息 128=MRG=合并邮寄(PJS) 256=SF=顺丰快递", index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    /**
     * Per its format note, only merged mailing (value 128 above) needs this id; 0 is the default
     * for every other type.
     */
    @SerializeField(format = "合并邮寄才需要传值", index = 1, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long mergeDeliveryOrderID = 0;
    /**
     * Required, and initialised to a new PriceType so a fresh model never holds a null fee. clone
     * leaves this field as super.clone() set it, unlike the three nested models.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType sendFee = new PriceType();
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "BasicDeliverySettingExtend", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandDeliveryAddressSetting", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandDeliveryAddressSettingModel deliveryAddressModel = new FlightInlandDeliveryAddressSettingModel();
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

    /**
     * 标识集：1 顺丰下单免邮，2 EMS会员权益免邮，4 顺丰会员权益免邮
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0;

    /**
     * Uses the same fixed service code as the address setting model, which differs from the code
     * in the date-time and preference models.
     */
    public FlightInlandDeliverySettingModel() {
        this.realServiceCode = "10401002";
    }

    @Override
    public FlightInlandDeliverySettingModel clone() {
        FlightInlandDeliverySettingModel newFlightInlandDeliverySettingModel = null;
        try {
            // If super.clone() throws, null is returned. If a nested clone throws afterwards, the
            // partly filled copy is returned instead, because the local was already assigned.
            newFlightInlandDeliverySettingModel = (FlightInlandDeliverySettingModel) super
                .clone();
            // The null checks keep clone from throwing when a nested model has been set to null;
            // such a field is skipped and left as super.clone() set it.
            if (null != this.extendInfoModel) {
                newFlightInlandDeliverySettingModel.extendInfoModel = this.extendInfoModel
                    .clone();
            }
            // FlightInlandDeliveryAddressSettingModel.clone returns null on failure, so the copy's
            // address model can end up null even when the original's is not.
            if (null != this.deliveryAddressModel) {
                newFlightInlandDeliverySettingModel.deliveryAddressModel = this.deliveryAddressModel
                    .clone();
            }
            if (null != this.sendAddressModel) {
                newFlightInlandDeliverySettingModel.sendAddressModel = this.sendAddressModel
                    .clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFlightInlandDeliverySettingModel;
    }

}
