/*
 * Maps the inland service codes to builders that return JSONObjects shaped like the module's
 * response beans, built from FlightData's schedule; a code it does not handle returns null, so
 * FlightBackend goes on to the next service group. Product ids are the flight number and day
 * joined by an underscore, a round trip joins two of them with '|', and a policy id adds the class
 * letter. The detail answer is the base for the round-trip detail and the class lists, which
 * rework its segment and policy JSON, and order create, order detail, check-in search and the
 * repeat check go through OrderStore's shared orders.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.List;

/**
 * Part of the flight backend replacement: the inland services — list search (10400103), class and
 * price detail (10400202; asked for an air-train product, flag 8, the flight with its rail link after it
 * from trains.csv), class list (10003201/10003301), delivery types (10200602), order create (10401002), order detail
 * (10200301), check-in search (10001901) and the repeat-order check (13001201). Answers are JSON in the shape of the module's own
 * response classes, filled into them by BeanFiller.
 */
public class InlandServices {

    static Object answer(String code, Req req) {
        if ("10400103".equals(code)) {
            return listSearch(req);
        } else if ("10400202".equals(code)) {
            return detailSearch(req);
        } else if ("10003201".equals(code) || "10003301".equals(code)) {
            return classListSearch(req);
        } else if ("10401002".equals(code)) {
            return OrderStore.getInstance().createInland(req);
        } else if ("10200602".equals(code)) {
            return deliveryTypes();
        } else if ("10200301".equals(code)) {
            return OrderStore.getInstance().inlandDetail(req);
        } else if ("10001901".equals(code)) {
            return OrderStore.getInstance().checkInSearch(req);
        } else if ("13001201".equals(code)) {
            return repeatCheck(req);
        }
        return null;
    }

    /** Product id of a flight on a date: what detail and order create get back from the client. */
    static String productId(FlightData.Flight flight) {
        return flight.flightNo + "_" + flight.date;
    }

    /** The flights a product id names: one, or a round trip's two joined by '|'. */
    static List<FlightData.Flight> flightsOf(String productId) {
        List<FlightData.Flight> flights = new java.util.ArrayList<FlightData.Flight>();
        for (String part : String.valueOf(productId).split("\\|")) {
            FlightData.Flight flight = flightOf(part);
            if (flight != null) {
                flights.add(flight);
            }
        }
        return flights;
    }

    /** The flight a product id names, or null. */
    static FlightData.Flight flightOf(String productId) {
        if (productId == null || productId.indexOf('_') < 0) {
            return null;
        }
        String[] parts = productId.split("_");
        return FlightData.getInstance().find(parts[0], parts[1]);
    }

    static JSONObject listSearch(Req req) {
        JSONObject response = new JSONObject();
        JSONArray flightList = new JSONArray();
        int count = req.size("flightSearchItemList");
        // A round trip names both legs: the go list hears the go leg's flights; once a go flight is
        // chosen (its product id in iDList, type 1), the return list hears the return leg's.
        // The return list's products are round-trip products: the go product and the return flight's.
        int leaveOut = -1;
        String goProduct = "";
        if (req.num("tripType") == 2 && count > 1) {
            leaveOut = 1;
            for (int i = 0; i < req.size("iDList"); i++) {
                FlightData.Flight chosen = flightOf(req.str("iDList." + i + ".iD"));
                if (req.num("iDList." + i + ".iDType") == 1 && chosen != null && chosen.from.cityCode.equals(req.str("flightSearchItemList.0.departCityCode"))) {
                    leaveOut = 0;
                    goProduct = req.str("iDList." + i + ".iD") + "|";
                }
            }
        }
        for (int i = 0; i < count; i++) {
            if (i == leaveOut) {
                continue;
            }
            String item = "flightSearchItemList." + i + ".";
            List<FlightData.Flight> flights = FlightData.getInstance().search(req.str(item + "departCityCode"), req.str(item + "arriveCityCode"), req.str(item + "departDate"));
            int weight = flights.size();
            for (FlightData.Flight flight : flights) {
                JSONObject listItem = listItem(flight, i + 1, weight--, (int) req.num("seatGrade"));
                listItem.put("productID", goProduct + productId(flight));
                flightList.add(listItem);
            }
        }
        response.put("result", 0);
        response.put("flightTotal", flightList.size());
        response.put("flightList", flightList);
        if (flightList.isEmpty()) {
            response.put("resultStatus", 1);
            response.put("resultMessage", "该航线暂无直飞航班");
        }
        response.put("transactionNo", "T" + System.currentTimeMillis());
        response.put("messageToken", "MT" + Long.toHexString(req.str("flightSearchItemList").hashCode() & 0xffffffffL));
        return response;
    }

    /** The classes each flight offers, as the detail answers them. */
    static final int[] GRADES = {0, 2, 3};

    /** A list item with the flight's classes the search's seat grade asks for: 0 all (economy first), 9 business and first, else that one. */
    static JSONObject listItem(FlightData.Flight flight, int segmentNo, int weight, int seatGrade) {
        JSONObject section = new JSONObject();
        section.put("indexNo", 1);
        section.put("basicInfoModel", basicInfo(flight));
        section.put("departAirportInfoModel", airport(flight.from));
        section.put("arriveAirportInfoModel", airport(flight.to));
        JSONObject date = new JSONObject();
        date.put("departDate", flight.departTime());
        date.put("arriveDate", flight.arriveTime());
        date.put("dayCount", flight.dayCount());
        section.put("dateInfoModel", date);
        JSONObject craft = new JSONObject();
        craft.put("craftType", flight.craft.type);
        craft.put("craftName", flight.craft.name);
        craft.put("craftDisplayName", flight.craft.name);
        craft.put("manufacturer", flight.craft.name.substring(0, 2));
        section.put("craftInfoModel", craft);

        JSONArray policies = new JSONArray();
        for (int grade : GRADES) {
            if (seatGrade != 0 && seatGrade != grade && !(seatGrade == 9 && grade > 1)) {
                continue;
            }
            JSONObject classInfo = new JSONObject();
            classInfo.put("segmentNo", segmentNo);
            classInfo.put("classGrade", grade);
            JSONObject policy = new JSONObject();
            policy.put("indexNoString", String.valueOf(policies.size() + 1));
            policy.put("classInforList", BeanFiller.array(classInfo));
            policy.put("totalPrice", flight.price(grade));
            policy.put("quantity", grade == 0 ? seatsLeft(flight) : 4);
            policy.put("discoundRate", grade == 0 ? discount(flight) : "");
            policies.add(policy);
        }

        JSONObject item = new JSONObject();
        item.put("segmentNo", segmentNo);
        item.put("weight", weight);
        item.put("segmentType", 1);
        item.put("productID", productId(flight));
        item.put("flightMutilSectionList", BeanFiller.array(section));
        item.put("flightSubClassInforList", policies);
        item.put("areaSettingList", new JSONArray());
        item.put("noteList", new JSONArray());
        return item;
    }

    static JSONObject basicInfo(FlightData.Flight flight) {
        JSONObject basic = new JSONObject();
        basic.put("flightNo", flight.flightNo);
        basic.put("airlineCode", flight.airline.code);
        basic.put("airlineName", flight.airline.name);
        basic.put("airlineShortName", flight.airline.shortName);
        basic.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + flight.airline.code + ".png"));
        return basic;
    }

    static JSONObject airport(FlightData.Airport airport) {
        JSONObject model = new JSONObject();
        model.put("cityCode", airport.cityCode);
        model.put("cityName", airport.cityName);
        model.put("airportCode", airport.code);
        model.put("airportShortName", airport.name);
        model.put("buildingShortName", airport.building);
        return model;
    }

    /** Seats left in economy: a figure from the flight and date, 1..9. */
    static int seatsLeft(FlightData.Flight flight) {
        return Math.abs((flight.flightNo + flight.date).hashCode()) % 9 + 1;
    }

    static String discount(FlightData.Flight flight) {
        int rate = Math.round(flight.price(0) * 100f / (flight.basePrice * 1.15f));
        return rate >= 100 ? "" : String.valueOf(rate / 10f);
    }

    static final String[] SUB_CLASSES = {"Y", "", "C", "F"};
    static final String[] CLASS_NAMES = {"经济舱", "超级经济舱", "公务舱", "头等舱"};

    static JSONObject detailSearch(Req req) {
        List<FlightData.Flight> flights = flightsOf(req.str("productID"));
        if (flights.size() > 1) {
            return roundTripDetail(req, flights);
        }
        FlightData.Flight flight = flightOf(req.str("productID"));
        JSONObject response = detailSearch(req, flight);
        if ((req.num("flag") & 8) != 0 && flight != null) {
            addTrain(response, flight);
        }
        return response;
    }

    /** Rail links after a flight, by the flight's arrival city. */
    static final List<String[]> TRAINS = FlightData.readCsv("trains.csv");

    /** The fare (yuan) of the rail link after a flight, as addTrain answers it; 0 where there is none. */
    static int trainFare(FlightData.Flight flight) {
        for (String[] row : TRAINS) {
            if (row[0].equals(flight.to.cityCode)) {
                return Integer.parseInt(row[6]);
            }
        }
        return 0;
    }

    /**
     * An air-train product (空铁): the flight, then the first rail link from its arrival city, leaving an
     * hour after landing; the train's fare is paid on top of the flight's. A city without a link has none.
     */
    static void addTrain(JSONObject response, FlightData.Flight flight) {
        for (String[] row : TRAINS) {
            if (!row[0].equals(flight.to.cityCode)) {
                continue;
            }
            Calendar depart = (Calendar) flight.arrive.clone();
            depart.add(Calendar.MINUTE, 60);
            Calendar arrive = (Calendar) depart.clone();
            arrive.add(Calendar.MINUTE, Integer.parseInt(row[5]));
            JSONObject section = new JSONObject();
            section.put("indexNo", 1);
            section.put("departStationName", row[1]);
            section.put("arrivalStationName", row[2]);
            section.put("departDate", FlightData.format(depart));
            section.put("arrivalDate", FlightData.format(arrive));
            section.put("changeTime", 60);
            section.put("trainNumber", row[3]);
            section.put("trainTypeName", row[4]);
            section.put("price", Integer.parseInt(row[6]));
            section.put("seatName", row[7]);
            JSONObject train = new JSONObject();
            train.put("flag", 2 | 4);
            train.put("trainSectionList", BeanFiller.array(section));
            train.put("trainTicketRemark", "火车票请凭乘车人有效身份证件在" + row[1] + "站自行取票");
            response.getJSONArray("segmentList").getJSONObject(0).put("trainInfoModel", train);
            response.put("flagType", 0x20);
            return;
        }
    }

    /** A round-trip product's detail: segment 1 the go flight, segment 2 the return flight, and the chosen class of each (the go leg's first). */
    static JSONObject roundTripDetail(Req req, List<FlightData.Flight> flights) {
        String[] chosen = req.str("policyID").split("\\|");
        JSONArray segments = new JSONArray();
        JSONArray policies = new JSONArray();
        JSONObject response = null;
        for (int n = 0; n < flights.size(); n++) {
            JSONObject leg = detailSearch(req, flights.get(n));
            JSONObject segment = leg.getJSONArray("segmentList").getJSONObject(0);
            segment.put("segmentNo", n + 1);
            segments.add(segment);
            JSONArray legPolicies = leg.getJSONArray("policyList");
            JSONObject policy = legPolicies.getJSONObject(0);
            for (int p = 0; p < legPolicies.size(); p++) {
                if (n < chosen.length && chosen[n].equals(legPolicies.getJSONObject(p).getString("policyID"))) {
                    policy = legPolicies.getJSONObject(p);
                }
            }
            policy.getJSONArray("gradesList").getJSONObject(0).put("segmentNo", n + 1);
            policies.add(policy);
            if (response == null) {
                response = leg;
            }
        }
        response.put("tripType", 2);
        response.put("productID", req.str("productID"));
        response.put("segmentList", segments);
        response.put("policyList", policies);
        return response;
    }

    static JSONObject detailSearch(Req req, FlightData.Flight flight) {
        JSONObject response = new JSONObject();
        if (flight == null) {
            response.put("flag", 1);
            return response;
        }
        JSONObject flightModel = new JSONObject();
        flightModel.put("flightIndex", 1);
        JSONObject basic = basicInfo(flight);
        flightModel.put("basicInfoModel", basic);
        JSONObject depart = airport(flight.from);
        depart.put("cityNewID", flight.from.cityId);
        depart.put("airportFullName", flight.from.name);
        flightModel.put("departAirportInfoModel", depart);
        JSONObject arrive = airport(flight.to);
        arrive.put("cityNewID", flight.to.cityId);
        arrive.put("airportFullName", flight.to.name);
        flightModel.put("arriveAirportInfoModel", arrive);
        JSONObject date = new JSONObject();
        date.put("departDate", flight.departTime());
        date.put("arriveDate", flight.arriveTime());
        date.put("isFly", true);
        date.put("journeyTime", flight.minutes);
        date.put("dayCount", flight.dayCount());
        date.put("punctualityRate", (80 + Math.abs(flight.flightNo.hashCode()) % 18) + "%");
        flightModel.put("dateInfoModel", date);
        JSONObject craft = new JSONObject();
        craft.put("craftType", flight.craft.type);
        craft.put("craftName", flight.craft.name);
        craft.put("craftKind", flight.craft.kind);
        craft.put("minSeat", "L".equals(flight.craft.kind) ? 250 : 150);
        craft.put("maxSeat", "L".equals(flight.craft.kind) ? 350 : 200);
        flightModel.put("craftInfoModel", craft);

        JSONObject segmentInfo = new JSONObject();
        segmentInfo.put("duration", flight.minutes);
        segmentInfo.put("dayCount", flight.dayCount());
        JSONObject airline = new JSONObject();
        airline.put("airlineCode", flight.airline.code);
        airline.put("airlineName", flight.airline.name);
        airline.put("airlineShortName", flight.airline.shortName);
        JSONObject segment = new JSONObject();
        segment.put("segmentNo", 1);
        segment.put("flightList", BeanFiller.array(flightModel));
        segment.put("segmentInfoModel", segmentInfo);
        segment.put("airlineInfoList", BeanFiller.array(airline));

        JSONArray policies = new JSONArray();
        for (int grade : GRADES) {
            policies.add(policy(flight, grade));
        }
        response.put("tripType", 1);
        response.put("productID", productId(flight));
        response.put("transactionNo", req.str("transactionNo"));
        response.put("availTokenNo", "AV" + productId(flight));
        response.put("segmentList", BeanFiller.array(segment));
        response.put("policyList", policies);
        // The delivery types the fill-in page starts with; the delivery search (10200602) adds the rest.
        response.put("deliveryList", deliveryTypes().get("deliveryList"));
        return response;
    }

    /** One class of a flight: its fare for adults, taxes, and its ticket rules. */
    static JSONObject policy(FlightData.Flight flight, int grade) {
        JSONObject gradeModel = new JSONObject();
        gradeModel.put("segmentNo", 1);
        gradeModel.put("flightNo", flight.flightNo);
        gradeModel.put("classGrade", grade);
        gradeModel.put("subClass", SUB_CLASSES[grade]);
        gradeModel.put("displayClass", CLASS_NAMES[grade]);
        JSONObject price = new JSONObject();
        price.put("passengerType", 1);
        price.put("standPrice", Math.round(flight.basePrice * 1.15f * (grade == 0 ? 1 : grade == 2 ? 2.6f : 3.8f) / 10) * 10);
        price.put("price", flight.price(grade));
        price.put("discount", grade == 0 ? discount(flight) : "");
        price.put("tax", 50);
        price.put("fuelCharge", 0);
        JSONObject remark = new JSONObject();
        remark.put("passengerType", 1);
        remark.put("refNote", grade == 0 ? "起飞前2小时外收取票面价20%退票费" : "起飞前2小时外收取票面价5%退票费");
        remark.put("rerNote", grade == 0 ? "起飞前2小时外收取票面价10%改期费" : "免费改期");
        remark.put("endNote", grade == 3 ? "可签转" : "不得签转");
        JSONObject salePolicy = new JSONObject();
        salePolicy.put("minTicketCount", 1);
        salePolicy.put("maxTicketCount", 9);
        JSONObject policy = new JSONObject();
        policy.put("policyID", productId(flight) + "_" + SUB_CLASSES[grade]);
        policy.put("defaultShow", grade == 0);
        policy.put("gradesList", BeanFiller.array(gradeModel));
        policy.put("gradesDisplayName", CLASS_NAMES[grade]);
        policy.put("quantity", grade == 0 ? seatsLeft(flight) : 4);
        policy.put("currency", "CNY");
        policy.put("priceList", BeanFiller.array(price));
        policy.put("flightRemarkList", BeanFiller.array(remark));
        policy.put("salePolicyInfoModel", salePolicy);
        policy.put("isNeedInvoice", true);
        policy.put("packageList", BeanFiller.array(insurance()));
        JSONObject insuranceFirst = new JSONObject();
        insuranceFirst.put("packageType", 1);
        policy.put("packageSortordList", BeanFiller.array(insuranceFirst));
        return policy;
    }

    /** How the ticket's reimbursement voucher reaches the traveller: not at all, or by express for 20 yuan. */
    static JSONObject deliveryTypes() {
        JSONObject none = new JSONObject();
        none.put("deliveryType", 1);
        none.put("deliveryName", "无需报销凭证");
        JSONObject express = new JSONObject();
        express.put("deliveryType", 32);
        express.put("deliveryName", "快递");
        JSONObject fee = new JSONObject();
        fee.put("sendFee", 20);
        JSONObject paid = new JSONObject();
        paid.put("payType", 0);
        fee.put("payList", BeanFiller.array(paid));
        express.put("extendInfoModel", fee);
        JSONObject response = new JSONObject();
        response.put("deliveryList", BeanFiller.array(none, express));
        return response;
    }

    /**
     * The repeat-order check: an order the user already holds on one of the flights for one of the
     * passengers makes this one a full repeat (type 5: the page shows the message and that order).
     */
    static JSONObject repeatCheck(Req req) {
        JSONObject response = new JSONObject();
        for (int i = 0; i < req.size("flightInfoList"); i++) {
            String day = req.str("flightInfoList." + i + ".departDate").replaceAll("\\D", "");
            for (int p = 0; p < req.size("passengerInfoList"); p++) {
                OrderStore.Order order = OrderStore.getInstance().orderOf(req.uid, req.str("flightInfoList." + i + ".flightNo"),
                        day.substring(0, Math.min(8, day.length())), req.str("passengerInfoList." + p + ".cardNumber"));
                if (order != null) {
                    FlightData.Flight flight = order.flights.get(0);
                    JSONObject held = new JSONObject();
                    held.put("orderID", order.orderId);
                    held.put("flightNo", flight.flightNo);
                    held.put("departCityCode", flight.from.cityCode);
                    held.put("departCityName", flight.from.cityName);
                    held.put("arriveCityCode", flight.to.cityCode);
                    held.put("arriveCityName", flight.to.cityName);
                    held.put("departDate", flight.departTime());
                    held.put("arriveDate", flight.arriveTime());
                    held.put("payStatus", order.paid ? 2 : 1);
                    held.put("orderAmount", order.amount);
                    JSONObject back = new JSONObject();
                    back.put("buttonType", 4);
                    back.put("buttonText", "返回修改");
                    response.put("result", true);
                    response.put("duplicateType", 5);
                    response.put("resultMessage", "您已预订过相同航班、相同乘机人的订单，请勿重复预订");
                    response.put("promptButtonList", BeanFiller.array(back));
                    response.put("duplicateOrderIDList", BeanFiller.array(held));
                    return response;
                }
            }
        }
        response.put("result", false);
        response.put("duplicateType", 0);
        return response;
    }

    /** The add-on every class offers: the flight accident insurance, 30 yuan per passenger. */
    static JSONObject insurance() {
        JSONObject basic = new JSONObject();
        basic.put("packageNewType", 1);
        basic.put("isSale", true);
        basic.put("packageID", "INS30");
        basic.put("packageCode", "INS30");
        basic.put("packageName", "航空意外险");
        basic.put("packageShortName", "航意险");
        JSONObject adult = new JSONObject();
        adult.put("passengerType", 1);
        adult.put("minCount", 1);
        adult.put("maxCount", 1);
        adult.put("unitType", 1);
        adult.put("price", 30);
        JSONObject sale = new JSONObject();
        sale.put("passengerPolicyList", BeanFiller.array(adult));
        JSONObject pkg = new JSONObject();
        pkg.put("segmentNo", 1);
        pkg.put("basicInfoModel", basic);
        pkg.put("currency", "CNY");
        pkg.put("salePolicyInfoModel", sale);
        return pkg;
    }

    static JSONObject classListSearch(Req req) {
        // The middle page names its flight by the product id in iDList.
        List<FlightData.Flight> flights = new java.util.ArrayList<FlightData.Flight>();
        for (int i = 0; i < req.size("iDList") && flights.isEmpty(); i++) {
            flights = flightsOf(req.str("iDList." + i + ".iD"));
        }
        JSONObject response = new JSONObject();
        if (flights.isEmpty()) {
            return response;
        }
        if (flights.size() > 1) {
            return roundTripClassList(req, flights);
        }
        return classList(req, flights.get(0));
    }

    static JSONObject classList(Req req, FlightData.Flight flight) {
        JSONObject response = new JSONObject();
        JSONObject detail = detailSearch(req, flight);
        JSONObject flightModel = detail.getJSONArray("segmentList").getJSONObject(0).getJSONArray("flightList").getJSONObject(0);
        for (String side : new String[]{"departAirportInfoModel", "arriveAirportInfoModel"}) {
            JSONObject airport = flightModel.getJSONObject(side);
            airport.put("cityID", airport.remove("cityNewID"));
        }
        JSONObject segment = new JSONObject();
        segment.put("segmentNo", 1);
        segment.put("flightList", BeanFiller.array(flightModel));
        segment.put("segmentInfoModel", detail.getJSONArray("segmentList").getJSONObject(0).get("segmentInfoModel"));
        JSONArray policies = new JSONArray();
        for (Object item : detail.getJSONArray("policyList")) {
            JSONObject policy = (JSONObject) item;
            JSONObject grade = policy.getJSONArray("gradesList").getJSONObject(0);
            JSONObject middleGrade = new JSONObject();
            middleGrade.put("sequenceNo", 1);
            middleGrade.put("flightNo", flight.flightNo);
            middleGrade.put("classGrade", grade.get("classGrade"));
            middleGrade.put("subClass", grade.get("subClass"));
            middleGrade.put("gradeDescription", policy.get("gradesDisplayName")); // the class row names its class
            middleGrade.put("gradePrice", policy.getJSONArray("priceList").getJSONObject(0).get("price"));
            JSONObject basic = new JSONObject();
            basic.put("defaultShow", policy.get("defaultShow"));
            basic.put("gradesList", BeanFiller.array(middleGrade));
            basic.put("gradesDisplayName", policy.get("gradesDisplayName"));
            basic.put("quantity", policy.get("quantity"));
            basic.put("priceList", policy.get("priceList"));
            basic.put("salePolicyInfoModel", policy.get("salePolicyInfoModel"));
            JSONObject middle = new JSONObject();
            middle.put("productID", policy.get("policyID"));
            middle.put("basicPolicyInfoModel", basic);
            policies.add(middle);
        }
        response.put("tripType", 1);
        response.put("transactionNo", "T" + System.currentTimeMillis());
        response.put("segmentList", BeanFiller.array(segment));
        response.put("policyList", policies);
        return response;
    }

    /** A round trip's classes: segment 1 the go flight, segment 2 the return flight; each class priced for both. */
    static JSONObject roundTripClassList(Req req, List<FlightData.Flight> flights) {
        JSONArray segments = new JSONArray();
        List<JSONObject> legs = new java.util.ArrayList<JSONObject>();
        for (int n = 0; n < flights.size(); n++) {
            JSONObject leg = classList(req, flights.get(n));
            JSONObject segment = leg.getJSONArray("segmentList").getJSONObject(0);
            segment.put("segmentNo", n + 1);
            segments.add(segment);
            legs.add(leg);
        }
        JSONArray policies = new JSONArray();
        JSONArray goPolicies = legs.get(0).getJSONArray("policyList");
        for (int p = 0; p < goPolicies.size(); p++) {
            JSONObject policy = goPolicies.getJSONObject(p);
            JSONObject basic = policy.getJSONObject("basicPolicyInfoModel");
            JSONObject price = (JSONObject) basic.getJSONArray("priceList").getJSONObject(0).clone();
            JSONArray grades = new JSONArray();
            StringBuilder productId = new StringBuilder();
            for (int n = 0; n < legs.size(); n++) {
                JSONObject legPolicy = legs.get(n).getJSONArray("policyList").getJSONObject(p);
                JSONObject legBasic = legPolicy.getJSONObject("basicPolicyInfoModel");
                JSONObject grade = legBasic.getJSONArray("gradesList").getJSONObject(0);
                grade.put("sequenceNo", n + 1);
                grades.add(grade);
                productId.append(n == 0 ? "" : "|").append(legPolicy.getString("productID"));
                if (n > 0) {
                    JSONObject legPrice = legBasic.getJSONArray("priceList").getJSONObject(0);
                    price.put("price", price.getIntValue("price") + legPrice.getIntValue("price"));
                    price.put("tax", price.getIntValue("tax") + legPrice.getIntValue("tax"));
                }
            }
            basic.put("gradesList", grades);
            basic.put("priceList", BeanFiller.array(price));
            policy.put("productID", productId.toString());
            policies.add(policy);
        }
        JSONObject response = new JSONObject();
        response.put("tripType", 2);
        response.put("transactionNo", "T" + System.currentTimeMillis());
        response.put("segmentList", segments);
        response.put("policyList", policies);
        return response;
    }
}
