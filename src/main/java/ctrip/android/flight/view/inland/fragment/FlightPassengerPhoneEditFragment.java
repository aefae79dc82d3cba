package ctrip.android.flight.view.inland.fragment;

import ctrip.base.component.CtripServiceFragment;

/**
 * Pop-up editor of a passenger's phone number for airline-member registration. The transition
 * pages find it by its class name as tag and close it on back.
 */
public class FlightPassengerPhoneEditFragment extends CtripServiceFragment {

    /**
     * Closes the editor; anim is whether the close is animated (the page stays the same either way).
     */
    public void popPhoneAnim(boolean anim) {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
