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
        // savedInstanceState becomes the fragment's arguments, so it is null on a first launch.
        GlobalFlightOrderReturnFragment f = GlobalFlightOrderReturnFragment.newInstance(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), f, f.getTagName());
        }
    }
}
