/*
 * Holds an order's delivery details as a data bean, mapped only through SerializeField. It has a
 * delivery type enum, text fields for flag, estimated date, remark, name and delivery remark, and
 * two nested models for delivery settings and a sending address. The constructor gives each field
 * a non-null default, including a new instance of each nested model. clone replaces each non-null
 * nested model with that model's own clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightSendAddressModel;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightOrderDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text lists nine delivery codes, each a power of two from 1 to 256, covering no
     * delivery, several mail and courier options, and pickup choices. The constructor default is
     * the enum's NULL constant.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS);256=SF=顺丰快递", index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    public BasicDeliveryTypeEnum deliveryType;
    /**
     * Per its format text, this holds the main order number only for merged mailing and is
     * otherwise unused.
     */
    @SerializeField(format = "如果是合并邮寄，这里下发主订单号;其余情况暂不用", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String flag;
    /**
     * The serialize type is DateTime but the field is held as a String, so any parsing is up to
     * callers; it starts empty.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String estimateDeliveryDate;
    @SerializeField(format = "配送、快递、合并邮寄：下发预计配送时间文案，如：预计05月15日前送达", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDeliverySettingExtend", type = SerializeType.NullableClass)
    public FlightDeliverySettingExtendModel extendInfoModel;
    /**
     * deliveryType and deliveryName are the only fields here marked require = true.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String deliveryName;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryRemark;
    /**
     * Per its format text, this is only sent for native calls from a given client version onward.
     */
    @SerializeField(format = "6.7开始native调用才下发", index = 7, length = 0, require = false, serverType = "FlightSendAddress", type = SerializeType.NullableClass)
    public FlightSendAddressModel sendAddressModel;

    public FlightOrderDeliveryInformationModel() {
        super.realServiceCode = "10200301";
        this.deliveryType = BasicDeliveryTypeEnum.NULL;
        this.flag = "";
        this.estimateDeliveryDate = "";
        this.remark = "";
        this.extendInfoModel = new FlightDeliverySettingExtendModel();
        this.deliveryName = "";
        this.deliveryRemark = "";
        this.sendAddressModel = new FlightSendAddressModel();
    }

    /**
     * Each nested model is cloned only if it is non-null. If super.clone() throws, null is
     * returned. If a nested clone throws, the copy is still returned, and any nested field not yet
     * replaced stays as super.clone() left it.
     */
    @Override
    public FlightOrderDeliveryInformationModel clone() {
        FlightOrderDeliveryInformationModel model = null;
        try {
            model = (FlightOrderDeliveryInformationModel) super.clone();
            if (this.extendInfoModel != null) {
                model.extendInfoModel = this.extendInfoModel.clone();
            }
            if (this.sendAddressModel != null) {
                model.sendAddressModel = this.sendAddressModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
