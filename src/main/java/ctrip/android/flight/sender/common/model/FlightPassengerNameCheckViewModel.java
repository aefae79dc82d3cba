/*
 * Builds the list of passengers the server rejected, for a name-check dialog. One of the two init
 * methods, domestic or international, clears the list and sets the inland flag. It then matches
 * each server entry to a local passenger through findPassengerModel and stores an untouched clone
 * next to the live model. updateInvalidPassengers later swaps in edited passenger objects by
 * inforID. The dialog title is set on its own.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightIntlInvalidPassengerInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandInvalidPassengerInformationModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.login.CtripLoginManager;

import java.util.ArrayList;

/**
 * 乘机人校验提示对话框ViewModel
 *
 */
public class FlightPassengerNameCheckViewModel extends ViewModel {

    /**
     * True after initInvalidPassengers and false after initInvalidPassengersGlobal; it tells
     * callers which response field of each InvalidPassengerInfo is filled.
     */
    private boolean inland = true;

    //对话框标题
    private String dialogTitle = "";
    /**
     * getInvalidPassengerInfoList returns this same instance, so callers share it, and each init
     * call clears it.
     */
    private ArrayList<InvalidPassengerInfo> invalidPassengerInfos = new ArrayList<>();

    public void initInvalidPassengers(ArrayList<CtripPassengerModel> passengerList,
                                      ArrayList<FlightInlandInvalidPassengerInformationModel> invalidPassengerList) {
        inland = true;
        invalidPassengerInfos.clear();
        for (FlightInlandInvalidPassengerInformationModel invalidPassenger : invalidPassengerList) {
            // A server entry with no matching local passenger is dropped without notice, so the
            // list can be shorter than invalidPassengerList.
            CtripPassengerModel passengerModel = findPassengerModel(passengerList, invalidPassenger.passengerID);
            if (passengerModel != null) {
                InvalidPassengerInfo invalidPassengerInfo = new InvalidPassengerInfo();
                // The clone is a snapshot taken before editing; only passengerModel is replaced
                // later by updateInvalidPassengers.
                invalidPassengerInfo._passengerModel = passengerModel.clone();
                invalidPassengerInfo.passengerModel = passengerModel;
                invalidPassengerInfo.responsePassengerModel = invalidPassenger;

                invalidPassengerInfos.add(invalidPassengerInfo);


            }
        }
    }

    public void initInvalidPassengersGlobal(ArrayList<CtripPassengerModel> passengerList,
                                            ArrayList<FlightIntlInvalidPassengerInformationModel> invalidPassengerList) {
        inland = false;
        invalidPassengerInfos.clear();
        for (FlightIntlInvalidPassengerInformationModel invalidPassenger : invalidPassengerList) {
            CtripPassengerModel passengerModel = findPassengerModel(passengerList, invalidPassenger.passengerID);
            if (passengerModel != null) {
                InvalidPassengerInfo invalidPassengerInfo = new InvalidPassengerInfo();
                invalidPassengerInfo._passengerModel = passengerModel.clone();
                invalidPassengerInfo.passengerModel = passengerModel;
                // Only the international response field is set, so responsePassengerModel stays
                // null for these entries.
                invalidPassengerInfo.responsePassengerModelGlobal = invalidPassenger;

                invalidPassengerInfos.add(invalidPassengerInfo);
            }
        }
    }

    /**
     * For each incoming passenger, this replaces every entry whose current passengerModel has the
     * same inforID. Incoming passengers with no entry are ignored, and the _passengerModel
     * snapshots stay as they were.
     */
    public void updateInvalidPassengers(ArrayList<CtripPassengerModel> passengerList) {
        for (CtripPassengerModel passengerModel : passengerList) {
            for (InvalidPassengerInfo invalidPassengerInfo : invalidPassengerInfos) {
                if (invalidPassengerInfo.passengerModel.inforID == passengerModel.inforID) {
                    invalidPassengerInfo.passengerModel = passengerModel;
                }
            }
        }
    }

    /**
     * The lookup rule depends on login state. Members are matched by inforID and get null at the
     * end when nothing matches. Non-members use passengerId as a list index; for example, id 2 on
     * a two-item list throws, and the catch turns that into null.
     */
    private CtripPassengerModel findPassengerModel(ArrayList<CtripPassengerModel> passengerList,int passengerId ) {
        if (CtripLoginManager.isMemberLogin()) {
            for (CtripPassengerModel passengerModel : passengerList) {
                if (passengerModel.inforID == passengerId) {
                    return passengerModel;
                }
            }
        } else {
            // 非会员时passengerId为乘机人列表下标
            try {
                return passengerList.get(passengerId);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public ArrayList<InvalidPassengerInfo> getInvalidPassengerInfoList(){
        return invalidPassengerInfos;
    }

    public boolean isInland() {
        return inland;
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to the enclosing view model.
     * Which response field is set depends on the init method used.
     */
    public class InvalidPassengerInfo {
        // 原始乘机人
        public CtripPassengerModel _passengerModel;
        // 修改乘机人
        public CtripPassengerModel passengerModel;

        // 国内服务端返回的乘机人
        public FlightInlandInvalidPassengerInformationModel responsePassengerModel;
        //国际服务端返回的乘机人
        public FlightIntlInvalidPassengerInformationModel responsePassengerModelGlobal;
    }

    public void setDialogTitle(String title){
        this.dialogTitle = title;
    }

    public String getDialogTitle(){
        return this.dialogTitle;
    }
}
