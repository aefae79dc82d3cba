/*
 * Second callback for airline member registration: it reports checkbox state changes, passes on a
 * passenger for the phone number, and asks for the login guide layer to be shown with two texts.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

public interface OnAirlineMbrRegHandleCallbackV2 {

    /**
     * 航司会员注册复选框状态变化时回调
     */
    public void onCheckStateChanged(boolean isChecked);

    /**
     * 通知机票侧乘机人手机号
     */
    public void onNotifyPassengerPhoneNum(CtripPassengerModel model);

    /**
     * 显示登陆引导浮层
     *
     * @param enableWords 引导文案
     * @param disableWords 跳转文案
     */
    public void onShowMbrRegFloatingLayer(String enableWords, String disableWords);
}
