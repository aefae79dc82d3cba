/*
 * Groups all inland cities by their index field into sections ordered by
 * FlightCityListDataSession.DEFAULT_INDEX. It then writes the letters that have cities back to the
 * session as the valid index list, which FlightInlandIndexCardView reads. fetchDataFromDB fills
 * allInlandCites from the session, and processData turns that list into sectionList.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightInlandIndexListModel extends ViewModel {

    public ArrayList<IndexSection> sectionList = new ArrayList<>();
    public List<FlightCityModel4CityList> allInlandCites = new ArrayList<>();

    public static class IndexSection {
        public String indexLetter = "";

        public ArrayList<FlightCityModel4CityList> cities = new ArrayList<>();

        /**
         * Returns the first city in this section that isSameCity matches, or null for a null city
         * or an empty section.
         */
        public FlightCityModel4CityList findMatchingCity(FlightCityModel preSelectCity) {
            if (preSelectCity != null && cities != null && cities.size() > 0) {
                for (int i = 0; i < cities.size(); i++) {
                    FlightCityModel4CityList matchingCity = cities.get(i);
                    if (CityListUtil.isSameCity(matchingCity.cityModel, preSelectCity)) {
                        return matchingCity;
                    }
                }
            }
            return null;
        }
    }


    public void init() {
        // A blank section is added first. processData clears it only when there are cities, so
        // with no data sectionList keeps this one placeholder.
        sectionList.add(new IndexSection());
        processData();
    }


    public void fetchDataFromDB() {
        allInlandCites = FlightCityListDataSession.getInstance().getInlandAllCityList();
    }

    public void processData() {
        HashMap<String, ArrayList<FlightCityModel4CityList>> groupedMap = new HashMap<>();

        // Sections are cleared only when there is data, so an empty city list keeps the previous
        // sections.
        if (!allInlandCites.isEmpty()) {//把数据改为SectionList
            sectionList.clear();
        }
        for (FlightCityModel4CityList item : allInlandCites) {
            if (item != null) {
                String index = item.index;
                // Null items are skipped. Cities with the same index land in one list in their
                // original order.
                if (groupedMap.containsKey(index)) {
                    ArrayList<FlightCityModel4CityList> currentList = groupedMap.get(index);
                    currentList.add(item);
                } else {
                    ArrayList<FlightCityModel4CityList> newList = new ArrayList<>();
                    groupedMap.put(index, newList);
                    newList.add(item);
                }
            }
        }

        ArrayList<String> validIndex = new ArrayList<>();

        // Sections follow the DEFAULT_INDEX order. Letters without cities are skipped, and groups
        // whose index is not in DEFAULT_INDEX never become sections.
        for (String indexLetter : FlightCityListDataSession.DEFAULT_INDEX) {
            IndexSection section = new IndexSection();
            if (groupedMap.get(indexLetter) != null) {
                section.indexLetter = indexLetter;
                section.cities = groupedMap.get(indexLetter);
                sectionList.add(section);

                validIndex.add(indexLetter);
            }
        }

        // The list is written even when it is empty, in which case the index card shows no
        // letters.
        FlightCityListDataSession.getInstance().setValidIndexList(validIndex);
    }


}
