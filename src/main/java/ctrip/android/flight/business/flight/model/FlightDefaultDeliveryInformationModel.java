/*
 * Carries the default delivery option: a delivery type enum, its display name and an extension
 * model, serialized at indices 0 to 2. clone copies the bean first, then gives the copy its own
 * clone of the extension model when one is present.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 默认配送选项
 */
public class FlightDefaultDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * The format text lists one bit value per delivery code, from 1, 2, 4 up to 128; NULL is only
     * the value held before data is filled in.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS)", index = 0, length = 0, require = false, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryName = "";
    
    /**
     * Because of the single-type import above, this is the inland.model
     * FlightDeliveryInformationExtendModel, not the class of the same name in this package.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightDeliveryInformationExtend", type = SerializeType.NullableClass)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();

    /**
     * A null extension stays null on the copy. If super.clone() throws, null is returned. If the
     * nested clone throws, the copy is still returned, with the extension reference that
     * super.clone() left on it.
     */
    @Override
    public FlightDefaultDeliveryInformationModel clone() {
        FlightDefaultDeliveryInformationModel objFlightDefaultDeliveryInformationModel = null;
        try {
            objFlightDefaultDeliveryInformationModel = (FlightDefaultDeliveryInformationModel) super.clone();
            if (this.extendInfoModel != null) {
                objFlightDefaultDeliveryInformationModel.extendInfoModel = this.extendInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDefaultDeliveryInformationModel;
    }
    
    public FlightDefaultDeliveryInformationModel() {
        super.realServiceCode = "10400202";
    }
    
}
