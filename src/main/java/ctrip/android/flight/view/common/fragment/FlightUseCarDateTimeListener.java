/*
 * Date-time picker callback for the car fragment: it formats the picked time with DateUtil format
 * 1 and, only when that differs from the model's value, stores it, calls resetVehicleInfo and
 * updates and redraws the current card.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.base.logical.component.widget.CtripDateTimePickerDialog;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

class FlightUseCarDateTimeListener implements CtripDateTimePickerDialog.OnCtripDateTimeSetListener {
    final FlightUseCarViewModel viewModel;
    final FlightUseCarFragment fragment;

    FlightUseCarDateTimeListener(FlightUseCarFragment flightusecarfragment, FlightUseCarViewModel flightusecarviewmodel) {
        fragment = flightusecarfragment;
        viewModel = flightusecarviewmodel;
    }

    public void onDateTimeSet(CtripDateTimePickerDialog dialog, Calendar calendar) {
        String s = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 1);
        // Equal strings skip all work, so picking the same time again causes no reset or redraw.
        if (!viewModel.useCarDateTime.equals(s)) {
            viewModel.useCarDateTime = s;
            fragment.resetVehicleInfo();
            fragment.currentCardView.updateCard(viewModel);
            fragment.currentCardView.refreshCard();
        }
    }
}
