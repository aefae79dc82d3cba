/*
 * Describes the default delivery choice for an order: a delivery type enum, its display name, an
 * extension model, the source of the default and an encryptionStr. The extension starts as a fresh
 * FlightDeliveryInformationExtendModel, so readers get a non-null object until a value or null
 * replaces it. clone copies the bean and then clones the extension, so the copy gets its own
 * extension object instead of this one's reference.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  默认寄送信息
 */
public class FlightDefaultDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The codes in the format note are powers of two from 1 to 256. The field starts at
     * BasicDeliveryTypeEnum.NULL rather than a Java null.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证) " +
            "2=PJS=邮寄配送(平邮，邮寄报销凭证) " +
            "4=SND=市内配送 " +
            "8=GET=市内自取 " +
            "16=AIR=机场自取 " +
            "32=EMS=EMS邮递 " +
            "64=CND=商旅送货信息 " +
            "128=MRG=合并邮寄(PJS) " +
            "256=SF=顺丰快递",
            index = 0,
            length = 0,
            require = false,
            serverType = "BasicDeliveryType",
            type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

    @SerializeField(format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String deliveryName = "";

    /**
     * The field is marked NullableClass, so null is a value it may hold. clone checks for null
     * before cloning it.
     */
    @SerializeField(format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "FlightDeliveryInformationExtend",
            type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();

    /**
     * Per its note, 0 means the default set by the server and 1 means data taken from the user
     * preference interface.
     */
    @SerializeField(format = "0=服务端设置的默认 1=用户偏好接口获得的数据",
            index = 3,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int deliverySourceType = 0;

    @SerializeField(format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String encryptionStr = "";

    public FlightDefaultDeliveryInformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightDefaultDeliveryInformationModel clone() {
        FlightDefaultDeliveryInformationModel model = null;
        try {
            model = (FlightDefaultDeliveryInformationModel) super.clone();
            // When the extension is null, the clone call is skipped and the copy's field stays as
            // super.clone set it. A null extension therefore stays null instead of throwing.
            if (extendInfoModel != null) {
                model.extendInfoModel = extendInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}
