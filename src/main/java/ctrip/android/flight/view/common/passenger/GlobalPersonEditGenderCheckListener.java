/*
 * Turns a radio choice in the global passenger editor into the editView's gender field, sending
 * one log code for each match.
 */
package ctrip.android.flight.view.common.passenger;

import android.widget.RadioGroup;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Maps the radio choice to gender: 1 for male, 0 for female. Any other id leaves gender unchanged.
 */
class GlobalPersonEditGenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PersonEditViewForGlobalV2 editView;

    GlobalPersonEditGenderCheckListener(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The two checks are separate ifs compared against the radios' current ids, so the log
        // code is sent before gender is written, and only on a matching id.
        if (checkedId == this.editView.maleRadio.getId()) {
            CtripActionLogUtil.logCode("c_male");
            this.editView.gender = 1;
        }
        if (checkedId == this.editView.femaleRadio.getId()) {
            CtripActionLogUtil.logCode("c_female");
            this.editView.gender = 0;
        }
    }
}
