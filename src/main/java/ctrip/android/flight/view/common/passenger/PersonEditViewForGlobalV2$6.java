/*
 * Text watcher for the surname that mirrors the given-name watcher. On each change,
 * validateSurname removes invalid characters, upper-cases when asked, collapses input made only of
 * whitespace and keeps the surname plus the given name within 24 characters. It writes any
 * rewritten text back and reports errors through access$2300. After each change, the clear button
 * is shown only while the surname field has text.
 */
package ctrip.android.flight.view.common.passenger;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.foundation.util.StringUtil;

class PersonEditViewForGlobalV2$6 implements TextWatcher {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$6(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            validateSurname(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.editView.surnameView.getEditText().showClearButton(this.editView.surnameView.getEditorText().length() > 0);
    }

    private boolean validateSurname(String inputStr) {
        boolean isvalit = true;
        boolean hasError = false;
        // false and filter mode 2 select the surname form of the shared NameCheckUtil checks.
        if (!NameCheckUtil.isValidName(inputStr, false)) {
            this.editView.hideKeyboard();
            inputStr = NameCheckUtil.filterInvalidChars(inputStr, 2);
            PersonEditViewForGlobalV2.access$2300(this.editView, R.string.flight_error_input_sur_name, "PERSON_LAST_ERROR", false);
            isvalit = false;
        }
        // Room left for the surname is 24 minus the given name's length, so an 8-character given
        // name leaves 16.
        int maxLength = 24 - this.editView.givenNameView.getEditorText().length();
        if (this.editView.shouldUpperCase(inputStr)) {
            inputStr = inputStr.toUpperCase();
            isvalit = false;
        }
        // matches needs the whole string to be whitespace, so only input made entirely of two or
        // more whitespace characters is collapsed to one space.
        if (!StringUtil.emptyOrNull(inputStr) && inputStr.matches("\\s{2,}")) {
            inputStr = inputStr.replaceAll("\\s{2,}", " ");
            isvalit = false;
        }
        // Both fields' current text is measured, not inputStr; above 24, the input is cut, so with
        // 16 allowed a 20-character entry keeps its first 16.
        if (this.editView.givenNameView.getEditorText().length() + this.editView.surnameView.getEditorText().length() > 24) {
            this.editView.hideKeyboard();
            inputStr = inputStr.substring(0, Math.min(maxLength, inputStr.length()));
            PersonEditViewForGlobalV2.access$2300(this.editView, R.string.flight_error_input_name_num, "PERSON_LAST_NUM_ERROR", false);
        } else {
            hasError = isvalit;
        }
        // hasError is true only when nothing needed changing; otherwise the text is written back
        // and the cursor is put at its full length, with no maxLength cap here.
        if (!hasError) {
            this.editView.surnameView.getEditText().setEditorText(inputStr);
            this.editView.surnameView.getEditText().setSelection(inputStr.length());
        }
        return hasError;
    }
}
