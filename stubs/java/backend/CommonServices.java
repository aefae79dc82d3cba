package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the flight backend replacement: the common services — increment version search
 * (13007401), static data (13004402), city, airline and craft sync (95001401, 95001701, 95001201,
 * 95001301), the board list the shared Kotlin code asks for as protobuf (13002307), the home-page
 * channels (13009103), the online-service order lists (13021701/801/901), the X-product descriptions
 * of the float layers (13009301), the ad search (13003001: this backend has no ads to place, so every
 * page gets an empty ad list), the city keyword search of the city lists (13002501) and a city's time
 * zone (13005501).
 */
public class CommonServices {

    /** Version of the city, airline and craft tables this backend serves. */
    static final int CITY_DATA_VERSION = 2;
    /** Static data type of the theme row, and its version. */
    static final int THEME_DATA_TYPE = 12;
    static final int THEME_DATA_VERSION = 2;

    static Object answer(String code, Req req) {
        if ("13007401".equals(code)) {
            return incrementSearch();
        } else if ("13004402".equals(code)) {
            return staticData(req);
        } else if ("95001401".equals(code)) {
            return citySync(req, true);
        } else if ("95001701".equals(code)) {
            return citySync(req, false);
        } else if ("95001201".equals(code)) {
            return airlineSync(req);
        } else if ("95001301".equals(code)) {
            return craftSync(req);
        } else if ("13002307".equals(code)) {
            return boardList(req);
        } else if ("13009103".equals(code)) {
            return channelConfig(req);
        } else if ("13021701".equals(code)) {
            return OrderStore.getInstance().serviceOrderList(req);
        } else if ("13021801".equals(code)) {
            return OrderStore.getInstance().serviceOrderTitle(req);
        } else if ("13021901".equals(code)) {
            return OrderStore.getInstance().serviceOrderOperations(req);
        } else if ("13009301".equals(code)) {
            return descriptions(req);
        } else if ("13002501".equals(code)) {
            return citySearch(req);
        } else if ("13005501".equals(code)) {
            return cityTimeZone(req);
        } else if ("13003001".equals(code)) {
            JSONObject ads = new JSONObject();
            ads.put("aDInformationList", new JSONArray());
            return ads;
        }
        return null;
    }

    /**
     * The cities whose name, city code or airport (name or code) holds the keyword: a city row
     * (level 1, no airport: the whole city), then, for a city of several airports, a row for each
     * (level 2, airport flag 0x20). Zone type: 1 mainland, 0 Hong Kong/Macau/Taiwan, 3 abroad.
     */
    static JSONObject citySearch(Req req) {
        String keyword = req.str("keyword").trim();
        Map<String, List<FlightData.Airport>> cities = new LinkedHashMap<String, List<FlightData.Airport>>();
        for (FlightData.Airport airport : FlightData.getInstance().airports.values()) {
            if (keyword.length() > 0 && (airport.cityName.contains(keyword) || airport.name.contains(keyword)
                    || airport.cityCode.equalsIgnoreCase(keyword) || airport.code.equalsIgnoreCase(keyword))) {
                cities.put(airport.cityCode, FlightData.getInstance().airportsOf(airport.cityCode));
            }
        }
        JSONArray list = new JSONArray();
        for (List<FlightData.Airport> airports : cities.values()) {
            FlightData.Airport city = airports.get(0);
            int zoneType = city.isInland() ? 1 : "HK".equals(city.countryCode) || "MO".equals(city.countryCode)
                    || "TW".equals(city.countryCode) ? 0 : 3;
            list.add(searchRow(city, "", "", 1, 0L, zoneType));
            if (airports.size() > 1) {
                for (FlightData.Airport airport : airports) {
                    list.add(searchRow(city, airport.code, airport.name, 2, 0x20L, zoneType));
                }
            }
        }
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("recordCount", list.size());
        response.put("cityInfoList", list);
        return response;
    }

    /**
     * The time zone of a city code from timezones.csv, in minutes east of UTC as the server writes it
     * ("480"); a code it has no city for gets the failed result (1).
     */
    static JSONObject cityTimeZone(Req req) {
        String code = req.str("cityCode");
        JSONObject response = new JSONObject();
        JSONObject info = new JSONObject();
        for (String[] row : FlightData.readCsv("timezones.csv")) {
            if (row[0].equalsIgnoreCase(code)) {
                info.put("cityName", row[1]);
                info.put("timeZone", row[2]);
            }
        }
        boolean found = info.containsKey("timeZone");
        response.put("result", found ? 0 : 1);
        response.put("recordCount", found ? 1 : 0);
        response.put("cityInfoModel", info);
        return response;
    }

    private static JSONObject searchRow(FlightData.Airport city, String airportCode, String airportName, int level, long flag, int zoneType) {
        JSONObject row = new JSONObject();
        row.put("cityName", city.cityName);
        row.put("cityCode", city.cityCode);
        row.put("cityNewCode", city.cityCode);
        row.put("cityId", city.cityId);
        row.put("airportCode", airportCode);
        row.put("airportName", airportName);
        row.put("dispayName", airportName.length() == 0 ? city.cityName : airportName);
        row.put("countryName", city.countryName);
        row.put("countryCode", city.countryCode);
        row.put("zoneType", zoneType);
        row.put("levelID", level);
        row.put("flag", flag);
        return row;
    }

    /** Static data rows: dataType, dataVersion, itemKey, itemContent. */
    static List<String[]> staticRows() {
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] row : FlightData.readCsv("static-data.tsv")) {
            rows.add(row[0].split("\t", 4));
        }
        rows.add(new String[]{String.valueOf(THEME_DATA_TYPE), String.valueOf(THEME_DATA_VERSION), "FlightSkin_InquirePageV2", themeContent()});
        return rows;
    }

    /** The inquire-page theme: its zip is served by the local HTTP server, with the zip's MD5. */
    static String themeContent() {
        JSONObject res = new JSONObject();
        res.put("url", LocalHttpServer.url("/theme/inquire.zip"));
        res.put("MD5", LocalHttpServer.themeMd5());
        res.put("version", String.valueOf(THEME_DATA_VERSION));
        // the styles of the views the inquire page themes: search button, city swap buttons, the child/baby
        // options, the bottom bar and its five tabs
        JSONArray views = new JSONArray();
        views.add(style("busBtnSearch", "imgBackgroundNormal", "search_normal.png", "imgBackgroundPress", "search_press.png"));
        views.add(style("busBtnRT", "imgNormal", "swap.png"));
        views.add(style("busBtnRTCircle", "imgNormal", "swap.png"));
        for (String id : new String[]{"busBtnChildren", "busBtnBaby", "busBtnOr"}) {
            views.add(style(id, "imgNormal", "option.png"));
        }
        views.add(style("busBtnChildren1", "imgNormal", "option_checked.png"));
        views.add(style("busBtnBaby1", "imgNormal", "option_checked.png"));
        views.add(style("busBarBottom", "imgBackgroundNormal", "bar_bottom.png", "height", "163"));
        for (int i = 1; i <= 5; i++) {
            views.add(style("busBtnBottom" + i, "imgNormal", "tab_normal.png", "imgPress", "tab_press.png",
                    "textColorNormal", "#666666", "textColorPress", "#3385FF"));
        }
        JSONObject content = new JSONObject();
        content.put("page", "inquire");
        content.put("res", res);
        content.put("view", views);
        JSONObject theme = new JSONObject();
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.DAY_OF_YEAR, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, 30);
        theme.put("beginTime", FlightData.format(begin));
        theme.put("endTime", FlightData.format(end));
        theme.put("content", BeanFiller.array(content));
        return theme.toJSONString();
    }

    /** One view's theme style: its id and the given keys and values (pictures are in the theme zip). */
    static JSONObject style(String id, String... keysAndValues) {
        JSONObject view = new JSONObject();
        view.put("id", id);
        view.put("desc", id);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            view.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return view;
    }

    static JSONObject incrementSearch() {
        Map<Integer, Integer> versions = new TreeMap<Integer, Integer>();
        for (String[] row : staticRows()) {
            int type = Integer.parseInt(row[0]);
            int version = Integer.parseInt(row[1]);
            if (!versions.containsKey(type) || versions.get(type) < version) {
                versions.put(type, version);
            }
        }
        // 51 and 52 are the inland and international city tables.
        versions.put(51, CITY_DATA_VERSION);
        versions.put(52, CITY_DATA_VERSION);
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> entry : versions.entrySet()) {
            JSONObject item = new JSONObject();
            item.put("dataType", entry.getKey());
            item.put("dataVersion", entry.getValue());
            list.add(item);
        }
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("updateTime", 24);
        response.put("flightIncrementBusinessSearchList", list);
        return response;
    }

    /** Rows of each asked type newer than the version the client has. */
    static JSONObject staticData(Req req) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < req.size("dataRequestList"); i++) {
            long type = req.num("dataRequestList." + i + ".dataType");
            long version = req.num("dataRequestList." + i + ".dataVersion");
            for (String[] row : staticRows()) {
                if (Integer.parseInt(row[0]) == type && Integer.parseInt(row[1]) > version) {
                    JSONObject item = new JSONObject();
                    item.put("operateType", "Add");
                    item.put("dataType", type);
                    item.put("itemKey", row[2]);
                    item.put("itemContent", row[3]);
                    item.put("dataVersion", Long.parseLong(row[1]));
                    list.add(item);
                }
            }
        }
        JSONObject response = new JSONObject();
        response.put("flightStaticDataSyncList", list);
        return response;
    }

    static JSONObject citySync(Req req, boolean inland) {
        JSONArray list = new JSONArray();
        if (req.num("dataVersion") < CITY_DATA_VERSION) {
            for (FlightData.Airport airport : FlightData.getInstance().airports.values()) {
                if (airport.isInland() != inland) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("cityID", airport.cityId);
                item.put("cityCode", airport.cityCode);
                item.put("cityName", airport.cityName);
                item.put("cityNameEN", airport.cityNameEN);
                item.put("cityNamePY", airport.cityNamePY);
                item.put("airportCode", airport.code);
                item.put("airportName", airport.name);
                item.put("countryID", Integer.parseInt(airport.countryId));
                item.put("countryName", airport.countryName);
                item.put("dataVersion", CITY_DATA_VERSION);
                item.put("operateType", 1);
                item.put("flag", Integer.parseInt(airport.flag));
                item.put("hotFlag", airport.hotFlag);
                item.put("latitude", String.valueOf(airport.latitude));
                item.put("longitude", String.valueOf(airport.longitude));
                item.put("cityAirportName", airport.cityAirportName);
                String letter = airport.cityNamePY.substring(0, 1).toUpperCase();
                if (inland) {
                    item.put("firstLetter", letter);
                    item.put("airportCityDataId", Integer.parseInt(airport.dataId));
                } else {
                    item.put("firstLetterPY", letter);
                    item.put("firstLetterEN", airport.cityNameEN.substring(0, 1).toUpperCase());
                    item.put("airportNameEn", airport.nameEN);
                    item.put("intlCityDataId", Integer.parseInt(airport.dataId));
                }
                list.add(item);
            }
        }
        JSONObject response = new JSONObject();
        response.put(inland ? "airportCityDataSyncList" : "intlCityDataSyncList", list);
        return response;
    }

    static JSONObject airlineSync(Req req) {
        JSONArray list = new JSONArray();
        if (req.num("dataVersion") < CITY_DATA_VERSION) {
            int id = 1;
            for (FlightData.Airline airline : FlightData.getInstance().airlines.values()) {
                JSONObject item = new JSONObject();
                item.put("airlineID", id++);
                item.put("airlineCode", airline.code);
                item.put("airlineName", airline.name);
                item.put("airlineShortName", airline.shortName);
                item.put("dataVersion", CITY_DATA_VERSION);
                item.put("operateType", 1);
                list.add(item);
            }
        }
        JSONObject response = new JSONObject();
        response.put("airlineDataSyncList", list);
        return response;
    }

    static JSONObject craftSync(Req req) {
        JSONArray list = new JSONArray();
        if (req.num("dataVersion") < CITY_DATA_VERSION) {
            for (FlightData.Craft craft : FlightData.getInstance().crafts.values()) {
                JSONObject item = new JSONObject();
                item.put("craftType", craft.type);
                item.put("craftTypeName", craft.name);
                item.put("widthLevel", craft.width);
                item.put("craftKind", craft.kind);
                item.put("dataVersion", CITY_DATA_VERSION);
                item.put("operateType", 1);
                list.add(item);
            }
        }
        JSONObject response = new JSONObject();
        response.put("craftTypeDataSyncList", list);
        return response;
    }

    /**
     * Board list (protobuf): the boards of the asked kind; each destination's note is the lowest
     * fare from the board's departure city a week from today. A request sent as the module's request
     * bean (not as bytes) gets the answer as the response bean, as the client's protobuf layer decodes it.
     */
    static Object boardList(Req req) {
        Object body = req.get("dataBody");
        boolean typed = !(body instanceof byte[]);
        Map<Integer, Object> request = ProtoWire.read(typed ? new byte[0] : (byte[]) body);
        long searchType = typed ? req.num("dataSearchType") : ProtoWire.number(request, 1);
        JSONArray musters = new JSONArray();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 7);
        String date = FlightData.format(day).substring(0, 8);
        ProtoWire.Writer response = new ProtoWire.Writer();
        for (String[] row : FlightData.readCsv("boards.csv")) {
            if (Long.parseLong(row[0]) != (searchType == 0 ? 1 : searchType)) {
                continue;
            }
            ProtoWire.Writer muster = new ProtoWire.Writer().string(1, row[1]).number(2, Integer.parseInt(row[2]));
            JSONObject musterJson = new JSONObject();
            musterJson.put("title", row[1]);
            musterJson.put("displayType", Integer.parseInt(row[2]));
            JSONArray items = new JSONArray();
            musterJson.put("boardItemList", items);
            musters.add(musterJson);
            for (String arrive : row[4].split(";")) {
                FlightData.Airport city = FlightData.getInstance().city(arrive);
                int lowest = 0;
                for (FlightData.Flight flight : FlightData.getInstance().search(row[3], arrive, date)) {
                    lowest = lowest == 0 ? flight.price(0) : Math.min(lowest, flight.price(0));
                }
                if (city == null || lowest == 0) {
                    continue;
                }
                ProtoWire.Writer item = new ProtoWire.Writer()
                        .string(1, city.cityName)
                        .string(2, "¥" + lowest + "起")
                        .string(3, LocalHttpServer.url("/board/" + city.cityCode + ".jpg"))
                        .string(4, city.cityCode)
                        .number(5, Integer.parseInt(row[5]));
                muster.message(3, item);
                JSONObject itemJson = new JSONObject();
                itemJson.put("name", city.cityName);
                itemJson.put("note", "¥" + lowest + "起");
                itemJson.put("imageUrl", LocalHttpServer.url("/board/" + city.cityCode + ".jpg"));
                itemJson.put("code", city.cityCode);
                items.add(itemJson);
            }
            response.message(1, muster);
        }
        if (typed) {
            JSONObject answer = new JSONObject();
            answer.put("boardMusterList", musters);
            return answer;
        }
        return response.toByteArray();
    }

    /** The asked home-page channels this backend knows, each with its icon on the local server. */
    static JSONObject channelConfig(Req req) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < req.size("channelList"); i++) {
            String code = req.str("channelList." + i + ".code");
            for (String[] row : FlightData.readCsv("channels.csv")) {
                if (!row[0].equals(code)) {
                    continue;
                }
                boolean lottie = "2".equals(row[2]);
                JSONObject icon = new JSONObject();
                icon.put("type", lottie ? 2 : 1);
                icon.put("imageType", 1);
                icon.put("resUrl", LocalHttpServer.url((lottie ? "/lottie/" : "/logo/") + code + (lottie ? ".json" : ".png")));
                JSONObject bubble = new JSONObject();
                bubble.put("type", row[3].isEmpty() ? 0 : 1);
                bubble.put("content", row[3]);
                JSONObject channel = new JSONObject();
                channel.put("code", code);
                channel.put("name", row[1]);
                channel.put("iconModel", icon);
                channel.put("bubbleModel", bubble);
                list.add(channel);
            }
        }
        JSONObject response = new JSONObject();
        response.put("channelConfigTypeList", list);
        return response;
    }

    /** The description of each asked key that descriptions.csv has; an unknown key has none. */
    static JSONObject descriptions(Req req) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < req.size("keyList"); i++) {
            String key = req.str("keyList." + i + ".key");
            for (String[] row : FlightData.readCsv("descriptions.csv")) {
                if (!row[0].equals(key)) {
                    continue;
                }
                String content = line(row, 2);
                JSONObject item = new JSONObject();
                item.put("key", key);
                item.put("contentType", Integer.parseInt(row[1]));
                item.put("content", content.startsWith("/") ? LocalHttpServer.url(content) : content);
                list.add(item);
            }
        }
        JSONObject response = new JSONObject();
        response.put("result", 0);
        response.put("xDescriptionList", list);
        return response;
    }

    /** The rest of a csv row from the given column on (the content may hold commas). */
    private static String line(String[] row, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < row.length; i++) {
            sb.append(i > from ? "," : "").append(row[i]);
        }
        return sb.toString();
    }
}
