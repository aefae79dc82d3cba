package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.view.global.fragment.GlobalOrderFragmentV2;
import ctrip.android.flight.viewmodel.global.FlightIntlFreeXProductModel;
import ctrip.android.flight.viewmodel.global.FlightIntlXProductProtoModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking a class on the middle page opens the fill-in page, priced by its own search (11001701). */
@RunWith(RobolectricTestRunner.class)
public class IntlBookingTest extends IntlFlowTestBase {

    @Test
    public void bookingOpensTheFillInPage() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        // the first class row's book button: CX391 economy, at the fare the middle page shows
        String fare = ((TextView) view("flt_id_price_text_0255")).getText().toString().replace("¥", "");
        tap(view("flt_id_book_button_025f"));
        assertTrue(screenTexts(), top() instanceof GlobalFlightTransitionActivity);
        assertNotNull(screenTexts(), text("订单填写"));
        // the class booked, named as the middle page named it for the fill-in page
        assertEquals("经济舱", ((TextView) view("flight_space_package_text")).getText().toString());
        assertNotNull(screenTexts(), text("机票价￥" + fare + "  税费￥420"));
        assertNotNull(screenTexts(), text("请添加1个成人"));
    }

    // Rule: the contact picker opens only once the contacts permission is granted, not when it is denied.
    @Test
    public void aDeniedContactsPermissionOpensNoPicker() {
        GlobalOrderFragmentV2 form = openFillIn();
        String[] contacts = {"android.permission.READ_CONTACTS"};
        form.onRequestPermissionsResult(1, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(app).getNextStartedActivity());
        form.onRequestPermissionsResult(1, contacts, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
    }

    /** A member books CX391's first class row; the fill-in page that opens. */
    private GlobalOrderFragmentV2 openFillIn() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof GlobalOrderFragmentV2) {
                return (GlobalOrderFragmentV2) f;
            }
        }
        throw new AssertionError(screenTexts());
    }

    // Rule: with no add-on answer, the fill-in page's free add-on lists stay as the last answer gave them.
    @Test
    public void noAddOnAnswerKeepsTheAddOnLists() {
        FlightIntlFreeXProductModel addOns = new FlightIntlFreeXProductModel();
        FlightIntlXProductProtoModel answer = new FlightIntlXProductProtoModel();
        answer.segmentList.add(new FlightIntlSegmentInforModel());
        addOns.setPackageServiceList(answer);
        addOns.setPackageServiceList(null);
        assertEquals(1, addOns.getSegmentList().length());
    }
}
