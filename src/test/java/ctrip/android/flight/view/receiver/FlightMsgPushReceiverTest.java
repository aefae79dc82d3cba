package ctrip.android.flight.view.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.view.push.PushReceiver;
import ctrip.business.database.OtherDBUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The push broadcasts the manifest routes to FlightMsgPushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class FlightMsgPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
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
        ShadowLooper.idleMainLooper();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void focusFlightPushIsRelayedAndRaisesItsNotification() {
        OtherDBUtil.setUserSetting(OtherDBUtil.OPTION_PUSH_OPEN, "T");
        push("ctrip.android.view.push.receiver.1.4", "Flight CA1501", "Boarding at gate 12", "{\"flightNo\":\"CA1501\"}");

        assertEquals(1, local.size());
        assertEquals("{\"flightNo\":\"CA1501\"}", local.get(0).getStringExtra(PushReceiver.ADDITION));
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("Flight CA1501", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Boarding at gate 12", shadowOf(shown.get(0)).getContentText().toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("FOCUS_FLIGHT_TAG", tap.getAction());
    }

    @Test
    public void pushSwitchedOffOrEmptyBodyOnlyRelays() {
        OtherDBUtil.setUserSetting(OtherDBUtil.OPTION_PUSH_OPEN, "F");
        push("ctrip.android.view.push.receiver.1.256", "Seat", "Your seat changed", null);
        OtherDBUtil.setUserSetting(OtherDBUtil.OPTION_PUSH_OPEN, "T");
        push("ctrip.android.view.push.receiver.1.256", "Seat", "", null);

        assertEquals(2, local.size());
        assertEquals(0, local.get(0).getIntExtra("message_count", -1));
        assertTrue(notifications().isEmpty());
    }
}
