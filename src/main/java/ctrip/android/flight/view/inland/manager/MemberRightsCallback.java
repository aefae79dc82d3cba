/*
 * The contract between the booking page and the RN rights layer. Commands and events pass through
 * the callback methods, rights data goes to the InterestDataHandler the callback returns, and a
 * static helper builds the passenger key used in that data.
 */
package ctrip.android.flight.view.inland.manager;

import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import org.json.JSONObject;

/**
 * 会员权益（RN 权益浮层）回调：填写页接住 RN 的 x_command、权益数据，并向 RN 发事件
 */
public interface MemberRightsCallback {

    void onXCommand(JSONObject jsonObject);

    void notifyRnEvent(String eventName, String containerId, JSONObject data);

    InterestDataHandler getInterestDataHandler();

    interface InterestDataHandler {
        void onInterestDataReady(JSONObject jsonObject);
    }

    /**
     * 乘客在权益数据里的标识：会员用常用旅客 inforID，非会员用姓名加证件号
     */
    static String getPassengerGuid(CtripPassengerModel passenger) {
        // A logged-in member is keyed by inforID alone. Otherwise the key joins nameCN, nameEN and
        // the ID number with "|". passenger.idCardChildModel is dereferenced, so non-members must
        // have it set.
        if (CtripLoginManager.isMemberLogin()) {
            return "" + passenger.inforID;
        }
        return passenger.nameCN + "|" + passenger.nameEN + "|" + passenger.idCardChildModel.iDCardNo;
    }
}
