package ctrip.android.flight.view.inland.fragment;

import ctrip.android.fragment.dialog.CtripBaseDialogFragmentV2;

/**
 * Timeout for the booking check. If no reply has set pendingSubmit, it switches to a refresh.
 */
class FlightChangeListFragment$3 implements Runnable {
    final FlightChangeListFragment fragment;

    FlightChangeListFragment$3(FlightChangeListFragment flightChangeListFragment) {
        this.fragment = flightChangeListFragment;
    }

    @Override
    public void run() {
        if (!this.fragment.pendingSubmit) {
            // pendingRefresh makes a late booking-check reply be ignored.
            this.fragment.pendingRefresh = true;
            this.fragment.cancelOtherSession("TAG_SERVICE", null);
            // Closes the dialog tagged with sessionToken, if one is showing, before reloading.
            CtripBaseDialogFragmentV2 ctripBaseDialogFragmentV2 = (CtripBaseDialogFragmentV2) this.fragment.getFragmentManager().findFragmentByTag(this.fragment.sessionToken);
            if (ctripBaseDialogFragmentV2 != null) {
                ctripBaseDialogFragmentV2.dismissSelf();
            }
            this.fragment.onChangeClick();
        }
    }
}
