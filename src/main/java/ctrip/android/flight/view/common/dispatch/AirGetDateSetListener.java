/*
 * Handles the date chosen in the airport-pickup date picker of DispatchFlightFragment. When the
 * picker belongs to airGetDateBar, it stores the formatted date in the dispatch model and shows it
 * on the bar. It then recomputes the pickup time range against the flight whose city matches the
 * selected pickup address. The pickup time and today bar are refreshed afterwards in every case.
 */
package ctrip.android.flight.view.common.dispatch;

import android.view.View;

import ctrip.base.logical.component.widget.CtripDatePicker;
import ctrip.base.logical.component.widget.CtripDatePickerDialog;

class AirGetDateSetListener implements CtripDatePickerDialog.OnCtripDateSetListener {
    final DispatchFlightFragment fragment;
    final View view;

    AirGetDateSetListener(DispatchFlightFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * i is the year, j a zero-based month and k the day; month and day are zero-padded. For j=2
     * and k=7 the stored value is the year followed by 0307, and the bar shows year-03-07.
     */
    public void onDateSet(CtripDatePicker picker, int i, int j, int k) {
        String month = String.valueOf(j + 1);
        if (j + 1 < 10) {
            month = (new StringBuilder()).append("0").append(month).toString();
        }
        String day = String.valueOf(k);
        if (k < 10) {
            day = (new StringBuilder()).append("0").append(day).toString();
        }
        String date = (new StringBuilder()).append(String.valueOf(i)).append(month).append(day).toString();
        if (view == this.fragment.airGetDateBar) {
            this.fragment.dispatchModel.dateAirGet = date;
            this.fragment.airGetDateBar.setValueText((new StringBuilder()).append(i).append("-").append(month).append("-").append(day).toString());
            // For a departure-city address, the range uses the departure time with 120 and the
            // shared dispatchTimeOffset. For an arrival-city address, it uses the arrival time
            // with 120, 0 and the return arrival time. An address in neither city gets no
            // recomputation.
            if (this.fragment.isDepartCityCode(this.fragment.dispatchModel.selectAirGetAddress.cityCode)) {
                DispatchFlightFragment.computeAirGetTimeRange(this.fragment.dispatchModel.dateAirGet, this.fragment.departDateTime, this.fragment.dispatchModel.selectAirGetAddress.workStartTime, this.fragment.dispatchModel.selectAirGetAddress.workEndTime, 120, DispatchFlightFragment.dispatchTimeOffset);
            } else if (this.fragment.isArriveCityCode(this.fragment.dispatchModel.selectAirGetAddress.cityCode)) {
                DispatchFlightFragment.computeAirGetTimeRangeWithSpare(this.fragment.dispatchModel.dateAirGet, this.fragment.arriveDateTime, this.fragment.dispatchModel.selectAirGetAddress.workStartTime, this.fragment.dispatchModel.selectAirGetAddress.workEndTime, 120, 0, this.fragment.returnArriveDateTime);
            }
        }
        // Runs even when the picker belongs to some other view.
        this.fragment.refreshAirGetTime();
        this.fragment.hideTodayBar();
    }
}
