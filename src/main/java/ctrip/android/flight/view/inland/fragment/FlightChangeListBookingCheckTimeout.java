/*
 * Fallback that runs when the booking check has not answered in time. Unless a reply already set
 * pendingSubmit, it sets pendingRefresh so the service callback ignores the late reply, cancels
 * the other session, dismisses the session dialog and goes on to onChangeClick.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.fragment.dialog.CtripBaseDialogFragmentV2;

class FlightChangeListBookingCheckTimeout implements Runnable {
    final FlightChangeListFragment fragment;

    FlightChangeListBookingCheckTimeout(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.pendingSubmit) {
            this.fragment.pendingRefresh = true;
            this.fragment.cancelOtherSession("TAG_SERVICE", null);
            CtripBaseDialogFragmentV2 sessionDialog = (CtripBaseDialogFragmentV2) this.fragment.getFragmentManager().findFragmentByTag(this.fragment.sessionToken);
            if (sessionDialog != null) {
                sessionDialog.dismissSelf();
            }
            this.fragment.onChangeClick();
        }
    }
}
