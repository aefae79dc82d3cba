package ctrip.android.flight.view.global;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.view.global.fragment.GlobalFlightOrderReturnFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * Hosts the refund-application screen by installing GlobalFlightOrderReturnFragment as its
 * content.
 */
public class GlobalOrderDetailOperationActivity extends CtripServerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's bundle (the base class's savedInstanceState, the intent extras on a first launch) becomes the fragment's arguments.
        GlobalFlightOrderReturnFragment f = GlobalFlightOrderReturnFragment.newInstance(this.savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), f, f.getTagName());
        }
    }
}
