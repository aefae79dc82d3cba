/*
 * Describes the delivery choice for a change order: the delivery type enum, a flag string, and two
 * nullable nested objects for extended settings and the send address. Per the flag format note,
 * flag carries the main order number only for merged mailing. clone() copies the bean and then
 * clones each nested object when it is present, so those fields are not left as the references
 * super.clone() returned.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.basic.BasicDeliverySettingExtendModel;
import ctrip.business.CtripBusinessBean;
import ctrip.android.flight.business.common.model.BasicSendAddressModel;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 改签订单获取配送方式
 *
 */
public class FlightModifyDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 配送方式[可以多选]<br/>
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Enum, serverType = "BasicDeliveryType",
            format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS)")
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    /**
     * 合并邮寄传合并的主订单号<br/>
     * 其余情况不用传值<br/>
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "合并邮寄传合并的主订单号;其余情况不用传值")
    public String flag = "";
    /**
     * 扩展配送信息
     */
    @SerializeField(index = 2, serverType = "BasicDeliverySettingExtend", type = SerializeType.NullableClass)
    public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();
    /**
     * 配送地址实体
     */
    @SerializeField(index = 3, serverType = "BasicSendAddress", type = SerializeType.NullableClass)
    public BasicSendAddressModel sendAddressModel = new BasicSendAddressModel();

    /**
     * Its realServiceCode differs from that of the craft and detail change-order models in this
     * package.
     */
    public FlightModifyDeliveryInformationModel() {
        super.realServiceCode = "13001502";
    }

    /**
     * Returns null if super.clone() throws. If the first nested clone throws instead, the copy is
     * still returned, with both nested fields holding super.clone()'s values.
     */
    @Override
    public FlightModifyDeliveryInformationModel clone() {
        FlightModifyDeliveryInformationModel cloneModel = null;
        try {
            cloneModel = (FlightModifyDeliveryInformationModel) super.clone();
            // Both nested models are NullableClass fields and may be null, so each clone call is
            // guarded. A null source leaves the copy's field as super.clone() set it.
            if(extendInfoModel != null) {
                cloneModel.extendInfoModel = extendInfoModel.clone();
            }
            if (sendAddressModel != null) {
                cloneModel.sendAddressModel = sendAddressModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
