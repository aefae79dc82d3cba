// Stand-in for the host app's ctrip.viewcache.util.CitySelectUtil: the city lists of the city pickers by business
// type (e.g. 4115 flight board, 4119 check-in, 4132 low price), sorted by the first letter of the English name,
// with the letter index, each letter's first position, and the type's recent picks. The host loads the lists from
// its city tables; here they are what setCityList was given.
package ctrip.viewcache.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import ctrip.business.viewmodel.CityModelForCityList;

public class CitySelectUtil {

    private static final CitySelectUtil instance = new CitySelectUtil();
    private final HashMap<Integer, ArrayList<CityModelForCityList>> cities = new HashMap<Integer, ArrayList<CityModelForCityList>>();
    private final HashMap<Integer, ArrayList<CityModelForCityList>> history = new HashMap<Integer, ArrayList<CityModelForCityList>>();

    public static CitySelectUtil getInstance() {
        return instance;
    }

    private static String letterOf(CityModelForCityList city) {
        String name = city == null || city.cityModel == null ? "" : city.cityModel.cityNameEn;
        return name == null || name.length() == 0 ? "#" : name.substring(0, 1).toUpperCase();
    }

    public synchronized void setCityList(int businessType, ArrayList<CityModelForCityList> list) {
        ArrayList<CityModelForCityList> sorted = list == null ? new ArrayList<CityModelForCityList>() : new ArrayList<CityModelForCityList>(list);
        Collections.sort(sorted, new Comparator<CityModelForCityList>() {
            public int compare(CityModelForCityList a, CityModelForCityList b) {
                return letterOf(a).compareTo(letterOf(b));
            }
        });
        cities.put(businessType, sorted);
    }

    public synchronized ArrayList<CityModelForCityList> getCityList(int businessType) {
        ArrayList<CityModelForCityList> list = cities.get(businessType);
        return list == null ? new ArrayList<CityModelForCityList>() : new ArrayList<CityModelForCityList>(list);
    }

    /** A city picked under businessType, most recent first (at most 6 kept). */
    public synchronized void addHistoryCity(int businessType, CityModelForCityList city) {
        ArrayList<CityModelForCityList> list = history.get(businessType);
        if (list == null) {
            list = new ArrayList<CityModelForCityList>();
            history.put(businessType, list);
        }
        list.remove(city);
        list.add(0, city);
        while (list.size() > 6) {
            list.remove(list.size() - 1);
        }
    }

    public synchronized ArrayList<CityModelForCityList> getHistoryCityList(int businessType) {
        ArrayList<CityModelForCityList> list = history.get(businessType);
        return list == null ? new ArrayList<CityModelForCityList>() : new ArrayList<CityModelForCityList>(list);
    }

    /** The first letters of the list, in order. */
    public synchronized ArrayList<String> getIndexList(int businessType) {
        ArrayList<String> letters = new ArrayList<String>();
        for (CityModelForCityList city : getCityList(businessType)) {
            String letter = letterOf(city);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        return letters;
    }

    /** Position in the city list of the first city of index section; -1 when there is no such section. */
    public synchronized int getPosition(int businessType, int section) {
        ArrayList<String> letters = getIndexList(businessType);
        if (section < 0 || section >= letters.size()) {
            return -1;
        }
        ArrayList<CityModelForCityList> list = getCityList(businessType);
        for (int i = 0; i < list.size(); i++) {
            if (letterOf(list.get(i)).equals(letters.get(section))) {
                return i;
            }
        }
        return -1;
    }
}
