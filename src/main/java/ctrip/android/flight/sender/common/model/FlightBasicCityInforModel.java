/*
 * Plain holder for one city or airport entry: a search keyword, IDs, codes and names, all as
 * strings with matching getters and setters and no checks.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 * 基础的城市信息数据模型
 */
public class FlightBasicCityInforModel extends ViewModel {

    /**
     * 搜索关键字
     */
    private String keyWord;
    /**
     * 国家编号
     */
    private String countryID;
    /**
     * 城市编号
     */
    private String cityID;
    /**
     * 三字码
     */
    private String cityCode;
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 英文名称
     */
    private String cityNameEN;
    /**
     * 机场码
     */
    private String airportCode;
    /**
     * 机场短名称
     */
    private String airportShortName;

    /**
     * Every field starts as null because none has an initializer, so readers must allow for null
     * until the matching setter runs.
     */
    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    /**
     * The city number is stored as a string here, unlike the int cityId of FlightCityThinkModel.
     */
    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNameEN() {
        return cityNameEN;
    }

    public void setCityNameEN(String cityNameEN) {
        this.cityNameEN = cityNameEN;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getAirportShortName() {
        return airportShortName;
    }

    public void setAirportShortName(String airportShortName) {
        this.airportShortName = airportShortName;
    }
}
