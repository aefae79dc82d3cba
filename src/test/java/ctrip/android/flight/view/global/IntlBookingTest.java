package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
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
