/*
 * Builds the hot-city list for the domestic picker from cached session data. Callers run init,
 * then fetchDataFromCache, then processData. Departure pages show the default hot list; arrival
 * pages show the cities specified for the destination code first, then default cities not already
 * among them, capped at 16 entries.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description： 国内大列表-热门城市区域数据类
 */
public class FlightInlandHotCityCardModel extends ViewModel {

    private boolean isDepart = false;
    private String cityCode = "";
    public List<FlightCityModel4CityList> defaultHotCityList = new ArrayList<>();
    public List<FlightCityModel4CityList> specifiedHotCityList = new ArrayList<>();
    public List<FlightCityModel4CityList> showCityList = new ArrayList<>();
    public boolean isNeedSendService = false;

    /*
     * @Description: 初始化热门城市参数
     * isDepartCity:     出发城市
     * destCityCode:     到达城市
     */
    public void init(boolean isDepartCity, String destCityCode) {
        isDepart = isDepartCity;
        cityCode = destCityCode;
    }

    /*
     * @Description: 从缓存获取底层数据
     */
    public void fetchDataFromCache() {
        if (isDepart) {
            defaultHotCityList = FlightCityListDataSession.getInstance().getInlandDepartDefaultHotCityList();
        } else {
            defaultHotCityList = FlightCityListDataSession.getInstance().getInlandArriveDefaultHotCityList();
            specifiedHotCityList =
                    FlightCityListDataSession.getInstance().getInlandArriveSpecHotCityList(cityCode);
            // Only the arrival branch sets this, so departure keeps the prior value, false on a
            // new model.
            isNeedSendService = specifiedHotCityList.size() == 0;
        }
    }

    /*
     * @Description: 处理源数据，过滤掉不需要的展示信息
     */
    public void processData() {
        // Clearing first keeps repeated calls from stacking entries.
        showCityList.clear();
        if (isDepart) {
            showCityList.addAll(defaultHotCityList);
        } else {
            showCityList.addAll(specifiedHotCityList);
            // The specified cities must be added first, because the duplicate check compares
            // against what showCityList already holds.
            showCityList.addAll(getNonDuplicateDefaultCities());
        }
        // Example: 10 specified plus 12 defaults, 3 of them duplicates, gives 19 entries, cut to
        // the first 16, so the specified cities always survive the cut.
        if(showCityList.size()>16) {
            showCityList = new ArrayList<>(showCityList.subList(0,16));
        }
    }

    /**
     * Matches by cityModel.cityCode against showCityList as it stands when called; null default
     * entries are skipped.
     */
    private ArrayList<FlightCityModel4CityList> getNonDuplicateDefaultCities() {
        ArrayList<FlightCityModel4CityList> cities = new ArrayList<>();
        for (FlightCityModel4CityList city : defaultHotCityList) {
            if (city != null) {
                Iterator<FlightCityModel4CityList> iterator = showCityList.iterator();
                boolean has = false;
                while (iterator.hasNext()) {
                    FlightCityModel4CityList model = iterator.next();
                    String cc1 = model.cityModel.cityCode;
                    String cc2 = city.cityModel.cityCode;
                    if (cc1.equals(cc2)) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    cities.add(city);
                }
            }
        }
        return cities;
    }
}
