/*
 * Checks the surname field on every text change and rewrites it when a rule is broken. It replaces
 * invalid characters, forces English names to upper case, collapses whitespace and shortens the
 * surname so that surname plus given name stay within the limit. Some rules show an error and
 * others correct quietly. The clear button is shown whenever the field is not empty.
 */
package ctrip.android.flight.view.common.passenger;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.foundation.util.StringUtil;

class FlightPersonEditSurnameWatcher implements TextWatcher {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditSurnameWatcher(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            validateName(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.editView.lastNameInput.getEditText().showClearButton(this.editView.lastNameInput.getEditorText().length() > 0);
    }

    /**
     * Returns false when any correction was made, and only then are the field and cursor
     * rewritten.
     */
    private boolean validateName(String origText) {
        boolean result = true;
        String newText = origText;
        if (!NameCheckUtil.isValidName(origText, false)) {
            this.editView.hideKeyboard();
            // Later steps work on this sanitised text, not on the original.
            newText = NameCheckUtil.sanitizeName(origText, 2);
            PersonEditViewForFlightV2.showInputError(this.editView, R.string.flight_error_input_sur_name, "PERSON_LAST_ERROR", false);
            result = false;
        }
        // both name parts together may hold at most 26 characters
        int nameLen = 26 - this.editView.firstNameInput.getEditorText().length();
        if (NameCheckUtil.isEnglishName(newText)) {
            // English names are always stored in upper case. Text is written back only when its
            // case changes.
            result = result && newText.equals(newText.toUpperCase());
            newText = newText.toUpperCase();
        }
        // This step runs only when the whole text is two or more whitespace characters, which then
        // become a single space.
        if (!(StringUtil.emptyOrNull(newText) || !newText.matches("\\s{2,}"))) {
            newText = newText.replaceAll("\\s{2,}", " ");
            result = false;
        }
        // Example: a 20-character given name leaves nameLen 6, so "ABCDEFGH" is cut to "ABCDEF".
        // With a given name over 26 characters, Math.max turns the negative limit into 0 and the
        // surname is emptied.
        if (newText.length() > Math.max(0, nameLen)) {
            this.editView.hideKeyboard();
            newText = newText.substring(0, Math.max(0, nameLen));
            PersonEditViewForFlightV2.showInputError(this.editView, R.string.flight_inland_error_input_name_num, "PERSON_LAST_NUM_ERROR", false);
            result = false;
        }
        if (!result) {
            this.editView.lastNameInput.getEditText().setEditorText(newText);
            this.editView.lastNameInput.getEditText().setSelection(newText.length());
        }
        return result;
    }
}
