/*
 * Behaves the same as the first editor listener: on Done or Next it hides the confirm fragment's
 * soft keyboard and consumes the action, and for every other action it returns false so the text
 * view keeps its default handling.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;

class FlightCheckInEditorDoneListenerSecond implements TextView.OnEditorActionListener {
    final FlightCheckInConfirmFragment fragment;

    FlightCheckInEditorDoneListenerSecond(FlightCheckInConfirmFragment flightCheckInConfirmFragment) {
        this.fragment = flightCheckInConfirmFragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 = IME_ACTION_DONE, 5 = IME_ACTION_NEXT
        if (actionId == 6 || actionId == 5) {
            CtripInputMethodManager.hideSoftInput(this.fragment);
            return true;
        }
        return false;
    }
}
