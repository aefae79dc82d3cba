/*
 * On a tap, logs the event and, unless it is a fast double tap, shows a customer dialog tagged
 * "Gender" through the edit view.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditGenderClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditGenderClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_gender");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // FlightPersonEditGenderItemClickListener removes the dialog fragment by this same
            // "Gender" tag once an item is picked, so the two strings must stay equal.
            this.editView.showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "Gender").setSpaceable(true).creat());
        }
    }
}
