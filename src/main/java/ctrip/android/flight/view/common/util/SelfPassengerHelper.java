/*
 * Identifies the user's own passenger record and picks display texts about it from the
 * self-confirm view model that FlightPassengerManager holds. Each text falls back to a built-in
 * Chinese literal when the model's field is empty.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

public class SelfPassengerHelper {
    /**
     * A passenger counts as self when its inforID equals the self model's infoID; a null passenger
     * or a missing self model gives false.
     */
    public static boolean isSelfPassenger(CtripPassengerModel passengerModel) {
        return (passengerModel == null || FlightPassengerManager.getInstance().getSelfConfirmViewModel() == null || FlightPassengerManager.getInstance().getSelfConfirmViewModel().infoID != passengerModel.inforID) ? false : true;
    }

    /**
     * Type 0 is a fixed literal. Types 1 to 5 read name, tagName, desc, menuTitle and
     * infoTipsTitle from the self model, each with a literal fallback. Types 1 and 2 return ""
     * when there is no self model, and any other type returns "".
     */
    public static String getSelfDisplayText(int type) {
        String result = "";
        switch (type) {
            case 0:
                result = "我";
                break;
            case 1:
                if (FlightPassengerManager.getInstance().getSelfConfirmViewModel() != null) {
                    if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().name)) {
                        result = FlightPassengerManager.getInstance().getSelfConfirmViewModel().name;
                    } else {
                        result = "本人";
                    }
                }
                break;
            case 2:
                if (FlightPassengerManager.getInstance().getSelfConfirmViewModel() != null) {
                    if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().tagName)) {
                        result = FlightPassengerManager.getInstance().getSelfConfirmViewModel().tagName;
                    } else {
                        result = "未关联";
                    }
                }
                break;
            case 3:
                if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().desc)) {
                    result = FlightPassengerManager.getInstance().getSelfConfirmViewModel().desc;
                    break;
                } else {
                    result = "关联我的信息，便捷订票";
                    break;
                }
            case 4:
                if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().menuTitle)) {
                    result = FlightPassengerManager.getInstance().getSelfConfirmViewModel().menuTitle;
                    break;
                } else {
                    result = "请选择或者手动添加1位乘机人，设置我我的信息";
                    break;
                }
            case 5:
                if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().infoTipsTitle)) {
                    result = FlightPassengerManager.getInstance().getSelfConfirmViewModel().infoTipsTitle;
                    break;
                } else {
                    result = "关联本人信息";
                    break;
                }
        }
        return result;
    }
}
