/*
 * Shows the check-in notice held in the page's view data through the shared check-in fragment,
 * without sending a request.
 */
package ctrip.android.flight.view.checkin;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInCommonFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * 值机须知页：显示值机信息缓存里的值机提示语
 */
public class FlightCheckInNoticeActivity extends CtripServerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = "";
        // Other view data, or none at all, leaves the body empty, because instanceof is false for
        // null.
        if (mViewData instanceof FlightCheckInInfoCacheBean) {
            content = ((FlightCheckInInfoCacheBean) mViewData).checkInNotice;
        }
        FlightCheckInCommonFragment fragment = FlightCheckInCommonFragment.newInstance(
                getString(R.string.flight_checkin_title_common2), content);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
    }
}
