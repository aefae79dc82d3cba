/*
 * Captures the delivery choice for an order: its type, an optional merged-mail order ID, the send
 * fee, an extension model, a pickup address, a send address and a send date. deliveryType and
 * sendFee are the only required fields. clone copies the bean first, then gives the copy its own
 * clone of each nested model that is non-null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryAddressSettingModel;

import ctrip.android.flight.business.basic.BasicDeliverySettingExtendModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDeliverySettingModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * Required here, unlike deliveryType in the V2 and default delivery models; NULL is only the
     * initial value.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS)", index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    
    /**
     * Per the format text, this needs a value only for merged mailing; otherwise it stays 0. It is
     * typed Int20 and held in a long.
     */
    @SerializeField(format = "合并邮寄才需要传值", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long mergeDeliveryOrderID = 0;
    
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType sendFee = new PriceType();
    
    /**
     * This is BasicDeliverySettingExtendModel from the basic package, not
     * FlightDeliverySettingExtendModel from this package.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "BasicDeliverySettingExtend", type = SerializeType.NullableClass)
    public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();
    
    /**
     * Because of the import, this is the inland.model FlightDeliveryAddressSettingModel, not the
     * class of the same name in this package.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDeliveryAddressSetting", type = SerializeType.NullableClass)
    public FlightDeliveryAddressSettingModel deliveryAddressModel = new FlightDeliveryAddressSettingModel();
    
    /**
     * FlightSendAddressModel is not imported, so it resolves from this package.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightSendAddress", type = SerializeType.NullableClass)
    public FlightSendAddressModel sendAddressModel = new FlightSendAddressModel();
    
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String sendDate = "";
    
    public FlightDeliverySettingModel() {
        super.realServiceCode = "10400702";
    }
    
    /**
     * Each nested model is cloned only when it is non-null, so a null stays null on the copy.
     * sendFee is not replaced and keeps what super.clone() gave it. If super.clone() throws, null
     * is returned. A later failure returns the copy, with the remaining nested fields as
     * super.clone() left them.
     */
    @Override
    public FlightDeliverySettingModel clone() {
        FlightDeliverySettingModel objFlightDeliverySettingModel = null;
        try {
            objFlightDeliverySettingModel = (FlightDeliverySettingModel) super.clone();
            if (this.extendInfoModel != null) {
                objFlightDeliverySettingModel.extendInfoModel = this.extendInfoModel.clone();
            }
            if (this.deliveryAddressModel != null) {
                objFlightDeliverySettingModel.deliveryAddressModel = this.deliveryAddressModel.clone();
            }
            if (this.sendAddressModel != null) {
                objFlightDeliverySettingModel.sendAddressModel = this.sendAddressModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliverySettingModel;
    }
}
