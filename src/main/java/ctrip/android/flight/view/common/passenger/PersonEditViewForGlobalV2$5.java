/*
 * Text watcher for the given name that checks the field and rewrites it on every change.
 * validateGivenName removes invalid characters and upper-cases the text when the view asks. It
 * also collapses input made only of whitespace and keeps the given name plus the surname within 24
 * characters. Bad characters and excess length each report an error through access$2300, and any
 * rewritten text is written back into the field.
 */
package ctrip.android.flight.view.common.passenger;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.foundation.util.StringUtil;

class PersonEditViewForGlobalV2$5 implements TextWatcher {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$5(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    private boolean validateGivenName(String inputStr) {
        boolean isvalit = true;
        boolean hasError = false;
        // true and filter mode 1 select the given-name form of the shared NameCheckUtil checks;
        // the surname watcher passes false and 2.
        if (!NameCheckUtil.isValidName(inputStr, true)) {
            this.editView.hideKeyboard();
            inputStr = NameCheckUtil.filterInvalidChars(inputStr, 1);
            PersonEditViewForGlobalV2.access$2300(this.editView, R.string.flight_error_input_given_name, "PERSON_FIRST_ERROR", false);
            isvalit = false;
        }
        // Room left for the given name is 24 minus the surname's length, so a 10-character surname
        // leaves 14.
        int maxLength = 24 - this.editView.surnameView.getEditorText().length();
        if (this.editView.shouldUpperCase(inputStr)) {
            inputStr = inputStr.toUpperCase();
            isvalit = false;
        }
        // matches tests the whole string, so this runs only when the input is made entirely of two
        // or more whitespace characters, which then become one space.
        if (!StringUtil.emptyOrNull(inputStr) && inputStr.matches("\\s{2,}")) {
            inputStr = inputStr.replaceAll("\\s{2,}", " ");
            isvalit = false;
        }
        // The length test measures both fields' current text, not inputStr, so changes made above
        // do not count; above 24, the input is cut to at most maxLength.
        if (this.editView.givenNameView.getEditorText().length() + this.editView.surnameView.getEditorText().length() > 24) {
            this.editView.hideKeyboard();
            inputStr = inputStr.substring(0, Math.min(maxLength, inputStr.length()));
            PersonEditViewForGlobalV2.access$2300(this.editView, R.string.flight_error_input_name_num, "PERSON_FIRST_NUM_ERROR", false);
        } else {
            // hasError ends true only when every check passed and the total length is within 24,
            // and then the field is left as typed. Any change leaves it false, so the text is
            // written back and the cursor is placed at its end, capped at maxLength.
            hasError = isvalit;
        }
        if (!hasError) {
            this.editView.givenNameView.setEditorText(inputStr);
            this.editView.givenNameView.getEditText().setSelection(Math.min(inputStr.length(), maxLength));
        }
        return hasError;
    }
}
