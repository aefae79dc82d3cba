/*
 * Holds the delivery section of an order-submit request: a required DeliveryTypeEnum, a nested
 * PackageAmountInformationModel, address fields with city, canton and address IDs, a pickup time
 * window, phone numbers, a guarantee flag, a PriceType delivery fee and an order remark. The
 * deliveryType format string pairs each enum code with a number, each a power of two from 1 to 64.
 * Only deliveryType is required. The nested model is typed NullableClass, and clone allows for it
 * being null. clone gives the copy its own packageAmountModel through that model's clone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单提交 - 接口 收件人/配送信息 Model
 */

public class DeliverInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {

    /**
     * Sets realServiceCode to the order-submit code shared with BaseInfoInOrderSubmitModel.
     */
    public DeliverInfoInOrderSubmitModel() {
        super.realServiceCode = "11000501";
    }

    /**
     * 获取票方式
     */
    @SerializeField(require = true, length = 0, index = 0, type = SerializeType.Enum, serverType = "DeliveryType",
            format = "PJN=1=不邮寄;PJS=2=邮寄;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=快递;CND=64=商旅送票信息")
    public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;


    /**
     * 行程单打印和打印形等邮费
     */
    @SerializeField(require = false, length = 0, index = 1, type = SerializeType.NullableClass, serverType = "PackageAmountInformation")
    public PackageAmountInformationModel packageAmountModel = new PackageAmountInformationModel();

    /**
     * 收件城市编号
     */
    @SerializeField(format = "", require = false, length = 8, index = 2, type = SerializeType.Default, serverType = "Int32")
    public int sendTicketCityID = 0;

    /**
     * 收件人
     */
    @SerializeField(require = false, length = 0, index = 3, type = SerializeType.Dynamic)
    public String receiver = "";

    /**
     * 省
     */
    @SerializeField(require = false, length = 16, index = 4, type = SerializeType.Default, serverType = "String")
    public String province = "";

    /**
     * 区(市)
     */
    @SerializeField(require = false, length = 16, index = 5, type = SerializeType.Default, serverType = "String")
    public String city = "";

    /**
     * 市
     */
    @SerializeField(require = false, length = 16, index = 6, type = SerializeType.Default, serverType = "String")
    public String canton = "";

    /**
     * 市级编码
     */
    @SerializeField(format = "", require = false, length = 8, index = 7, type = SerializeType.Default, serverType = "Int32")
    public int cantonID = 0;

    /**
     * 详细地址
     */
    @SerializeField(require = false, length = 0, index = 8, type = SerializeType.Dynamic)
    public String address = "";

    /**
     * 地址编码
     */
    @SerializeField(format = "", require = false, length = 8, index = 9, type = SerializeType.Default, serverType = "Int32")
    public int addressID = 0;

    /**
     * 邮政编码
     */
    @SerializeField(require = false, length = 8, index = 10, type = SerializeType.Default, serverType = "String")
    public String postCode = "";

    /**
     * 机场
     */
    @SerializeField(require = false, length = 0, index = 11, type = SerializeType.Dynamic)
    public String airport = "";

    /**
     * 取票最早时间(yyyy-MM-dd HH:mm)
     */
    @SerializeField(require = false, length = 14, index = 12, type = SerializeType.Default, serverType = "String")
    public String sendTicketETime = "";

    /**
     * 取票最晚时间(yyyy-MM-dd HH:mm)
     */
    @SerializeField(require = false, length = 14, index = 13, type = SerializeType.Default, serverType = "String")
    public String sendTicketLTime = "";

    /**
     * 电话
     */
    @SerializeField(require = false, length = 24, index = 14, type = SerializeType.Default, serverType = "String")
    public String tel = "";

    /**
     * 手机
     */
    @SerializeField(require = false, length = 16, index = 15, type = SerializeType.Default, serverType = "String")
    public String mobilePhone = "";

    /**
     * 是否担保
     */
    @SerializeField(require = false, length = 1, index = 16, type = SerializeType.Default, serverType = "Boolean")
    public boolean guarantee = false;

    /**
     * 配送费
     */
    @SerializeField(format = "", require = false, length = 8, index = 17, type = SerializeType.Default, serverType = "Int32")
    public PriceType sendTicketFee = new PriceType();

    /**
     * 订单附注
     */
    @SerializeField(require = false, length = 0, index = 18, type = SerializeType.Dynamic)
    public String orderRemark = "";


    /**
     * Unlike the other beans here, this clone replaces one nested object after super.clone().
     * sendTicketFee is not cloned again and stays whatever super.clone() leaves.
     */
    @Override
    public DeliverInfoInOrderSubmitModel clone() {
        DeliverInfoInOrderSubmitModel result = null;
        try {
            result = (DeliverInfoInOrderSubmitModel) super.clone();
            // The null check is needed because packageAmountModel may be null. When it is,
            // result.packageAmountModel is left as super.clone() set it.
            if (packageAmountModel != null){
                // Reads the field from this object, the original, and assigns the clone of it to
                // the copy.
                result.packageAmountModel = packageAmountModel.clone();
            }
        } catch (Exception e) {
            // If packageAmountModel.clone() throws after super.clone() has succeeded, result is
            // already set, so the partly copied object is still returned instead of null.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
