/*
 * Holds the contact section of an order-submit request. It has the same seven fields as
 * ContactInfoInOrderDetailModel, none of them required. The differences are that confirmOption is
 * an Int32 starting at 0 and that contactName gives no serverType. Fields keep their empty-string
 * or zero defaults until filled, so an unset bean still has no null Strings.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单提交 - 接口 联系人基本信息 Model
 */

public class ContactInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {
    /**
     * Stores the order-submit code in realServiceCode, the same value BaseInfoInOrderSubmitModel
     * sets.
     */
    public ContactInfoInOrderSubmitModel() {
        super.realServiceCode = "11000501";
    }

    /**
     * 联系人
     */
    @SerializeField(require = false, length = 0, index = 0, type = SerializeType.Dynamic)
    public String contactName = "";

    /**
     * 联系人电话
     */
    @SerializeField(require = false, length = 24, index = 1, type = SerializeType.Default, serverType = "String")
    public String contactTel = "";

    /**
     * 联系人手机
     */
    @SerializeField(require = false, length = 16, index = 2, type = SerializeType.Default, serverType = "String")
    public String mobilePhone = "";

    /**
     * 确认方式
     */
    @SerializeField(format = "", require = false, length = 4, index = 3, type = SerializeType.Default, serverType = "Int32")
    public int confirmOption = 0;

    /**
     * 联系人港台手机
     */
    @SerializeField(require = false, length = 16, index = 4, type = SerializeType.Default, serverType = "String")
    public String foreignMobile = "";

    /**
     * 联系人邮件
     */
    @SerializeField(require = false, length = 32, index = 5, type = SerializeType.Default, serverType = "String")
    public String contactEMail = "";

    /**
     * 联系人传真
     */
    @SerializeField(require = false, length = 24, index = 6, type = SerializeType.Default, serverType = "String")
    public String contactFax = "";


    /**
     * Returns the super.clone() copy. Its String and int fields leave nothing shared that could
     * later change. If cloning throws, the error goes to BusinessLogUtil.d and null comes back.
     */
    @Override
    public ContactInfoInOrderSubmitModel clone() {
        ContactInfoInOrderSubmitModel result = null;
        try {
            result = (ContactInfoInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
