/*
 * Toggles whether the card detail section is expanded, logs the new state, and sets the arrow icon
 * and section visibility to match it.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.R;
import ctrip.base.logical.util.CtripActionLogUtil;

class PersonEditViewForGlobalV2$10 implements View.OnClickListener {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$10(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        PersonEditViewForGlobalV2 personEditViewForGlobalV2 = this.editView;
        // The flag flips first, and the log code, arrow drawable and visibility below all read the
        // new value (0 visible, 8 gone), so they stay in step with each other.
        personEditViewForGlobalV2.isCardExpanded = !personEditViewForGlobalV2.isCardExpanded;
        if (this.editView.isCardExpanded) {
            CtripActionLogUtil.logCode("c_open_card");
        } else {
            CtripActionLogUtil.logCode("c_close_card");
        }
        this.editView.cardToggleView.setBackgroundResource(this.editView.isCardExpanded ? R.drawable.flight_icon_arrow_up_big : R.drawable.flight_icon_arrow_down_big);
        this.editView.cardDetailView.setVisibility(this.editView.isCardExpanded ? 0 : 8);
    }
}
