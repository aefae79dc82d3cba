// Stand-in for the host UBT library's com.ctrip.ubt.mobile.UBTMobileAgent: keeps the page being tracked
// (page id and session id) that trace logs attach to; the session id is there from the start.
package com.ctrip.ubt.mobile;

import java.util.HashMap;
import java.util.Map;

public class UBTMobileAgent {

    private static final UBTMobileAgent instance = new UBTMobileAgent();
    private final Map<String, Object> currentPage = new HashMap<String, Object>();
    private int sessionId = 1;

    /** The session runs from the agent's start (the host starts it with the app), before any page view. */
    private UBTMobileAgent() {
        currentPage.put("sid", String.valueOf(sessionId));
    }

    public static UBTMobileAgent getInstance() {
        return instance;
    }

    /** A new page view: the page id becomes current under the running session. */
    public synchronized void startPageView(String pageId) {
        currentPage.put("page", pageId);
        currentPage.put("sid", String.valueOf(sessionId));
    }

    public synchronized Map<String, Object> getCurrentPage() {
        return new HashMap<String, Object>(currentPage);
    }
}
