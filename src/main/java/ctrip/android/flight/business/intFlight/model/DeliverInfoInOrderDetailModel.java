/*
 * Holds the ticket delivery details returned with an order: delivery type, recipient city ID,
 * receiver, province/city/canton with a canton ID, address with an address ID, postcode, airport,
 * earliest and latest pickup times, two phone numbers, a guarantee flag, a delivery fee, an order
 * remark, package info and isNeedDeliveryStatus. Fields use indexes 0 to 19, and only
 * isNeedDeliveryStatus is marked required. Free-text fields such as receiver, address and
 * orderRemark are Dynamic with length 0, while codes and short strings have fixed lengths. Here
 * deliveryType is a plain String and sendTicketFee an int, whereas DeliverInfoInOrderSubmitModel
 * uses a DeliveryTypeEnum and a PriceType.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * <p>TCD（接口唯一标示）：11000701</p>
 * <p>接口中文名：国际机票-查询订单</p>
 */
public class DeliverInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {
    /**
     * Gives the instance the code that its class Javadoc lists as TCD.
     * ContactInfoInOrderDetailModel uses the same code.
     */
    public DeliverInfoInOrderDetailModel() {
        super.realServiceCode = "11000701";
    }

    /**
     * 获取票方式
     */
    @SerializeField(format = "", require = false, length = 3, index = 0, type = SerializeType.Default, serverType = "String")
    public String deliveryType = "";

    /**
     * 收件城市编号
     */
    @SerializeField(format = "", require = false, length = 8, index = 1, type = SerializeType.Default, serverType = "Int32")
    public int sendTicketCityID = 0;

    /**
     * 收件人
     */
    @SerializeField(format = "", require = false, length = 0, index = 2, type = SerializeType.Dynamic, serverType = "String")
    public String receiver = "";

    /**
     * 省
     */
    @SerializeField(format = "", require = false, length = 16, index = 3, type = SerializeType.Default, serverType = "String")
    public String province = "";

    /**
     * 区(市)
     */
    @SerializeField(format = "", require = false, length = 16, index = 4, type = SerializeType.Default, serverType = "String")
    public String city = "";

    /**
     * 市
     */
    @SerializeField(format = "", require = false, length = 16, index = 5, type = SerializeType.Default, serverType = "String")
    public String canton = "";

    /**
     * 市级编码
     */
    @SerializeField(format = "", require = false, length = 8, index = 6, type = SerializeType.Default, serverType = "Int32")
    public int cantonID = 0;

    /**
     * 详细地址
     */
    @SerializeField(format = "", require = false, length = 0, index = 7, type = SerializeType.Dynamic, serverType = "String")
    public String address = "";

    /**
     * 地址编码
     */
    @SerializeField(format = "", require = false, length = 8, index = 8, type = SerializeType.Default, serverType = "Int32")
    public int addressID = 0;

    /**
     * 邮政编码
     */
    @SerializeField(format = "", require = false, length = 8, index = 9, type = SerializeType.Default, serverType = "String")
    public String postCode = "";

    /**
     * 机场
     */
    @SerializeField(format = "", require = false, length = 0, index = 10, type = SerializeType.Dynamic, serverType = "String")
    public String airport = "";

    /**
     * 取票最早时间
     */
    @SerializeField(format = "", require = false, length = 14, index = 11, type = SerializeType.Default, serverType = "String")
    public String sendTicketETime = "";

    /**
     * 取票最晚时间
     */
    @SerializeField(format = "", require = false, length = 14, index = 12, type = SerializeType.Default, serverType = "String")
    public String sendTicketLTime = "";

    /**
     * 电话
     */
    @SerializeField(format = "", require = false, length = 24, index = 13, type = SerializeType.Default, serverType = "String")
    public String tel = "";

    /**
     * 手机
     */
    @SerializeField(format = "", require = false, length = 16, index = 14, type = SerializeType.Default, serverType = "String")
    public String mobilePhone = "";

    /**
     * 是否担保
     */
    @SerializeField(format = "", require = false, length = 1, index = 15, type = SerializeType.Default, serverType = "Boolean")
    public boolean guarantee = false;

    /**
     * 配送费
     */
    @SerializeField(format = "", require = false, length = 8, index = 16, type = SerializeType.Default, serverType = "Int32")
    public int sendTicketFee = 0;

    /**
     * 订单附注
     */
    @SerializeField(format = "", require = false, length = 0, index = 17, type = SerializeType.Dynamic, serverType = "String")
    public String orderRemark = "";

    /**
     * 保温袋信息
     */
    @SerializeField(format = "", require = false, length = 0, index = 18, type = SerializeType.Dynamic, serverType = "String")
    public String packageInfo = "";

    /**
     * 送票信息状态
     * isNeedDeliveryStatus true 是否需要配送状态
     */
    @SerializeField(format = "", require = true, length = 0, index = 19, type = SerializeType.Boolean, serverType = "Boolean")
    public boolean isNeedDeliveryStatus = false;


    /**
     * Makes the copy through super.clone() and nothing more. That is enough here because every
     * field is a String, int or boolean, so the copy shares no mutable object with the original.
     */
    @Override
    public DeliverInfoInOrderDetailModel clone() {
        // Stays null when cloning fails, so null is the only failure signal callers receive.
        DeliverInfoInOrderDetailModel result = null;
        try {
            result = (DeliverInfoInOrderDetailModel) super.clone();
        } catch (Exception e) {
            // Any exception is only logged and not rethrown, including CloneNotSupportedException
            // or a ClassCastException from the cast.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
