/*
 * Drives the flight module's data-returning bus jobs through the inherited call helper, which
 * sends each job id and its arguments to the bus from the blank host page set up before every
 * test. Each test checks either the value a job returns or what it leaves behind: rows in the
 * flight database, the invoice session's fields, the views of a returned fragment, or text printed
 * to standard output. Some jobs finish their work on the main looper or on other threads, so tests
 * idle the looper, poll with idleUntil or sleep before asserting. The json helper at the end
 * builds the JSONObject arguments that several jobs expect, and the page-job tests reuse it.
 */
package ctrip.android.flight.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.bootstrap.IncrementUpdateManager;
import ctrip.android.flight.business.common.model.OtherAirlineDataSynchronizeModel;
import ctrip.android.flight.business.common.OtherAirlineDataSynchronizeRequest;
import ctrip.android.flight.business.common.OtherAirlineDataSynchronizeResponse;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.FlightDatabaseHandler;
import ctrip.android.flight.data.session.FlightInvoiceSession;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewBase;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** The bus data jobs that answer from the database, the backend or the module's classes. */
@RunWith(RobolectricTestRunner.class)
public class FlightBusDataJobsTest extends FlightBusTestBase {

    @Test
    public void execCommandJobsSendThroughTheBusinessRoute() {
        // All three exec-command job ids take the same request entity and meet the same
        // expectations, so one loop checks them together; the job id is passed as the assertion
        // message so a failure names its route.
        for (String job : new String[]{"flight/ExecCommand", "flight/intExecCommand", "flight/CommonExecCommand"}) {
            OtherAirlineDataSynchronizeRequest request = new OtherAirlineDataSynchronizeRequest();
            // The entity is fetched from BusinessRequestEntity.getInstance on each pass and given
            // this pass's request bean before the call.
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);
            BusinessResponseEntity response = (BusinessResponseEntity) call(job, entity);
            // "0" is the success state; the dispatcher tests in the business package expect "1"
            // when a request is refused.
            assertEquals(job, "0", response.getResponseState());
            ArrayList<String> codes = new ArrayList<>();
            // The response bean is cast to the synchronize response, and its airline codes are
            // collected so the check for "MU" does not depend on list order.
            for (OtherAirlineDataSynchronizeModel airline : ((OtherAirlineDataSynchronizeResponse) response.getResponseBean()).airlineDataSyncList) {
                codes.add(airline.airlineCode);
            }
            assertTrue(job, codes.contains("MU"));
        }
    }

    @Test
    public void incrementJobsUpdateTheStaticDataUnlessFirstInstall() throws Exception {
        // due now, whatever interval an earlier check set
        IncrementUpdateManager.getInstance().setCheckIntervalHours(0);
        // With firstInstall set, doAfterDBReady must leave table 51 at version 1. The flag is
        // cleared only after the main looper has run the work the job posted, so that work still
        // sees a first install.
        CtripBaseApplication.getInstance().firstInstall = true;
        call("flight/db/doAfterDBReady");
        shadowOf(Looper.getMainLooper()).idle();
        CtripBaseApplication.getInstance().firstInstall = false;
        // The 200 ms sleep gives work running off the main thread time to finish before the table
        // version is read.
        Thread.sleep(200);
        assertEquals(1, IncrementDBUtil.getFlightIncrementTableVersion(51));

        // This job applies the update asynchronously. idleUntil keeps running the main looper
        // until table 51 reaches version 2 and search date 1 reads "12", giving up after about 100
        // rounds.
        call("flight/skipFlightIncrementStaticDataTest");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return IncrementDBUtil.getFlightIncrementTableVersion(51) == 2 && "12".equals(FlightDBUtils.getSearchDate(1));
            }
        });
        // The condition is asserted again because idleUntil returns without failing when it times
        // out.
        assertEquals(2, IncrementDBUtil.getFlightIncrementTableVersion(51));
        // The month count for type 1 reads "11" from freshly upgraded data (see
        // staticSettingsComeFromTheStaticData) and must read "12" once the update is in.
        assertEquals("12", call("flight/getSearchMonthCount", 1));
    }

    @Test
    public void databaseHandlerUpgradeKeepsThePassengerCards() {
        // Only p1 is lower case here; the card number read back for passenger 7 shows that
        // savePsgCard also accepts upper-case P2 to P4 keys.
        call("flight/savePsgCard", json("{\"p1\":7,\"P2\":\"MU\",\"P3\":\"东方万里行\",\"P4\":\"123\"}"));
        assertEquals("123", FlightDBUtils.getPassengerAirlineCard(7).get("cardNumber"));

        // The handler is the one the base class already upgraded during setup. A second upgrade
        // must return true and keep the saved card row, which is checked through its card type.
        FlightDatabaseHandler handler = (FlightDatabaseHandler) call("flight/db/getDatabaseHandler");
        assertTrue(handler.upgradeDatabase(app));
        assertEquals("MU", FlightDBUtils.getPassengerAirlineCard(7).get("cardType"));
    }

    @Test
    public void savePsgCardReadsLowerCaseKeys() {
        call("flight/savePsgCard", json("{\"p1\":8,\"p2\":\"CA\",\"p3\":\"知音\",\"p4\":\"456\"}"));
        assertEquals("456", FlightDBUtils.getPassengerAirlineCard(8).get("cardNumber"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cityAndAirportJobsReadTheDatabase() throws Exception {
        // Argument 0 gives the inland list and 1 the international list, each a map from group key
        // to cities. In this data the inland "-1" group starts with PEK and the international "D"
        // group starts with KIX. Any other type, here 2, gives an empty map.
        Map<String, ArrayList<CityModelForFlightCityList>> inland = (Map<String, ArrayList<CityModelForFlightCityList>>) call("flight/getAirportList", 0);
        assertEquals("PEK", inland.get("-1").get(0).cityModel.airportCode);
        Map<String, ArrayList<CityModelForFlightCityList>> global = (Map<String, ArrayList<CityModelForFlightCityList>>) call("flight/getAirportList", 1);
        assertEquals("KIX", global.get("D").get(0).cityModel.airportCode);
        assertTrue(((Map<?, ?>) call("flight/getAirportList", 2)).isEmpty());

        // The keyword "sh" matches, and the first hit's combined name is the airport checked
        // below; a keyword with no match gives an empty list, not null.
        ArrayList<CityModelForFlightCityList> found = (ArrayList<CityModelForFlightCityList>) call("flight/getAirportKeywordSearchList", "sh");
        assertEquals("上海虹桥机场", found.get(0).cityModel.cityName_Combine);
        assertTrue(((ArrayList<?>) call("flight/getAirportKeywordSearchList", "zzz")).isEmpty());

        // p1 is the city type and p2 the city name. The job returns the matched model as JSON
        // text, here with cityCode SHA.
        JSONObject city = new JSONObject((String) call("flight/getCityModelByStr", json("{\"p1\":2,\"p2\":\"上海\"}")));
        assertEquals("SHA", city.getString("cityCode"));
        // an unknown name: the database answers no model, serialised as null; no type: the empty model
        assertEquals("null", call("flight/getCityModelByStr", json("{\"p1\":2,\"p2\":\"无此城\"}")));
        assertEquals("", new JSONObject((String) call("flight/getCityModelByStr", json("{\"p2\":\"上海\"}"))).getString("cityCode"));
    }

    @Test
    public void airlineInfoIsReadByCode() throws Exception {
        // A code string gives JSON with the airline's full and short names; a non-string argument,
        // here an Integer, gives the empty string instead of JSON.
        JSONObject airline = new JSONObject((String) call("flight/GET_AIRLINE_INFO", "CA"));
        assertEquals("中国国际航空", airline.getString("airlineName"));
        assertEquals("国航", airline.getString("airlineNameShort"));
        assertEquals("", call("flight/GET_AIRLINE_INFO", 1));
    }

    @Test
    public void staticSettingsComeFromTheStaticData() {
        // Types 1 and 2 read different month counts from the static data. Their low-price URLs
        // differ in fromtype, 4 against 5, and type 3 gives the empty string.
        assertEquals("11", call("flight/getSearchMonthCount", 1));
        assertEquals("12", call("flight/getSearchMonthCount", 2));
        assertTrue(((String) call("flight/getLowPriceUrl", 1)).startsWith("/webapp/flight/lowprice/index.html?from_native_page=1&fromtype=4"));
        assertTrue(((String) call("flight/getLowPriceUrl", 2)).contains("fromtype=5"));
        assertEquals("", call("flight/getLowPriceUrl", 3));
    }

    // Job: the host starts the search page by the name the bundle gives; the page comes up with its search button.
    @Test
    @SuppressWarnings("unchecked")
    public void theHostStartsTheSearchPageByItsName() throws Exception {
        // The host starts whatever class name the job returns. started() then picks up that
        // intent, and the page is built from the intent's own class name so it also receives the
        // intent's extras.
        home.startActivity(new Intent().setClassName(app, (String) call("flight/GET_INQUIRE_CLASSNAME")));
        Intent intent = started();
        // setup runs the activity through create, start and resume; idling the main looper then
        // runs the posted work before isShown is checked.
        Activity page = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(startedClass(intent)), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.findViewById(R.id.btn_search).isShown());
    }

    // Job: the router names no receiver class, whatever the name asked for.
    @Test
    public void noReceiverClassIsNamed() {
        assertNull(call("flight/getReceiverClass", FlightInquireActivity.class.getName()));
    }

    // Job: the host shows the 90-day calendar the bundle gives for its calendar model; the title is the module's
    // text with the model's title on a second line. Without a bundle there is no calendar.
    @Test
    public void ninetyDayCalendarShowsTheModelsTitle() {
        // The calendar model is stored in the bundle under the calendar view's own key, with the
        // title text that should appear on the title's second line.
        Bundle bundle = new Bundle();
        bundle.putSerializable(CtripCalendarViewBase.KEY_CALENDAR_MODEL,
                new CtripCalendarModel.CalendarSelectExchangeModelBuilder(12292).setmTitleText("出发日期").creat());
        Fragment calendar = (Fragment) call("flight/getNinetyCalendarFragment", bundle);
        // commitNow attaches the fragment at once, so getView is non-null once the looper has
        // idled.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected title is the module's string resource, a newline, and the model's title;
        // text searches the whole view tree for a TextView showing exactly that.
        TextView title = text(calendar.getView(), app.getString(1510539591) + "\n出发日期");
        assertTrue(title != null && title.isShown());
        // A String argument in place of a Bundle makes the job return null.
        assertNull(call("flight/getNinetyCalendarFragment", "no bundle"));
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose text matches
     * exactly, or null if none does; contentEquals compares by content, so styled text also
     * matches.
     */
    private static TextView text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void loginAndLogoutReloadTheInvoiceSessionOfTheUser() throws Exception {
        // The session is filled and saved while u1 is logged in.
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        FlightInvoiceSession session = FlightInvoiceSession.getInstance();
        session.address = "人民路1号";
        session.save("");
        // the record util writes each field on its own thread
        for (int i = 0; i < 100 && FlightSaveRecordUtil.getRecordByKey("InvoiceCacheBean", "address") == null; i++) {
            Thread.sleep(20);
        }
        // Changing the field in memory after saving lets the next check tell a reload from the
        // stored record apart from a value left in memory.
        session.address = "typed, not saved";

        call("flight/login_handle_records");
        assertEquals("人民路1号", session.address);

        // After logout, the logout job must clear the address to the empty string.
        CtripLoginManager.logout();
        call("flight/logout_handle_records");
        assertEquals("", session.address);
    }

    @Test
    public void logExceptionTracesTheMessageAndStackOnlyForAStringAndAThrowable() {
        // System.out is swapped for an autoflushing capture stream and restored in finally, so a
        // failing call cannot leave later tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            // The second argument is a Throwable on the first call and a plain String on the
            // second.
            call("flight/log_exception", "FlightTest", new IllegalStateException("boom"));
            call("flight/log_exception", "FlightTest", "not a throwable");
        } finally {
            System.setOut(out);
        }
        String log = captured.toString();
        // The trace tag must appear once, with the message followed by an escaped newline and a
        // stack frame from this class. Equal first and last positions of the tag prove the String
        // call printed nothing.
        assertTrue(log, log.contains("UBT trace o_android_exception"));
        assertTrue(log, log.contains("boom\\nctrip.android.flight.bus.FlightBusDataJobsTest"));
        assertEquals(log.indexOf("o_android_exception"), log.lastIndexOf("o_android_exception"));
        assertFalse(log.contains("not a throwable"));
    }

    /**
     * Parses the literal and rethrows any parse failure as an AssertionError, so callers fail the
     * test without having to declare the checked exception.
     */
    static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
