/*
 * Watches the ID number field. While the user types, for card type 4 it replaces disallowed
 * characters and shows an input error. After each change it stores the number without spaces on
 * currentIdCard. For card type 1 it also normalises the number and, when the number passes
 * validation, fills other passenger fields from it.
 */
package ctrip.android.flight.view.common.passenger;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.android.personinfo.passenger.PersonUtil;

class FlightPersonEditIdCardNoWatcher implements TextWatcher {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditIdCardNoWatcher(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.editView.currentIdCard != null && 4 == this.editView.currentIdCard.iDCardType) {
            String origText = s.toString();
            if (NameCheckUtil.containsInvalidChars(origText, 1)) {
                this.editView.hideKeyboard();
                String newText = NameCheckUtil.sanitizeName(origText, 3);
                // The cleaned text is written back into the field and the cursor is moved to its
                // end before the error is shown.
                this.editView.idCardInput.getEditText().setEditorText(newText);
                this.editView.idCardInput.getEditText().setSelection(newText.length());
                PersonEditViewForFlightV2.showInputError(this.editView, R.string.flight_error_input_info_junren, "PERSON_NUM_INFO_ERROR", false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces anywhere in the number are removed, so " 1234 5678 " is stored as "12345678".
        this.editView.currentIdCard.iDCardNo = s.toString().trim().replace(" ", "");
        if (1 == this.editView.currentIdCard.iDCardType) {
            // For card type 1, the stored number is replaced by the reset form only when
            // isValidIDCard returns 1. Otherwise the space-stripped value from the line above
            // stays.
            String idCardNo = PersonUtil.resetIDCardNo(s.toString().trim());
            if (PersonUtil.isValidIDCard(idCardNo) == 1) {
                this.editView.currentIdCard.iDCardNo = idCardNo;
                // Passenger properties are filled only from a number that has passed validation,
                // and only after iDCardNo holds the reset form.
                this.editView.setPersonPropertyFromIdCard(this.editView.currentIdCard);
            }
        }
    }
}
