/*
 * Builds flight H5 page addresses by appending fixed paths and query strings to the single H5_BASE
 * prefix, and opens an address in the app's H5 container. buildShareUrl assembles the shared city
 * and date parameters of the international share pages, and each public builder appends its own
 * last one; encode and formatDate turn null inputs into empty values.
 */
package ctrip.android.flight.view.common.util;

import android.support.v4.app.FragmentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.foundation.util.StringUtil;

/**
 * 机票 H5 说明页的地址，以及在 H5 容器里打开它们
 */
public class FlightH5UrlUtil {

    /**
     * Every address below starts with this prefix, so changing it moves all pages at once.
     */
    private static final String H5_BASE = "https://m.travel.example/webapp/flight/";

    public static String getH5Url() {
        return H5_BASE + "index.html";
    }

    public static String getHelpUrl() {
        return H5_BASE + "help/index.html";
    }

    public static String getFaqUrl() {
        return H5_BASE + "help/faq.html";
    }

    public static String getCommonQuestionUrl() {
        return H5_BASE + "help/question.html";
    }

    public static String getCustomerServiceUrl() {
        return H5_BASE + "help/service.html";
    }

    public static String getChildNoticeUrl() {
        return H5_BASE + "help/childnotice.html";
    }

    public static String getDangerNoticeUrl() {
        return H5_BASE + "help/dangernotice.html";
    }

    public static String getNameIntroUrl() {
        return H5_BASE + "help/nameintro.html";
    }

    public static String getNameNoticeUrl() {
        return H5_BASE + "help/namenotice.html";
    }

    /**
     * 机场详情页
     */
    public static String getAirportUrl(String airportCode) {
        // The airport code is appended without URL encoding; null gives an empty parameter value.
        return H5_BASE + "airport/index.html?airportcode=" + (airportCode == null ? "" : airportCode);
    }

    /**
     * 准点率页，params 是拼好的查询串
     */
    public static String getPunctualityUrl(String params) {
        String url = H5_BASE + "schedule/punctuality.html";
        if (StringUtil.emptyOrNull(params)) {
            return url;
        }
        // Accepts params with or without a leading "?": both "a=1" and "?a=1" yield
        // punctuality.html?a=1.
        return url + (params.startsWith("?") ? params : "?" + params);
    }

    /**
     * 在 H5 容器里打开，空地址或页面已不在时不打开
     */
    public static void openH5Page(FragmentActivity activity, String url) {
        if (activity == null || StringUtil.emptyOrNull(url)) {
            return;
        }
        CtripH5Manager.openUrl(activity, url, null);
    }

    /**
     * 国际航班分享页（单程）：出发、到达城市与出发日，航班号可空
     */
    public static String buildOneWayShareUrl(String departCityNameEn, String arriveCityNameEn, String departCityCode,
                                             String arriveCityCode, Calendar departDate, String flightNo) {
        // A null flight number still appends the key, as "&flightno=" with no value.
        return buildShareUrl(departCityNameEn, arriveCityNameEn, departCityCode, arriveCityCode, departDate)
                + "&flightno=" + encode(flightNo);
    }

    /**
     * 国际航班分享页（往返）：另带返程日
     */
    public static String buildRoundTripShareUrl(String departCityNameEn, String arriveCityNameEn, String departCityCode,
                                                String arriveCityCode, Calendar departDate, Calendar returnDate) {
        // The return date uses the same yyyy-MM-dd format as the departure date; null leaves rdate
        // empty.
        return buildShareUrl(departCityNameEn, arriveCityNameEn, departCityCode, arriveCityCode, departDate)
                + "&rdate=" + formatDate(returnDate);
    }

    private static String buildShareUrl(String departCityNameEn, String arriveCityNameEn, String departCityCode,
                                        String arriveCityCode, Calendar departDate) {
        // Codes and names are form-encoded, so a space in an English city name becomes "+".
        return H5_BASE + "international/share.html?dcity=" + encode(departCityCode) + "&acity=" + encode(arriveCityCode)
                + "&dcityname=" + encode(departCityNameEn) + "&acityname=" + encode(arriveCityNameEn)
                + "&ddate=" + formatDate(departDate);
    }

    private static String formatDate(Calendar calendar) {
        // Locale.US keeps the digits ASCII whatever the device locale; a new formatter on each
        // call avoids sharing a SimpleDateFormat, which is not thread-safe.
        return calendar == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
