package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the flight backend replacement: the airport transfer searches. Address search (13006701):
 * the places of addresses.csv in the airport's city whose name or street holds the key word. Price
 * search (13006601): each car type of cars.csv is priced by the distance from the airport of the
 * search to the address the user gave (a start price for the first 10 km, then a price per km);
 * without an address the start price. An airport this backend does not know gets result 1 and no
 * cars, as the server answers a place it has no transfer for. Car recommend (23002101): the car types
 * for an arrival city with an airport. The check-in submit's pick-up offer: the cheapest car type.
 */
public class UseCarServices {

    static Object answer(String code, Req req) {
        if ("13006601".equals(code)) {
            return priceSearch(req);
        } else if ("13006701".equals(code)) {
            return addressSearch(req);
        } else if ("23002101".equals(code)) {
            return recommend(req);
        }
        return null;
    }

    /** Car recommend (23002101, the check-in result's pick-up offer): where the arrival city (the second name) has an airport, the car types with their start price. */
    static JSONObject recommend(Req req) {
        String city = req.str("cityNamesList.1.content");
        boolean hasAirport = false;
        for (FlightData.Airport airport : FlightData.getInstance().airports.values()) {
            hasAirport |= airport.cityName.equals(city);
        }
        JSONArray texts = new JSONArray();
        for (String[] row : hasAirport ? FlightData.readCsv("cars.csv") : new java.util.ArrayList<String[]>()) {
            JSONObject text = new JSONObject();
            text.put("content", city + "接机 " + row[1] + " ¥" + row[4] + "起");
            texts.add(text);
        }
        JSONObject response = new JSONObject();
        response.put("isEnable", !texts.isEmpty());
        response.put("recommendTextList", texts);
        return response;
    }

    /**
     * The check-in result's pick-up offer (recommendation type 3): the cheapest car type of cars.csv, offered at the
     * flight's arrival airport with its start price; its showText is the car page's link.
     */
    static JSONObject checkInOffer(FlightData.Flight flight) {
        String[] cheapest = null;
        for (String[] row : FlightData.readCsv("cars.csv")) {
            if (cheapest == null || Double.parseDouble(row[4]) < Double.parseDouble(cheapest[4])) {
                cheapest = row;
            }
        }
        JSONObject offer = new JSONObject();
        offer.put("recommendType", 3);
        offer.put("recommendContent", flight.to.cityName + flight.to.name + flight.to.building + "接机 " + cheapest[1] + " ¥" + cheapest[4] + "起");
        offer.put("showText", LocalHttpServer.url("/car/pickup?airportCode=" + flight.to.code + "&flightNo=" + flight.flightNo + "&date=" + flight.date));
        return offer;
    }

    static JSONObject addressSearch(Req req) {
        JSONArray addresses = new JSONArray();
        FlightData.Airport airport = FlightData.getInstance().airports.get(req.str("airportCode"));
        String keyWord = req.str("keyWord");
        if (airport != null && !keyWord.isEmpty()) {
            for (String[] row : FlightData.readCsv("addresses.csv")) {
                if (row[0].equals(airport.cityCode) && (row[1].contains(keyWord) || row[2].contains(keyWord))) {
                    JSONObject address = new JSONObject();
                    address.put("addressTitle", row[1]);
                    address.put("addressDetail", row[2]);
                    address.put("latitude", row[3]);
                    address.put("longitude", row[4]);
                    address.put("cityName", airport.cityName);
                    addresses.add(address);
                }
            }
        }
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("addressList", addresses);
        return response;
    }

    static JSONObject priceSearch(Req req) {
        JSONObject response = new JSONObject();
        JSONObject queryResult = new JSONObject();
        JSONArray vehicles = new JSONArray();
        FlightData.Airport airport = FlightData.getInstance().airports.get(req.str("carPriceDefaultSearchInfoList.0.airportCode"));
        if (airport == null) {
            response.put("result", 1);
            response.put("resultMsg", "该机场暂不提供接送机服务");
            queryResult.put("vehicleInfoList", vehicles);
            response.put("queryResultModel", queryResult);
            return response;
        }
        double km = distanceKm(airport, req.str("carUserInputSearchInfoModel.latitude"), req.str("carUserInputSearchInfoModel.longitude"));
        long askedType = req.num("vehicleType");
        for (String[] row : FlightData.readCsv("cars.csv")) {
            int type = Integer.parseInt(row[0]);
            double price = Double.parseDouble(row[4]) + Math.max(0, km - 10) * Double.parseDouble(row[5]);
            JSONObject vehicle = new JSONObject();
            vehicle.put("vehicleType", type);
            vehicle.put("vehicleName", row[1]);
            vehicle.put("seatCount", row[2]);
            vehicle.put("carRiageNum", row[3]);
            vehicle.put("isDefault", askedType == 0 ? vehicles.isEmpty() : askedType == type);
            vehicle.put("salePrice", Math.round(price));
            vehicle.put("originalPrice", Math.round(price));
            vehicle.put("distance", String.format("%.1f公里", km));
            vehicle.put("totalDistance", String.format("%.1f", km));
            // 40 km/h through town
            vehicle.put("timeLength", Math.round(km * 60 / 40) + "分钟");
            vehicles.add(vehicle);
        }
        queryResult.put("vehicleInfoList", vehicles);
        response.put("result", 0);
        response.put("queryResultModel", queryResult);
        return response;
    }

    /** Great-circle distance from the airport to the given point; 0 when the point is not given. */
    static double distanceKm(FlightData.Airport airport, String latitude, String longitude) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(latitude);
            lon = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            return 0;
        }
        double dLat = Math.toRadians(lat - airport.latitude);
        double dLon = Math.toRadians(lon - airport.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(airport.latitude)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
