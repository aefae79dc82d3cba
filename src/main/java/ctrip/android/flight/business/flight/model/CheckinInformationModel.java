/*
 * Reports a passenger's check-in status and seat number; clone() returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Check-in status and seat number
 */

public class CheckinInformationModel extends CtripBusinessBean implements Cloneable {
    public CheckinInformationModel() {
        this.realServiceCode = "10400902";
    }

    ;
    /**
     * Any nonzero status means the passenger has checked in. The value then decides which
     * verification code, if any, cancelling check-in needs; for example, 2 reuses the code from
     * check-in.
     */
    @SerializeField(format = "0：未值机;1：表示已值机，取消值机时需要获取新验证码;2：表示已值机，取消值机时需要使用值机时的验证码;3：表示已值机，取消值机不需要验证码（包括需要值机手机号验证）", require = false, index = 0, length = 0, serverType = "", type = SerializeType.Int4)
    public int checkinStatus = 0;//值机状态枚举 0：未值机;1：表示已值机，取消值机时需要获取新验证码;2：表示已值机，取消值机时需要使用值机时的验证码;3：表示已值机，取消值机不需要验证码（包括需要值机手机号验证）
    /**
     * seatNumber is serialized as Code8, unlike the Dynamic strings used in sibling models.
     */
    @SerializeField(format = "", require = false, index = 1, length = 0, serverType = "", type = SerializeType.Code8)
    public String seatNumber = "";
    @Override
    public CheckinInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CheckinInformationModel model = null;
        try {
            model = (CheckinInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
