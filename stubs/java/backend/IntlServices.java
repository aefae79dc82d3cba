package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the flight backend replacement: the international services — list search
 * (11000102/11000103), class and price detail (11000802), the fill-in page's search for the chosen class (11001701), a class's refund rules (11001601),
 * order create (11000502), order detail of a kept order (11000701) and the lowest prices by day of a route (13004201, which the inland calendar asks too). Product ids are the inland ones
 * (flight number and date), so order detail and check-in answer for both. Prices are in yuan (the bean filler makes PriceType fen of them).
 */
public class IntlServices {

    static Object answer(String code, Req req) {
        if ("11000102".equals(code) || "11000103".equals(code)) {
            return listSearch(req);
        } else if ("11000802".equals(code)) {
            return detailSearch(req);
        } else if ("11001701".equals(code)) {
            return fillInSearch(req);
        } else if ("13004201".equals(code)) {
            return lowestPrices(req);
        } else if ("11000502".equals(code)) {
            return OrderStore.getInstance().createIntl(req);
        } else if ("11000701".equals(code)) {
            return orderDetail(req);
        } else if ("11001601".equals(code)) {
            return ticketRemarks(req);
        }
        return null;
    }

    /**
     * The refund rules of a class (11001601) as the after-sales services apply them: economy refunds at 20% of the
     * fare, higher classes at 5%.
     */
    static JSONObject ticketRemarks(Req req) {
        boolean economy = req.str("segmentList.0.policyId").endsWith("_Y");
        JSONObject second = new JSONObject();
        second.put("noteSecondTitle", economy ? "起飞前2小时外收取票面价20%退票费" : "起飞前2小时外收取票面价5%退票费");
        second.put("noteList", new JSONArray());
        JSONArray seconds = new JSONArray();
        seconds.add(second);
        JSONObject note = new JSONObject();
        note.put("noteType", 1);
        note.put("noteTitle", "退票");
        note.put("noteList", seconds);
        JSONArray notes = new JSONArray();
        notes.add(note);
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("noteList", notes);
        return response;
    }

    /**
     * The order detail of a kept order (11000701): its flights one segment each, and its fare rules as the after-sales
     * services apply them (economy refunds at 20% of the fare, higher classes at 5%; a no-show refunds the taxes only).
     * An unknown order id gets no flights and no rules.
     */
    static JSONObject orderDetail(Req req) {
        OrderStore.Order order = OrderStore.getInstance().find(req.num("longOrderID"));
        JSONObject response = new JSONObject();
        JSONArray segments = new JSONArray();
        if (order != null) {
            response.put("longOrderID", order.orderId);
            boolean economy = order.grades.get(0) == 0;
            JSONObject policy = new JSONObject();
            policy.put("nonRef", "H");
            policy.put("refNote", economy ? "起飞前2小时外收取票面价20%退票费" : "起飞前2小时外收取票面价5%退票费");
            policy.put("bNonRef", "H");
            policy.put("bRefNote", "已使用航段不退，未使用航段按票面价比例退还，收取相应退票费");
            policy.put("endNote", "未按时登机，仅退还未使用航段税费");
            response.put("policyInfoModel", policy);
            for (int i = 0; i < order.flights.size(); i++) {
                FlightData.Flight flight = order.flights.get(i);
                JSONObject leg = new JSONObject();
                leg.put("no", 1);
                leg.put("flightNo", flight.flightNo);
                leg.put("airline", flight.airline.code);
                leg.put("airLineName", flight.airline.shortName);
                leg.put("dCity", flight.from.cityCode);
                leg.put("dCityName", flight.from.cityName);
                leg.put("aCity", flight.to.cityCode);
                leg.put("aCityName", flight.to.cityName);
                JSONArray legs = new JSONArray();
                legs.add(leg);
                JSONObject segment = new JSONObject();
                segment.put("segmentInfoNo", i + 1);
                segment.put("flightList", legs);
                segments.add(segment);
            }
        }
        response.put("flightInfoList", segments);
        return response;
    }

    /**
     * The list's filters (queryParamList): itemType 2 names an airline asked for (a flight of any of them passes),
     * itemType 5 the departure window "dep=HHMM|HHMM,ari=...".
     */
    static boolean passesFilters(Req req, FlightData.Flight flight) {
        boolean airlineAsked = false;
        boolean airlineMatches = false;
        for (int i = 0; i < req.size("queryParamList"); i++) {
            long type = req.num("queryParamList." + i + ".itemType");
            String value = req.str("queryParamList." + i + ".itemValue");
            if (type == 2) {
                airlineAsked = true;
                airlineMatches |= flight.airline.code.equals(value);
            } else if (type == 5 && value.startsWith("dep=")) {
                String[] window = value.substring(4).split(",")[0].split("\\|");
                int departs = flight.depart.get(java.util.Calendar.HOUR_OF_DAY) * 100 + flight.depart.get(java.util.Calendar.MINUTE);
                if (window.length == 2 && (departs < Integer.parseInt(window[0]) || departs > Integer.parseInt(window[1]))) {
                    return false;
                }
            }
        }
        return !airlineAsked || airlineMatches;
    }

    /** The tax of one adult ticket: 50 on a flight into the mainland, 420 abroad (list, detail, fill-in and order create). */
    static int tax(FlightData.Flight flight) {
        return flight.to.isInland() ? 50 : 420;
    }

    /** A passenger type's share of the adult fare (column 1) or tax (column 2), by the rule in passenger-fares.csv. */
    static int byType(int adultAmount, int passengerType, int column) {
        for (String[] rule : FlightData.readCsv("passenger-fares.csv")) {
            if (Integer.parseInt(rule[0]) == passengerType) {
                int percent = Integer.parseInt(rule[column]);
                return column == 1 ? (int) Math.round(adultAmount * percent / 1000.0) * 10 : adultAmount * percent / 100;
            }
        }
        return adultAmount;
    }

    /** The price of each passenger type (adult, child, infant) in a class, fare and tax summed over the flights. */
    static JSONArray prices(List<FlightData.Flight> flights, int grade) {
        JSONArray prices = new JSONArray();
        for (int type = 1; type <= 3; type++) {
            int fare = 0;
            int tax = 0;
            for (FlightData.Flight flight : flights) {
                fare += byType(flight.price(grade), type, 1);
                tax += byType(tax(flight), type, 2);
            }
            JSONObject price = new JSONObject();
            price.put("passengerType", type);
            price.put("price", fare);
            price.put("tax", tax);
            price.put("fuelCharge", 0);
            prices.add(price);
        }
        return prices;
    }

    static JSONObject listSearch(Req req) {
        JSONObject response = new JSONObject();
        JSONArray groups = new JSONArray();
        JSONArray airlines = new JSONArray();
        // The list asks one segment at a time (tripSegmentNo); segment 0 means the first.
        int segmentIndex = Math.max(0, (int) req.num("tripSegmentNo") - 1);
        String segment = "segmentList." + segmentIndex + ".";
        // The list sends the city codes as the new-code fields; older callers as departCityCode/arriveCityCode.
        String from = req.str(segment + "departCityNewCode").isEmpty() ? req.str(segment + "departCityCode") : req.str(segment + "departCityNewCode");
        String to = req.str(segment + "arriveCityNewCode").isEmpty() ? req.str(segment + "arriveCityCode") : req.str(segment + "arriveCityNewCode");
        List<FlightData.Flight> flights = FlightData.getInstance().search(from, to, req.str(segment + "departDate"));
        int grade = (int) req.num("seatGrade");
        if (grade != 2 && grade != 3) {
            grade = 0;
        }
        // The list's sort (sortingInfoModel): orderBy 102 is by fare, cheapest first unless DESC; other orders keep departure order.
        if (req.num("sortingInfoModel.orderBy") == 102) {
            final int fareGrade = grade;
            final int sign = "DESC".equals(req.str("sortingInfoModel.direction")) ? -1 : 1;
            flights = new ArrayList<FlightData.Flight>(flights);
            Collections.sort(flights, new Comparator<FlightData.Flight>() {
                @Override
                public int compare(FlightData.Flight a, FlightData.Flight b) {
                    return sign * (a.price(fareGrade) - b.price(fareGrade));
                }
            });
        }
        // a later segment's list hears the product chosen before it (productID): its products name both, "go|return"
        String chosen = segmentIndex > 0 && !req.str("productID").isEmpty() ? req.str("productID") + "|" : "";
        for (FlightData.Flight flight : flights) {
            // the filters narrow the flights; the airlines offered to the filter stay those of the whole route
            if (passesFilters(req, flight)) {
                groups.add(group(flight, segmentIndex + 1, grade, chosen + InlandServices.productId(flight)));
            }
            boolean listed = false;
            for (Object item : airlines) {
                listed |= flight.airline.code.equals(((JSONObject) item).getString("airLineCode"));
            }
            if (!listed) {
                JSONObject airline = new JSONObject();
                airline.put("airLineCode", flight.airline.code);
                airline.put("airlineShortName", flight.airline.shortName);
                airline.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + flight.airline.code + ".png"));
                airlines.add(airline);
            }
        }
        response.put("result", 0);
        if (flights.isEmpty()) {
            response.put("resultMessage", "该航线暂无航班");
        }
        response.put("transactionNo", "T" + System.currentTimeMillis());
        response.put("segmentCount", req.size("segmentList"));
        response.put("recordCount", groups.size());
        response.put("productGroupList", groups);
        response.put("airLineList", airlines);
        return response;
    }

    static JSONObject group(FlightData.Flight flight, int segmentNo, int grade, String productId) {
        JSONObject basic = new JSONObject();
        basic.put("flightNo", flight.flightNo);
        basic.put("airlineCode", flight.airline.code);
        basic.put("airlineShortName", flight.airline.shortName);
        basic.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + flight.airline.code + ".png"));
        JSONObject date = new JSONObject();
        date.put("departDate", flight.departTime());
        date.put("arriveDate", flight.arriveTime());
        date.put("isFly", true);
        date.put("journeyTime", flight.minutes);
        date.put("dayCount", flight.dayCount());
        JSONObject craft = new JSONObject();
        craft.put("craftType", flight.craft.type);
        craft.put("craftName", flight.craft.name);
        JSONObject segmentFlight = new JSONObject();
        segmentFlight.put("flightIndex", 1);
        segmentFlight.put("basicInfoModel", basic);
        segmentFlight.put("departAirportInfoModel", InlandServices.airport(flight.from));
        segmentFlight.put("arriveAirportInfoModel", InlandServices.airport(flight.to));
        segmentFlight.put("dateInfoModel", date);
        segmentFlight.put("craftInfoModel", craft);

        JSONObject travelTime = new JSONObject();
        travelTime.put("duration", flight.minutes);
        travelTime.put("dayCount", flight.dayCount());

        JSONObject gradeModel = new JSONObject();
        gradeModel.put("flightNo", flight.flightNo);
        gradeModel.put("classGrade", grade);
        gradeModel.put("displayClass", InlandServices.CLASS_NAMES[grade]);
        JSONObject policy = new JSONObject();
        policy.put("policyID", productId + "_" + InlandServices.SUB_CLASSES[grade]);
        policy.put("gradesList", BeanFiller.array(gradeModel));
        policy.put("quantity", InlandServices.seatsLeft(flight));
        policy.put("currency", "CNY");
        policy.put("priceList", prices(Collections.singletonList(flight), grade));

        JSONObject group = new JSONObject();
        group.put("productID", productId);
        group.put("segmentNo", segmentNo);
        group.put("flightList", BeanFiller.array(segmentFlight));
        group.put("travelTimeModel", travelTime);
        group.put("policyList", BeanFiller.array(policy));
        return group;
    }

    /**
     * The lowest adult fare of each day of the next 60 days from the start date (today when none): one-way by depart
     * day; a round trip (flag bit 1 or 2) by depart and return day, the return up to 30 days after the depart,
     * priced as the cheapest way out plus the cheapest way back.
     */
    static JSONObject lowestPrices(Req req) {
        String from = req.str("departNewCityCode");
        String to = req.str("arriveNewCityCode");
        boolean roundTrip = (req.num("flag") & 6) != 0;
        java.util.Calendar day = java.util.Calendar.getInstance();
        String start = FlightData.dayOf(req.str("startDate"));
        if (start != null) {
            try {
                day.setTime(new java.text.SimpleDateFormat("yyyyMMdd").parse(start));
            } catch (java.text.ParseException ignored) {
            }
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        int days = roundTrip ? 30 : 60;
        String[] dates = new String[days + 30];
        FlightData.Flight[] outCheapest = new FlightData.Flight[days];
        FlightData.Flight[] backCheapest = new FlightData.Flight[days + 30];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = format.format(day.getTime());
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            if (i < days) {
                outCheapest[i] = cheapest(FlightData.getInstance().search(from, to, dates[i]));
            }
            if (roundTrip) {
                backCheapest[i] = cheapest(FlightData.getInstance().search(to, from, dates[i]));
            }
        }
        JSONArray prices = new JSONArray();
        for (int i = 0; i < days; i++) {
            if (outCheapest[i] == null) {
                continue;
            }
            if (!roundTrip) {
                prices.add(lowestPrice(outCheapest[i], dates[i], "", outCheapest[i].price(0)));
                continue;
            }
            for (int j = i; j < i + 30; j++) {
                if (backCheapest[j] != null) {
                    prices.add(lowestPrice(outCheapest[i], dates[i], dates[j], outCheapest[i].price(0) + backCheapest[j].price(0)));
                }
            }
        }
        JSONObject response = new JSONObject();
        int adults = 1;
        for (int i = 0; i < req.size("passengerList"); i++) {
            if (req.num("passengerList." + i + ".passengerType") == 1) {
                adults = (int) Math.max(1, req.num("passengerList." + i + ".passengerCount"));
            }
        }
        response.put("passengerType", adults + "|0|0");
        response.put("priceList", prices);
        return response;
    }

    static FlightData.Flight cheapest(List<FlightData.Flight> flights) {
        FlightData.Flight cheapest = null;
        for (FlightData.Flight flight : flights) {
            if (cheapest == null || flight.price(0) < cheapest.price(0)) {
                cheapest = flight;
            }
        }
        return cheapest;
    }

    static JSONObject lowestPrice(FlightData.Flight flight, String departDate, String returnDate, int price) {
        JSONObject model = new JSONObject();
        model.put("flightNo", flight.flightNo);
        model.put("airLine", flight.airline.code);
        // date-time fields (SerializeType.DateTime) as the server writes them: yyyyMMddHHmmss
        model.put("departDate", departDate + "000000");
        model.put("returnDate", returnDate.isEmpty() ? "" : returnDate + "000000");
        model.put("price", price);
        return model;
    }

    /** The chosen class (params: 11 product id, 14 policy id) priced for the fill-in page; an unknown one is sold out. */
    static JSONObject fillInSearch(Req req) {
        String productId = "";
        String policyId = "";
        for (int i = 0; i < req.size("paramsList"); i++) {
            long key = req.num("paramsList." + i + ".paramKey");
            if (key == 11) {
                productId = req.str("paramsList." + i + ".paramValue");
            } else if (key == 14) {
                policyId = req.str("paramsList." + i + ".paramValue");
            }
        }
        List<FlightData.Flight> flights = InlandServices.flightsOf(productId);
        JSONObject response = new JSONObject();
        int grade = -1;
        for (int g : new int[]{0, 2, 3}) {
            if (!flights.isEmpty() && policyId.equals(productId + "_" + InlandServices.SUB_CLASSES[g])) {
                grade = g;
            }
        }
        if (grade < 0) {
            response.put("result", 1001);
            response.put("resultMessage", "您预订的价格舱位已经售完，请重新选择");
            return response;
        }
        JSONObject policy = policy(flights, productId, grade);
        policy.put("quantity", InlandServices.seatsLeft(flights.get(0)));
        response.put("result", 0);
        response.put("productID", productId);
        response.put("checkNo", "Q" + System.currentTimeMillis());
        response.put("policyList", BeanFiller.array(policy));
        return response;
    }

    /**
     * A class of a product: one grade per flight (a round trip's outbound and return), the fare and tax of each
     * passenger type summed over them; its id is the product's with the class letter.
     */
    static JSONObject policy(List<FlightData.Flight> flights, String productId, int grade) {
        JSONArray grades = new JSONArray();
        for (FlightData.Flight flight : flights) {
            JSONObject gradeModel = new JSONObject();
            gradeModel.put("flightNo", flight.flightNo);
            gradeModel.put("classGrade", grade);
            gradeModel.put("displayClass", InlandServices.CLASS_NAMES[grade]);
            gradeModel.put("subClass", InlandServices.SUB_CLASSES[grade]);
            grades.add(gradeModel);
        }
        JSONObject policy = new JSONObject();
        policy.put("policyID", productId + "_" + InlandServices.SUB_CLASSES[grade]);
        policy.put("gradesList", grades);
        policy.put("priceList", prices(flights, grade));
        return policy;
    }

    /**
     * The classes of the chosen product, each with its adult fare: the product id from the list ("go|return" for a
     * round trip, a segment each), or, from a flight_int_orderfillin URL, the product its requestData carries (extend
     * key 10). The class names come as the cartridges the page reads them from (type 6 middle page, 7 fill-in page),
     * one for each class answered, and as each class's sub-class note (type 5, the middle page's class row).
     */
    static JSONObject detailSearch(Req req) {
        String productId = req.str("productID");
        for (int i = 0; productId.isEmpty() && i < req.size("extendInforList"); i++) {
            if (req.num("extendInforList." + i + ".extendKey") == 10) {
                productId = req.str("extendInforList." + i + ".extendValue").trim();
            }
        }
        List<FlightData.Flight> flights = InlandServices.flightsOf(productId);
        JSONObject response = new JSONObject();
        if (flights.isEmpty()) {
            response.put("errorReturn", 1);
            response.put("errorMessage", "航班信息已失效，请重新查询");
            return response;
        }
        JSONArray segments = new JSONArray();
        for (int n = 0; n < flights.size(); n++) {
            FlightData.Flight flight = flights.get(n);
            JSONObject depart = InlandServices.airport(flight.from);
            depart.put("cityID", flight.from.cityId);
            JSONObject arrive = InlandServices.airport(flight.to);
            arrive.put("cityID", flight.to.cityId);
            JSONObject date = new JSONObject();
            date.put("departDate", flight.departTime());
            date.put("arriveDate", flight.arriveTime());
            date.put("isFly", true);
            date.put("journeyTime", flight.minutes);
            date.put("dayCount", flight.dayCount());
            JSONObject basic = new JSONObject();
            basic.put("flightNo", flight.flightNo);
            basic.put("airlineCode", flight.airline.code);
            basic.put("airlineShortName", flight.airline.shortName);
            basic.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + flight.airline.code + ".png"));
            JSONObject craft = new JSONObject();
            craft.put("craftType", flight.craft.type);
            craft.put("craftName", flight.craft.name);
            JSONObject flightModel = new JSONObject();
            flightModel.put("flightIndex", 1);
            flightModel.put("basicInfoModel", basic);
            flightModel.put("departAirportInfoModel", depart);
            flightModel.put("arriveAirportInfoModel", arrive);
            flightModel.put("dateInfoModel", date);
            flightModel.put("craftInfoModel", craft);
            JSONObject segmentInfo = new JSONObject();
            segmentInfo.put("duration", flight.minutes);
            segmentInfo.put("dayCount", flight.dayCount());
            JSONObject segment = new JSONObject();
            segment.put("segmentNo", n + 1);
            segment.put("flightList", BeanFiller.array(flightModel));
            segment.put("segmentInfoModel", segmentInfo);
            segments.add(segment);
        }

        JSONArray policies = new JSONArray();
        JSONArray cartridges = new JSONArray();
        for (int type : new int[]{6, 7}) {
            JSONObject cartridge = new JSONObject();
            cartridge.put("cartridgeType", type);
            cartridge.put("contentlistList", new JSONArray());
            cartridges.add(cartridge);
        }
        int[] grades = {0, 2, 3};
        for (int grade : grades) {
            JSONObject policy = policy(flights, productId, grade);
            policy.put("defaultShow", grade == 0);
            policy.put("fillInPageTimeOut", 20);
            policy.put("currency", "CNY");
            policy.put("quantity", grade == 0 ? InlandServices.seatsLeft(flights.get(0)) : 4);
            // the class's name as its sub-class note (type 5), the text of the middle page's class row: tagged text
            // whose tag names its style in the static data (FlightIntlSubClass)
            JSONObject className = new JSONObject();
            className.put("noteType", 5);
            className.put("noteContent", "<FlightIntlSubClass>" + InlandServices.CLASS_NAMES[grade] + "</FlightIntlSubClass>");
            policy.put("flightClassNoteList", BeanFiller.array(className));
            policies.add(policy);
            for (Object gradeModel : policy.getJSONArray("gradesList")) {
                // the class's place in the cartridges' names (Y|S|C|F|CF)
                ((JSONObject) gradeModel).put("classGradeIndex", grade);
            }
            for (Object cartridge : cartridges) {
                JSONObject name = new JSONObject();
                name.put("indexNo", grade);
                name.put("cartridgeContent", InlandServices.CLASS_NAMES[grade]);
                ((JSONObject) cartridge).getJSONArray("contentlistList").add(name);
            }
        }
        response.put("tripType", flights.size() > 1 ? 2 : 1);
        response.put("transactionNo", req.str("transactionNo"));
        response.put("productID", productId);
        response.put("segmentList", segments);
        response.put("policyList", policies);
        response.put("cartridgeList", cartridges);
        return response;
    }
}
