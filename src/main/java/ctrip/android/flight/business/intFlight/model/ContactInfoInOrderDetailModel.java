/*
 * Holds the contact details read back for an order: name, telephone, mobile, confirmation option,
 * foreignMobile, e-mail and fax. All are Strings that start empty, and none is required.
 * contactName is Dynamic with length 0; the rest are Default with fixed lengths from 3 to 32.
 * Unlike ContactInfoInOrderSubmitModel, confirmOption here is a String of length 3, not an Int32.
 * Because every field starts as an empty string, an unfilled bean never holds a null String.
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
public class ContactInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the code the class Javadoc gives as TCD and stores it in the inherited realServiceCode.
     */
    public ContactInfoInOrderDetailModel() {
        super.realServiceCode = "11000701";
    }

    /**
     * 联系人
     */
    @SerializeField(format = "", require = false, length = 0, index = 0, type = SerializeType.Dynamic, serverType = "String")
    public String contactName = "";

    /**
     * 联系人电话
     */
    @SerializeField(format = "", require = false, length = 24, index = 1, type = SerializeType.Default, serverType = "String")
    public String contactTel = "";

    /**
     * 联系人手机
     */
    @SerializeField(format = "", require = false, length = 16, index = 2, type = SerializeType.Default, serverType = "String")
    public String mobilePhone = "";

    /**
     * 确认方式
     */
    @SerializeField(format = "", require = false, length = 3, index = 3, type = SerializeType.Default, serverType = "String")
    public String confirmOption = "";

    /**
     * 联系人港台手机
     */
    @SerializeField(format = "", require = false, length = 16, index = 4, type = SerializeType.Default, serverType = "String")
    public String foreignMobile = "";

    /**
     * 联系人邮件
     */
    @SerializeField(format = "", require = false, length = 32, index = 5, type = SerializeType.Default, serverType = "String")
    public String contactEMail = "";

    /**
     * 联系人传真
     */
    @SerializeField(format = "", require = false, length = 24, index = 6, type = SerializeType.Default, serverType = "String")
    public String contactFax = "";


    /**
     * Every field is an immutable String, so the super.clone() copy shares nothing with the
     * original that could later change. If cloning fails, the exception is logged and null is
     * returned.
     */
    @Override
    public ContactInfoInOrderDetailModel clone() {
        ContactInfoInOrderDetailModel result = null;
        try {
            result = (ContactInfoInOrderDetailModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
