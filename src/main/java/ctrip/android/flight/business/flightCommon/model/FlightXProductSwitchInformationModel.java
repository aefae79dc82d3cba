/*
 * Holds the switch state for an X product. Per its format attribute, isUseDefault chooses whether
 * the server's default value (1) or the client's remembered choice (0) takes priority.
 * switchStatusType gives 0 on, 1 off, 2 forced on (the highest priority) or 3 forced off. The
 * constructor sets realServiceCode, and clone() returns a super.clone() copy without replacing
 * fields.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * X产品开关信息
 */

public class FlightXProductSwitchInformationModel extends CtripBusinessBean implements Cloneable {
    /**是否使用默认开关状态*/
    @SerializeField(format = "0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）",index = 0,type = SerializeType.Boolean)
    public boolean isUseDefault = false;
    /**投保开关状态*/
    @SerializeField(format = "0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）",index = 1,type = SerializeType.Int4)
    public int switchStatusType = 0;

    public FlightXProductSwitchInformationModel(){
        realServiceCode = "13006501";
    }

    public FlightXProductSwitchInformationModel clone(){
        FlightXProductSwitchInformationModel result = null;
        try {
            result = (FlightXProductSwitchInformationModel) super.clone();

        }catch (Exception e) {
            // Logs the failure and leaves result null for the caller.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
