/*
 * Validates the Chinese name field on each text change through NameCheckUtil. When the text fails
 * a check, it hides the keyboard, shows an error through the owning PersonEditViewForFlightV2 and
 * writes a truncated name back into that field.
 */
package ctrip.android.flight.view.common.passenger;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.NameCheckUtil;

class FlightPersonEditChineseNameWatcher implements TextWatcher {
    final /* synthetic */ PersonEditViewForFlightV2 owner;

    FlightPersonEditChineseNameWatcher(PersonEditViewForFlightV2 owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        validateChineseName(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean validateChineseName(String name) {
        boolean legal = true;
        // The two checks run in order on the same string. When the first check fails, the second
        // one sees the name it has already truncated.
        if(!NameCheckUtil.isValidChineseName(name, false, false)) {
            owner.hideSoftKeyboard();
            name = NameCheckUtil.truncateName(name, 5);
            PersonEditViewForFlightV2.showNameInputError(owner, R.string.flight_error_input_CN_name, "PERSON_CN_ERROR", false);
            legal = false;
        }
        if(NameCheckUtil.isChineseInfoNameInvalid(name,0)){
            owner.hideSoftKeyboard();
            name = NameCheckUtil.truncateName(name, 4);
            PersonEditViewForFlightV2.showNameInputError(owner, R.string.flight_error_input_info_cn_name, "PERSON_CN_INFO_NAME_ERROR", false);
            legal = false;

        }
        // Only a failing check rewrites the field, and the cursor is then moved to the end of the
        // shortened text.
        if(!legal){
            owner.chineseNameView.getEditText().setEditorText(name);
            owner.chineseNameView.getEditText().setSelection(name.length());
        }
        return legal;
    }
}
