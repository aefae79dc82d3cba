/*
 * Builds and caches, for each integer screen mode, the flat grouped rows shown in the flight city
 * picker, and also builds the history rows. updateCityList loads a letter-keyed map of cities from
 * FlightDBUtils, walks the fixed letter order, and inserts a label row with cityID -1 before each
 * non-empty group. For each mode it then records the list, each label's row index and the order of
 * the label names. getCityList serves from the list cache and builds the list on a miss.
 * getPosition and getIndexList read only the label caches, so they return data only after
 * updateCityList has run for that mode. clearSession drops the lazily created singleton along with
 * all its caches.
 */
package ctrip.android.flight.data.session;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightCitySelectSession {

    public static final int SELECT_FLIGHT_INLAND_MULTIPLE_AIRPORT_CITY = 4134;
    public static final int SELECT_FLIGHT_INLAND_MULTIPLE_AIRPORT_CITY_FOR_HOT = 4135;

    /**
     * 缓存城市列表数据
     */
    private HashMap<Integer, ArrayList<CityModelForFlightCityList>> cityListCache = new HashMap<>();
    /**
     * 缓存位置信息列表
     */
    private HashMap<Integer, HashMap<String, Integer>> positionCache
            = new HashMap<>();
    /**
     * Per mode, the label names in list order; getPosition turns an index into this list into a
     * row position through positionCache.
     */
    private HashMap<Integer, ArrayList<String>> indexListCache = new HashMap<>();

    // "-1" is the key of the hot cities group
    private String[] indexLetters = new String[]{
            "-1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    private FlightCitySelectSession() {
    }

    private static FlightCitySelectSession instance;

    /**
     * Dropping the instance discards all three caches, so the next getInstance starts empty.
     */
    public static void clearSession() {
        instance = null;
    }

    public static FlightCitySelectSession getInstance() {
        if (instance == null) {
            instance = new FlightCitySelectSession();
        }
        return instance;
    }

    /**
     * Maps the mode to a history query key. The pairs 4113/4114, 4117/4118 and 4132/4133 each
     * share one key, while 4115, 4116, 4119 and 4136 use their own. Any other mode yields an empty
     * list.
     */
    public ArrayList<CityModelForFlightCityList> getHistoryCityList(int mode, int triptype) {
        ArrayList<CityModelForFlightCityList> cl = new ArrayList<>();
        ArrayList<CityModelForFlightCityList> historyArray;
        switch (mode) {
            case 4113:
            case 4114:
                historyArray = FlightDBUtils.getQueryHistoryOfCity(4113, triptype);
                cl.clear();
                if (historyArray != null && historyArray.size() > 0) {
                    cl.addAll(historyArray);
                }
                break;
            case 4115:
                historyArray = FlightDBUtils.getQueryHistoryOfCity(4115, triptype);
                cl.clear();
                if (historyArray != null && historyArray.size() > 0) {
                    cl.addAll(historyArray);
                }
                break;
            case 4116:
                historyArray = FlightDBUtils.getQueryHistoryOfCity(4116, triptype);
                cl.clear();
                if (historyArray != null && historyArray.size() > 0) {
                    cl.addAll(historyArray);
                }
                break;
            case 4117:
            case 4118:
                historyArray = FlightDBUtils.getQueryHistoryOfCity(4117, triptype);
                cl.clear();
                if (historyArray != null && historyArray.size() > 0) {
                    cl.addAll(historyArray);
                }
                break;
            case 4119:
                historyArray = FlightDBUtils.getQueryHistoryOfCity(4119, triptype);
                cl.clear();
                if (historyArray != null && historyArray.size() > 0) {
                    cl.addAll(historyArray);
                }
                break;
            case 4132:
            case 4133:
                historyArray = FlightDBUtils.getQueryHistoryOfCity(4132, triptype);
                cl.clear();
                if (historyArray != null && historyArray.size() > 0) {
                    cl.addAll(historyArray);
                }
                break;
            case 4136:
                historyArray = FlightDBUtils.getQueryHistoryOfCity(4136, triptype);
                cl.clear();
                if (historyArray != null && historyArray.size() > 0) {
                    cl.addAll(historyArray);
                }
                break;
            default:
                break;
        }
        // When any history exists, a header row with cityID -1 and the name 历史选择 goes in at index
        // 0, so two history cities give a three-row list. An empty history returns an empty list
        // with no header.
        if (cl.size() > 0) {
            CityModelForFlightCityList labelTitle = new CityModelForFlightCityList();
            FlightCityModel fc = new FlightCityModel();
            fc.cityName = "历史选择";
            fc.cityID = -1;
            labelTitle.cityModel = fc;
            cl.add(0, labelTitle);
        }
        return cl;
    }

    /**
     * 生成定制数据
     *
     * @param mode screenMode
     * @return customize result
     */
    public ArrayList<CityModelForFlightCityList> updateCityList(int mode) {
        HashMap<String, ArrayList<CityModelForFlightCityList>> cityListMap;
        ArrayList<CityModelForFlightCityList> cityList = new ArrayList<>();
        ArrayList<String> indexList = new ArrayList<>();
        HashMap<String, Integer> postionList = new HashMap<>();

        // The letter-grouped branches differ only in their source query and in the label text for
        // the "-1" group (热门 or 热门城市). A null map returns an empty list without touching the
        // caches.
        switch (mode) {
            case 4113:
            case 4114:
                cityListMap = FlightDBUtils.getFlightCities();
                cityList.clear();
                if (cityListMap == null) {
                    return cityList;
                }
                // Iterating the fixed letters rather than the map keys sets the group order and
                // skips keys outside that set. For example, a map holding "-1" with 10 cities and
                // "B" with 3 gives [label 热门, 10 cities, label B, 3 cities], which is 15 rows.
                for (String index : indexLetters) {
                    ArrayList<CityModelForFlightCityList> tempArray = cityListMap.get(index);
                    if (tempArray == null || tempArray.isEmpty()) {
                        continue;
                    }
                    if (index.equals("-1")) {
                        index = "热门";
                    }
                    cityList.add(getLabelModel(index));
                    cityList.addAll(tempArray);
                }
                break;
            case 4115:
                cityListMap = FlightDBUtils.getFlightConcernCities();
                cityList.clear();
                if (cityListMap == null) {
                    return cityList;
                }
                for (String index : indexLetters) {
                    ArrayList<CityModelForFlightCityList> tempArray = cityListMap.get(index);
                    if (tempArray == null || tempArray.isEmpty()) {
                        continue;
                    }
                    if (index.equals("-1")) {
                        index = "热门城市";
                    }
                    cityList.add(getLabelModel(index));
                    cityList.addAll(tempArray);
                }
                break;
            case 4116:
                cityListMap = FlightDBUtils.getFlightConcernGlobalCities();
                cityList.clear();
                if (cityListMap == null) {
                    return cityList;
                }
                for (String index : indexLetters) {
                    ArrayList<CityModelForFlightCityList> tempArray = cityListMap.get(index);
                    if (tempArray == null || tempArray.isEmpty()) {
                        continue;
                    }
                    if (index.equals("-1")) {
                        index = "热门";
                    }
                    cityList.add(getLabelModel(index));
                    cityList.addAll(tempArray);
                }
                break;
            case 4117:
            case 4118:
                cityListMap = FlightDBUtils.getIntlCities();
                cityList.clear();
                if (cityListMap == null) {
                    return cityList;
                }
                for (String index : indexLetters) {
                    ArrayList<CityModelForFlightCityList> tempArray = cityListMap.get(index);
                    if (tempArray == null || tempArray.isEmpty()) {
                        continue;
                    }
                    if (index.equals("-1")) {
                        index = "热门";
                    }
                    cityList.add(getLabelModel(index));
                    cityList.addAll(tempArray);
                }
                break;
            case 4119:
                cityListMap = FlightDBUtils.getFlightConcernCities();
                cityList.clear();
                if (cityListMap == null) {
                    return cityList;
                }
                for (String index : indexLetters) {
                    ArrayList<CityModelForFlightCityList> tempArray = cityListMap.get(index);
                    if (tempArray == null || tempArray.isEmpty()) {
                        continue;
                    }
                    if (index.equals("-1")) {
                        index = "热门城市";
                    }
                    cityList.add(getLabelModel(index));
                    cityList.addAll(tempArray);
                }
                break;
            case 4132:
            case 4133:
                cityListMap = FlightDBUtils.getFlightCities();
                cityList.clear();
                if (cityListMap == null) {
                    return cityList;
                }
                for (String index : indexLetters) {
                    ArrayList<CityModelForFlightCityList> tempArray = cityListMap.get(index);
                    if (tempArray == null || tempArray.isEmpty()) {
                        continue;
                    }
                    if (index.equals("-1")) {
                        index = "热门城市";
                    }
                    cityList.add(getLabelModel(index));
                    cityList.addAll(tempArray);
                }
                break;
            // The multiple-airport modes fetch a flat list with no labels, passing 0x10 for the
            // hot variant and 0 otherwise. They return early, so no position or index data is
            // cached for them, and the list itself is cached only when it is non-empty.
            case SELECT_FLIGHT_INLAND_MULTIPLE_AIRPORT_CITY:
            case SELECT_FLIGHT_INLAND_MULTIPLE_AIRPORT_CITY_FOR_HOT:
                ArrayList<CityModelForFlightCityList> citys = FlightDBUtils.getFlightInlandMultipleAirportCities(
                        SELECT_FLIGHT_INLAND_MULTIPLE_AIRPORT_CITY_FOR_HOT == mode ? 0x10 : 0);
                if (null != cityList) {
                    cityList = new ArrayList<>();
                } else if (!cityList.isEmpty()) {
                    cityList.clear();
                }
                if (citys != null && !citys.isEmpty()) {
                    cityList.addAll(citys);
                    cityListCache.put(mode, cityList);
                }
                return cityList;
            default:
                break;
        }

        // Mode 4185 has no case above, so it arrives here with an empty list and leaves without
        // anything being cached.
        if (cityList.size() < 0 || mode == 4185) {
            return cityList;
        }
        // Every other mode is cached even when its list is empty. getCityList then returns that
        // empty list instead of rebuilding it.
        cityListCache.put(mode, cityList);
        // Label rows are found by cityID -1. Any label whose name contains 热门 is keyed as 热门, so
        // both hot-label variants share one key. In the example above, the positions become {热门:
        // 0, B: 11} and the index list becomes [热门, B].
        for (int i = 0; i < cityList.size(); i++) {
            CityModelForFlightCityList cl = cityList.get(i);
            FlightCityModel fc = cl.cityModel;
            if (fc != null && fc.cityID == -1) {
                if (fc.cityName.contains("热门")) {
                    postionList.put("热门", i);
                    indexList.add("热门");
                } else {
                    postionList.put(fc.cityName, i);
                    indexList.add(fc.cityName);
                }
            }
        }
        // The label caches are written only when at least one label was found, so an empty build
        // leaves any earlier entries for the mode in place.
        if (!postionList.isEmpty()) {
            positionCache.put(mode, postionList);
            indexListCache.put(mode, indexList);
        }
        return cityList;
    }

    /**
     * The parameter serves as the mode key. A cached list is returned as the same object, so
     * changes a caller makes to it show up in later calls.
     */
    public ArrayList<CityModelForFlightCityList> getCityList(int triptype) {
        if (!cityListCache.containsKey(triptype) || cityListCache.get(triptype) == null) {
            return updateCityList(triptype);
        }
        return cityListCache.get(triptype);
    }

    /**
     * 从缓存获取位置信息
     *
     * @param type  type
     * @param point point
     * @return position in the city list, or -1 if not cached
     */
    public int getPosition(int type, int point) {
        // Returns -1 when the mode has no label caches or when point is not below the number of
        // labels. With the index list [热门, B], point 1 gives 11 and point 2 gives -1.
        int pint = -1;
        if (positionCache.containsKey(type) && positionCache.get(type) != null &&
                indexListCache.get(type) != null && point < indexListCache.get(type).size()) {
            String index = indexListCache.get(type).get(point);
            pint = positionCache.get(type).get(index);
        }
        return pint;
    }

    /**
     * Returns the cached list itself, or a fresh empty list when the mode has none.
     */
    public ArrayList<String> getIndexList(int type) {
        if (indexListCache.containsKey(type) && indexListCache.get(type) != null) {
            return indexListCache.get(type);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Label rows are marked only by cityID -1, which updateCityList relies on to find them. The
     * name is also copied into cityName_Combine.
     */
    public static CityModelForFlightCityList getLabelModel(String name) {
        CityModelForFlightCityList labelTitle = new CityModelForFlightCityList();
        labelTitle.cityModel = new FlightCityModel();
        labelTitle.cityModel.cityName = name;
        labelTitle.cityModel.cityName_Combine = name;
        labelTitle.cityModel.cityID = -1;
        return labelTitle;
    }
}
