/*
 * Handles taps on rows of the airline-and-train list. It maps the tapped row to an item in the
 * fragment's adapter and stores it as the fragment's selection. It then sends a logged-in member
 * to the order step, or anyone else to login.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.flight.sender.inland.model.FlightAirlineTrainItemModel;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightAirlineTrainListFragment$2 implements AdapterView.OnItemClickListener {
    final FlightAirlineTrainListFragment fragment;

    FlightAirlineTrainListFragment$2(FlightAirlineTrainListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        CtripActionLogUtil.logCode("c_item");
        // Begin and end touch times are recorded back to back, so both marks carry the same
        // moment.
        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "touchBeginTime");
        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "touchEndTime");
        // The list position counts header views, so they are subtracted to index the adapter; with
        // one header, a tap at position 3 reads item 2.
        int itemIndex = position - this.fragment.listView.getHeaderViewsCount();
        FlightAirlineTrainItemModel itemModel = null;
        if (this.fragment.adapter != null) {
            itemModel = this.fragment.adapter.getItemModel(itemIndex);
        }
        if (itemModel != null) {
            // The selection is stored before either branch runs, so goToOrder or goLogin can read
            // it.
            this.fragment.selectedItem = itemModel;
            if (this.fragment.isMemberLogin()) {
                this.fragment.goToOrder();
            } else {
                this.fragment.goLogin();
            }
        }
    }
}
