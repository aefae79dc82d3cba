/*
 * A click handler that sends the user from the fill-in page back to the flight list, which is
 * searched again.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.sender.common.util.IntlFlightUtil;

class GlobalOrderBackToListListener
    implements android.view.View.OnClickListener {

    final GlobalOrderFragmentV2 owner;
    /**
     * Passed unchanged to IntlFlightUtil.goListAndRefresh, with the owner's activity and true.
     */
    final int index;

    @Override
    public void onClick(View view) {
        IntlFlightUtil.goListAndRefresh(owner.getActivity(), index, true);
    }

    GlobalOrderBackToListListener(GlobalOrderFragmentV2 outerFragment, int index) {
        super();
        owner = outerFragment;
        this.index = index;
    }
}
