package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.base.ui.ctcalendar.CtripCalendarModel;

import java.util.Calendar;

/**
 * Carries the flight-specific calendar inputs. FlightCalendarViewForRoundGlobal reads the tax
 * flag, passenger counts and grade from it in prepareData. Unset fields stay false, null, "" or 0.
 */
public class FlightCalendarSelectExchangeModelBuilder extends CtripCalendarModel.CalendarSelectExchangeModelBuilder {

    private boolean isReturn                                       = false;
    private Calendar returnMinDate                                 = null;
    private Calendar departMinDate                                 = null;
    private String   arriveCityCode                                = "";
    private String   mArriveCityText                               = "";
    private int      departCityId                                  = 0;
    private int      arriveCityId                                  = 0;
    private int      childCount                                    = 0;
    private int      adultCount                                    = 0;
    private int      babyCount                                     = 0;
    private boolean  includeTax                                    = false;
    private String   gradeValue                                    = "";

    public FlightCalendarSelectExchangeModelBuilder(){
        super();
    }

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
     * setmArriveCityText and getmArriveCityName work on the same field.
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
     * Unlike the other setters, the city id setters return void and can't be chained.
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
     * Counts are stored as given, with no range check. Adults default to 0 here, not 1.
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
        // A null value is stored as is and replaces the default "".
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
}
