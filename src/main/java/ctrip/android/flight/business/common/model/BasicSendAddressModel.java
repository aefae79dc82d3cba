/*
 * Holds a postal mailing address: receiver, mobile phone, province, city, zone, street address and
 * postcode. Receiver, province, city, zone and address are marked require=true, while mobilephone
 * and postCode are not. The postcode is typed Code8 rather than Dynamic. There are no protobuf
 * annotations, and clone() logs failures through LogUtil instead of printing a stack trace.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.foundation.util.LogUtil;

/**
 * 邮寄地址基本信息
 *
 */
public class BasicSendAddressModel extends CtripBusinessBean implements Cloneable {
    public BasicSendAddressModel() {
        // Sets the inherited service code at construction.
        super.realServiceCode = "13001502";
    }

    /**
     * 收件人
     */
    @SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
    public String receiver = "";

    /**
     * 收件人手机
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";

    /**
     * 省份
     */
    @SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
    public String provinceName = "";

    /**
     * 城市
     */
    @SerializeField(format = "", index = 3, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
    public String cityName = "";

    /**
     * 区域
     */
    @SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
    public String zoneName = "";

    /**
     * 详细地址
     */
    @SerializeField(format = "", index = 5, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
    public String address = "";

    /**
     * 邮编
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String postCode = "";

    @Override
    public BasicSendAddressModel clone() {
        // Stays null if super.clone() throws, so clone() returns null.
        BasicSendAddressModel ret = null;
        try {
            ret = (BasicSendAddressModel) super.clone();
        } catch (Exception e) {
            // Reports the failure through LogUtil.d under the tag "Exception" rather than printing
            // the trace.
            LogUtil.d("Exception", e);
        }
        return ret;
    }
}
