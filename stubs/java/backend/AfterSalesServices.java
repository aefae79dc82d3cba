package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

/**
 * Part of the flight backend replacement: after-sales of the inland orders OrderStore keeps —
 * refund/change search (10400902), change flight search (10002001), fare check (10002201),
 * rebooking config (13005901), booking check (10002102), change apply (10400802), refund
 * (10400702) and delivery/invoice modify (13001502). The rules are the ones the fares carry
 * (InlandServices.policy): economy refunds at 20% of the fare and changes at 10%, higher classes
 * refund at 5% and change free; a ticket changes until 2 hours before departure and refunds until
 * departure.
 */
public class AfterSalesServices {

    static Object answer(String code, Req req) {
        if ("10400902".equals(code)) {
            return refundChangeSearch(req);
        } else if ("10002001".equals(code)) {
            return changeSearch(req);
        } else if ("10002201".equals(code)) {
            return fareCheck(req);
        } else if ("13005901".equals(code)) {
            return rebookingConfig(req);
        } else if ("10002102".equals(code)) {
            return bookingCheck(req);
        } else if ("10400802".equals(code)) {
            return changeApply(req);
        } else if ("10400702".equals(code)) {
            return refund(req);
        } else if ("13001502".equals(code)) {
            return modify(req);
        }
        return null;
    }

    static long minutesToDepart(FlightData.Flight flight) {
        return (flight.depart.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 60000L;
    }

    static int refundFee(FlightData.Flight flight, int grade) {
        return flight.price(grade) * (grade == 0 ? 20 : 5) / 100;
    }

    static int changeFee(FlightData.Flight flight, int grade) {
        return grade == 0 ? flight.price(grade) / 10 : 0;
    }

    static JSONObject refundChangeSearch(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderId"));
        JSONObject response = new JSONObject();
        JSONArray segments = new JSONArray();
        if (order == null) {
            response.put("segmentList", segments);
            return response;
        }
        boolean refund = req.num("requestType") == 1;
        JSONObject ticket = new JSONObject();
        ticket.put("contactName", order.contactName);
        ticket.put("contactPhone", order.contactMobile);
        ticket.put("tripType", order.flights.size() > 1 ? 2 : 1);
        ticket.put("ticketType", 1);
        ticket.put("leastPassengers", 1);
        ticket.put("canRefundSingle", true);
        ticket.put("ticketPrintTime", order.orderTime);
        ticket.put("deliveryContactName", order.receiver);
        ticket.put("deliveryPhone", order.receiverPhone);
        ticket.put("provinceName", order.province);
        ticket.put("cityName", order.city);
        ticket.put("zoneName", order.zone);
        ticket.put("address", order.address);
        ticket.put("postCode", order.postCode);
        for (int i = 0; i < order.flights.size(); i++) {
            FlightData.Flight flight = order.flights.get(i);
            int grade = order.grades.get(i);
            long minutes = minutesToDepart(flight);
            JSONObject change = new JSONObject();
            change.put("flightNo", flight.flightNo);
            change.put("airLineCode", flight.airline.code);
            change.put("airLineName", flight.airline.shortName);
            change.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + flight.airline.code + ".png"));
            change.put("takeoffTime", flight.departTime());
            change.put("classGrade", grade);
            JSONObject segment = new JSONObject();
            segment.put("segmentNo", i + 1);
            segment.put("segmentId", i + 1);
            segment.put("departCityName", flight.from.cityName);
            segment.put("arriveCityName", flight.to.cityName);
            segment.put("departCityCode", flight.from.cityCode);
            segment.put("arriveCityCode", flight.to.cityCode);
            segment.put("departPortCode", flight.from.code);
            segment.put("arrivePortCode", flight.to.code);
            segment.put("flightChangeInfoModel", change);
            JSONArray passengers = new JSONArray();
            boolean anyChangeable = false;
            for (int p = 0; p < order.passengers.size(); p++) {
                String name = order.passengers.get(p);
                boolean refunded = order.refunded.contains((i + 1) + ":" + name);
                int flags = refunded ? 0 : (minutes > 0 ? 1 : 0) | (minutes >= 120 ? 2 : 0);
                anyChangeable |= (flags & 2) != 0;
                JSONObject payment = new JSONObject();
                payment.put("totalPrice", flight.price(grade) + 50);
                payment.put("refundFee", refundFee(flight, grade));
                JSONObject passenger = new JSONObject();
                passenger.put("passengerName", name);
                passenger.put("passengerType", 1);
                passenger.put("credentialsType", 1);
                passenger.put("credentialsNo", order.cardNumbers.get(p));
                passenger.put("ticketNo", "999-" + order.orderId + (i + 1) + p);
                passenger.put("pNR", "P" + Long.toString(order.orderId * 10 + i, 36).toUpperCase());
                passenger.put("ticketStatus", refunded ? "已退票" : "未使用");
                passenger.put("refundPolicy", grade == 0 ? "起飞前2小时外收取票面价20%退票费" : "起飞前2小时外收取票面价5%退票费");
                passenger.put("changetPolicy", grade == 0 ? "起飞前2小时外收取票面价10%改期费" : "免费改期");
                passenger.put("uIFlag", flags);
                passenger.put("paymentModel", payment);
                passengers.add(passenger);
            }
            segment.put("passengerInfoList", passengers);
            segment.put("rebookAble", anyChangeable);
            if (!anyChangeable) {
                segment.put("remark", minutes < 120 ? "起飞前2小时内不可改签" : "已退票，不可改签");
            }
            segments.add(segment);
        }
        JSONObject invoice = new JSONObject();
        invoice.put("title", order.invoiceTitle);
        JSONObject delivery = new JSONObject();
        delivery.put("isDelivery", order.address.length() > 0);
        delivery.put("deliveryFee", order.deliveryFee);
        delivery.put("receiver", order.receiver);
        delivery.put("telephone", order.receiverPhone);
        delivery.put("postCode", order.postCode);
        delivery.put("province", order.province);
        delivery.put("distrinct", order.zone);
        response.put("ticketInfoModel", ticket);
        response.put("segmentList", segments);
        response.put("orderInvoiceInfoModel", invoice);
        response.put("deliveryFeeInfoModel", delivery);
        response.put("serviceDescription", refund ? "退款将按原支付方式退还" : "改签成功后原机票作废");
        response.put("flag", 1);
        return response;
    }

    /** The order's segment that flies the asked route, or -1. */
    static int segmentOf(OrderStore.Order order, String departCityCode, String arriveCityCode) {
        for (int i = 0; order != null && i < order.flights.size(); i++) {
            FlightData.Flight flight = order.flights.get(i);
            if (flight.from.cityCode.equals(departCityCode) && flight.to.cityCode.equals(arriveCityCode)) {
                return i;
            }
        }
        return -1;
    }

    /** Flights of the same airline on the route and date, priced as a change of the booked ticket. */
    static JSONObject changeSearch(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderId"));
        int segment = segmentOf(order, req.str("departCityCode"), req.str("arriveCityCode"));
        JSONObject response = new JSONObject();
        JSONArray groups = new JSONArray();
        if (segment >= 0) {
            FlightData.Flight booked = order.flights.get(segment);
            int grade = order.grades.get(segment);
            String airline = req.str("airlineCode").length() > 0 ? req.str("airlineCode") : booked.airline.code;
            for (FlightData.Flight flight : FlightData.getInstance().search(booked.from.cityCode, booked.to.cityCode, req.str("departDate"))) {
                if (!flight.airline.code.equals(airline) || (flight.flightNo.equals(booked.flightNo) && flight.date.equals(booked.date))
                        || minutesToDepart(flight) < 120) {
                    continue;
                }
                groups.add(changeGroup(flight, booked, grade));
            }
        }
        response.put("recordCount", groups.size());
        response.put("limitTime", 2);
        response.put("contactTime", "07:00-22:00");
        response.put("promptText", groups.isEmpty() ? "该日期暂无可改签航班" : "");
        response.put("payExpireSeconds", 1800);
        response.put("flightChagneGroupList", groups);
        return response;
    }

    static JSONObject changeGroup(FlightData.Flight flight, FlightData.Flight booked, int grade) {
        JSONObject basic = new JSONObject();
        basic.put("flightNo", flight.flightNo);
        basic.put("airlineCode", flight.airline.code);
        basic.put("airlineShortName", flight.airline.shortName);
        basic.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + flight.airline.code + ".png"));
        JSONObject depart = new JSONObject();
        depart.put("airportCode", flight.from.code);
        depart.put("airportShortName", flight.from.name);
        depart.put("buildingShortName", flight.from.building);
        JSONObject arrive = new JSONObject();
        arrive.put("airportCode", flight.to.code);
        arrive.put("airportShortName", flight.to.name);
        arrive.put("buildingShortName", flight.to.building);
        JSONObject date = new JSONObject();
        date.put("departDate", flight.departTime());
        date.put("arriveDate", flight.arriveTime());
        JSONObject craft = new JSONObject();
        craft.put("craftType", flight.craft.type);
        craft.put("craftName", flight.craft.name);
        JSONObject gradeModel = new JSONObject();
        gradeModel.put("flightNo", flight.flightNo);
        gradeModel.put("classGrade", grade);
        // no displayClass: the change list names the class from classGrade after it (it read "经济舱经济舱")
        gradeModel.put("subClass", InlandServices.SUB_CLASSES[grade]);
        int diff = Math.max(0, flight.price(grade) - booked.price(grade));
        int fee = changeFee(booked, grade);
        JSONObject price = new JSONObject();
        price.put("passengerType", 1);
        price.put("standPrice", flight.price(grade));
        price.put("price", flight.price(grade));
        price.put("priceDifferential", diff);
        price.put("serviceFee", 0);
        price.put("dateChangeFee", fee);
        price.put("upgradeFee", diff);
        price.put("changeTotalFee", fee + diff);
        JSONObject policy = new JSONObject();
        policy.put("productID", InlandServices.productId(flight));
        policy.put("policyID", InlandServices.productId(flight) + "_" + InlandServices.SUB_CLASSES[grade]);
        policy.put("gradesList", BeanFiller.array(gradeModel));
        policy.put("quantity", InlandServices.seatsLeft(flight));
        policy.put("currency", "CNY");
        policy.put("changePriceInfoModel", price);
        JSONObject detail = new JSONObject();
        detail.put("rebookingFlightData", InlandServices.productId(flight));
        detail.put("basicInfoModel", basic);
        detail.put("departAirportInfoModel", depart);
        detail.put("arriveAirportInfoModel", arrive);
        detail.put("dateInfoModel", date);
        detail.put("craftInfoModel", craft);
        detail.put("policyList", BeanFiller.array(policy));
        JSONObject group = new JSONObject();
        group.put("flightList", BeanFiller.array(detail));
        return group;
    }

    /** The quoted change price stands (no fare movement since the search). */
    static JSONObject fareCheck(Req req) {
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("checkResult", 0);
        response.put("changedDiffPrice", req.num("priceDifferential.priceValue") / 100.0);
        response.put("changedTotalPrice", (req.num("priceDifferential.priceValue") + req.num("serviceFee.priceValue")) / 100.0);
        return response;
    }

    static JSONObject rebookingConfig(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderId"));
        JSONObject response = new JSONObject();
        if (order == null) {
            response.put("result", 1);
            response.put("resultMessage", "订单不存在");
            return response;
        }
        response.put("result", 0);
        response.put("validConfigId", "RC" + order.orderId + "_" + req.num("sequence"));
        // a change with a fee to pay goes through pay; a free one is submitted directly
        response.put("rebookMode", req.num("rebookingQueryfee.priceValue") > 0 ? 1 : 2);
        response.put("reimbursementType", 3);
        return response;
    }

    /** Seats on the chosen flight: a new PNR for the change, or checkResult 1 when the flight is gone. */
    static JSONObject bookingCheck(Req req) {
        FlightData.Flight flight = InlandServices.flightOf(req.str("productID"));
        JSONObject response = new JSONObject();
        if (flight == null || minutesToDepart(flight) < 120) {
            response.put("result", 1);
            response.put("checkResult", 1);
            return response;
        }
        response.put("result", 2);
        response.put("checkResult", 0);
        response.put("checkNo", "CK" + InlandServices.productId(flight) + "_" + req.num("orderID"));
        response.put("pNR", "P" + Long.toString(Math.abs((flight.flightNo + flight.date + req.num("orderID")).hashCode()), 36).toUpperCase());
        response.put("pNRTime", FlightData.format(Calendar.getInstance()));
        response.put("officeNo", flight.from.cityCode + "001");
        return response;
    }

    /** Moves the named passengers' segment to the new flight; a ticket already refunded or too close to departure fails. */
    static JSONObject changeApply(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("longOrderId"));
        JSONObject response = new JSONObject();
        int count = req.size("flightTicketChangeInfoList");
        String failure = order == null ? "订单不存在" : count == 0 ? "请选择需要改签的乘客" : null;
        FlightData.Flight target = null;
        int segment = -1;
        for (int i = 0; failure == null && i < count; i++) {
            String item = "flightTicketChangeInfoList." + i + ".changeSegmentModel.";
            segment = (int) req.num(item + "segmentId") - 1;
            target = FlightData.getInstance().find(req.str(item + "destinFlightNo"), FlightData.dayOf(req.str(item + "takeoffDate")));
            if (segment < 0 || segment >= order.flights.size() || target == null) {
                failure = "航班信息已失效，请重新查询";
            } else if (order.refunded.contains((segment + 1) + ":" + req.str(item + "passengerName"))) {
                failure = req.str(item + "passengerName") + "已退票，不可改签";
            } else if (minutesToDepart(order.flights.get(segment)) < 120) {
                failure = "起飞前2小时内不可改签";
            }
        }
        if (failure != null) {
            response.put("result", false);
            response.put("resultMessage", failure);
            return response;
        }
        FlightData.Flight booked = order.flights.get(segment);
        int grade = order.grades.get(segment);
        int perPerson = changeFee(booked, grade) + Math.max(0, target.price(grade) - booked.price(grade));
        synchronized (OrderStore.getInstance()) {
            order.flights.set(segment, target);
        }
        response.put("result", true);
        response.put("resultMessage", "改签申请已提交，新航班 " + target.flightNo);
        response.put("applicationId", order.orderId * 10 + segment + 1);
        response.put("externalNo", "C" + order.orderId);
        response.put("gUID", "G" + order.orderId + "_" + (segment + 1));
        response.put("checkResult", 0);
        response.put("passengerCount", count);
        response.put("changedPrice", Math.max(0, target.price(grade) - booked.price(grade)));
        response.put("changedTotalPrice", perPerson);
        response.put("orderId", order.orderId);
        response.put("orderType", 1);
        response.put("flag", perPerson > 0 ? 4 : 0);
        return response;
    }

    /** Refunds the named passengers' segments; nothing chosen, a ticket refunded before or a flown one fails. */
    static JSONObject refund(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderId"));
        JSONObject response = new JSONObject();
        int count = req.size("refundSegmentList");
        String failure = order == null ? "订单不存在" : count == 0 ? "请选择需要退票的乘客" : null;
        int amount = 0;
        for (int i = 0; failure == null && i < count; i++) {
            int segment = (int) req.num("refundSegmentList." + i + ".segmentId") - 1;
            String name = req.str("refundSegmentList." + i + ".passengerName");
            if (segment < 0 || segment >= order.flights.size() || !order.passengers.contains(name)) {
                failure = "退票信息有误";
            } else if (order.refunded.contains((segment + 1) + ":" + name)) {
                failure = name + "已退票";
            } else if (minutesToDepart(order.flights.get(segment)) <= 0) {
                failure = "航班已起飞，不可退票";
            } else {
                FlightData.Flight flight = order.flights.get(segment);
                amount += flight.price(order.grades.get(segment)) + 50 - refundFee(flight, order.grades.get(segment));
            }
        }
        if (failure != null) {
            response.put("result", false);
            response.put("resultMessage", failure);
            return response;
        }
        synchronized (OrderStore.getInstance()) {
            for (int i = 0; i < count; i++) {
                order.refunded.add(req.num("refundSegmentList." + i + ".segmentId") + ":" + req.str("refundSegmentList." + i + ".passengerName"));
            }
        }
        response.put("result", true);
        response.put("resultMessage", "退票申请已提交，预计退款￥" + amount);
        return response;
    }

    /** Keeps a new delivery address and/or invoice title on the order. */
    static JSONObject modify(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("orderID"));
        JSONObject response = new JSONObject();
        if (order == null) {
            response.put("result", 4);
            response.put("resultMessage", "订单不存在");
            return response;
        }
        String address = "deliveryInfoModel.sendAddressModel.";
        if (req.str(address + "address").length() > 0) {
            order.receiver = req.str(address + "receiver");
            order.receiverPhone = req.str(address + "mobilephone");
            order.province = req.str(address + "provinceName");
            order.city = req.str(address + "cityName");
            order.zone = req.str(address + "zoneName");
            order.address = req.str(address + "address");
            order.postCode = req.str(address + "postCode");
        }
        if (req.size("invoiceList") > 0) {
            order.invoiceTitle = req.str("invoiceList.0.title");
        }
        // 1: invoice saved, 2: delivery saved, 4: failed
        response.put("result", req.size("invoiceList") > 0 ? 1 : 2);
        response.put("resultMessage", "修改成功");
        return response;
    }
}
