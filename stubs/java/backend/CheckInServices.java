package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the flight backend replacement: online check-in of the kept orders — check-in rules and
 * certificate check (10001503, with the check-in time guidance), the seat map (10001103 for
 * check-in, 10001102 for seat booking), check-in submit (10001402; a done check-in follows the flight and
 * offers a pick-up car) and cancel check-in (10001801).
 * Check-in opens 48 hours before departure and closes 1 hour before it (as the check-in search
 * answers). Checked-in passengers are kept by order and certificate number with their seat, and
 * each flight's taken seats with who sits there; other travellers hold a fixed part of each
 * flight's seats (worked out from the flight and the seat).
 */
public class CheckInServices {

    private static final Map<String, String> seats = new LinkedHashMap<String, String>();
    /** flight (flightNo/date) -> seat -> who sits there (orderId/credentialNo) */
    private static final Map<String, Map<String, String>> flightSeats = new LinkedHashMap<String, Map<String, String>>();

    static Object answer(String code, Req req) {
        if ("10001503".equals(code)) {
            return rules(req);
        } else if ("10001801".equals(code)) {
            return cancel(req);
        } else if ("10001103".equals(code) || "10001102".equals(code)) {
            return seatMap(req);
        } else if ("10001402".equals(code)) {
            return submit(req);
        }
        return null;
    }

    /** The seat of a checked-in passenger, or null. */
    static synchronized String seatOf(long orderId, String credentialNo) {
        return seats.get(orderId + "/" + credentialNo);
    }

    /** Checks a passenger in on a seat of the flight; false when someone else sits there. */
    static synchronized boolean checkIn(long orderId, String credentialNo, FlightData.Flight flight, String seat) {
        String who = orderId + "/" + credentialNo;
        String holder = holderOf(flight, seat);
        if (holder != null && !holder.equals(who)) {
            return false;
        }
        Map<String, String> taken = takenSeats(flight);
        taken.values().remove(who);
        taken.put(seat, who);
        seats.put(who, seat);
        return true;
    }

    private static Map<String, String> takenSeats(FlightData.Flight flight) {
        String key = flight.flightNo + "/" + flight.date;
        Map<String, String> taken = flightSeats.get(key);
        if (taken == null) {
            taken = new LinkedHashMap<String, String>();
            flightSeats.put(key, taken);
        }
        return taken;
    }

    /** Who sits on the seat: a kept check-in, "" for another traveller, null when it is free. */
    private static String holderOf(FlightData.Flight flight, String seat) {
        String who = takenSeats(flight).get(seat);
        if (who != null) {
            return who;
        }
        return ((flight.flightNo + flight.date + seat).hashCode() & 0x7fffffff) % 3 == 0 ? "" : null;
    }

    /** The seat columns of the craft: a narrow body has one aisle, a wide body two ("TD" is an aisle). */
    static String[] columnsOf(FlightData.Flight flight) {
        return "W".equals(flight.craft.width) ? new String[]{"A", "B", "C", "TD", "D", "E", "F", "G", "TD", "H", "J", "K"}
                : new String[]{"A", "B", "C", "TD", "D", "E", "F"};
    }

    static int rowsOf(FlightData.Flight flight) {
        return "L".equals(flight.craft.kind) ? 40 : "S".equals(flight.craft.kind) ? 20 : 30;
    }

    private static FlightData.Flight flightOf(OrderStore.Order order, String flightNo) {
        if (order != null) {
            for (FlightData.Flight f : order.flights) {
                if (f.flightNo.equalsIgnoreCase(flightNo)) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The seat map of an order's flight: seats of others taken, the asking passengers' own seats marked. */
    static synchronized JSONObject seatMap(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderID"));
        FlightData.Flight flight = flightOf(order, req.str("flightNo"));
        JSONObject response = new JSONObject();
        if (flight == null) {
            response.put("result", 1);
            response.put("message", "未查询到该航班");
            return response;
        }
        java.util.List<String> asking = new java.util.ArrayList<String>();
        for (int i = 0; i < req.size("passengerInfosList"); i++) {
            asking.add(order.orderId + "/" + req.str("passengerInfosList." + i + ".credentialNo"));
        }
        JSONArray columns = new JSONArray();
        for (String column : columnsOf(flight)) {
            JSONObject columnModel = new JSONObject();
            columnModel.put("seatColumnNo", column);
            JSONArray rows = new JSONArray();
            if (!"TD".equals(column)) {
                for (int row = 1; row <= rowsOf(flight); row++) {
                    String seat = row + column;
                    String holder = holderOf(flight, seat);
                    JSONObject rowModel = new JSONObject();
                    rowModel.put("seatRowNo", String.valueOf(row));
                    rowModel.put("deck", 2);
                    JSONObject seatInfo = new JSONObject();
                    if (holder == null) {
                        rowModel.put("status", 2);
                    } else if (asking.contains(holder)) {
                        rowModel.put("status", 5);
                    } else if (holder.startsWith(order.orderId + "/")) {
                        rowModel.put("status", 7);
                        seatInfo.put("passengerName", order.passengers.get(order.cardNumbers.indexOf(holder.substring(holder.indexOf('/') + 1))));
                    } else {
                        rowModel.put("status", 1);
                    }
                    rowModel.put("checkInSeatInforModel", seatInfo);
                    rows.add(rowModel);
                }
            }
            columnModel.put("seatRowList", rows);
            columns.add(columnModel);
        }
        response.put("result", 0);
        response.put("flightNo", flight.flightNo);
        response.put("airlineCode", flight.airline.code);
        response.put("craftType", flight.craft.type);
        response.put("seatColumnList", columns);
        return response;
    }

    /** Check-in on the chosen seats: each passenger of the order gets the seat unless someone sits there. */
    static synchronized JSONObject submit(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderID"));
        FlightData.Flight flight = flightOf(order, req.str("flightCheckInSubmitInfoModel.flightNo"));
        JSONObject response = new JSONObject();
        if (flight == null) {
            response.put("result", 1);
            response.put("resultMessage", "未查询到该航班");
            response.put("title", "值机失败");
            return response;
        }
        long hours = hoursBefore(flight);
        boolean open = hours < 48 && hours >= 1;
        JSONArray results = new JSONArray();
        int done = 0;
        boolean seatTaken = false;
        String firstMessage = null;
        int count = req.size("passengerInfosList");
        for (int i = 0; i < count; i++) {
            String prefix = "passengerInfosList." + i + ".";
            String seat = req.str(prefix + "seatNumber");
            String credentialNo = req.str(prefix + "credentialNo");
            String message;
            if (!open) {
                message = hours >= 48 ? "起飞前48小时开放值机" : "已过值机时间";
            } else if (!order.cardNumbers.contains(credentialNo)) {
                message = "证件号码与订单不符，请核对";
            } else if (!checkIn(order.orderId, credentialNo, flight, seat)) {
                message = "座位" + seat + "已被占用，请重新选择";
                seatTaken = true;
            } else {
                message = "";
                done++;
            }
            JSONObject result = new JSONObject();
            result.put("passengerName", req.str(prefix + "passengerName"));
            result.put("seatNumber", message.length() == 0 ? seat : "");
            result.put("status", message.length() == 0 ? 0 : 1);
            result.put("showText", message.length() == 0 ? "座位号：" + seat : "值机失败");
            result.put("infoMsg", message);
            results.add(result);
            if (firstMessage == null) {
                firstMessage = message.length() == 0 ? "值机成功，座位号：" + seat : message;
            }
        }
        response.put("result", done > 0 ? 0 : seatTaken ? 2 : 1);
        response.put("resultMessage", firstMessage == null ? "" : firstMessage);
        response.put("title", done == count && count > 0 ? "值机成功" : done == 0 ? "值机失败" : "值机结果");
        response.put("ctripAttention", done > 0 ? "请于起飞前45分钟到" + flight.from.name + flight.from.building + "凭有效证件办理登机手续" : "");
        response.put("checkInfosList", results);
        JSONArray recommends = new JSONArray();
        if (done > 0) {
            // a check-in follows the flight for the user and offers a pick-up car at the arrival airport
            BoardServices.follow(flight);
            JSONObject follow = new JSONObject();
            follow.put("recommendType", 2);
            follow.put("recommendContent", "已为您自动关注" + flight.flightNo + "航班动态");
            recommends.add(follow);
            recommends.add(UseCarServices.checkInOffer(flight));
        }
        response.put("recommendInforList", recommends);
        return response;
    }

    /** Hours from now to the flight's departure. */
    static long hoursBefore(FlightData.Flight flight) {
        return (flight.depart.getTimeInMillis() - System.currentTimeMillis()) / 3600000L;
    }

    static JSONObject rules(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderID"));
        FlightData.Flight flight = null;
        if (order != null) {
            for (FlightData.Flight f : order.flights) {
                if (f.flightNo.equalsIgnoreCase(req.str("flightNo"))) {
                    flight = f;
                }
            }
        }
        JSONObject guidance = new JSONObject();
        JSONArray chart = new JSONArray();
        String[][] nodes = {{"起飞前48小时", "开放值机"}, {"起飞前1小时", "关闭值机"}, {"起飞", "航班起飞"}};
        for (int i = 0; i < nodes.length; i++) {
            JSONObject node = new JSONObject();
            node.put("index", i);
            node.put("title", nodes[i][0]);
            node.put("subTitle", nodes[i][1]);
            chart.add(node);
        }
        guidance.put("chartNodeList", chart);
        JSONObject policy = new JSONObject();
        JSONObject detr = new JSONObject();
        JSONArray passengers = new JSONArray();
        JSONObject response = new JSONObject();
        response.put("attention", "请在起飞前48小时至1小时内办理值机");
        if (flight == null) {
            // the general rules (no flight asked, or none of the order): chart and the no-flight hint
            guidance.put("nodePosition", -1);
            guidance.put("noDataPromptMessage", "暂无可值机的航班");
            detr.put("result", req.num("orderID") == 0 ? 0 : 1);
            detr.put("resultMessage", req.num("orderID") == 0 ? "" : "未查询到该航班");
        } else {
            long hours = hoursBefore(flight);
            boolean open = hours < 48 && hours >= 1;
            guidance.put("nodePosition", hours >= 48 ? -1 : hours >= 1 ? 0 : hours >= 0 ? 1 : 2);
            guidance.put("isSupportCheckin", open);
            int wrong = 0;
            int count = req.size("checkInCredentialList");
            for (int i = 0; i < count; i++) {
                String credentialNo = req.str("checkInCredentialList." + i + ".credentialNo");
                boolean known = order.cardNumbers.contains(credentialNo);
                JSONObject passenger = new JSONObject();
                passenger.put("credentialNo", credentialNo);
                passenger.put("result", known ? 0 : 1);
                passengers.add(passenger);
                wrong += known ? 0 : 1;
            }
            guidance.put("isSelectedPassengerStillValid", wrong < count || count == 0);
            guidance.put("selectedPassengerStatusValid", true);
            detr.put("result", !open ? 1 : wrong == 0 ? 0 : wrong < count ? 2 : 1);
            detr.put("resultMessage", !open ? (hours >= 48 ? "起飞前48小时开放值机" : "已过值机时间")
                    : wrong == 0 ? "" : "证件号码与订单不符，请核对");
            policy.put("airlineCode", flight.airline.code);
        }
        response.put("airlinePolicyList", policy.isEmpty() ? new JSONArray() : BeanFiller.array(policy));
        response.put("checkInDetrResultInfoModel", detr);
        response.put("passengerDetrResultList", passengers);
        response.put("flightCheckInGuidanceModel", guidance);
        response.put("checkTime", 1);
        return response;
    }

    static synchronized JSONObject cancel(Req req) {
        String key = req.num("orderID") + "/" + req.str("passengerInfoModel.credentialNo");
        JSONObject response = new JSONObject();
        for (Map<String, String> taken : flightSeats.values()) {
            taken.values().remove(key);
        }
        if (seats.remove(key) == null) {
            response.put("result", 1);
            response.put("resultMessage", "该乘机人未办理值机");
        } else {
            response.put("result", 0);
        }
        return response;
    }
}
