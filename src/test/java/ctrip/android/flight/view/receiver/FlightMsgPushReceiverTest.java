/*
 * Checks how FlightMsgPushReceiver handles push broadcasts: relaying them as local broadcasts,
 * raising notifications, and writing calendar rows. listenLocally collects every FOCUS_FLIGHT_TAG
 * and FLIGHT_SEAT_SELECT_UPDATE local broadcast. push sends a global broadcast with title, body
 * and ext extras, then drains the main looper so the receiver has run before the assertions. The
 * nested Calendar provider records each URI inserted into it.
 */
package ctrip.android.flight.view.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.view.push.PushReceiver;
import ctrip.business.database.OtherDBUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The push broadcasts the manifest routes to FlightMsgPushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class FlightMsgPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Local relays in the order they arrive; a new list for each test instance.
     */
    private final List<Intent> local = new ArrayList<>();

    @Before
    public void listenLocally() {
        IntentFilter filter = new IntentFilter("FOCUS_FLIGHT_TAG");
        filter.addAction("FLIGHT_SEAT_SELECT_UPDATE");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent);
            }
        }, filter);
    }

    private void push(String action, String title, String body, String ext) {
        Intent intent = new Intent(action);
        intent.putExtra("PARAM_PUSH_MSG_TITLE", title);
        intent.putExtra("PARAM_PUSH_MSG_BODY", body);
        intent.putExtra("PARAM_PUSH_MSG_EXT", ext);
        app.sendBroadcast(intent);
        // Without draining the main looper, the receiver would not yet have run when the
        // assertions read local and the notifications.
        ShadowLooper.idleMainLooper();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void focusFlightPushIsRelayedAndRaisesItsNotification() {
        // Push switched on, so a focus push both relays and notifies.
        OtherDBUtil.setUserSetting(OtherDBUtil.OPTION_PUSH_OPEN, "T");
        push("ctrip.android.view.push.receiver.1.4", "Flight CA1501", "Boarding at gate 12", "{\"flightNo\":\"CA1501\"}");

        assertEquals(1, local.size());
        // The ext JSON arrives unchanged under PushReceiver.ADDITION.
        assertEquals("{\"flightNo\":\"CA1501\"}", local.get(0).getStringExtra(PushReceiver.ADDITION));
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("Flight CA1501", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Boarding at gate 12", shadowOf(shown.get(0)).getContentText().toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // Tapping the notification fires the same action as the local relay.
        assertEquals("FOCUS_FLIGHT_TAG", tap.getAction());
    }

    @Test
    public void pushSwitchedOffOrEmptyBodyOnlyRelays() {
        // Two seat pushes: one with the push setting off, and one with it on but an empty body.
        // Both must relay, and neither may notify.
        OtherDBUtil.setUserSetting(OtherDBUtil.OPTION_PUSH_OPEN, "F");
        push("ctrip.android.view.push.receiver.1.256", "Seat", "Your seat changed", null);
        OtherDBUtil.setUserSetting(OtherDBUtil.OPTION_PUSH_OPEN, "T");
        push("ctrip.android.view.push.receiver.1.256", "Seat", "", null);

        assertEquals(2, local.size());
        // The first relay carries a message count of 0.
        assertEquals(0, local.get(0).getIntExtra("message_count", -1));
        assertTrue(notifications().isEmpty());
    }

    // Job: a calendar push whose times are not in the 12-digit form adds no event without times.
    @Test
    public void calendarPushWithTimesInAnotherFormatAddsNoEvent() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Calendar here is the nested provider below, not java.util.Calendar, which this file does
        // not import. It is registered under CalendarContract.AUTHORITY, so content-resolver calls
        // for that authority reach it.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        push("ctrip.business.push.receiver.1.150273", "Flight CA1501", "Added to your calendar",
                "{\"CalendarTitle\":\"CA1501\",\"CalendarRemark\":\"Beijing - Shanghai\",\"CalendarAddr\":\"PEK T3\","
                        + "\"MsgType\":\"Add\",\"StartTime\":\"2031/05/01 09:00\",\"EndTime\":\"2031/05/01 11:15\","
                        + "\"ProductOrderID\":\"12345\",\"SequenceID\":\"1\",\"UserAllowed\":\"true\"}");

        // Exactly one insert, and it goes to the Calendars table: the StartTime and EndTime use
        // slashes and a colon rather than the 12-digit form, so no event row follows.
        assertEquals(1, calendar.inserted.size());
        assertEquals(CalendarContract.Calendars.CONTENT_URI.getPath(), calendar.inserted.get(0).getPath());
    }

    /** The device's calendar provider: keeps the rows' addresses. */
    public static class Calendar extends ContentProvider {
        /**
         * Each insert's URI in call order; package-private so the test can read it.
         */
        final List<Uri> inserted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets null rather than a cursor.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            inserted.add(uri);
            // Answers with the URI stripped of its query, plus an id that counts inserts, so the
            // first insert returns id 1.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), inserted.size());
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
