/*
 * Holds the default contact and delivery choice: a delivery type enum starting at NULL, the
 * delivery place name, a nested extension message, a source type int and an encrypted string that
 * nothing here decodes. Its clone copies the nested extension by calling that model's own clone,
 * the one field given a separate step. The constructor tags the instance with service 10400202,
 * the same code the aircraft-type model uses.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;

import ctrip.android.flight.business.flightCommon.model.FlightCraftTypeInformationModel;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 默认联系人/配送信息
 */
public class FlightDefaultDeliveryInformationModel extends CtripBusinessBean implements Cloneable{

    //邮寄方式(Enum)
    @ProtoBufferField(tag = 1, type= Datatype.ENUM, label=Label.OPTIONAL)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    // 邮寄地点(String)
    @ProtoBufferField(tag = 2, type= Datatype.STRING, label=Label.OPTIONAL)
    public String deliveryName = "";
    // 扩展信息字段(JavaBean)
    @ProtoBufferField(tag = 3, type= Datatype.MESSAGE, label=Label.OPTIONAL)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();

    // 默认联系人数据源
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deliverySourceType = 0;

    // 加密串
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String encryptionStr = "";

    @Override
    public FlightDefaultDeliveryInformationModel clone() {
        FlightDefaultDeliveryInformationModel cloneModel = null;
        try {
            cloneModel = (FlightDefaultDeliveryInformationModel) super.clone();
            // Skipped when the original's extension is null, which leaves the copy's field as
            // super.clone() produced it; otherwise the copy gets the result of the extension's own
            // clone. If that clone throws, the copy is still returned, because cloneModel was
            // assigned first.
            if (extendInfoModel != null) {
                cloneModel.extendInfoModel = extendInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloneModel;
    }

    public FlightDefaultDeliveryInformationModel() {
        super.realServiceCode = "10400202";
    }
}
