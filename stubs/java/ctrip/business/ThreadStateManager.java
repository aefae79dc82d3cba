// Stand-in for the host's ctrip.business.ThreadStateManager: keeps the state of each request by token, so a
// screen can cancel a request it no longer waits for.
package ctrip.business;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadStateManager {

    private static final ConcurrentHashMap<String, ThreadStateEnum> states = new ConcurrentHashMap<String, ThreadStateEnum>();

    public static void setThreadState(String token, ThreadStateEnum state) {
        if (token != null && state != null) {
            states.put(token, state);
        }
    }

    public static ThreadStateEnum getThreadState(String token) {
        return token == null ? null : states.get(token);
    }

    public static boolean isCanceled(String token) {
        return getThreadState(token) == ThreadStateEnum.cancel;
    }
}
