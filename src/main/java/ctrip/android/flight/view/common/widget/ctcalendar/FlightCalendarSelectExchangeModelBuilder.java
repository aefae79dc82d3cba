/*
 * Carries the flight search settings a calendar page needs, as an extension of the base calendar
 * exchange builder: trip direction, earliest depart and return dates, cities, passenger counts,
 * tax and cabin choices, calendar type and holiday data. Most setters return this so calls can be
 * chained, while the city id setters return void. setMonthConfig is the one method with logic: it
 * parses a JSON holiday list into a map from month to that month's highest-level holiday. The
 * calendar pages read the values back through the getters; for example,
 * FlightCalendarViewForRoundGlobal copies tax, passenger counts and cabin from it in prepareData.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FlightCalendarSelectExchangeModelBuilder extends CtripCalendarModel.CalendarSelectExchangeModelBuilder {

    /**
     * True when the calendar picks the return date; it is read back through isReturnDate.
     */
    private boolean isReturn                                       = false;
    /**
     * Both earliest dates keep the Calendar object passed in, not a copy, so a caller that later
     * changes that object also changes the value seen here.
     */
    private Calendar returnMinDate                                 = null;
    private Calendar departMinDate                                 = null;
    private String   arriveCityCode                                = "";
    private String   mArriveCityText                               = "";
    private int      departCityId                                  = 0;
    private int      arriveCityId                                  = 0;
    /**
     * Passenger counts default to 0; the round-trip calendar copies them as they are, replacing
     * its own default of one adult.
     */
    private int      childCount                                    = 0;
    private int      adultCount                                    = 0;
    private int      babyCount                                     = 0;
    private boolean  includeTax                                    = false;
    private String   gradeValue                                    = "";
    private EFlightCalType flightCalType                           = null;
    private FlightCityModel departCityModel                        = null;
    private FlightCityModel arriveCityModel                        = null;
    private boolean  isMultiSelMode                                = false;
    private boolean  isHotCityPair                                 = false;
    private String   countryOrAreaCode                             = "";
    /**
     * Keyed by the first six characters of each holidayDate. It is filled only by setMonthConfig
     * and never cleared, so repeated calls merge into it.
     */
    private HashMap<String, FlightHolidayInfo> flightHolidayMap    = new HashMap<String, FlightHolidayInfo>();
    private boolean  isDateOverflow                                = false;
    private boolean  isShowTrendView                               = false;
    private String   sourceType                                    = "";
    private String   tripType                                      = "";
    private String   toastTip                                      = "";
    private boolean  isDirectFly                                   = false;
    private ArrayList<RNBackFillPrice> rnBackFillPrices            = null;
    /**
     * Defaults to null, unlike flightHolidayMap, so readers must check it before use.
     */
    private HashMap<String, FlightHolidayInfo> priceTrendHoliday   = null;
    private String   popupTip                                      = "";
    private String   pageBottomTip                                 = "";
    private String   pageBottomTipColor                            = "";
    private String   pageBottomTipBgColor                          = "";
    private String   initPageCode                                  = "";
    private int      defaultTab                                    = 0;

    /** Which home-page calendar (inland/international, one way/round trip) is opened. */
    public enum EFlightCalType {
        HOME_INLAND_OW, HOME_INLAND_RT, HOME_INTL_OW, HOME_INTL_RT
    }

    /** One entry of the stored holiday table ("FlightHolidayInfo"); a higher level wins on the same day. */
    public static class FlightHolidayInfo implements Serializable {
        public String holidayType = "";
        /**
         * A missing level in the JSON also gives 0; a later holiday in the same month replaces a
         * stored one only with a strictly higher level.
         */
        public int level = 0;
        public String holidayName = "";
        public String holidayDate = "";
    }

    /** A price handed back by an RN page for the calendar to show. */
    public static class RNBackFillPrice implements Serializable {
    }

    public FlightCalendarSelectExchangeModelBuilder(){
        super();
    }

    /**
     * flightWay is passed unchanged to the base builder.
     */
    public FlightCalendarSelectExchangeModelBuilder(int flightWay){
        super(flightWay);
    }

    public FlightCalendarSelectExchangeModelBuilder setIsReturn(boolean _isReturn){
        isReturn = _isReturn;
        return this;
    }

    public boolean isReturnDate(){
        return isReturn;
    }

    public FlightCalendarSelectExchangeModelBuilder setDepartMinDate(Calendar date) {
        departMinDate = date;
        return this;
    }

    public FlightCalendarSelectExchangeModelBuilder setReturnMinDate(Calendar date) {
        returnMinDate = date;
        return this;
    }

    public Calendar getDepartMinDate(){
        return departMinDate;
    }

    public Calendar getReturnMinDate(){
        return returnMinDate;
    }

    public FlightCalendarSelectExchangeModelBuilder setArriveCityCode(String _arriveCityCode){
        arriveCityCode = _arriveCityCode;
        return this;
    }

    /**
     * Writes the same field that getmArriveCityName reads, despite the different names.
     */
    public FlightCalendarSelectExchangeModelBuilder setmArriveCityText(String _mArriveCityText){
        mArriveCityText = _mArriveCityText;
        return this;
    }

    public String getArriveCityCode(){
        return arriveCityCode;
    }

    public String getmArriveCityName(){
        return mArriveCityText;
    }

    public int getDepartCityId() {
        return departCityId;
    }

    /**
     * Unlike most setters here, this returns void and cannot be chained.
     */
    public void setDepartCityId(int departCityId) {
        this.departCityId = departCityId;
    }

    public int getArriveCityId() {
        return arriveCityId;
    }

    public void setArriveCityId(int arriveCityId) {
        this.arriveCityId = arriveCityId;
    }
    
    /**
     * Passenger-count setters store the value as given, with no range check, so negative counts
     * pass through.
     */
    public FlightCalendarSelectExchangeModelBuilder setAdultCount(int _adultCount){
        this.adultCount = _adultCount;
        return this;
    }

    /**
     * 获取成人个数
     * 
     * @return
     */
    public int getAdultCount() {
        return adultCount;
    }
    
    public FlightCalendarSelectExchangeModelBuilder setChildCount(int _childCount){
        this.childCount = _childCount;
        return this;
    }

    /**
     * 获取儿童个数
     * 
     * @return
     */
    public int getChildCount() {
        return childCount;
    }
    
    public FlightCalendarSelectExchangeModelBuilder setBabyCount(int _babyCount){
        this.babyCount = _babyCount;
        return this;
    }

    /**
     * 获取婴儿个数
     * 
     * @return
     */
    public int getBabyCount() {
        return babyCount;
    }
    
    /**
     * 设置航班是否含税
     */
    public FlightCalendarSelectExchangeModelBuilder setIncludeTax(boolean includeTax){
        this.includeTax = includeTax;
        return this;
    }
    
    public boolean getIncludeTax(){
        return this.includeTax;
    }
    
    /**
     * 设置舱位
     * 
     * @param gradeValue
     */
    public FlightCalendarSelectExchangeModelBuilder setGradeValue(String gradeValue) {
        this.gradeValue = gradeValue;
        return this;
    }
    
    /**
     * 获取舱位
     * 
     * @return
     */
    public String getGradeValue() {
        return gradeValue;
    }

    /**
     * Stays null until set; no default calendar type is chosen here.
     */
    public FlightCalendarSelectExchangeModelBuilder setFlightCalType(EFlightCalType flightCalType) {
        this.flightCalType = flightCalType;
        return this;
    }

    public FlightCalendarSelectExchangeModelBuilder setDepartCityModel(FlightCityModel departCityModel) {
        this.departCityModel = departCityModel;
        return this;
    }

    public FlightCityModel getDepartCityModel() {
        return departCityModel;
    }

    public FlightCalendarSelectExchangeModelBuilder setArriveCityModel(FlightCityModel arriveCityModel) {
        this.arriveCityModel = arriveCityModel;
        return this;
    }

    public FlightCityModel getArriveCityModel() {
        return arriveCityModel;
    }

    public FlightCalendarSelectExchangeModelBuilder setMultiSelMode(boolean isMultiSelMode) {
        this.isMultiSelMode = isMultiSelMode;
        return this;
    }

    public boolean isMultiSelMode() {
        return isMultiSelMode;
    }

    /**
     * Sets the same flag that isHotCityPair reads.
     */
    public FlightCalendarSelectExchangeModelBuilder setIfHotCityPair(boolean isHotCityPair) {
        this.isHotCityPair = isHotCityPair;
        return this;
    }

    public boolean isHotCityPair() {
        return isHotCityPair;
    }

    public FlightCalendarSelectExchangeModelBuilder setCountryOrAreaCode(String countryOrAreaCode) {
        this.countryOrAreaCode = countryOrAreaCode;
        return this;
    }

    public String getCountryOrAreaCode() {
        return countryOrAreaCode;
    }

    /**
     * Reads the stored holiday table (a JSON array of holidayType/level/holidayName/holidayDate,
     * dates yyyyMMdd) into the month map: key yyyyMM, the highest-level holiday of the month.
     * Malformed JSON leaves the map as it was.
     */
    public FlightCalendarSelectExchangeModelBuilder setMonthConfig(String holidayInfo) {
        // Null or empty input returns at once and leaves the map untouched.
        if (StringUtil.emptyOrNull(holidayInfo)) {
            return this;
        }
        try {
            // A parse error, or an element that is not an object, throws into the catch; holidays
            // merged before that point stay in the map.
            JSONArray holidayJsonArr = new JSONArray(holidayInfo);
            for (int i = 0; i < holidayJsonArr.length(); i++) {
                JSONObject holidayJson = holidayJsonArr.getJSONObject(i);
                FlightHolidayInfo info = new FlightHolidayInfo();
                info.holidayType = holidayJson.optString("holidayType");
                // optInt and optString fall back to 0 and an empty string, so missing keys never
                // throw.
                info.level = holidayJson.optInt("level", 0);
                info.holidayName = holidayJson.optString("holidayName");
                info.holidayDate = holidayJson.optString("holidayDate");
                // A date shorter than six characters has no month key and is skipped, which also
                // covers a missing holidayDate.
                if (info.holidayDate.length() < 6) {
                    continue;
                }
                // For a yyyyMMdd date, the key is the yyyyMM part. If a month already holds a
                // level 2 holiday, a level 3 one replaces it, but another level 2 one does not, so
                // on a tie the first entry read stays.
                String month = info.holidayDate.substring(0, 6);
                FlightHolidayInfo temp = flightHolidayMap.get(month);
                if (temp == null || info.level > temp.level) {
                    flightHolidayMap.put(month, info);
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the builder is still returned so a chain of calls keeps
            // going.
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes show up in the builder.
     */
    public HashMap<String, FlightHolidayInfo> getFlightHolidayMap() {
        return flightHolidayMap;
    }

    public boolean isDateOverflow() {
        return isDateOverflow;
    }

    public boolean isShowTrendView() {
        return isShowTrendView;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTripType() {
        return tripType;
    }

    public String getToastTip() {
        return toastTip;
    }

    public boolean isDirectFly() {
        return isDirectFly;
    }

    /**
     * Defaults to null, so callers must check before iterating.
     */
    public ArrayList<RNBackFillPrice> getRnBackFillPrices() {
        return rnBackFillPrices;
    }

    public HashMap<String, FlightHolidayInfo> getPriceTrendHoliday() {
        return priceTrendHoliday;
    }

    public String getPopupTip() {
        return popupTip;
    }

    public String getPageBottomTip() {
        return pageBottomTip;
    }

    public String getPageBottomTipColor() {
        return pageBottomTipColor;
    }

    public String getPageBottomTipBgColor() {
        return pageBottomTipBgColor;
    }

    public String getInitPageCode() {
        return initPageCode;
    }

    public int getDefaultTab() {
        return defaultTab;
    }
}
