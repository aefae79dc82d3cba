/*
 * Measures how long each page stays in the foreground and logs it as a dev trace. One singleton
 * keeps a map of records keyed by page name, with the domestic and international inquiry names
 * merged into one key. onPageResume first reports every other page's record, then creates or
 * restarts this page's timer. onPagePause adds the running interval to the stored total, and
 * logPageStopTrace reports a single page. A record leaves the map only when it is reported with a
 * positive stay time, and every public entry point swallows exceptions.
 */
package ctrip.android.flight.util;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * <p/>
 * 页面停留时间的计算工具
 */
public class FlightPageStopTraceUtil {
    private static FlightPageStopTraceUtil instance = new FlightPageStopTraceUtil();
    /**
     * Keys are always normalized page names, and each record removes itself from this map after a
     * successful report.
     */
    HashMap<String, PageStopRecord> pageStops = new HashMap<>();

    private FlightPageStopTraceUtil() {

    }

    public static FlightPageStopTraceUtil getInstance() {
        if (instance == null) {
            instance = new FlightPageStopTraceUtil();
        }
        return instance;
    }

    /***
     * 结束当前页面以外的页面尚未结束的计时
     * @param currentPage 当前页面
     */
    public void logPageStopTraceForOtherPages(String currentPage) {
        try {
            if (pageStops != null && pageStops.size() > 0) {
                Iterator<String> iterator = pageStops.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    PageStopRecord stopRecord = pageStops.get(key);
                    // Every record other than currentPage is reported, including time still
                    // running; currentPage must be non-null and already normalized to match keys.
                    if (stopRecord != null && !currentPage.equals(key)) {
                        stopRecord.report();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 结束该页面计时并上报
     *
     * @param fromPage 结束的该页面
     */
    public void logPageStopTrace(String fromPage) {
        try {
            // The name is normalized so that the domestic and international inquiry pages find
            // their shared record.
            PageStopRecord record = pageStops.get(normalizePage(fromPage));
            if (record != null) {
                record.report();
            }
        } catch (Exception e) {

        }


    }


    /**
     * 开始查询页计时
     */
    public void onInquirePageStart() {
        onPageResume("flight_search_inquire");
    }

    /**
     * 页面恢复时开始计时
     */
    public void onPageResume(String page) {
        try {
            // Pages whose normalized name is empty are ignored entirely.
            if (!StringUtil.isEmpty(normalizePage(page))) {
                //结束其他页面的计时
                logPageStopTraceForOtherPages(normalizePage(page));
                //找该页面对应的记录，如果没有，就创建一个新的操作对象
                PageStopRecord record = obtainRecord(normalizePage(page), true);
                if (record != null) {
                    record.resume();
                }
            }
        } catch (Exception e) {

        }

    }



    /**
     * 暂停该页面计时
     *
     * @param fromPage 暂停的页面
     */
    public void onPagePause(String fromPage) {
        try {
            //找该页面对应的记录
            PageStopRecord record = findRecord(normalizePage(fromPage));
            if (record != null) {
                record.pause();
            }
        } catch (Exception e) {

        }
    }

    private PageStopRecord findRecord(String page) {
        return obtainRecord(page, false);
    }

    private PageStopRecord obtainRecord(String pageType, boolean obtainWhenCreate) {
        // With create set to false this is a plain lookup; with true, a missing record is created
        // and stored under the normalized name.
        if (StringUtil.isEmpty(normalizePage(pageType))) {
            return null;
        } else {
            PageStopRecord record = pageStops.get(normalizePage(pageType));
            if (record == null && obtainWhenCreate) {
                record = new PageStopRecord(normalizePage(pageType));
                pageStops.put(normalizePage(pageType), record);
            }
            return record;
        }
    }

    /**
     * 国内和国际查询页统一记为同一个页面
     */
    private String normalizePage(String page) {
        // Both inquiry page names map to the same key, so switching between them continues a
        // single timer.
        if ("flight_inland_inquire".equals(page) || "flight_int_inquire".equals(page)) {
            return "flight_search_inquire";
        } else {
            return page;
        }
    }


    /**
     * 页面停留时长的记录对象
     */
    private class PageStopRecord {
        /**
         * Holds the accumulated time for one normalized page name; the name is also the map key
         * used to remove the record.
         */
        private String pageName;
        /**
         * 页面重新获得焦点的时间 当该值不小于0，说明停留计时正在进行中，每当页面停止时就将停留时长累计，同时重置 -1L
         */
        private long resumeTime;

        /**
         * 停留时长
         */
        private long stayTime;

        private boolean hasStayTime() {
            // A record with no name, or with zero stay time, is not reportable and stays in the
            // map.
            return StringUtil.isEmpty(pageName) ? false : stayTime > 0;
        }

        private PageStopRecord(String page) {
            pageName = "";
            // The defaults are overwritten at once, so timing starts from the moment the record is
            // created.
            resumeTime = -1l;
            stayTime = 0l;
            this.pageName = page;
            this.resumeTime = System.currentTimeMillis();

        }

        /**
         * 暂停计时，累计停留时长
         */
        private void pause() {
            if (resumeTime >= 0) {
                // For example, resumed at 1000, paused at 4000 with 500 already stored gives 3500.
                // Setting resumeTime to -1 makes a second pause add nothing.
                this.stayTime = System.currentTimeMillis() - resumeTime + stayTime;

                this.resumeTime = -1l;
            }
        }

        /**
         * 重新开始计时
         */
        private void resume() {
            // This overwrites any running start without accumulating it: resume at 1000, resume
            // again at 3000, then pause at 4000 adds only 1000.
            this.resumeTime = System.currentTimeMillis();
        }

        /**
         * 生成最终的停留时间
         */
        private long getStayTime() {

            if (resumeTime < 0) {
                return stayTime;
            } else {
                // The running interval is folded into stayTime while resumeTime stays set; report
                // uses the value from here.
                this.stayTime = System.currentTimeMillis() - resumeTime + stayTime;
                return stayTime;
            }
        }

        /**
         * 执行报告
         */
        private void report() {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("pageName", pageName);
                params.put("stopTime", Long.valueOf(getStayTime()));
                // The trace is logged and the record removed only when the total is positive;
                // otherwise the record stays with its updated stayTime.
                if (hasStayTime()) {
                    //记录日志
                    FlightActionLogUtil.logDevTrace("o_pageStop_performance", params);
                    pageStops.remove(pageName);
                }
            } catch (Exception e) {
            }
        }
    }

}
