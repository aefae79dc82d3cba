/*
 * Checks that the low-price alarm receiver alerts a logged-in member about a watched route only
 * under the right conditions. Before each test, a receiver for LOW_PRICE_TAG starts collecting
 * alerts, and a BJS-SHA watch is added through the sender; that add must succeed. Each test then
 * sets the member and the local hour, fires the alarm, and reads the collected alerts and the
 * shadow notification manager. localHour replaces the default time zone, and restoreZone puts it
 * back after each test.
 */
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

import ctrip.android.flight.bus.FlightBusTestBase;
import ctrip.android.flight.sender.inland.bean.MyLowPriceFocusCacheBean;
import ctrip.android.flight.sender.inland.sender.MyLowPriceFocusSender;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DataReadThreadCallBack;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/** The alarm broadcast that fetches a member's low-price messages (for the routes the member watches) and notifies them. */
@RunWith(RobolectricTestRunner.class)
public class CtripLowReceiverTest extends FlightBusTestBase {

    /**
     * Captured when the instance is built, before any test shifts the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Filled by the receiver registered in watchBeijingShanghai. JUnit builds a new instance for
     * each test, so each test starts with this list empty.
     */
    private final List<Intent> alerts = new ArrayList<>();

    @Before
    public void watchBeijingShanghai() throws Exception {
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                alerts.add(intent);
            }
        }, new IntentFilter("LOW_PRICE_TAG"));

        // the route this device watches: tell when a fare is at 60% of the standard fare or less
        MyLowPriceFocusCacheBean watch = new MyLowPriceFocusCacheBean();
        watch.departCity.cityCode = "BJS";
        watch.departCity.cityName = "北京";
        watch.arriveCity.cityCode = "SHA";
        watch.arriveCity.cityName = "上海";
        // The noon test's message pattern only accepts discounts from 0.x to 6.x, which stay
        // within this rate.
        watch.discoundRate = "6";
        // One-slot array so the anonymous callback can hand back the response; it stays null until
        // the send finishes, and that is what the wait below polls.
        final ResponseModel[] added = new ResponseModel[1];
        ThreadPool.getInstance().getResponseModel(MyLowPriceFocusSender.getInstance().sendAddLowPriceFocus(watch).getToken(), null, null,
                new DataReadThreadCallBack() {
                    @Override
                    public void onBusinessFinish(ResponseModel responseModel) {
                        added[0] = responseModel;
                    }
                });
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return added[0] != null;
            }
        });
        assertTrue(added[0].isSuccess());
    }

    @After
    public void restoreZone() {
        // Needed because localHour changes the JVM-wide default zone, which would otherwise carry
        // into later tests.
        TimeZone.setDefault(zone);
    }

    /** Puts the clock's local hour at the given one (by time zone). */
    private static void localHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset = ((hour - utcHour + 36) % 24) - 12 hours, always from -12 to +11. Example: hour
        // 12 at UTC 05 gives (12-5+36)%24 = 19, minus 12 = +7, and 05+7 = 12. Hour 3 at UTC 20
        // also gives +7, and 20+7 = 27, which is 03.
        TimeZone.setDefault(new SimpleTimeZone((((hour - utcHour + 36) % 24) - 12) * 3600000, "test"));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The host's alarm fires the receiver the manifest declares; waits for its alert when one is due, else a while. */
    private void fireAlarm(boolean alertDue) throws Exception {
        app.sendBroadcast(new Intent(app, CtripLowReceiver.class));
        // When no alert is due, the condition below is true from the start, so this fixed pause is
        // the time a stray alert has to show up.
        Thread.sleep(500);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !alertDue || !alerts.isEmpty();
            }
        });
    }

    @Test
    public void memberAtNoonIsNotifiedOfTheWatchedRoutesLowFare() throws Exception {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        localHour(12);

        fireAlarm(true);

        assertTrue(alerts.size() >= 1);
        Intent alert = alerts.get(0);
        assertEquals("北京-上海低价提醒", alert.getStringExtra("MESSAGE_TITLE"));
        // Route, a two-digit month and day, a word, a ¥ price, then a discount whose first digit
        // is 0 to 6.
        assertTrue(alert.getStringExtra("message"), alert.getStringExtra("message").matches("北京-上海 \\d\\d月\\d\\d日 \\w+ ¥\\d+，[0-6]\\.\\d折"));
        assertEquals(alerts.size(), notifications().size());
        assertEquals("北京-上海低价提醒", notifications().get(0).tickerText.toString());
    }

    @Test
    public void noAlertsOutsideEightToElevenPmOrWithoutAMember() throws Exception {
        // First firing: noon with no member logged in. Second firing: a member, but local hour 3.
        // Neither may produce an alert or a notification.
        localHour(12);
        fireAlarm(false);
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        localHour(3);
        fireAlarm(false);

        assertTrue(alerts.isEmpty());
        assertTrue(notifications().isEmpty());
    }
}
