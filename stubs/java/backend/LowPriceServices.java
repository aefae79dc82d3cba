package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the flight backend replacement: low-price watches — a device adds or deletes a watched
 * route (10399802, operateType 1 / 2), the member's subscriptions list the device's watches with
 * the route's lowest economy fare over the next 30 days (13017801) — and the host's notification push (95009901, the code given
 * to the CustomerNotificationPushRequest stand-in): for message type 1 (low price) one message per
 * route the device watches, while today is in the watch's push period (yyyyMMdd..., empty = open),
 * when the route's lowest economy fare over the next 30 days is at or below the watch's discount
 * (in tenths, "6" = 60%; empty = the full fare) of its standard fare.
 */
public class LowPriceServices {

    static final String PUSH_CODE = "95009901";

    static Object answer(String code, Req req) {
        if ("10399802".equals(code)) {
            return attend(req);
        } else if (PUSH_CODE.equals(code)) {
            return push(req);
        } else if ("13017801".equals(code)) {
            return subscriptions(req);
        }
        return null;
    }

    /** Watches by task id, each with the device token that added it. */
    private static final Map<Integer, JSONObject> watches = new LinkedHashMap<Integer, JSONObject>();
    private static int nextTaskId = 1;

    static synchronized JSONObject attend(Req req) {
        String device = req.str("deviceToken");
        for (int i = 0; i < req.size("flightLowPriceAttendItemList"); i++) {
            String item = "flightLowPriceAttendItemList." + i + ".";
            if (req.num(item + "operateType") == 2) {
                watches.remove((int) req.num(item + "taskId"));
                continue;
            }
            String from = req.str(item + "departCityCode");
            String to = req.str(item + "arriveCityCode");
            int standPrice = standPrice(from, to);
            if (standPrice == 0) {
                JSONObject response = new JSONObject();
                response.put("result", false);
                response.put("resultMessage", "该航线暂无航班");
                return response;
            }
            JSONObject watch = new JSONObject();
            watch.put("taskId", nextTaskId++);
            watch.put("departCityCode", from);
            watch.put("arriveCityCode", to);
            watch.put("departCityName", req.str(item + "departCityName"));
            watch.put("arriveCityName", req.str(item + "arriveCityName"));
            watch.put("beginPushDate", req.str(item + "beginPushDate"));
            watch.put("endPushDate", req.str(item + "endPushDate"));
            watch.put("discoundRate", req.str(item + "discoundRate"));
            watch.put("standPrice", String.valueOf(standPrice));
            watch.put("mobilephone", req.str(item + "mobilephone"));
            watches.put(watch.getIntValue("taskId"), watch);
            watch.put("device", device);
        }
        JSONArray list = new JSONArray();
        for (JSONObject watch : watches.values()) {
            if (device.equals(watch.getString("device"))) {
                JSONObject copy = new JSONObject(new LinkedHashMap<String, Object>(watch));
                copy.remove("device");
                list.add(copy);
            }
        }
        JSONObject response = new JSONObject();
        response.put("result", true);
        response.put("attentionAirLineList", list);
        return response;
    }

    /** The route's standard (base) economy fare: the lowest of its flights', 0 when none flies it. */
    static int standPrice(String from, String to) {
        int lowest = 0;
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            for (FlightData.Flight flight : FlightData.getInstance().search(from, to, FlightData.format(day))) {
                lowest = lowest == 0 ? flight.basePrice : Math.min(lowest, flight.basePrice);
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return lowest;
    }

    /** The watched route's cheapest economy flight over the next 30 days, or null. */
    static FlightData.Flight cheapest(JSONObject watch) {
        FlightData.Flight cheapest = null;
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 30; i++) {
            for (FlightData.Flight flight : FlightData.getInstance().search(watch.getString("departCityCode"), watch.getString("arriveCityCode"), FlightData.format(day))) {
                if (cheapest == null || flight.price(1) < cheapest.price(1)) {
                    cheapest = flight;
                }
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return cheapest;
    }

    /** The device's watches as the member's subscriptions, each with its route's lowest fare now. */
    static synchronized JSONObject subscriptions(Req req) {
        JSONArray list = new JSONArray();
        for (JSONObject watch : watches.values()) {
            if (!req.str("deviceToken").equals(watch.getString("device"))) {
                continue;
            }
            JSONObject item = new JSONObject(new LinkedHashMap<String, Object>(watch));
            item.remove("device");
            item.remove("standPrice");
            FlightData.Flight cheapest = cheapest(watch);
            if (cheapest != null) {
                item.put("lowestPrice", cheapest.price(1));
                item.put("departDate", cheapest.date);
            }
            list.add(item);
        }
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("flightLowPriceSubscriptionResultList", list);
        return response;
    }

    static synchronized JSONObject push(Req req) {
        JSONArray messages = new JSONArray();
        String today = FlightData.dayOf(FlightData.format(Calendar.getInstance()));
        for (JSONObject watch : watches.values()) {
            if (req.num("messageType") != 1 || !req.str("deviceToken").equals(watch.getString("device"))) {
                continue;
            }
            String begin = FlightData.dayOf(watch.getString("beginPushDate"));
            String end = FlightData.dayOf(watch.getString("endPushDate"));
            if ((begin != null && today.compareTo(begin) < 0) || (end != null && today.compareTo(end) > 0)) {
                continue;
            }
            FlightData.Flight cheapest = cheapest(watch);
            String rate = watch.getString("discoundRate");
            double tenths = rate == null || rate.trim().isEmpty() ? 10 : Double.parseDouble(rate.trim());
            int standPrice = Integer.parseInt(watch.getString("standPrice"));
            if (cheapest == null || cheapest.price(1) > standPrice * tenths / 10) {
                continue;
            }
            String route = watch.getString("departCityName") + "-" + watch.getString("arriveCityName");
            JSONObject message = new JSONObject();
            message.put("title", route + "低价提醒");
            message.put("message", route + " " + cheapest.date.substring(4, 6) + "月" + cheapest.date.substring(6) + "日 "
                    + cheapest.flightNo + " ¥" + cheapest.price(1) + "，" + Math.round(cheapest.price(1) * 100.0 / standPrice) / 10.0 + "折");
            messages.add(message);
        }
        JSONObject response = new JSONObject();
        response.put("messageList", messages);
        return response;
    }
}
