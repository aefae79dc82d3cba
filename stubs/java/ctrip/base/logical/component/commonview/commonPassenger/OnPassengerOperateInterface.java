// Stand-in for the host app's passenger-page callback (ctrip.base.logical.component.commonview.commonPassenger.
// OnPassengerOperateInterface): the passenger list/edit pages tell the page that opened them (found by fragment
// tag) what the user did. A callback overrides the events it handles; the others do nothing, and a passenger
// passes the check unless the callback says otherwise.
package ctrip.base.logical.component.commonview.commonPassenger;

import java.util.ArrayList;

import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

public abstract class OnPassengerOperateInterface {

    public DataVeryResult isFlightPassengerDataValid(String tag, CtripPassengerModel passenger) {
        return new DataVeryResult();
    }

    public void FinishEditClicked(String tag, boolean isFinish) {
    }

    public void onPassengerEditClicked(String tag, CtripPassengerModel passenger) {
    }

    public void onPassengerAddClicked(String tag, CtripPassengerModel passenger) {
    }

    public void onPassengerDeleteClicked(String tag, int inforId) {
    }

    /** A passenger tag tapped on the picking page. */
    public void onPassengerTagClick(CtripPassengerModel passenger) {
    }

    /** true when the callback took the selection (the list page then closes). */
    public boolean FinishSelectPassengerClicked(String tag, ArrayList<CtripPassengerModel> passengers) {
        return false;
    }

    /** Passengers deleted on the list page; true when the callback handled it. */
    public boolean DeletePassengerClicked(String tag, ArrayList<CtripPassengerModel> passengers) {
        return false;
    }

    /** Passengers added on the list page (the new one first); true when the callback handled it. */
    public boolean AddPassengerClicked(String tag, ArrayList<CtripPassengerModel> passengers) {
        return false;
    }

    public void goToHelpPage() {
    }

    /** Oldest form: the page asks its opener to add, edit, pick from the frequent list or delete a passenger. */
    public void addNewPassenger(CtripPassengerBaseActivity.PassengerType passengerType) {
    }

    public void editNewPassenger(CtripPassengerModel passengerModel, CtripPassengerBaseActivity.PassengerType passengerType) {
    }

    public void openFrequentPassengerList(CtripPassengerModel modelSelected, CtripPassengerBaseActivity.PassengerType passengerType) {
    }

    public void deletePassenger(CtripPassengerModel passengerModel) {
    }
}
