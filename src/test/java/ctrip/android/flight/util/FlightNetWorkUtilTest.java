/*
 * Drives FlightNetWorkUtil's network-quality detection while Robolectric's connectivity shadow
 * reports a connected Wi-Fi network. Results arrive on another thread, so each test waits on a
 * CountDownLatch with a 10-second bound. The tests cover the level reported, a getInstance(null)
 * call made first, and a listener added while another is being called. Each test sets the active
 * network itself before asking for a rating.
 */
package ctrip.android.flight.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Network quality: on Wi-Fi it comes from the ping of the app's gateway host (here, this machine). */
@RunWith(RobolectricTestRunner.class)
public class FlightNetWorkUtilTest {

    @Test
    public void wifiQualityComesFromThePingOfTheGateway() throws Exception {
        // The active network is set in every test, since Robolectric resets its shadows between
        // tests.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Released by the first callback; await returns false after 10 s, which fails assertTrue
        // instead of hanging.
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array because the anonymous listener can only capture effectively final
        // locals; countDown happens-before await returns, so the value is visible to this thread.
        final FlightNetWorkUtil.NetworkQuality[] heard = new FlightNetWorkUtil.NetworkQuality[1];
        FlightNetWorkUtil.getInstance(RuntimeEnvironment.getApplication()).startDetectNetworkQuality(new FlightNetWorkUtil.NetLevelChangeListener() {
            @Override
            public void onNetLevelChanged(FlightNetWorkUtil.NetworkQuality level) {
                heard[0] = level;
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The exact level is asserted, not just that some level arrived.
        assertEquals(FlightNetWorkUtil.NetworkQuality.EXCELLENT, heard[0]);
    }

    @Test
    public void aNullContextGivenFirstStillRatesTheNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final CountDownLatch done = new CountDownLatch(1);
        // The first call passes null; the test passes only if the following call with the
        // application still yields a callback within 10 s.
        FlightNetWorkUtil.getInstance(null);
        FlightNetWorkUtil.getInstance(RuntimeEnvironment.getApplication()).startDetectNetworkQuality(new FlightNetWorkUtil.NetLevelChangeListener() {
            @Override
            public void onNetLevelChanged(FlightNetWorkUtil.NetworkQuality level) {
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aListenerAddedWhileAPingResultIsHeardHearsTheNextOneAlone() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FlightNetWorkUtil util = FlightNetWorkUtil.getInstance(RuntimeEnvironment.getApplication());
        final CountDownLatch hearing = new CountDownLatch(1);
        final CountDownLatch added = new CountDownLatch(1);
        // Counts calls to the first listener from the callback thread.
        final AtomicInteger firstHeard = new AtomicInteger();
        util.startDetectNetworkQuality(new FlightNetWorkUtil.NetLevelChangeListener() {
            @Override
            public void onNetLevelChanged(FlightNetWorkUtil.NetworkQuality level) {
                firstHeard.incrementAndGet();
                hearing.countDown();
                try {
                    // Holds the first callback open for up to 1 s so the second listener is added
                    // while a result is still being delivered.
                    added.await(1, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        // Waits until the first listener is inside its callback before adding the second.
        assertTrue(hearing.await(10, TimeUnit.SECONDS));
        // a second listener comes in while the first result is being heard
        final CountDownLatch secondHeard = new CountDownLatch(1);
        util.addListener(new FlightNetWorkUtil.NetLevelChangeListener() {
            @Override
            public void onNetLevelChanged(FlightNetWorkUtil.NetworkQuality level) {
                secondHeard.countDown();
            }
        });
        added.countDown();
        // A null listener starts a detection whose result can reach only listeners already
        // registered.
        util.startDetectNetworkQuality(null);
        // the next result reaches the new listener; the first one, heard once, is gone
        assertTrue(secondHeard.await(10, TimeUnit.SECONDS));
        // Exactly one call: the first listener heard the first result but not the second.
        assertEquals(1, firstHeard.get());
    }
}
