/*
 * Callback contract the flight order screen uses to report passenger changes to related modules:
 * the newest attached list, a pop-up choice carrying both the attached and the selected lists, a
 * cancelled add, and an add action.
 */
package ctrip.android.flight.view.Interface;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * 当航班下单界面内有乘机人改动时，需要关联的模块做出相应的改动，因此回调此callback
 */
public interface FlightOrderCallback {

    /**
     * 已经点选了乘机人,就在需要的时候是要更新预定数据的，在这里返回最新帮定
     *
     * @param attachedMembers
     */
    void onMemberAttachChooseResult(ArrayList<CtripPassengerModel> attachedMembers);

    /**
     * 更新乘客人数,当并没有选择乘机人的时候通过这个回显来是要要特意添加的
     *
     * @param attachedMembers
     * @param selectedMembers
     */
    void onMemberPopChoose(ArrayList<CtripPassengerModel> attachedMembers, ArrayList<CtripPassengerModel> selectedMembers);

    /**
     * 取消添加乘机人动作
     */
    void onMemberCancled();


    void onMemberAdd();
}
