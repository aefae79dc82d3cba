package ctrip.android.flight.view.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.flight.business.util.CtripFlightFocusUtil;
import ctrip.android.flight.bus.FlightBusTestBase;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.foundation.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** The alarm broadcast that refreshes the followed flights from the status board and notifies their changes. */
@RunWith(RobolectricTestRunner.class)
public class CtripFocusUpdateReceiverTest extends FlightBusTestBase {

    @Test
    public void alarmRefreshesTheFollowedFlightAndNotifiesItsNewGate() throws Exception {
        // today's first PEK-SHA flight, followed half an hour ago, before the board knew its gate
        String today = DateUtil.getCurrentDate();
        FocusFlightModel followed = new FocusFlightModel();
        followed.flightVarModel = new FlightFullVarItemModel();
        followed.flightVarModel.flightNo = "CA1501";
        followed.flightVarModel.departAirportCode = "PEK";
        followed.flightVarModel.arriveAirportCode = "SHA";
        followed.flightVarModel.planDepartDate = today + "073000";
        followed.flightVarModel.planArriveDate = today + "094500";
        followed.flightVarModel.statusRemark = "正常";
        followed.setFouceDate(DateUtil.getCurrentCalendar());
        Calendar lastUpdate = DateUtil.getCurrentCalendar();
        lastUpdate.add(Calendar.MINUTE, -30);
        followed.setLastUpdateDate(lastUpdate);
        assertTrue(CtripFlightFocusUtil.getInstance().addFocusModel(followed));

        final List<Intent> updates = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent);
            }
        }, new IntentFilter("FOCUS_FLIGHT_TAG"));

        // the host's alarm fires the receiver the manifest declares
        app.sendBroadcast(new Intent(app, CtripFocusUpdateReceiver.class));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !gateUpdates(updates).isEmpty();
            }
        });

        List<Intent> gate = gateUpdates(updates);
        assertEquals(1, gate.size());
        String message = gate.get(0).getStringArrayListExtra("message_list").get(0);
        assertTrue(message, message.contains("CA1501"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // one notification per message: the gate's, and the status's when the flight's status moved on
        int messages = 0;
        for (Intent update : updates) {
            messages += update.getStringArrayListExtra("message_list").size();
        }
        assertEquals(messages, shown.size());
        assertEquals("航班动态", shown.get(0).tickerText.toString());
        // each notification tells its message and opens the inquire page
        boolean gateShown = false;
        for (Notification n : shown) {
            gateShown |= message.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("FOCUS_FLIGHT_TAG", shadowOf(n.contentIntent).getSavedIntent().getAction());
        }
        assertTrue(gateShown);
    }

    /** The updates whose message tells of a boarding gate (a status change may come as well, by the clock). */
    private static List<Intent> gateUpdates(List<Intent> updates) {
        List<Intent> gate = new ArrayList<>();
        for (Intent update : updates) {
            if (update.getStringArrayListExtra("message_list").get(0).contains("登机口")) {
                gate.add(update);
            }
        }
        return gate;
    }
}
