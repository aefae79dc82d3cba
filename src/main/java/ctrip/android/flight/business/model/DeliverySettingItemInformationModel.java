/*
 * Represents one entry of a delivery package: a deliveryType code and its setting value, both ints
 * that default to 0, under protobuf tags 1 and 2. It shares the service code of
 * DeliveryPackageSettingInformationModel. clone() needs only super.clone because there are no
 * nested beans or lists; on failure it prints the exception and returns null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.DeliveryPackageSettingInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class DeliverySettingItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 服务类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int deliveryType = 0;

    /**
     * 设置
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int setting = 0;

    public DeliverySettingItemInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }

    @Override
    public DeliverySettingItemInformationModel clone() {
        DeliverySettingItemInformationModel cloneModel = null;
        try {
            cloneModel = (DeliverySettingItemInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
