/*
 * Measures how long each flight page stays in the foreground and logs it as an
 * "o_pageStop_performance" trace with pageName and stopTime. A process-wide singleton keeps one
 * PageStopTrace per page key in traceMap. Resuming a page first logs and drops every other tracked
 * page with time on it, then starts or restarts its own timer, while pausing folds the running
 * interval into the total. The inland and international inquiry page names share the key
 * "flight_search_inquire", so both feed one timer.
 */
package ctrip.android.flight.view.common.util;

import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FlightPageStopTraceUtil {

    private static FlightPageStopTraceUtil sharedInstance = new FlightPageStopTraceUtil();
    /**
     * Keys are normalized page names; an entry is removed only once it has been logged.
     */
    HashMap<String, PageStopTrace> traceMap = new HashMap<>();

    private FlightPageStopTraceUtil() {
    }

    public static FlightPageStopTraceUtil getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FlightPageStopTraceUtil();
        }

        return sharedInstance;
    }

    public void logPageStopTraceForOtherPages(String pageName) {
        try {
            if (traceMap != null && traceMap.size() > 0) {
                // logStop removes entries from traceMap, so iterate over a copy of the keys
                Set<String> keys = new HashSet<>(traceMap.keySet());
                for (String key : keys) {
                    PageStopTrace trace = traceMap.get(key);
                    // Keys are compared as stored, so callers pass an already normalized name.
                    if (trace != null && !pageName.equals(key)) {
                        trace.logStop();
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void logPageStopTrace(String pageName) {
        try {
            // Exceptions here and in the other public methods are swallowed, so tracing errors do
            // not reach the page.
            PageStopTrace trace = traceMap.get(normalizePageKey(pageName));
            if (trace != null) {
                trace.logStop();
            }
        } catch (Exception ignore) {
        }
    }

    public void onInquirePageStart() {
        // Both inquiry variants resolve to this same key.
        onPageResume("flight_search_inquire");
    }

    public void onPageResume(String pageName) {
        try {
            // Pages with an empty name are not tracked.
            if (!StringUtil.isEmpty(normalizePageKey(pageName))) {
                logPageStopTraceForOtherPages(normalizePageKey(pageName));

                PageStopTrace trace = getOrCreateTrace(normalizePageKey(pageName), true);
                if (trace != null) {
                    trace.resumeTiming();
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void onPagePause(String pageName) {
        try {
            PageStopTrace trace = getTrace(normalizePageKey(pageName));
            if (trace != null) {
                trace.pauseTiming();
            }
        } catch (Exception ignore) {
        }
    }

    private PageStopTrace getTrace(String pageName) {
        return getOrCreateTrace(pageName, false);
    }

    private PageStopTrace getOrCreateTrace(String pageName, boolean create) {
        PageStopTrace trace;
        if (StringUtil.isEmpty(normalizePageKey(pageName))) {
            trace = null;
        } else {
            trace = traceMap.get(normalizePageKey(pageName));
            if (trace == null && create) {
                // A new trace starts timing at creation.
                trace = new PageStopTrace(normalizePageKey(pageName));
                traceMap.put(normalizePageKey(pageName), trace);
            }
        }

        return trace;
    }

    private String normalizePageKey(String pageKey) {
        return ("flight_inland_inquire".equals(pageKey) || "flight_int_inquire".equals(pageKey)) ? "flight_search_inquire" : pageKey;
    }

    private class PageStopTrace {
        private String pageName = "";
        /**
         * -1 means paused; otherwise it holds the time the current interval began.
         */
        private long startTime = -1;
        private long accumulatedMillis = 0L;

        private PageStopTrace(String pageName) {
            this.pageName = pageName;
            this.startTime = System.currentTimeMillis();
        }

        private boolean isValid() {
            // A page with no elapsed time is neither logged nor removed.
            return !StringUtil.isEmpty(this.pageName) && this.accumulatedMillis > 0L;
        }

        private void pauseTiming() {
            if (this.startTime >= 0L) {
                long now = System.currentTimeMillis();
                // Example: resumed at 1000 and paused at 1500 adds 500 ms.
                this.accumulatedMillis += now - this.startTime;
                this.startTime = -1;
            }
        }

        private void resumeTiming() {
            this.startTime = System.currentTimeMillis();
        }

        /**
         * Adds the running interval, if any, to the total; continuing the example, a resume at
         * 3000 and a log at 3200 give 700 ms.
         */
        private long getStopTime() {
            long result;
            if (this.startTime < 0) {
                result = this.accumulatedMillis;
            } else {
                long now = System.currentTimeMillis();
                this.accumulatedMillis += now - this.startTime;
                result = this.accumulatedMillis;
            }

            return result;
        }

        private void logStop() {
            try {
                HashMap map = new HashMap<>();
                map.put("pageName", pageName);
                map.put("stopTime", getStopTime());
                if (isValid()) {
                    CtripActionLogUtil.logTrace("o_pageStop_performance", map);
                    // After logging, the next resume of this page creates a fresh trace.
                    traceMap.remove(this.pageName);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
