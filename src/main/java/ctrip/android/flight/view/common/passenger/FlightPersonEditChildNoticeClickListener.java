/*
 * On a tap, logs the event and opens the child notice page through the H5 URL helper.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditChildNoticeClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditChildNoticeClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_child_notice");
        // The tap is skipped on a fast double tap, and also when the edit view has no activity,
        // because the page is opened on that activity.
        if (!CheckDoubleClick.isFastDoubleClick() && this.editView.getActivity() != null) {
            String url = FlightH5UrlUtil.getChildNoticeUrl();
            FlightH5UrlUtil.openH5Page(this.editView.getActivity(), url);
        }
    }
}
