/*
 * Hides the soft keyboard when the user presses Done or Next on an address field's keyboard.
 */
package ctrip.android.flight.view.common.view;

import android.view.KeyEvent;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;

class FlightAddressEditorDoneListener implements TextView.OnEditorActionListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressEditorDoneListener(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // 6 and 5 are EditorInfo.IME_ACTION_DONE and IME_ACTION_NEXT. Returning true consumes
        // them, so Next does not move focus on its own.
        if (actionId == 6 || actionId == 5) {
            CtripInputMethodManager.hideSoftInput(this.owner);
            return true;
        }
        return false;
    }
}
