/*
 * Opens a prompt page that hosts a fragment built from two intent extras, "key_title" and
 * "key_content".
 */
package ctrip.android.flight.view.checkin;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInCommonFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * 显示标题和内容的通用提示界面
 */
public class CheckInCommonActivity extends CtripServerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent, no fragment is added. A missing extra reaches the fragment as null.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("key_title");
            String content =  getIntent().getStringExtra("key_content");
            FlightCheckInCommonFragment checkInCommonFragment = FlightCheckInCommonFragment.newInstance(title,content);
            CtripFragmentExchangeController.initFragment(
                    getSupportFragmentManager(),
                    checkInCommonFragment,
                    checkInCommonFragment.getTagName());
        }
    }

}
