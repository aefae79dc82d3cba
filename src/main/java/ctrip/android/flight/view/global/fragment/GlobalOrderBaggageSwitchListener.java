/*
 * Reacts to the baggage switch on the order page. It logs the change, shows or hides the baggage
 * container, and sets the switch's text for the new state.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;
import ctrip.android.flight.view.common.view.FlightOrderItemView;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderBaggageSwitchListener implements FlightOrderItemView.ItemSwitchListener {
    /**
     * Reaches the fill-in page through the QTE interface object that created this listener.
     */
    final /* synthetic */ GlobalOrderQteNoServerInterface outerInterface;

    GlobalOrderBaggageSwitchListener(GlobalOrderQteNoServerInterface outerInterface) {
        this.outerInterface = outerInterface;
    }

    @Override
    public void onSwitchChanged(boolean isChecked) {
        // When on, the container is made visible before the allowance is shown in it. When off,
        // the baggage reminder is turned off before the container is hidden.
        if (isChecked) {
            CtripActionLogUtil.logCode("c_baggage_open");
            this.outerInterface.outerFragment.frameContainer.setVisibility(View.VISIBLE);
            this.outerInterface.outerFragment.showBaggageAllowance();
        } else {
            CtripActionLogUtil.logCode("c_baggage_close");
            this.outerInterface.outerFragment.updateBaggageReminder(false);
            this.outerInterface.outerFragment.frameContainer.setVisibility(View.GONE);
        }
        // Runs for both states, so the label always follows the switch.
        this.outerInterface.outerFragment.baggageSwitchView.setTextInfo(isChecked);
    }
}
