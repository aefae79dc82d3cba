/*
 * Holds nearby-airport results for one city, along with that city's id, code and name. The
 * constructor sets only the list and the flag, so cityId stays 0 and cityCode and cityName stay
 * null until assigned.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.List;

public class NearAirportCacheBean extends FlightCacheBean {
    /**
     * 周边机场数据列表
     */
    public List<NearAirportModel> airportInfoList;
    /**
     * 周边机场查询的城市id
     */
    public int cityId;
    /**
     * 周边机场查询的城市code
     */
    public String cityCode;
    /**
     * 周边机场查询的城市名字
     */
    public String cityName;

    /**
     * 没有支持搜索的机场
     */
    public boolean isNoAirportSupportSearch;

    public NearAirportCacheBean() {
        airportInfoList = new ArrayList<>();
        isNoAirportSupportSearch = false;
    }
}
