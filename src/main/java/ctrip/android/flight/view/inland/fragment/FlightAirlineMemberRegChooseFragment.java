package ctrip.android.flight.view.inland.fragment;

import ctrip.base.component.CtripServiceFragment;

/**
 * Pop-up list for choosing the passengers to register as airline members. The transition pages
 * find it by its class name as tag and close it on back.
 */
public class FlightAirlineMemberRegChooseFragment extends CtripServiceFragment {

    /**
     * Closes the chooser; anim is whether the close is animated (the page stays the same either way).
     */
    public void popChooseAnim(boolean anim) {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
