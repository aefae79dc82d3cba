/*
 * On a tap, opens the recommended service page in the in-app H5 view.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

class FlightDynamicDetailRecommendServiceClickListener implements View.OnClickListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailRecommendServiceClickListener(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The click is logged before the URL check, so taps are counted even when no URL is set.
        CtripActionLogUtil.logCode("c_cars");
        String recommendServiceUrl = this.fragment.detailCacheBean.recommendServiceUrl;
        // A null or empty URL makes the tap do nothing beyond the log entry.
        if (!StringUtil.emptyOrNull(recommendServiceUrl)) {
            CtripH5Manager.openUrl(this.fragment.getActivity(), recommendServiceUrl, null);
        }
    }
}
