/*
 * Holds the ticket delivery settings for an order: delivery method, a master order number for
 * merged mailing, the estimated delivery date and its text, an extension model, courier name, a
 * delivery note and a sending address model. clone starts from super.clone. It then gives the copy
 * its own clones of the two nested models when they are non-null. If any clone call throws, it
 * logs the exception and returns what it has, which is null when super.clone itself failed.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightDeliverySettingExtendModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票送取票设置
 */
public class FlightOrderDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * deliveryType codes are powers of two: 1 no delivery needed, 2 ordinary mail, 4 in-city
     * delivery, 8 in-city pickup, 16 airport pickup, 32 EMS, 64 business-travel delivery info and
     * 128 merged mailing.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS)", index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    /**
     * flag is filled only for merged mailing, where it carries the master order number; other
     * delivery types leave it unused.
     */
    @SerializeField(format = "如果是合并邮寄，这里下发主订单号;其余情况暂不用", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String flag = "";//合并邮寄时为主订单号
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String estimateDeliveryDate = "";//预计配送时间
    /**
     * remark carries the expected-arrival text for delivery, express and merged mailing, for
     * example a "delivered before" date phrase.
     */
    @SerializeField(format = "配送、快递、合并邮寄：下发预计配送时间文案，如：预计05月15日前送达", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";//备注
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDeliverySettingExtend", type = SerializeType.NullableClass)
    public FlightDeliverySettingExtendModel extendInfoModel = new FlightDeliverySettingExtendModel();
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String deliveryName = "";//快递名字
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryRemark = "";//送货备注
    @SerializeField(format = "6.7开始native调用才下发", index = 7, length = 0, require = false, serverType = "FlightSendAddress", type = SerializeType.NullableClass)
    public FlightSendAddressModel sendAddressModel = new FlightSendAddressModel();

    public FlightOrderDeliveryInformationModel() {
        super.realServiceCode = "10200301";
    }

    @Override
    public FlightOrderDeliveryInformationModel clone() {

        FlightOrderDeliveryInformationModel newModel = null;
        try {
            newModel = (FlightOrderDeliveryInformationModel) super.clone();
            // The two nested models are cloned in turn. If the first clone throws,
            // sendAddressModel keeps what super.clone gave it.
            if (this.extendInfoModel != null) {
                newModel.extendInfoModel = this.extendInfoModel.clone();
            }
            if (this.sendAddressModel != null) {
                newModel.sendAddressModel = this.sendAddressModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
