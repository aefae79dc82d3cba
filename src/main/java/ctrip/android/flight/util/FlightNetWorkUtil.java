/*
 * Rates network quality for listeners, either on request or after each connectivity change. One
 * instance, kept by getInstance, registers a broadcast receiver on the first context it is given.
 * A usable-network broadcast posts message 1 to the handler, which runs startDetectNetworkQuality
 * with no listener. That method rates empty and "2G" type strings at once; for any other type it
 * pings a host on a pool thread and maps the average delay to a NetworkQuality. The static
 * listener list is shared, and ping results notify it and then empty it.
 */
package ctrip.android.flight.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import ctrip.business.comm.HostPinger;
import ctrip.business.comm.HostPinger.HostPingFinishedListener;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlightNetWorkUtil {

    /**
     * Static, so it is shared by every instance; the synchronized methods guard it with the
     * instance's monitor.
     */
    private static ArrayList<NetLevelChangeListener> listeners = new ArrayList<NetLevelChangeListener>();
    private static FlightNetWorkUtil instance = null;
    private Context context;

    /**
     * Last computed rating, written either on the calling thread or from the ping callback; it is
     * INVALID until a detection finishes.
     */
    public NetworkQuality networkQuality = NetworkQuality.INVALID;

    private ConnectivityManager connectivityManager;

    private NetworkInfo networkInfo;

    /**
     * Runs each ping off the caller's thread; a cached pool reuses idle threads across repeated
     * detections.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    public FlightNetWorkUtil(Context context) {
        this.context = context;
        if (context != null) {
            BroadcastReceiver mBraodCastReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    if (FlightNetWorkUtil.this.context != null) {
                        connectivityManager = (ConnectivityManager) FlightNetWorkUtil.this.context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        networkInfo = connectivityManager.getActiveNetworkInfo();

                        if (networkInfo != null && networkInfo.isAvailable()) {
                            Message msg = new Message();
                            msg.what = 1;
                            // Removing any pending message 1 before sending merges a burst of
                            // broadcasts into one detection run. The handler is already set here
                            // because field initializers run before the constructor body.
                            handler.removeMessages(1);
                            handler.sendEmptyMessage(1);
                        }
                    }
                }
            };
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(mBraodCastReceiver, mIntentFilter);
        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the instance, and broadcast-triggered detections start there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    startDetectNetworkQuality(null);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public static FlightNetWorkUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FlightNetWorkUtil(context);
        }
        // Only the stored context is replaced; the receiver stays registered on the context passed
        // to the first call.
        if (instance.context != context) {
            instance.context = context;
        }
        return instance;
    }


    public synchronized void removeListener(NetLevelChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized void cleanListener() {
        listeners.clear();
    }

    public synchronized void addListener(NetLevelChangeListener listener) {
        if (listener != null) {
            if (!listeners.contains(listener))
                listeners.add(listener);
        }

    }

    /**
     * A non-null listener is added at most once; a null argument just runs detection for the
     * listeners already registered, as the handler does.
     */
    public synchronized void startDetectNetworkQuality(NetLevelChangeListener listener) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        String type = NetworkStateUtil.getNetworkTypeInfo();
        // The empty and "2G" cases are rated synchronously and notify the list without clearing
        // it, so those listeners stay registered for later runs.
        if (type.equals("")) {

            networkQuality = NetworkQuality.INVALID;
            if (listeners.size() > 0) {
                for (NetLevelChangeListener listener1 : listeners) {
                    listener1.onNetLevelChanged(networkQuality);
                }
            }
        } else if (type.equals("2G")) {
            // 2G返回状态为：poor
            networkQuality = NetworkQuality.POOR;
            if (listeners.size() > 0) {
                for (NetLevelChangeListener listener1 : listeners) {
                    listener1.onNetLevelChanged(networkQuality);
                }
            }
        } else {
            // This method returns before the ping finishes; notification then comes from the ping
            // callback through notifyListeners.
            pingHostAsync("mobileap.example", new HostPingFinishedListener() {

                @Override
                public void onHostPingFinished(String host, float averageDelay) {
                    // Each range is open at both ends, so a delay of exactly 100, 300 or 500, or
                    // any delay at or below 0, falls through to INVALID. For example, 250 gives
                    // GOOD and 100 gives INVALID.
                    if (averageDelay > 0 && averageDelay < 100) {
                        networkQuality = NetworkQuality.EXCELLENT;
                    } else if (averageDelay > 100 && averageDelay < 300) {
                        networkQuality = NetworkQuality.GOOD;
                    } else if (averageDelay > 300 && averageDelay < 500) {
                        networkQuality = NetworkQuality.MODERATE;
                    } else if (averageDelay > 500) {
                        networkQuality = NetworkQuality.POOR;
                    } else {
                        networkQuality = NetworkQuality.INVALID;
                    }
                    notifyListeners(networkQuality);
                }
            });
        }
    }

    /**
     * Each ping result reaches the current listeners once and then empties the list, so a caller
     * that wants a later ping result must add itself again.
     */
    private synchronized void notifyListeners(NetworkQuality networkQuality) {
        if (listeners.size() > 0) {
            for (NetLevelChangeListener listener1 : listeners) {
                listener1.onNetLevelChanged(networkQuality);
            }
            listeners.clear();
        }
    }

    /**
     * The pinger is created and pingHost is called on a pool thread, not on the caller's thread.
     */
    private void pingHostAsync(final String host, final HostPingFinishedListener listener) {
        executor.execute(new Runnable() {
            public void run() {
                HostPinger pinger = new HostPinger(listener);
                pinger.pingHost(host);
            }
        });
    }

    /**
     * INVALID means no rating was made; POOR through EXCELLENT come from the ping delay ranges,
     * and POOR also comes from the 2G rule.
     */
    public static enum NetworkQuality {
        INVALID, POOR, MODERATE, GOOD, EXCELLENT
    }

    public interface NetLevelChangeListener {
        void onNetLevelChanged(NetworkQuality level);
    }
}
