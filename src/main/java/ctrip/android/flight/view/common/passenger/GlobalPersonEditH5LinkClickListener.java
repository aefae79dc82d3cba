/*
 * A click handler that sends the user from the global passenger editor to an H5 page.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.view.common.util.FlightH5UrlUtil;

/**
 * Opens the page from FlightH5UrlUtil.getH5Url() in the current activity.
 */
class GlobalPersonEditH5LinkClickListener implements View.OnClickListener {
    final PersonEditViewForGlobalV2 editView;

    GlobalPersonEditH5LinkClickListener(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read at click time, so the page opens in whichever activity hosts the
        // editor then.
        FlightH5UrlUtil.openH5Page(this.editView.getActivity(), FlightH5UrlUtil.getH5Url());
    }
}
