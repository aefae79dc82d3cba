/*
 * Holds state for a combined airline and train list: the full and displayed item lists, departure
 * and arrival cities, date, transaction number, sort, filter and a flag bit set. Moving to the
 * next page copies the route, date and transaction number into a detail bean and translates the
 * flag bits.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.inland.model.FlightAirlineTrainItemModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;

public class FlightListAirlineTrainCacheBean extends FlightCacheBean {
    public ArrayList<FlightAirlineTrainItemModel> airlineTrainItemList;
    public ArrayList<FlightAirlineTrainItemModel> airlineTrainItemListForDisplay;
    public FlightCityModel arriveCity;
    public long flag;
    public String gUID;
    public CityModel locationCity;
    public boolean isLocationInquire = false;
    public FlightCityModel departCity = new FlightCityModel();
    public String departDate = "";
    public String transactionNo = "";
    public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
    public FlightFilterModel flightFilterModel = new FlightFilterModel();
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();
    public int trainFlag = 0;

    /**
     * The constructor leaves every reference field except locationCity non-null.
     */
    public FlightListAirlineTrainCacheBean() {
        this.flag = 0;
        this.arriveCity = new FlightCityModel();
        this.gUID = "";
        this.airlineTrainItemList = new ArrayList<>();
        this.airlineTrainItemListForDisplay = new ArrayList<>();
    }

    @Override // ctrip.android.flight.viewmodel.common.FlightCacheBean
    public void saveViewData(String fromPage, FlightCacheBean nextPageCacheBean) {
        // The cast is unchecked, so the next page bean must be a FlightDetailGoCacheBean or a
        // ClassCastException is thrown.
        FlightDetailGoCacheBean returnCacheBean = (FlightDetailGoCacheBean) nextPageCacheBean;
        // The city models are shared by reference with the next bean.
        returnCacheBean.departCity = this.departCity;
        returnCacheBean.arriveCity = this.arriveCity;
        returnCacheBean.departDate = this.departDate;
        returnCacheBean.transactionNo = this.transactionNo;
        // Bit 16 takes precedence over bit 256. A flag of 272 has bit 16 set, so the next bean
        // gets 8. A flag of 256 alone passes 256 on, and with neither bit set the next bean's flag
        // keeps its value.
        if ((this.flag & 16) == 16) {
            returnCacheBean.flag = 8;
        } else if ((this.flag & 256) == 256) {
            returnCacheBean.flag = 256;
        }
    }
}
