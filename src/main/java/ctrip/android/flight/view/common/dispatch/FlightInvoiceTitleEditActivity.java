/*
 * Hosts the invoice-title editing fragment as the activity's only content and plays that
 * fragment's slide-down animation whenever the activity finishes.
 */
package ctrip.android.flight.view.common.dispatch;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightInvoiceTitleEditActivity extends CtripBaseActivityV2 {
    private FlightInvoiceTitleEditFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's arguments are the inherited savedInstanceState field rather than the
        // onCreate parameter, so the keys the fragment reads must be in that bundle.
        fragment = FlightInvoiceTitleEditFragment.getNewInstance(this.savedInstanceState);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void finish() {
        // fragment is null only if finish runs before onCreate has assigned it.
        if (fragment != null) {
            fragment.closeAnim();
        }
        super.finish();
    }

}
