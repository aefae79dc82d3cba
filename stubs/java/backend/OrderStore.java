package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the flight backend replacement: the orders it has taken. Order create (inland 10401002,
 * international 11000502) prices the chosen flights for the passengers, gives an order id and keeps
 * the order with the user whose login ticket the request carries; order detail (10200301) and check-in
 * search (10001901; order id 0: all the user's untravelled orders) answer from the kept orders, an
 * unknown order as a failed result. A paid order is one the cashier reported paid (OrderStore.paid).
 */
public class OrderStore {

    /** One kept order. */
    static class Order {
        long orderId;
        boolean inland;
        String orderTime;
        String contactName, contactMobile;
        List<FlightData.Flight> flights = new ArrayList<FlightData.Flight>();
        List<Integer> grades = new ArrayList<Integer>();
        List<String> passengers = new ArrayList<String>();
        List<String> cardNumbers = new ArrayList<String>();
        /** Each passenger's type (1 adult, 2 child, 3 infant); none given: adults. */
        List<Integer> passengerTypes = new ArrayList<Integer>();
        /** The amount to pay and, in it, the voucher's delivery fee (yuan). */
        int amount, deliveryFee;
        /** After-sales: "segmentNo:passenger" of refunded tickets; the delivery address and invoice title. */
        List<String> refunded = new ArrayList<String>();
        String receiver = "", receiverPhone = "", province = "", city = "", zone = "", address = "", postCode = "";
        String invoiceTitle = "";
        /** The user who booked it ("" for nobody logged in); paid once the cashier reported the payment. */
        String uid = "";
        boolean paid;

        /** The order's state (the order detail's orderStatus bits): unpaid, dealt, part or all refunded. */
        int status() {
            int tickets = flights.size() * passengers.size();
            return tickets > 0 && refunded.size() >= tickets ? 8 : !refunded.isEmpty() ? 32 : paid ? 64 : 1;
        }

        String statusRemark() {
            int status = status();
            return status == 8 ? "全部退票" : status == 32 ? "部分退票" : status == 64 ? "已成交" : "待支付";
        }
    }

    private static OrderStore instance;
    private final Map<Long, Order> orders = new LinkedHashMap<Long, Order>();
    private long nextOrderId = 1000000001L;

    public static synchronized OrderStore getInstance() {
        if (instance == null) {
            instance = new OrderStore();
        }
        return instance;
    }

    synchronized Order keep(Order order) {
        order.orderId = nextOrderId++;
        order.orderTime = FlightData.format(Calendar.getInstance());
        orders.put(order.orderId, order);
        return order;
    }

    synchronized Order find(long orderId) {
        return orders.get(orderId);
    }

    /** The cashier's report of a paid order (its pay bundle's order id). */
    public synchronized void paid(long orderId) {
        Order order = orders.get(orderId);
        if (order != null) {
            order.paid = true;
        }
    }

    /** The orders the user booked, oldest first; none for nobody. */
    synchronized List<Order> ordersOf(String uid) {
        List<Order> list = new ArrayList<Order>();
        for (Order order : orders.values()) {
            if (uid.length() > 0 && uid.equals(order.uid)) {
                list.add(order);
            }
        }
        return list;
    }

    /** The user's first order on the flight (its number and day, yyyyMMdd) for the passenger (card number); null when none. */
    synchronized Order orderOf(String uid, String flightNo, String day, String cardNumber) {
        for (Order order : ordersOf(uid)) {
            for (FlightData.Flight flight : order.flights) {
                if (flight.flightNo.equals(flightNo) && flight.date.equals(day) && order.cardNumbers.contains(cardNumber)) {
                    return order;
                }
            }
        }
        return null;
    }

    static int gradeOf(String policyId) {
        if (policyId != null && policyId.endsWith("_C")) {
            return 2;
        }
        if (policyId != null && policyId.endsWith("_F")) {
            return 3;
        }
        return 0;
    }

    JSONObject createInland(Req req) {
        Order order = new Order();
        order.inland = true;
        order.uid = req.uid;
        for (int i = 0; i < req.size("segmentList"); i++) {
            // a round trip's product names both legs ('|'), its policy each leg's class
            String[] policies = req.str("segmentList." + i + ".policyID").split("\\|");
            List<FlightData.Flight> legs = InlandServices.flightsOf(req.str("segmentList." + i + ".productID"));
            for (int n = 0; n < legs.size(); n++) {
                order.flights.add(legs.get(n));
                order.grades.add(gradeOf(policies[Math.min(n, policies.length - 1)]));
            }
        }
        for (int i = 0; i < req.size("passengerList"); i++) {
            order.passengers.add(req.str("passengerList." + i + ".passengerName"));
            order.cardNumbers.add(req.str("passengerList." + i + ".cardNumber"));
        }
        order.contactName = req.str("contactInfoModel.contactName");
        order.contactMobile = req.str("contactInfoModel.contactPhone");
        JSONObject response = new JSONObject();
        if (order.flights.isEmpty() || order.passengers.isEmpty()) {
            response.put("result", 1);
            response.put("resultMessage", order.flights.isEmpty() ? "航班信息已失效，请重新查询" : "请添加乘机人");
            return response;
        }
        price(order);
        // an air-train product (its price list carries the rail fare): the rail link is paid with the flight
        if (req.num("priceList.0.trainPrice.priceValue") > 0) {
            order.amount += InlandServices.trainFare(order.flights.get(0)) * order.passengers.size();
        }
        // the add-ons bought with the tickets (insurance ...): their amount, in fen, is paid with the order
        for (int i = 0; i < req.size("packageList"); i++) {
            order.amount += req.num("packageList." + i + ".amount.priceValue") / 100;
        }
        // the voucher's delivery: the address it goes to, its fee, and the invoice title
        String address = "deliveryInfoModel.sendAddressModel.";
        if (req.str(address + "address").length() > 0) {
            order.receiver = req.str(address + "receiver");
            order.receiverPhone = req.str(address + "mobilephone");
            order.address = req.str(address + "address");
            order.deliveryFee = (int) (req.num("deliveryInfoModel.sendFee.priceValue") / 100);
            order.amount += order.deliveryFee;
        }
        if (req.size("invoiceList") > 0) {
            order.invoiceTitle = req.str("invoiceList.0.title");
        }
        keep(order);
        JSONArray orderList = new JSONArray();
        for (int i = 0; i < order.flights.size(); i++) {
            JSONObject item = new JSONObject();
            item.put("orderID", order.orderId);
            item.put("segmentNo", i + 1);
            item.put("orderType", 1);
            item.put("currency", "CNY");
            item.put("price", (order.flights.get(i).price(order.grades.get(i)) + 50) * order.passengers.size());
            item.put("isMaster", i == 0);
            item.put("departDate", order.flights.get(i).departTime());
            orderList.add(item);
        }
        response.put("result", 0);
        response.put("payExpired", 30);
        response.put("orderList", orderList);
        response.put("orderTotalPay", order.amount);
        return response;
    }

    JSONObject createIntl(Req req) {
        Order order = new Order();
        order.uid = req.uid;
        for (int i = 0; i < req.size("segmentList"); i++) {
            // a round trip's product names both flights ("go|return"), booked in the one class
            for (FlightData.Flight flight : InlandServices.flightsOf(req.str("segmentList." + i + ".productID"))) {
                order.flights.add(flight);
                order.grades.add(gradeOf(req.str("segmentList." + i + ".policyID")));
            }
        }
        for (int i = 0; i < req.size("passengerList"); i++) {
            String name = req.str("passengerList." + i + ".passengerName");
            order.passengers.add(name.isEmpty() ? req.str("passengerList." + i + ".passengerNameEN") : name);
            order.cardNumbers.add(req.str("passengerList." + i + ".cardNumber"));
            order.passengerTypes.add((int) req.num("passengerList." + i + ".passengerEType"));
        }
        order.contactName = req.str("contactInfoModel.contactName");
        order.contactMobile = req.str("contactInfoModel.contactPhone");
        JSONObject response = new JSONObject();
        if (order.flights.isEmpty() || order.passengers.isEmpty()) {
            response.put("result", 1);
            response.put("resultMessage", order.flights.isEmpty() ? "航班信息已失效，请重新查询" : "请添加乘机人");
            return response;
        }
        price(order);
        keep(order);
        JSONArray orderList = new JSONArray();
        for (int i = 0; i < order.flights.size(); i++) {
            FlightData.Flight flight = order.flights.get(i);
            JSONObject item = new JSONObject();
            item.put("orderID", order.orderId);
            item.put("title", flight.from.cityName + "-" + flight.to.cityName);
            item.put("segmentNo", i + 1);
            item.put("orderType", 1);
            item.put("currency", "CNY");
            item.put("price", ticketsPrice(order, i));
            item.put("isMaster", i == 0);
            item.put("departDate", flight.departTime());
            orderList.add(item);
        }
        response.put("result", 0);
        response.put("payExpired", 30);
        response.put("orderList", orderList);
        response.put("orderTotalPay", order.amount);
        return response;
    }

    /** Fare plus tax per flight and passenger: 50 inland, abroad the intl pages' tax (IntlServices.tax). */
    private static void price(Order order) {
        int amount = 0;
        for (int i = 0; i < order.flights.size(); i++) {
            amount += ticketsPrice(order, i);
        }
        order.amount = amount;
    }

    /** The tickets of one flight: each passenger's fare and tax by type, as the intl pages price them (IntlServices.byType). */
    private static int ticketsPrice(Order order, int i) {
        FlightData.Flight flight = order.flights.get(i);
        int amount = 0;
        for (int p = 0; p < order.passengers.size(); p++) {
            int type = p < order.passengerTypes.size() ? order.passengerTypes.get(p) : 1;
            amount += IntlServices.byType(flight.price(order.grades.get(i)), type, 1) + IntlServices.byType(order.inland ? 50 : IntlServices.tax(flight), type, 2);
        }
        return amount;
    }

    static long orderIdOf(Req req) {
        long id = req.num("longOrderId");
        if (id == 0) {
            id = req.num("orderId");
        }
        if (id == 0) {
            id = req.num("orderID");
        }
        return id;
    }

    Object inlandDetail(Req req) {
        Order order = find(orderIdOf(req));
        if (order == null) {
            return new FlightBackend.Failure("订单不存在");
        }
        JSONObject response = new JSONObject();
        response.put("tripType", order.flights.size() > 1 ? 2 : 1);
        response.put("orderId", (int) order.orderId);
        response.put("longOrderId", order.orderId);
        response.put("orderTime", order.orderTime);
        response.put("flag", order.paid ? 1 : 0);
        response.put("orderStatus", order.status());
        response.put("orderStatusRemark", order.statusRemark());
        response.put("orderAmount", String.valueOf(order.amount));
        response.put("contact", order.contactName);
        response.put("contactMobile", order.contactMobile);
        JSONArray flights = new JSONArray();
        for (int i = 0; i < order.flights.size(); i++) {
            FlightData.Flight flight = order.flights.get(i);
            int grade = order.grades.get(i);
            JSONObject item = new JSONObject();
            item.put("indexNo", i + 1);
            item.put("flightNo", flight.flightNo);
            item.put("departTime", flight.departTime());
            item.put("arriveTime", flight.arriveTime());
            item.put("airlineCode", flight.airline.code);
            item.put("airLine", flight.airline.shortName);
            item.put("departCityName", flight.from.cityName);
            item.put("departCityCode", flight.from.cityCode);
            item.put("arriveCityName", flight.to.cityName);
            item.put("arriveCityCode", flight.to.cityCode);
            item.put("departAirport", flight.from.name);
            item.put("departAirportCode", flight.from.code);
            item.put("arriveAirport", flight.to.name);
            item.put("arriveAirportCode", flight.to.code);
            item.put("departAirportBuilding", flight.from.building);
            item.put("arriveAirportBuilding", flight.to.building);
            item.put("price", String.valueOf(flight.price(grade)));
            item.put("tax", "50");
            item.put("oilFee", "0");
            item.put("airCraft", flight.craft.name);
            item.put("flightClass", InlandServices.SUB_CLASSES[grade]);
            item.put("subClass", InlandServices.SUB_CLASSES[grade]);
            item.put("classForDisplay", InlandServices.CLASS_NAMES[grade]);
            flights.add(item);
        }
        response.put("flightList", flights);
        JSONArray passengers = new JSONArray();
        for (int i = 0; i < order.passengers.size(); i++) {
            JSONObject passenger = new JSONObject();
            passenger.put("passengerName", order.passengers.get(i));
            passenger.put("iDCardNo", order.cardNumbers.get(i));
            passengers.add(passenger);
        }
        response.put("passengerList", passengers);
        return response;
    }

    JSONObject checkInSearch(Req req) {
        // order id 0: the check-in of all the user's untravelled orders
        List<Order> asked = new ArrayList<Order>();
        if (orderIdOf(req) == 0) {
            asked.addAll(ordersOf(req.uid));
        } else if (find(orderIdOf(req)) != null) {
            asked.add(find(orderIdOf(req)));
        }
        JSONObject response = new JSONObject();
        JSONArray list = new JSONArray();
        for (Order order : asked) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < order.flights.size(); i++) {
                FlightData.Flight flight = order.flights.get(i);
                long hours = (flight.depart.getTimeInMillis() - now) / 3600000L;
                if (orderIdOf(req) == 0 && flight.depart.getTimeInMillis() < now) {
                    continue;
                }
                // Check-in opens 48 hours before departure and closes 1 hour before it.
                boolean open = hours < 48 && hours >= 1;
                JSONObject item = new JSONObject();
                item.put("orderID", order.orderId);
                item.put("tripType", order.flights.size() > 1 ? 2 : 1);
                item.put("segmentNo", i + 1);
                item.put("sequence", i + 1);
                item.put("flightNo", flight.flightNo);
                item.put("airlineCode", flight.airline.code);
                item.put("departCityCode", flight.from.cityCode);
                item.put("arriveCityCode", flight.to.cityCode);
                item.put("departDate", flight.departTime());
                item.put("arriveDate", flight.arriveTime());
                item.put("classGrade", order.grades.get(i));
                item.put("classForDisplay", InlandServices.CLASS_NAMES[order.grades.get(i)]);
                item.put("craftType", flight.craft.type);
                item.put("departAirportCode", flight.from.code);
                item.put("arriveAirportCode", flight.to.code);
                item.put("departAirportShortName", flight.from.name);
                item.put("arriveAirportShortName", flight.to.name);
                item.put("departAirportBuilding", flight.from.building);
                item.put("arriveAirportBuilding", flight.to.building);
                item.put("checkInStatus", open ? 3 : 1);
                item.put("promptMessage", open ? "" : hours >= 48 ? "起飞前48小时开放值机" : "已过值机时间");
                JSONArray passengers = new JSONArray();
                for (int p = 0; p < order.passengers.size(); p++) {
                    JSONObject passenger = new JSONObject();
                    passenger.put("passengerName", order.passengers.get(p));
                    String seat = CheckInServices.seatOf(order.orderId, order.cardNumbers.get(p));
                    passenger.put("bookSeatCheckInStatus", seat != null ? 4 : open ? 2 : 1);
                    passenger.put("seatNumber", seat == null ? "" : seat);
                    passenger.put("isCheckIn", open && seat == null);
                    passenger.put("isCancelCheckIn", open && seat != null);
                    passenger.put("credentialType", 1);
                    passenger.put("credentialNo", order.cardNumbers.get(p));
                    passengers.add(passenger);
                }
                item.put("passengerList", passengers);
                item.put("isShowPassengers", true);
                item.put("authType", 3);
                // passengers of one order checked in together (the airline's limit)
                item.put("maxCoCheckInNumber", 9);
                list.add(item);
            }
        }
        response.put("flightCheckInInfoList", list);
        return response;
    }

    /** Online service: the user's orders, newest first. */
    synchronized JSONObject serviceOrderList(Req req) {
        JSONArray list = new JSONArray();
        List<Order> all = ordersOf(req.str("uid"));
        for (int i = all.size() - 1; i >= 0; i--) {
            Order order = all.get(i);
            FlightData.Flight flight = order.flights.get(0);
            JSONObject item = new JSONObject();
            item.put("orderID", order.orderId);
            item.put("title", flight.from.cityName + "-" + flight.to.cityName);
            item.put("desp1", flight.flightNo + " " + flight.departTime().substring(0, 8));
            item.put("desp2", order.passengers.size() + "人");
            item.put("status", order.statusRemark());
            item.put("price", String.valueOf(order.amount));
            list.add(item);
        }
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("orderList", list);
        return response;
    }

    JSONObject serviceOrderTitle(Req req) {
        Order order = find(req.num("orderID"));
        JSONObject response = new JSONObject();
        if (order == null) {
            response.put("result", 1);
            response.put("resultMessage", "订单不存在");
            return response;
        }
        FlightData.Flight flight = order.flights.get(0);
        JSONObject action = new JSONObject();
        action.put("title", "您想咨询订单的什么问题？");
        action.put("desc", "请选择下方操作");
        JSONObject info = new JSONObject();
        info.put("title", flight.from.cityName + "-" + flight.to.cityName + " " + flight.flightNo);
        info.put("desc", "订单号 " + order.orderId + "，金额 ¥" + order.amount);
        response.put("result", 0);
        response.put("orderActionModel", action);
        response.put("orderInfoModel", info);
        return response;
    }

    /** The operations of an order: open its detail; check-in while check-in is open. */
    JSONObject serviceOrderOperations(Req req) {
        Order order = find(req.num("orderID"));
        JSONObject response = new JSONObject();
        if (order == null) {
            response.put("result", 1);
            response.put("resultMessage", "订单不存在");
            return response;
        }
        JSONArray list = new JSONArray();
        JSONObject detail = new JSONObject();
        detail.put("title", "查看订单");
        detail.put("commnd", "openUrl");
        detail.put("args", "ctrip://wireless/" + (order.inland ? "flight_inland_orderdetail" : "flight_int_orderdetail") + "?c1=" + order.orderId);
        list.add(detail);
        long hours = (order.flights.get(0).depart.getTimeInMillis() - System.currentTimeMillis()) / 3600000L;
        if (hours < 48 && hours >= 1) {
            JSONObject checkIn = new JSONObject();
            checkIn.put("title", "值机选座");
            checkIn.put("commnd", "openUrl");
            checkIn.put("args", "ctrip://wireless/flight_checkin_list?c1=" + order.orderId);
            list.add(checkIn);
        }
        response.put("result", 0);
        response.put("operList", list);
        return response;
    }
}
