// Stand-in for the host's ctrip.business.comm.HostPinger: measures the round trip to the app's gateway
// host and reports the average delay in milliseconds (-1 when it can't be reached). The gateway here is
// the local backend server (backend.LocalHttpServer), so that is what is timed; no outside host is called.
package ctrip.business.comm;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import backend.LocalHttpServer;

public class HostPinger {

    public interface HostPingFinishedListener {
        void onHostPingFinished(String host, float averageDelay);
    }

    private static final int TIMES = 3;

    private final HostPingFinishedListener listener;

    public HostPinger(HostPingFinishedListener listener) {
        this.listener = listener;
    }

    /** Connects a few times (on the caller's thread) and reports the average connect time. */
    public void pingHost(String host) {
        float total = 0;
        int done = 0;
        try {
            URI server = URI.create(LocalHttpServer.baseUrl());
            for (int i = 0; i < TIMES; i++) {
                long start = System.nanoTime();
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), 2000);
                    total += (System.nanoTime() - start) / 1000000f;
                    done++;
                } finally {
                    socket.close();
                }
            }
        } catch (Exception e) {
            done = 0;
        }
        if (listener != null) {
            // A reachable host never reports 0: the listener reads 0 as no result.
            listener.onHostPingFinished(host, done == 0 ? -1 : Math.max(total / done, 1f));
        }
    }
}
