/*
 * One row of the flight city search suggestions, holding names, codes, region data and a
 * nearby-airport model, plus flags that say what kind of result the row is and how to show it, and
 * a trace model for search logging. All fields are public and are filled by whatever builds the
 * suggestion list.
 */
package ctrip.android.flight.model.city;

import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.business.ViewModel;

@SuppressWarnings("serial")
public class FlightCityThinkModel extends ViewModel
{
    public FlightCityThinkModel()
    {
    }

    public String cityName = "";
    public String cityAliasName = "";
    public String cityPEName = "";
    public String displayName = "";
    public String cityCode = "";
    public String airportCode = "";
    public String airportName = "";
    public String countryName = "";
    public String provinceName = "";
    public int cityId = 0;
    /**
     * Starts at 1, not 0.
     */
    public int levelID = 1;
    public String cityCodeForAggregate = "";
    public String countryCode = "";
    public String areaCode = "";
    public String areaName = "";
    /**
     * Created eagerly, so it is non-null until someone assigns null.
     */
    public NearAirportModel nearAirportModel = new NearAirportModel();


    public boolean isNearAirport = false;

    public boolean isShowCityName = false;

    /**
     * The one display flag that defaults to true.
     */
    public boolean isShowLevel2City = true;

    /**
     * 无机场时是否支持搜索
     */
    public boolean isNoAirportSupportSearch = false;

    // 当前国家
    public FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Domestic;

    // 当前城市/国家是否是热门城市/国家
    public boolean isCountryRecomCity = false;

    // 当前城市/省份/是否是热门城市/省份
    public boolean isProvinceRecomCity = false;

    // 是否是景点
    public boolean isAttractions = false;

    // 是否有机场，且有近机场
    public boolean isHasAirportAndHasNearAirport = false;

    // 是否是机场
    public boolean isSearchAirport = false;

    // 是否是无机场城市
    public boolean isNoAirportCity = false;

    // 是否是有机场城市
    public boolean isHasAirportCity = false;

    // 是否是聚合城市
    public boolean isAggregateCity = false;

    // 是否是区域
    public boolean isArea = false;

    // 是否可点击
    public boolean isSupportClick = false;

    //当前语境下无数据
    public boolean isNoResult = false;

    // 单机场城市
    public boolean isSingleAirportCity = false;

    /**
     * Created eagerly so callers can set POI data on it without a null check.
     */
    public CitySearchTraceDataModel traceDadaModel = new CitySearchTraceDataModel();
}
