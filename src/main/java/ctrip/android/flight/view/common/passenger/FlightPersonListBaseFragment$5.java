/*
 * Receives the passengers confirmed on the search screen, stores them as the fragment's selection
 * and syncs the selected flags of the full list. It then takes every selected passenger with a
 * non-empty errorBizVerf out of the selection and collects them. After refreshing the lists,
 * scrolling to the top and updating the title, it shows at most one dialog: a count message for
 * two or more such passengers, or the per-passenger verify dialog for exactly one.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

class FlightPersonListBaseFragment$5 implements PassengerDataListener {
    final FlightPersonListBaseFragment fragment;

    FlightPersonListBaseFragment$5(FlightPersonListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPassengersConfirmed(ArrayList<CtripPassengerModel> newlySelectedList) {
        this.fragment.selectedPassengers = newlySelectedList;
        FlightPersonListBaseFragment.access$700(this.fragment, newlySelectedList, false);
        FlightPassengerUtil.syncSelectedState(this.fragment.allPassengers, this.fragment.selectedPassengers);
        ArrayList<CtripPassengerModel> hasErrorList = new ArrayList();
        Iterator<CtripPassengerModel> iter = this.fragment.selectedPassengers.iterator();
        while (iter.hasNext()) {
            CtripPassengerModel model = iter.next();
            if (!StringUtil.emptyOrNull(model.passengerExtendModel.errorBizVerf)) {
                // Iterator.remove allows dropping entries mid-loop, and it shrinks the list that
                // was passed in, because selectedPassengers now refers to that same list.
                iter.remove();
                hasErrorList.add(model);
            }
        }
        this.fragment.refreshListViews(false);
        this.fragment.listView.setSelection(0);
        this.fragment.updateTitleText();
        int errorSize = hasErrorList.size();
        if (errorSize > 1) {
            this.fragment.showErrorDialog("有" + errorSize + "位乘机人的信息需要补充或修改");
        } else if (errorSize == 1) {
            this.fragment.showErrorVerifyDialog(hasErrorList.get(0));
        }
    }
}
