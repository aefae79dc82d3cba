/*
 * Holds the contact and delivery values of a flight preference for service 13011701: a contact
 * mobile, an invoice-needed flag, a recipient and their phone, and an address given as province,
 * city, district, district id and street detail. Each field has a zero-based SerializeField index
 * and a ProtoBufferField tag one higher, so index 0 maps to tag 1 and index 8 to tag 9. Strings
 * start empty and the flag starts false, so a field read before any assignment holds an empty
 * string rather than null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *机票自定义偏好
 * 13011701 处理
 */
public class UserDIYPreferenceInfomationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 联系手机
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 0)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactMobile = "";

    /**
     * 是否开票
     */
    @SerializeField(require = false, format = "", type = SerializeType.Boolean, index = 1)
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isNeedReceipt = false;

    /**
     * 收件人
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 2)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recipient = "";

    /**
     * 收件人电话
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 3)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recipientMobile = "";

    /**
     * 省
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 4)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String province = "";

    /**
     * 市
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 5)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String city = "";

    /**
     * 区县
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 6)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String district = "";

    /**
     * 区县id
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 7)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String districtID = "";

    /**
     * 详细地址
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 8)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String address = "";

    /**
     * Sets the inherited realServiceCode to the same code that the invoice, options and receipt
     * models in this package use.
     */
    public UserDIYPreferenceInfomationModel() {
        super.realServiceCode = "13011701";
    }

    @Override
    public UserDIYPreferenceInfomationModel clone() {
        // Stays null unless super.clone succeeds. The catch only prints the stack trace, so a
        // failed clone reaches callers as null, and they must check for it.
        UserDIYPreferenceInfomationModel options = null;
        try {
            // The class has no list fields, so the copy from super.clone is returned with no
            // further field reassignment, unlike the option and receipt models.
            options = (UserDIYPreferenceInfomationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }
}
