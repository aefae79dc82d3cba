/*
 * Installs the flight dynamic SMS fragment as the page content. The fragment is built from the
 * base activity's savedInstanceState field, and onDestroy adds nothing beyond super.
 */
package ctrip.android.flight.view.showboard;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.view.showboard.fragment.FlightDynamicSMSFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightDynamicSMSActivity extends CtripBaseActivityV2 {

    private FlightDynamicSMSFragment smsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        smsFragment = FlightDynamicSMSFragment.newInstance(this.savedInstanceState);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), smsFragment, smsFragment.getTagName());
    }

    @Override
    protected void onDestroy() {
       
        super.onDestroy();
    }
}
