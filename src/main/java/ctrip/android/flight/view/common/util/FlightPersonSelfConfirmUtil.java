/*
 * Decides whether a passenger is the signed-in user and picks the label text for that user. Both
 * methods read the self view model from the FlightPassengerManager singleton. The tag mode selects
 * which of its fields is shown, with a fixed fallback text when that field is empty.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

/**
 * 机票关联乘机人-展示本人乘机人

 */

public class FlightPersonSelfConfirmUtil {

    /****************************身份校验*************************************/
    /**
     * 功能：判断当前乘机人是否是 “我”
     *
     * @param selectedPassenger
     * @return
     */
    public static boolean isSelf(CtripPassengerModel selectedPassenger) {
        boolean result = false;
        //乘机人与本人信息均存在，且二者ID相同时为本人
        if (selectedPassenger != null && FlightPassengerManager.getInstance().getSelfConfirmViewModel() != null && FlightPassengerManager.getInstance().getSelfConfirmViewModel().infoID == selectedPassenger.inforID) {
            result = true;
        }
        return result;
    }

    /**
     * Mode 0 returns a fixed label; 1 the self name, 2 the tagName, 3 desc, 4 menuTitle and 5
     * infoTipsTitle, each with a fixed text when empty. Any other mode returns an empty string.
     */
    public static String getSelfTagTextString(int tagMode) {

        String selfTag = "";
        if (tagMode == 0) {
            selfTag = "我";
        } else if (tagMode == 1) {
            //自己如果有联系人，显示名称xxx，否则显示本人
            if (FlightPassengerManager.getInstance().getSelfConfirmViewModel() != null) {
                // Modes 1 and 2 return an empty string when there is no self model.
                if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().name)) {
                    selfTag = FlightPassengerManager.getInstance().getSelfConfirmViewModel().name;
                } else {
                    selfTag = "本人";
                }
            }
        } else if (tagMode == 2) {
            //只要存在本人就显示关联的tagName,没有显示未关联
            if (FlightPassengerManager.getInstance().getSelfConfirmViewModel() != null) {
                if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().tagName)) {
                    selfTag = FlightPassengerManager.getInstance().getSelfConfirmViewModel().tagName;
                } else {
                    selfTag = "未关联";
                }
            }
        } else if (tagMode == 3) {
            // Modes 3 to 5 require a self model to be present.
            if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().desc)) {
                selfTag = FlightPassengerManager.getInstance().getSelfConfirmViewModel().desc;
            } else {
                selfTag = "关联我的信息，便捷订票";
            }
        } else if (tagMode == 4) {
            if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().menuTitle)) {
                selfTag = FlightPassengerManager.getInstance().getSelfConfirmViewModel().menuTitle;
            } else {
                selfTag = "请选择或者手动添加1位乘机人，设置我我的信息";
            }
        } else if (tagMode == 5) {
            if (StringUtil.isNotEmpty(FlightPassengerManager.getInstance().getSelfConfirmViewModel().infoTipsTitle)) {
                selfTag = FlightPassengerManager.getInstance().getSelfConfirmViewModel().infoTipsTitle;
            } else {
                selfTag = "关联本人信息";
            }
        }
        return selfTag;
    }


}
