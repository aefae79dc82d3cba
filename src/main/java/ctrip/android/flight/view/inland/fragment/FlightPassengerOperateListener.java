/*
 * Bridges the shared passenger widget's callbacks to FlightPassengerFragment. The widget names the
 * page it is on, and most handlers branch on that class name. Validation asks the fragment for a
 * qualification or verify message and packs the outcome into a DataVeryResult. Finishing a
 * selection checks the count against the sale policy's minimum before storing the list. Adding and
 * editing replace an entry matched by inforID in orderViewModel.passengerListV2 and then redisplay
 * the list. The fragment's cacheBean, orderViewModel and qualificationCheckModel are read and
 * written directly.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.passenger.PassengerSearchFragment;
import ctrip.android.flight.view.common.passenger.PersonEditViewForFlightV2;
import ctrip.android.flight.view.common.passenger.PersonListForFlight;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;

//乘客信息变化回调
class FlightPassengerOperateListener extends OnPassengerOperateInterface {

    /**
     * The owning fragment; all state this listener reads or changes lives on it.
     */
    final FlightPassengerFragment fragment;

    FlightPassengerOperateListener(FlightPassengerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each known page sets error info to -1 and shouldExcute to false, and only the pass flag and,
     * for the search page, the error content differ. An unknown page name returns the result as
     * newly created.
     */
    @Override
    public DataVeryResult isFlightPassengerDataValid(String pageName, CtripPassengerModel newPassenger) {
        boolean isFlightPassengerValid = true;
        String errorMessage = null;
        DataVeryResult result = new DataVeryResult();

        // On the list page, a qualification failure is shown in a dialog right away.
        if (pageName.equals(PersonListForFlight.class.getName())) {
            errorMessage = fragment.getQualificationMessage(newPassenger);
            if (!StringUtil.emptyOrNull(errorMessage)) {
                isFlightPassengerValid = false;
                fragment.showDialogByText(errorMessage, DispatchEditDialogButtons.getDialogTitle(errorMessage));
            }
            result.setErrorInfo(-1);
            result.setShouldExcute(false);
            result.setVarifyPass(isFlightPassengerValid);
        } else if (pageName.equals(PersonEditViewForFlightV2.class.getName())) {
            // The edit page uses the full verify check instead, with isSkipExist true and
            // isJugdeMobile false.
            errorMessage = fragment.getVerifyErrorMessage(true, false, newPassenger);

            if (!StringUtil.emptyOrNull(errorMessage)) {
                isFlightPassengerValid = false;
                fragment.showDialogByText(errorMessage, DispatchEditDialogButtons.getDialogTitle(errorMessage));
            }

            result.setErrorInfo(-1);
            result.setShouldExcute(false);
            result.setVarifyPass(isFlightPassengerValid);
        } else if (pageName.equals(PassengerSearchFragment.class.getName())) {
            // The search page shows no dialog; the message is returned in the result instead.
            errorMessage = fragment.getQualificationMessage(newPassenger);
            if (!StringUtil.emptyOrNull(errorMessage)) {
                isFlightPassengerValid = false;
            }
            result.setErrorInfo(-1);
            result.setErrorContent(errorMessage);
            result.setShouldExcute(false);
            result.setVarifyPass(isFlightPassengerValid);
        }
        return result;
    }

    /**
     * Returns true only when at least one passenger is selected and the count reaches
     * salePolicyModel.minTicketCount. For example, a minimum of 2 with one passenger selected
     * gives false and the min-limit alert with 2 filled in, while two selected stores the list.
     * The target order fragment is notified first, whatever the outcome.
     */
    @Override
    public boolean FinishSelectPassengerClicked(String pageName,
                                                ArrayList<CtripPassengerModel> selectedPassengerList) {
        String errorMessage;
        boolean isFinishSelect = false;

        if (fragment.getTargetFragment() != null) {
            if (fragment.getTargetFragment() instanceof FlightOrderFragment) {
                ((FlightOrderFragment) fragment.getTargetFragment()).onPassengerSelectFinished();
            }
        }

        if (selectedPassengerList != null && selectedPassengerList.size() >= 1) {
            isFinishSelect = true;
            int adultAtLeastCount = fragment.orderViewModel.salePolicyModel.minTicketCount;
            if (selectedPassengerList.size() < adultAtLeastCount) {
                isFinishSelect = false;
                errorMessage = CtripBaseApplication.getInstance()
                        .getString(R.string.flight_f3_prompt_minlimit_alert, adultAtLeastCount);
                fragment.showSingleDialog(
                        CtripBaseApplication.getInstance()
                                .getString(2131299687),
                        errorMessage, "", true, true, null);
            } else {
                // On success the list is recorded for name confirmation, set as the order's
                // passenger list as the same object, and pushed to the fragment.
                fragment.cacheBean.addConfirmNamePassengers(selectedPassengerList);
                fragment.orderViewModel.passengerListV2 = selectedPassengerList;
                fragment.onPassengersSelected(fragment.orderViewModel.passengerListV2);
            }
        } else {
            isFinishSelect = false;
            errorMessage = DispatchEditDialogButtons.getResString(R.string.flight_f3_prompt_no_select_person);
            // The no-selection alert passes a click tag, while the too-few alert passes null.
            fragment.showSingleDialog(
                    CtripBaseApplication.getInstance()
                            .getString(2131299687),
                    errorMessage, "", true, true,
                    "click_tag_for_action_code_1");
        }
        return isFinishSelect;
    }

    @Override
    public void FinishEditClicked(String pageName, boolean isNew) {
        // Only the edit page reacts here. A new passenger reopens the list and an edited one
        // redisplays the current list, and the name state is saved in both cases.
        if (pageName
                .equals(PersonEditViewForFlightV2.class.getName())) {
            if (isNew) {
                fragment.openPersonList(true);
            } else {
                fragment.showDisplayPassengers(fragment.orderViewModel.passengerListV2);
            }
            fragment.cacheBean.savePassengerNameState();
        }
    }

    @Override
    public void onPassengerDeleteClicked(String pageName, int indexNumber) {
        // Pushes the whole current passenger list again.
        fragment.onPassengersSelected(fragment.orderViewModel.passengerListV2);
    }

    @Override
    public void onPassengerAddClicked(String pageName, CtripPassengerModel newPassenger) {
        if (PersonEditViewForFlightV2.class.getName()
                .equalsIgnoreCase(pageName)) {
            if (newPassenger != null) {
                boolean isFlightPassengerValid = true;
                // A government or frequency qualification requires the matching flag on the new
                // passenger. Otherwise nothing is added and nothing is pushed.
                if (fragment.qualificationCheckModel != null) {
                    if (fragment.qualificationCheckModel.isGovernment &&
                            !newPassenger.passengerExtendModel.isGovernmentPassenger) {
                        isFlightPassengerValid = false;
                    } else if (fragment.qualificationCheckModel.isFrequency &&
                            !newPassenger.passengerExtendModel.isFrequencyPassenger) {
                        isFlightPassengerValid = false;
                    }
                }
                if (isFlightPassengerValid) {
                    int index = -1;
                    if (fragment.orderViewModel.passengerListV2 != null) {
                        for (int i = 0; i < fragment.orderViewModel.passengerListV2.size(); i++) {
                            CtripPassengerModel passengerModel = fragment.orderViewModel.passengerListV2
                                    .get(i);
                            // inforID is compared with ==, and a match replaces that entry in
                            // place. With no match the passenger is inserted at index 0, so it
                            // appears first. A null list gets no insertion but is still pushed.
                            if (passengerModel.inforID == newPassenger.inforID) {
                                fragment.orderViewModel.passengerListV2.set(i, newPassenger);
                                index = i;
                                break;
                            }
                        }
                        if (index < 0) {
                            fragment.orderViewModel.passengerListV2.add(0, newPassenger);
                        }
                    }
                    fragment.onPassengersSelected(fragment.orderViewModel.passengerListV2);
                }
            }
        }

    }

    @Override
    public void onPassengerEditClicked(String pageName, CtripPassengerModel newPassenger) {
        // Edits the shared list in place by replacing the entry with the same inforID and then
        // redisplaying the list. A null or empty list does nothing, and with no match the list is
        // redisplayed unchanged.
        ArrayList<CtripPassengerModel> oldPassengers = fragment.orderViewModel.passengerListV2;
        if (oldPassengers != null && oldPassengers.size() > 0) {
            int index = -1;
            for (CtripPassengerModel item : oldPassengers) {
                if (item != null && newPassenger != null && item.inforID == newPassenger.inforID) {
                    index = oldPassengers.indexOf(item);
                    break;
                }
            }

            if (index > -1) {
                oldPassengers.set(index, newPassenger);
            }

            fragment.showDisplayPassengers(oldPassengers);
        }
    }
}
