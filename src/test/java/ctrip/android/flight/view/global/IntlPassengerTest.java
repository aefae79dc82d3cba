/*
 * Robolectric tests for the fill-in page's passengers, reached by one shared path: log in a
 * member, open the list URL, tap the 08:50 flight, then tap the middle page's book button. From
 * there the tests drive the passenger editor and the saved-passenger list, or call their handlers
 * directly through a method or by reflection, and check what the list and the fill-in page show.
 * Saved passengers live in CtripPassengerManager's shared list, so tests that add to it reset it
 * in a finally block and the next test starts empty. The recursive view helpers all search
 * depth-first, children in index order, and return the first match or null. The last test calls
 * FlightIntlMulCardUtil alone, with no page.
 */
package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import ctrip.android.basebusiness.ui.picker.CtripDatePicker;
import ctrip.android.flight.R;
import ctrip.android.flight.util.FlightIntlMulCardUtil;
import ctrip.android.flight.view.common.passenger.PersonEditViewForGlobalV2;
import ctrip.android.flight.view.common.passenger.PersonListForGlobal;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding a passenger on the fill-in page: typed in, with nationality and birthday picked, it joins the page's list; it is checked by the page's own rules before it is kept. */
@RunWith(RobolectricTestRunner.class)
public class IntlPassengerTest extends IntlFlowTestBase {

    @Test
    public void passengerWithoutPassportNumberGetsThePagesMessage() {
        // A logged-in member is set before any page opens, so the whole flow below runs as that
        // member.
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        // The middle page's book button leads to the fill-in page, where btn_add_person lives.
        tap(view("flt_id_book_button_025f"));
        // 添加: the passenger editor (name, passport, nationality)
        tap(view("btn_add_person"));
        assertNotNull(screenTexts(), text("新增乘机人"));
        // the ID-type row names the type the editor starts with
        assertEquals("护照", ((CtripInfoBar) view("global_person_edit_id_type")).getmValueText().getText().toString());
        type("global_person_edit_last_name", "ZHANG");
        type("global_person_edit_first_name", "SAN");
        // the title bar's save button, the passport number left empty
        ViewGroup titleBar = (ViewGroup) view("global_person_edit_title_view");
        // The save button is taken as the title bar's last child, so a change in the title bar's
        // child order would make this tap hit another view.
        tap(titleBar.getChildAt(titleBar.getChildCount() - 1));
        // getLatestDialog gives the most recently shown dialog; the isShowing check keeps a dialog
        // that has since been closed from passing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenTexts(), dialog != null && dialog.isShowing());
        // The match is by containment, so the dialog may wrap the resource's message in other
        // words and still pass.
        assertNotNull(dialogText(dialog.getWindow().getDecorView(), app.getString(R.string.base_global_passport_error)));
    }

    @Test
    public void newPassengerTypedInReachesTheFillInList() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        // Saving adds to the shared passenger list, so the finally block empties it even when an
        // assertion fails.
        try {
            tap(view("btn_add_person"));
            type("global_person_edit_last_name", "LI");
            type("global_person_edit_first_name", "SI");
            type("global_person_edit_id_number", "E87654321");
            tap(view("global_person_edit_male"));
            // the nationality row opens the nation list; Japan is picked from it
            tap(view("global_person_edit_nationality"));
            tap(text("日本"));
            assertNotNull(screenTexts(), text("日本"));
            // the birthday row opens the date picker; 1990-05-15 is set and confirmed
            tap(view("global_person_edit_birthday"));
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            CtripDatePicker wheel = find(picker.getWindow().getDecorView(), CtripDatePicker.class);
            wheel.setCurrentYear(1990);
            // The birthday expected below is 19900515, so the wheel's month is zero-based: 4 gives
            // May.
            wheel.setCurrentMonth(4);
            wheel.setCurrentDay(15);
            // settle lets the confirmed date reach the editor's birthday row before the save tap.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            ViewGroup titleBar = (ViewGroup) view("global_person_edit_title_view");
            tap(titleBar.getChildAt(titleBar.getChildCount() - 1));
            // back on the fill-in page, the new passenger is in its list, as typed and picked
            assertNotNull(screenTexts(), text("LI/SI"));
            // Index 0 holds the new passenger only because the shared list starts empty, as each
            // test here leaves it.
            CtripPassengerModel added = CtripPassengerManager.getInstance().getPassengerList().get(0);
            // Picking 日本 stores the nation's code, not its shown name.
            assertEquals("JP", added.nationality);
            assertEquals("19900515", added.birthday);
            assertEquals("E87654321", added.idCardChildModel.iDCardNo);
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }

    // The list takes the editor's reports: an added passenger is picked at once, an edit shows the new name (on the
    // fill-in page too once 完成), a delete leaves the list and the picks.
    @Test
    public void passengerListTakesTheEditorsAddEditAndDelete() throws Exception {
        // The count 已选：2成人 after a single add shows that one adult, ZHANG/SAN, is already picked
        // when the list opens.
        loginWithSavedPassenger();
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        try {
            // 添加 opens the saved passengers, 新增 there the editor
            tap(view("btn_add_person"));
            PersonListForGlobal list = (PersonListForGlobal) fragment(PersonListForGlobal.class);
            tap(text(list.getView(), "新增"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            type("global_person_edit_last_name", "LI");
            type("global_person_edit_first_name", "SI");
            type("global_person_edit_id_number", "E87654321");
            tap(view("global_person_edit_male"));
            tap(view("global_person_edit_nationality"));
            tap(text("日本"));
            tap(view("global_person_edit_birthday"));
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            CtripDatePicker wheel = find(picker.getWindow().getDecorView(), CtripDatePicker.class);
            wheel.setCurrentYear(1990);
            wheel.setCurrentMonth(4);
            wheel.setCurrentDay(15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            save();
            TextView added = text(list.getView(), "LI/SI");
            // A picked row is marked by its parent view being activated, which is what this
            // checks.
            assertTrue(screenTexts(), added != null && ((View) added.getParent()).isActivated());
            assertNotNull(screenTexts(), text(list.getView(), "已选：2成人"));
            // edited in the editor the list opens for a listed passenger
            Method edit = PersonListForGlobal.class.getDeclaredMethod("setPassengerChecked", CtripPassengerModel.class, boolean.class);
            edit.setAccessible(true);
            // listed() returns null for a missing name, and that null would then be passed on to
            // the invoked method.
            edit.invoke(list, listed(list, "LI/SI"), false);
            settle();
            type("global_person_edit_first_name", "WU");
            save();
            assertNotNull(screenTexts(), text(list.getView(), "LI/WU"));
            // The old name must be gone, which shows the edit replaced the entry rather than
            // adding a second one.
            assertNull(screenTexts(), text(list.getView(), "LI/SI"));
            // deleted there: out of the list and the picks
            edit.invoke(list, listed(list, "ZHANG/SAN"), false);
            settle();
            ((PersonEditViewForGlobalV2) fragment(PersonEditViewForGlobalV2.class)).onPositiveBtnClick("Person_Delete");
            settle();
            assertNull(screenTexts(), text(list.getView(), "ZHANG/SAN"));
            // The count falls from 2 to 1 because the deleted passenger also leaves the picks.
            assertNotNull(screenTexts(), text(list.getView(), "已选：1成人"));
            // 完成: the fill-in page has the edited passenger alone
            tap(view("global_bottom_bar"));
            assertNotNull(screenTexts(), text("LI/WU"));
            assertNull(screenTexts(), text("ZHANG/SAN"));
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }

    // The server's last-page answer to a next-page load ends the list's paging: the list stays, no error view over it.
    @Test
    public void lastPageAnswerEndsPagingWithoutTheErrorView() {
        loginWithSavedPassenger();
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        try {
            tap(view("btn_add_person"));
            PersonListForGlobal list = (PersonListForGlobal) fragment(PersonListForGlobal.class);
            BusinessResponseEntity lastPage = BusinessResponseEntity.getInstance();
            lastPage.setResponseState("1");
            lastPage.setErrorCode(90004);
            lastPage.setErrorInfo("当前已是最后一页");
            // Feeds the list the answer to a next-page load directly, with state "1" and code
            // 90004, as if the server had sent it.
            list.GetPersonFinished(false, lastPage);
            settle();
            assertNull(screenTexts(), text(list.getView(), "重新加载"));
            assertNotNull(screenTexts(), text(list.getView(), "ZHANG/SAN"));
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }

    /**
     * The top activity must be a FragmentActivity or the cast throws; null entries in the fragment
     * list fail isInstance and are skipped.
     */
    private Fragment fragment(Class<?> type) {
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Matches nameEN exactly, in "LAST/FIRST" form, and returns the first passenger found.
     */
    private static CtripPassengerModel listed(PersonListForGlobal list, String nameEN) {
        for (CtripPassengerModel p : list.allPassengers) {
            if (nameEN.equals(p.nameEN)) {
                return p;
            }
        }
        return null;
    }

    /** The editor's title bar save button. */
    private void save() {
        ViewGroup titleBar = (ViewGroup) view("global_person_edit_title_view");
        tap(titleBar.getChildAt(titleBar.getChildCount() - 1));
    }

    /**
     * v itself is checked before its children; the cast is unchecked to the compiler, but
     * isInstance has just confirmed the type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text on the first EditText found under the row with this id; setText fires the
     * field's text watchers but no key events, and an id with no EditText under it throws.
     */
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

    /**
     * Returns the first TextView whose text contains part, so a short part can match a longer,
     * unrelated text found earlier in the tree.
     */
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

    @Test
    public void aSecondCardSavedForAPassengerWithoutCardsIsKept() {
        // The passenger's main card is a passport, so the identity card saved below counts as an
        // other card.
        CtripPassengerModel passenger = new CtripPassengerModel();
        passenger.idCardChildModel = new IDCardChildModel(2, "护照");
        // A null map models a passenger with no other cards, the case where saveMultipleCard must
        // start the map itself.
        passenger.passengerExtendModel.multipleCardListMap = null;
        IDCardChildModel idCard = new IDCardChildModel(1, "身份证");
        idCard.iDCardNo = "110101199001011234";
        passenger.passengerExtendModel.multipleCardListMap = FlightIntlMulCardUtil.saveMultipleCard(passenger.passengerExtendModel.multipleCardListMap, "1", idCard);
        // The other-card string is the card's name, a space and its number; the passport does not
        // appear in it.
        assertEquals("身份证 110101199001011234", FlightIntlMulCardUtil.getMultipleOtherCardInforStr(passenger));
    }
}
