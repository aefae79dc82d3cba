/*
 * Gathers, for one departure city, a list of destination continents, a map from string keys to
 * area lists, and the IDs of continents with no cities; isValidData judges whether the set is
 * usable.
 */
package ctrip.android.flight.model.city;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryOrAreaFullDataModel {
    public String departCityCode = "";
    public ArrayList<DestinationModel> destinations = new ArrayList<>();
    public HashMap<String, ArrayList<AreaInfoModel>> detailedAreaInfoMap = new HashMap<>();
    public ArrayList<String> continentIdsNoData = new ArrayList<>(); // 找不到城市的大洲ID列表

    /**
     * True only if the map has at least one entry and destinations outnumber the no-data continent
     * IDs; for example, 3 destinations with 3 no-data IDs gives false.
     */
    public boolean isValidData() {
        return detailedAreaInfoMap.size() > 0 && destinations.size() > continentIdsNoData.size();
    }
}
