/*
 * Corrects the given name on each text change. It checks the English name rules, forces upper
 * case, collapses runs of whitespace and caps the combined first and last name length at 26. The
 * corrected text is written back into the owner's first name field when any of these steps changed
 * or rejected it.
 */
package ctrip.android.flight.view.common.passenger;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.foundation.util.StringUtil;

class FlightPersonEditGivenNameWatcher implements TextWatcher {
    final /* synthetic */ PersonEditViewForFlightV2 owner;

    FlightPersonEditGivenNameWatcher(PersonEditViewForFlightV2 owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence skips validation altogether.
        if (s != null) {
            validateGivenName(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean validateGivenName(String name) {
        boolean legal = true;
        if(!NameCheckUtil.isValidEnglishName(name,true)) {
            owner.hideSoftKeyboard();
            name = NameCheckUtil.truncateName(name, 1);
            PersonEditViewForFlightV2.showNameInputError(owner, R.string.flight_error_input_given_name, "PERSON_FIRST_ERROR", false);
            legal = false;

        }

        // This is the room left for the given name after the last name. For a 20-character last
        // name num is 6, and for a 30-character one it is -4, which the Math.max below turns into
        // an empty result.
        int num=26- owner.lastNameView.getEditorText().length();


        // Upper-casing only counts as a correction when NameCheckUtil reports that it is needed.
        if (NameCheckUtil.needsUppercase(name)) {
            legal = false;
            name = name.toUpperCase();
        }
        if (!StringUtil.emptyOrNull(name) && Pattern.compile("\\s{2,}").matcher(name).find()) {// 两个及以上连续空白合并为一个空格
            legal = false;
            name = name.replaceAll("\\s{2,}", " ");
        }
        //名字总长度不能大于26
        if (owner.firstNameView.getEditorText().length() + owner.lastNameView.getEditorText().length() > 26) {
            // This test reads the fields' current text, not the corrected name. When it fails, the
            // name is cut to at most num characters.
            owner.hideSoftKeyboard();
            name = name.substring(0, Math.max(0, Math.min(num, name.length())));
            PersonEditViewForFlightV2.showNameInputError(owner, R.string.flight_inland_error_input_name_num, "PERSON_FIRST_NUM_ERROR", false);
            legal = false;
        }

        // Text that passed every step is never written back, so valid input leaves the field and
        // cursor untouched.
        if(!legal){
            owner.firstNameView.getEditText().setEditorText(name);
            owner.firstNameView.getEditText().setSelection(name.length());
        }
        return legal;
    }
}
