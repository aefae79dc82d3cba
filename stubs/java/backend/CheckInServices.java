package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the flight backend replacement: online check-in of the kept orders — check-in rules and
 * certificate check (10001503, with the check-in time guidance), and cancel check-in (10001801).
 * Check-in opens 48 hours before departure and closes 1 hour before it (as the check-in search
 * answers). Checked-in passengers are kept by order and certificate number with their seat.
 */
public class CheckInServices {

    private static final Map<String, String> seats = new LinkedHashMap<String, String>();

    static Object answer(String code, Req req) {
        if ("10001503".equals(code)) {
            return rules(req);
        } else if ("10001801".equals(code)) {
            return cancel(req);
        }
        return null;
    }

    /** The seat of a checked-in passenger, or null. */
    static synchronized String seatOf(long orderId, String credentialNo) {
        return seats.get(orderId + "/" + credentialNo);
    }

    static synchronized void checkIn(long orderId, String credentialNo, String seat) {
        seats.put(orderId + "/" + credentialNo, seat);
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
        if (seats.remove(key) == null) {
            response.put("result", 1);
            response.put("resultMessage", "该乘机人未办理值机");
        } else {
            response.put("result", 0);
        }
        return response;
    }
}
