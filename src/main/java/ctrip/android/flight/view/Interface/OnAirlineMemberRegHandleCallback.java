/*
 * Callback contract for airline member binding, reporting edits, additions, chosen results, phone
 * verification and cancellation as passenger models.
 */
package ctrip.android.flight.view.Interface;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * 机票绑定会员的回调方法
 *
 */
public interface OnAirlineMemberRegHandleCallback {

    void onMemberEdit(CtripPassengerModel passengerModel);

    void onMemberAdd();

    void onMemberAttachChooseResult(ArrayList<CtripPassengerModel> result);

    /**
     * Receives the current choice list together with a separate list of default passenger models.
     */
    void onMemberPopChoose(ArrayList<CtripPassengerModel> chooseList, ArrayList<CtripPassengerModel> mCtripDefaultPsgModel);

    void onMemberPhoneVarify(ArrayList<CtripPassengerModel> result);

    void onMemberCancled();
}
