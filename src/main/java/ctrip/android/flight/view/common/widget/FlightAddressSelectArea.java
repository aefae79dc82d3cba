/*
 * Lays out three single-choice lists side by side, equally wide and 300 dp tall: provinces, cities
 * and districts. The province list is loaded once in the constructor. Choosing a province reloads
 * the cities and selects the first one. Choosing a city reloads the districts. The current names
 * are kept in fields so a district tap can report all three. The constructor ends by applying the
 * initial names through setSelectedArea.
 */
package ctrip.android.flight.view.common.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.business.database.OtherDBUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityCantonModel;
import ctrip.business.viewmodel.ProvinceCityModel;
import ctrip.business.viewmodel.ProvinceModel;

import java.util.ArrayList;

/**
 * The area picker of the address form: provinces, the cities of the chosen province and the
 * districts of the chosen city side by side, from the host's address data. Choosing a district
 * reports it with the chosen province and city.
 */
public class FlightAddressSelectArea extends LinearLayout {

    /**
     * Only a district tap reports out; province and city taps just narrow the next column.
     */
    public interface OnClickInterface {
        void onCantonNameClick(int position, String provinceName, String cityName, String cantonName);
    }

    private ListView provinceListView, cityListView, cantonListView;
    private ArrayList<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
    private ArrayList<ProvinceCityModel> cityList = new ArrayList<ProvinceCityModel>();
    private ArrayList<CityCantonModel> cantonList = new ArrayList<CityCantonModel>();
    /**
     * The names currently chosen. cantonName stays "" until a district is picked or matched.
     */
    private String provinceName = "", cityName = "", cantonName = "";
    private OnClickInterface clickInterface;

    public FlightAddressSelectArea(Activity activity, String provinceName, String cityName, String cantonName) {
        super(activity);
        setOrientation(HORIZONTAL);
        // 300 dp is converted to pixels once and shared by all three columns.
        int height = DeviceInfoUtil.getPixelFromDip(300);
        provinceListView = addColumn(activity, height);
        cityListView = addColumn(activity, height);
        cantonListView = addColumn(activity, height);

        provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After a province is chosen, its first city is selected, or -1 when it has none,
                // so the district column and cityName always follow the new province.
                selectProvince(position);
                selectCity(cityList.isEmpty() ? -1 : 0);
            }
        });
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(position);
            }
        });
        cantonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field is set before the callback so the reported district matches what is
                // stored.
                FlightAddressSelectArea.this.cantonName = cantonList.get(position).getCantonName();
                cantonListView.setItemChecked(position, true);
                if (clickInterface != null) {
                    clickInterface.onCantonNameClick(position, FlightAddressSelectArea.this.provinceName,
                            FlightAddressSelectArea.this.cityName, FlightAddressSelectArea.this.cantonName);
                }
            }
        });

        // Loaded after the listeners are attached but before setSelectedArea, which needs this
        // list.
        provinceList = OtherDBUtil.getProvinceList();
        ArrayList<String> names = new ArrayList<String>();
        for (ProvinceModel province : provinceList) {
            names.add(province.getName());
        }
        setItems(provinceListView, names);
        setSelectedArea(provinceName, cityName, cantonName);
    }

    private ListView addColumn(Activity activity, int height) {
        ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(listView, new LayoutParams(0, height, 1));
        return listView;
    }

    private void setItems(ListView listView, ArrayList<String> names) {
        // Each call installs a new adapter. The activated-style row layout shows the checked row
        // as highlighted.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_activated_1, names));
    }

    /** Shows the named province, city and district as chosen (the first of each when a name is not found). */
    public void setSelectedArea(String provinceName, String cityName, String cantonName) {
        // With no provinces nothing is selected and all three names stay "".
        if (provinceList.isEmpty()) {
            return;
        }
        int provinceIndex = 0;
        // The loop does not stop at a match, so with duplicate names the last one wins. An unknown
        // province falls back to index 0, the first province.
        for (int i = 0; i < provinceList.size(); i++) {
            if (provinceList.get(i).getName().equals(provinceName)) {
                provinceIndex = i;
            }
        }
        selectProvince(provinceIndex);
        // Defaults to the first city, or -1 when the province has no cities, which leaves the
        // district column empty.
        int cityIndex = cityList.isEmpty() ? -1 : 0;
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getCityName().equals(cityName)) {
                cityIndex = i;
            }
        }
        selectCity(cityIndex);
        // Districts have no default: an unmatched name leaves none checked and cantonName "", as
        // selectCity just reset it.
        for (int i = 0; i < cantonList.size(); i++) {
            if (cantonList.get(i).getCantonName().equals(cantonName)) {
                this.cantonName = cantonName;
                cantonListView.setItemChecked(i, true);
            }
        }
    }

    public void setClickInterface(OnClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    /**
     * Replaces cityList and the city column but leaves the districts alone; every caller follows
     * this with selectCity.
     */
    private void selectProvince(int position) {
        ProvinceModel province = provinceList.get(position);
        provinceName = province.getName();
        provinceListView.setItemChecked(position, true);
        cityList = OtherDBUtil.getCitiesByProvinceId(province.getId());
        ArrayList<String> names = new ArrayList<String>();
        for (ProvinceCityModel city : cityList) {
            names.add(city.getCityName());
        }
        setItems(cityListView, names);
    }

    private void selectCity(int position) {
        // Cleared first so a district from the previous city never survives a change of city.
        cantonList = new ArrayList<CityCantonModel>();
        cantonName = "";
        if (position >= 0) {
            ProvinceCityModel city = cityList.get(position);
            cityName = city.getCityName();
            cityListView.setItemChecked(position, true);
            cantonList = OtherDBUtil.getDistrictsByCityId(city.getCityId());
        } else {
            // With no city the district column is filled from the empty list and shows nothing.
            cityName = "";
        }
        ArrayList<String> names = new ArrayList<String>();
        for (CityCantonModel canton : cantonList) {
            names.add(canton.getCantonName());
        }
        setItems(cantonListView, names);
    }
}
