/*
 * Checks that the key-value parameters of a URL schema jump contain the fields a given flight page
 * code needs, and writes an action log naming the fields that are missing. isValidUrlSchema picks
 * a branch by exact page string and reads each required key with
 * FlightCommUtil.getObjectForKeyFromMap. It appends every missing key name, followed by a space,
 * to a StringBuilder and clears isValid. After the branch chain, one log entry with the page code
 * and that builder is written if isValid ended false. Past the input guard the method returns true
 * whatever it found, so the check never stops the jump.
 */
package ctrip.android.flight.business.flight;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * 检查Url Schema参数，缺失字段时记录日志
 */
public class FlightUrlSchemaCheckUtil {
    /**
     * Returns false only when page is null or empty, or when map is null. For all other input it
     * returns true, so callers can learn about missing fields only from the log, not from the
     * result.
     */
    public static boolean isValidUrlSchema(String page, HashMap<String, String> map) {
        boolean isValid = false;
        // This guard returns before any map read and before the logging step, so bad input here
        // produces no log entry.
        if (StringUtil.emptyOrNull(page) || map == null) {
            return isValid;
        }
        // Collects the names of missing keys in the order they are checked. For example, it holds
        // "productID filterCode " when both are absent.
        StringBuilder sb = new StringBuilder();
        // Page codes are compared with equals, so matching is exact and case-sensitive. The
        // domestic and international inquire pages share this rule.
        if (page.equals("flight_inland_inquire")
                || page.equals("flight_int_inquire")) {
            String departCityId = FlightCommUtil.getObjectForKeyFromMap(map, "departCityId");
            String arriveCityId = FlightCommUtil.getObjectForKeyFromMap(map, "arriveCityId");
            // isValid becomes true only through departCityId, and the arriveCityId check below can
            // turn it back to false. Swapping the two checks would let a present departCityId hide
            // a missing arriveCityId. Example: departCityId "2" and arriveCityId "" give isValid
            // false and the text "arriveCityId ".
            if (StringUtil.emptyOrNull(departCityId)) {
                sb.append("departCityId ");
                isValid = false;
            } else {
                isValid = true;
            }
            if (StringUtil.emptyOrNull(arriveCityId)) {
                sb.append("arriveCityId ");
                isValid = false;
            }
        } else if (page.equals("flight_inland_huixuan")) {
            // This page needs nine keys. The values are used only for the presence checks below
            // and are not returned or stored.
            String productID = FlightCommUtil.getObjectForKeyFromMap(map, "productID");              // 产品ID
            String filterCode = FlightCommUtil.getObjectForKeyFromMap(map, "filterCode");            // 过滤码
            String departCity = FlightCommUtil.getObjectForKeyFromMap(map, "departCity");            // 出发城市
            String arriveCity = FlightCommUtil.getObjectForKeyFromMap(map, "arriveCity");            // 到达城市
            String departDate = FlightCommUtil.getObjectForKeyFromMap(map, "departDate");            // 出发日期
            String returnDate = FlightCommUtil.getObjectForKeyFromMap(map, "returnDate");            // 返回时间
            // classGrade is not tested for emptiness but through its int value. A StringUtil.toInt
            // result of -1 is what this branch counts as missing.
            int classGrade = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(map, "classGrade")); // 舱等
            String price = FlightCommUtil.getObjectForKeyFromMap(map, "price");                      // 机票对象价格
            String discoundRate = FlightCommUtil.getObjectForKeyFromMap(map, "discoundRate");        // 机票对象折扣率
            // isValid starts true and each check below can only clear it, so the result is the AND
            // of all nine checks, whatever their order.
            isValid = true;
            if (StringUtil.emptyOrNull(productID)) {
                sb.append("productID ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(filterCode)) {
                sb.append("filterCode ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(departCity)) {
                sb.append("departCity ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(arriveCity)) {
                sb.append("arriveCity ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(departDate)) {
                sb.append("departDate ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(returnDate)) {
                sb.append("returnDate ");
                isValid = false;
            }
            if (classGrade == -1) {
                sb.append("classGrade ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(price)) {
                sb.append("price ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(discoundRate)) {
                sb.append("discoundRate ");
                isValid = false;
            }
        } else if (page.equals("flight_inland_singlelist")
                || page.equals("flight_inland_tolist")) {
            // Both domestic list pages need tripType, departCityId, arriveCityId and departDate.
            // tripType is judged by its int value, in the same way as classGrade.
            String tripType = FlightCommUtil.getObjectForKeyFromMap(map, "tripType");
            String departCityId = FlightCommUtil.getObjectForKeyFromMap(map, "departCityId");
            String arriveCityId = FlightCommUtil.getObjectForKeyFromMap(map, "arriveCityId");
            String departDate = FlightCommUtil.getObjectForKeyFromMap(map, "departDate");
            int tripTypeIntValue = StringUtil.toInt(tripType);
            // As in the inquire branch, only this first test can set isValid to true, and the
            // later checks only clear it. Keep the tripType test first.
            if (tripTypeIntValue == -1) {
                sb.append("tripType ");
                isValid = false;
            } else {
                isValid = true;
            }
            if (StringUtil.emptyOrNull(departCityId)) {
                sb.append("departCityId ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(arriveCityId)) {
                sb.append("arriveCityId ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(departDate)) {
                sb.append("departDate ");
                isValid = false;
            }
        } else if (page.equals("flight_inland_gotransition")
                || page.equals("flight_inland_singletransition")) {
            // The two transition pages require the same first six keys as the huixuan page, but
            // not classGrade, price or discoundRate.
            String productID = FlightCommUtil.getObjectForKeyFromMap(map, "productID");              // 产品ID
            String filterCode = FlightCommUtil.getObjectForKeyFromMap(map, "filterCode");            // 过滤码
            String departCity = FlightCommUtil.getObjectForKeyFromMap(map, "departCity");            // 出发城市
            String arriveCity = FlightCommUtil.getObjectForKeyFromMap(map, "arriveCity");            // 到达城市
            String departDate = FlightCommUtil.getObjectForKeyFromMap(map, "departDate");            // 出发日期
            String returnDate = FlightCommUtil.getObjectForKeyFromMap(map, "returnDate");            // 返回时间
            isValid = true;
            if (StringUtil.emptyOrNull(productID)) {
                sb.append("productID ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(filterCode)) {
                sb.append("filterCode ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(departCity)) {
                sb.append("departCity ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(arriveCity)) {
                sb.append("arriveCity ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(departDate)) {
                sb.append("departDate ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(returnDate)) {
                sb.append("returnDate ");
                isValid = false;
            }
        } else if (page.equals("flight_int_tolist")
                || page.equals("flight_int_singlelist")) {
            // The international list pages repeat the four-key rule of the domestic list pages as
            // a separate copy. A change to one branch does not reach the other.
            String tripType = FlightCommUtil.getObjectForKeyFromMap(map, "tripType");
            String departCityId = FlightCommUtil.getObjectForKeyFromMap(map, "departCityId");
            String arriveCityId = FlightCommUtil.getObjectForKeyFromMap(map, "arriveCityId");
            String departDate = FlightCommUtil.getObjectForKeyFromMap(map, "departDate");
            int tripTypeIntValue = StringUtil.toInt(tripType);
            if (tripTypeIntValue == -1) {
                sb.append("tripType ");
                isValid = false;
            } else {
                isValid = true;
            }
            if (StringUtil.emptyOrNull(departCityId)) {
                sb.append("departCityId ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(arriveCityId)) {
                sb.append("arriveCityId ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(departDate)) {
                sb.append("departDate ");
                isValid = false;
            }
        } else if (page.equals("flight_checkin_list")) {
            // The check-in list page and the two board pages after it require no parameters, so
            // they always count as valid and are never logged.
            isValid = true;
        } else if (page.equals("flight_board_inquire")) {
            isValid = true;
        } else if (page.equals("flight_board_attention")) {
            isValid = true;
        } else if (page.equals("flight_board_list")) {
            // isValid keeps its initial false when searchDate is missing. No later check follows,
            // so this if/else alone decides the result.
            String searchDate = FlightCommUtil.getObjectForKeyFromMap(map, "searchDate");                        // 搜索日期
            if (StringUtil.emptyOrNull(searchDate)) {
                sb.append("searchDate ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_board_detail")) {
            // isValid is set true first so that any of the four keys below can clear it. For
            // example, with only flightNo absent, the logged text is "flightNo ".
            isValid = true;
            String flightNo = FlightCommUtil.getObjectForKeyFromMap(map, "flightNo");                          // 航班号
            String attentionDate = FlightCommUtil.getObjectForKeyFromMap(map, "attentionDate");              // 关注日期
            String departAirportCode = FlightCommUtil.getObjectForKeyFromMap(map, "departAirportCode");      // 出发地三字码
            String arriveAirportCode = FlightCommUtil.getObjectForKeyFromMap(map, "arriveAirportCode");      // 目的地三字码
            if (StringUtil.emptyOrNull(flightNo)) {
                sb.append("flightNo ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(attentionDate)) {
                sb.append("attentionDate ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(departAirportCode)) {
                sb.append("departAirportCode ");
                isValid = false;
            }
            if (StringUtil.emptyOrNull(arriveAirportCode)) {
                sb.append("arriveAirportCode ");
                isValid = false;
            }
        } else if (page.equals("flight_inland_orderdetail")) {
            // This page and the six order pages after it each need only orderId, and each uses the
            // same pattern as searchDate: missing means logged, present means valid.
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_int_orderdetail")) {
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_inland_refund")) {
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_inland_change")) {
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_int_refund")) {
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_inland_orderedit")) {
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_int_orderedit")) {
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else if (page.equals("flight_int_temp")) {
            String orderId = FlightCommUtil.getObjectForKeyFromMap(map, "orderId");                // 订单号
            if (StringUtil.emptyOrNull(orderId)) {
                sb.append("orderId ");
            } else {
                isValid = true;
            }
        } else {
            // Page codes not listed above count as valid, so an unknown page writes no log however
            // few keys its map has.
            isValid = true;
        }
        // Logging happens only here, after the branch chain, so each call writes at most one
        // entry.
        if (!isValid) {
            HashMap<String, Object> logTrace = new HashMap<>();
            logTrace.put("pageCode", page);
            // The StringBuilder itself is stored as the Object value, not its toString result. Its
            // text keeps the trailing space after the last name.
            logTrace.put("errorField", sb);
            CtripActionLogUtil.logCode("c_urlschema_error", logTrace);
        }
        // 参数缺失只记录日志，不拦截跳转
        return true;
    }
}
