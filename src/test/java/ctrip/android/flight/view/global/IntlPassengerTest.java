package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding a passenger on the fill-in page: the passenger is checked by the page's own rules before it is kept. */
@RunWith(RobolectricTestRunner.class)
public class IntlPassengerTest extends IntlFlowTestBase {

    @Test
    public void passengerWithoutPassportNumberGetsThePagesMessage() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        // 添加: the passenger editor (name, passport, nationality)
        tap(view("btn_add_person"));
        assertNotNull(screenTexts(), text("新增乘机人"));
        type("global_person_edit_last_name", "ZHANG");
        type("global_person_edit_first_name", "SAN");
        // the title bar's save button, the passport number left empty
        ViewGroup titleBar = (ViewGroup) view("global_person_edit_title_view");
        tap(titleBar.getChildAt(titleBar.getChildCount() - 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenTexts(), dialog != null && dialog.isShowing());
        assertNotNull(dialogText(dialog.getWindow().getDecorView(), app.getString(R.string.base_global_passport_error)));
    }

    private void type(String idName, String text) {
        View bar = view(idName);
        EditText editor = editor(bar);
        editor.setText(text);
        settle();
    }

    private static EditText editor(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editor(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView dialogText(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = dialogText(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
