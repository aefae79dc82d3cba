/*
 * Public-field record for one city suggestion row: names, codes, location level, near-airport
 * data, flags that choose how the row is shown, and tracking data.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.model.common.NearAirportModel;

import ctrip.android.flight.model.city.CitySearchTraceDataModel;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;

public class FlightCityThinkModel extends ViewModel {
    /**
     * Strings start empty and object fields start as new instances, so a fresh object needs no
     * null checks on them.
     */
    public String cityName = "";
    public String cityPEName = "";
    //输入框中显示的名字
    public String displayName = "";
    public String cityCode = "";//三字码
    public String airportCode = "";//机场码
    public String airportName = "";

    public String countryName = "";
    public String provinceName = "";

    public int cityId = 0;
    /**
     * Starts at 1, which the adjacent comment gives as the airport level.
     */
    public int levelID = 1;//国家2、省123、城市99、机场1

    public String cityCodeForAggregate = "";
    public NearAirportModel nearAirportModel = new NearAirportModel();

    public boolean isNearAirport = false;
    public boolean isShowCityName = false;//城市内含机场时，点击城市搜索按钮显示城市名，点击机场搜索按钮显示机场名称
    public boolean isNoAirportSupportSearch = false;
    public boolean isCountryRecomCity = false;//是否国家推荐
    public boolean isProvinceRecomCity = false;//是否省份推荐
    public boolean isAttractions = false;//是否为景点，用于区分景点还搜索，等逻辑
    public boolean isHasAirportAndHasNearAirport = false;//是否属于同城且有效，用于控制样式
    public boolean isSearchAirport = false;//是否是机场，用于订舱脚标
    public boolean isNoAirportCity = false;//是否是无机场的城市，用于无机场城市二级页
    public boolean isHasAirportCity = false;//是否是有机场的城市，用户有机场城市二级页
    public boolean isAggregateCity = false;//是否属于能聚合出机场的城市,用于聚合城市二级页
    public FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Domestic;//0国内.1国际.2港澳台
    public CitySearchTraceDataModel traceDadaModel = new CitySearchTraceDataModel();//埋点数据模型

}
