package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the flight backend replacement: the city page data (13031201) of the newer city list.
 * Search type 1 gives the whole page: every city this backend knows (city type 1 mainland, 2 Hong
 * Kong/Macau/Taiwan, 3 abroad), the default hot cities (the cities' hot flags, in their order) and
 * the tabs of the international list (hot, Hong Kong/Macau/Taiwan, abroad; a tab's display type is
 * its position). Search type 3 gives the hot destinations of one departure city: the cities its
 * flights go to in the coming week. Other types (4: the boards) get an empty page.
 */
public class CityPageServices {

    static Object answer(String code, Req req) {
        if (!"13031201".equals(code)) {
            return null;
        }
        JSONObject response = new JSONObject();
        JSONObject result = new JSONObject();
        result.put("result", 0);
        response.put("serviceResultModel", result);
        long type = req.num("dataSearchType");
        if (type == 1) {
            List<FlightData.Airport> cities = cities();
            response.put("cityInfoList", cityInfos(cities));
            List<String> inlandHot = new ArrayList<String>();
            List<String> abroadHot = new ArrayList<String>();
            for (FlightData.Airport city : hotCities(cities)) {
                (city.isInland() ? inlandHot : abroadHot).add(city.cityCode);
            }
            List<String> allHot = new ArrayList<String>(inlandHot);
            allHot.addAll(abroadHot);
            JSONObject recommend = new JSONObject();
            recommend.put("domesticDepartModel", codeList(inlandHot));
            recommend.put("domesticArrivalModel", codeList(inlandHot));
            recommend.put("intlDepartModel", codeList(allHot));
            recommend.put("intlArrvialModel", codeList(abroadHot));
            response.put("defaultRecommendModel", recommend);
            List<String> region = new ArrayList<String>();
            List<String> abroad = new ArrayList<String>();
            for (FlightData.Airport city : cities) {
                if (cityType(city) == 2) {
                    region.add(city.cityCode);
                } else if (cityType(city) == 3) {
                    abroad.add(city.cityCode);
                }
            }
            JSONArray tabs = new JSONArray();
            tabs.add(tab("热门", tabs.size(), "热门城市", abroadHot));
            tabs.add(tab("中国港澳台", tabs.size(), "中国港澳台", region));
            tabs.add(tab("国际", tabs.size(), "国际城市", abroad));
            response.put("customizedTabList", tabs);
        } else if (type == 3) {
            String depart = req.str("cityCode");
            List<String> arrivals = new ArrayList<String>(destinations(depart));
            JSONObject hot = new JSONObject();
            hot.put("departCityCode", depart);
            hot.put("hotCityInfoModel", codeList(arrivals));
            response.put("recommendInfoList", BeanFiller.array(hot));
            response.put("cityInfoList", cityInfos(cities()));
        }
        return response;
    }

    /** One airport row per city code, in the data's order. */
    private static List<FlightData.Airport> cities() {
        Map<String, FlightData.Airport> cities = new LinkedHashMap<String, FlightData.Airport>();
        for (FlightData.Airport airport : FlightData.getInstance().airports.values()) {
            if (!cities.containsKey(airport.cityCode)) {
                cities.put(airport.cityCode, airport);
            }
        }
        return new ArrayList<FlightData.Airport>(cities.values());
    }

    /** The cities of a hot flag, by the flag's rank. */
    private static List<FlightData.Airport> hotCities(List<FlightData.Airport> cities) {
        List<FlightData.Airport> hot = new ArrayList<FlightData.Airport>();
        for (FlightData.Airport city : cities) {
            if (city.hotFlag != null && city.hotFlag.length() > 0) {
                hot.add(city);
            }
        }
        Collections.sort(hot, new Comparator<FlightData.Airport>() {
            @Override
            public int compare(FlightData.Airport x, FlightData.Airport y) {
                return Integer.parseInt(x.hotFlag) - Integer.parseInt(y.hotFlag);
            }
        });
        return hot;
    }

    /** The cities the flights of a departure city go to over the coming week. */
    private static Set<String> destinations(String depart) {
        Set<String> arrivals = new LinkedHashSet<String>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            for (FlightData.Flight flight : FlightData.getInstance().flightsOn(FlightData.format(day))) {
                if (flight.from.cityCode.equalsIgnoreCase(depart)) {
                    arrivals.add(flight.to.cityCode);
                }
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return arrivals;
    }

    private static int cityType(FlightData.Airport city) {
        if (city.isInland()) {
            return 1;
        }
        return "HK".equals(city.countryCode) || "MO".equals(city.countryCode) || "TW".equals(city.countryCode) ? 2 : 3;
    }

    private static JSONArray cityInfos(List<FlightData.Airport> cities) {
        JSONArray list = new JSONArray();
        for (FlightData.Airport city : cities) {
            JSONObject info = new JSONObject();
            info.put("code", city.cityCode);
            info.put("cityName", city.cityName);
            info.put("cityType", cityType(city));
            info.put("cityId", city.cityId);
            info.put("cityNameEN", city.cityNameEN);
            info.put("countryID", Integer.parseInt(city.countryId));
            info.put("latitude", String.valueOf(city.latitude));
            info.put("longitude", String.valueOf(city.longitude));
            list.add(info);
        }
        return list;
    }

    private static JSONObject codeList(List<String> codes) {
        JSONObject model = new JSONObject();
        model.put("cityCodeList", new JSONArray(new ArrayList<Object>(codes)));
        return model;
    }

    private static JSONObject tab(String name, int position, String title, List<String> codes) {
        JSONObject item = new JSONObject();
        item.put("title", title);
        item.put("hotCityListModel", codeList(codes));
        JSONObject tab = new JSONObject();
        tab.put("displayName", name);
        tab.put("displayType", position);
        tab.put("recommendItemList", BeanFiller.array(item));
        return tab;
    }
}
