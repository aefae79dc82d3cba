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

/** Network quality: on Wi-Fi it comes from the ping of the app's gateway host (here, this machine). */
@RunWith(RobolectricTestRunner.class)
public class FlightNetWorkUtilTest {

    @Test
    public void wifiQualityComesFromThePingOfTheGateway() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final CountDownLatch done = new CountDownLatch(1);
        final FlightNetWorkUtil.NetworkQuality[] heard = new FlightNetWorkUtil.NetworkQuality[1];
        FlightNetWorkUtil.getInstance(RuntimeEnvironment.getApplication()).startDetectNetworkQuality(new FlightNetWorkUtil.NetLevelChangeListener() {
            @Override
            public void onNetLevelChanged(FlightNetWorkUtil.NetworkQuality level) {
                heard[0] = level;
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(FlightNetWorkUtil.NetworkQuality.EXCELLENT, heard[0]);
    }
}
