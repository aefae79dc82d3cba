/*
 * A task to be run later that forces the soft keyboard open, but only when the given IMMResult
 * reports 0.
 */
package ctrip.android.flight.view.common.view;

import android.view.inputmethod.InputMethodManager;

import ctrip.android.fragment.IMMResult;

class FlightAddressKeyboardShowTask implements Runnable
{
    final FlightAddressEditBaseView owner;
    final IMMResult result;
    final InputMethodManager manager;

    FlightAddressKeyboardShowTask(final FlightAddressEditBaseView owner, final IMMResult result, final InputMethodManager manager) {
        this.owner = owner;
        this.result = result;
        this.manager = manager;
    }
    
    @Override
    public void run() {
        if (this.result.getResult() == 0) {
            // The first argument is InputMethodManager.SHOW_FORCED, which is 2, and the hide flags
            // are 0.
            this.manager.toggleSoftInput(2, 0);
        }
    }
}
