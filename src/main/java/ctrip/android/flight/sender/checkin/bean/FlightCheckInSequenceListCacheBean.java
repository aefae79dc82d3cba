/*
 * Holds state for the check-in order list page, where the user picks one ticket segment, and
 * passes that selection to the seat-selection page. saveViewData stamps the entered mobile number
 * onto the selected order's passengers and copies them into the target. It then builds a fresh
 * flight model from the sequence fields, filling city names from the flight city database and a
 * formatted date and time from departDateTime.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.business.flight.FlightCheckInSegmentSearchRequest;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.flight.model.FlightDetrInformationModel;
import ctrip.android.flight.business.flight.model.FlightSegmentInformationModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInSequenceViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.Calendar;

public class FlightCheckInSequenceListCacheBean extends FlightCacheBean {

    public ArrayList<FlightCheckInSequenceViewModel> sequenceList = new ArrayList<FlightCheckInSequenceViewModel>();
    public FlightCheckInSequenceViewModel selectedCheckInSequenceViewModel = new FlightCheckInSequenceViewModel();//选中机票的订单模型
    public ArrayList<FlightCheckInPassengerInformationViewModel> passengerInfoViewModelList = new ArrayList<FlightCheckInPassengerInformationViewModel>();//乘机人集合
    public String notification="";//本页提示
    public String tip="";
    /**
     * Set by the info page from its own detrToken when it navigates here.
     */
    public String detrToken="";//token
    public String mobilePhone = "";//本次获取证的电话号
    public String passengerName="";//本次获取证的乘机人
    public int operateType = 0;
    public FlightCheckInSegmentSearchRequest lastRequest=null;//本页查询保存的请求
    public FlightDetrInformationModel detrInforModel=new FlightDetrInformationModel();
    public boolean isRepeat=false;
    public FlightSegmentInformationModel addTempSegmentModel = new FlightSegmentInformationModel();
    public boolean isNeedName = false;//下一页是否需要姓名
    /**
     * Starts as an empty city model; the info page overwrites it with its own airportModel when
     * navigating here.
     */
    public CityModelForCityList airportModel = new CityModelForCityList();

    @Override
    public void saveViewData(String toPageTag, FlightCacheBean toPageBean) {

        // Only the seat-selection target is handled; for any other target the call does nothing.
        if (toPageBean instanceof FlightCheckInChooseCacheBean) { //选座页面
        	FlightCheckInChooseCacheBean toBean = (FlightCheckInChooseCacheBean) toPageBean;
        	// This writes mobilePhone into the selected order's own passenger models, which the
        	// target then shares, so the number also changes on this page's data.
        	for (FlightChooseSeatPassengerViewModel passengerViewModel:selectedCheckInSequenceViewModel.passengerViewModelList){
        		passengerViewModel.mobileNumber = mobilePhone;//加入本次获取值机证的手机号
        	}
        	// Clears the target list first, then appends.
        	toBean.passengerModelList.clear();
        	toBean.passengerModelList.addAll(selectedCheckInSequenceViewModel.passengerViewModelList);//把选中订单的乘机人列表传给值机选座页

        	// A new model is made so that fields not set below keep the model's defaults instead
        	// of values from a flight chosen earlier.
        	toBean.currentAirlineModel = new FlightCheckInInformationViewModel();
        	toBean.currentAirlineModel.flightNo = selectedCheckInSequenceViewModel.flightNo;//航班号
        	toBean.currentAirlineModel.airlineCode=selectedCheckInSequenceViewModel.airlineCode;//航司二字码
        	toBean.currentAirlineModel.departDateTime = selectedCheckInSequenceViewModel.departDateTime;//起飞日期（真实值）
        	toBean.currentAirlineModel.departAirportCode = selectedCheckInSequenceViewModel.departAirportCode;//起飞机场
        	toBean.currentAirlineModel.arriveAirportCode = selectedCheckInSequenceViewModel.arriveAirportCode;//降落机场
        	toBean.currentAirlineModel.airlineShortName = selectedCheckInSequenceViewModel.airlineShortName;

        	// Cities are looked up by airport code; when no row matches, the city name becomes an
        	// empty string instead of null.
        	FlightCityModel departCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedCheckInSequenceViewModel.departAirportCode);
    		toBean.currentAirlineModel.departCityName = (departCityModel==null?"":departCityModel.cityName);//出发城市
    		FlightCityModel arriveCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedCheckInSequenceViewModel.arriveAirportCode);
    		toBean.currentAirlineModel.arriveCityName = (arriveCityModel==null?"":arriveCityModel.cityName);//到达城市
    		toBean.currentAirlineModel.departAirportName = selectedCheckInSequenceViewModel.departAirportName;//起飞机场名称
    		toBean.currentAirlineModel.arriveAirportName = selectedCheckInSequenceViewModel.arriveAirportName;//降落机场名称
    		toBean.currentAirlineModel.departTerminal = selectedCheckInSequenceViewModel.departTerminal;//出发航站楼
    		toBean.currentAirlineModel.arriveTerminal = selectedCheckInSequenceViewModel.arriveTerminal;//到达航站楼
    		// The date and time display fields are filled only when departDateTime has at least 14
    		// characters; a shorter value leaves them at the new model's defaults. The date string
    		// is the formatted date, a space, then the week day.
    		if(selectedCheckInSequenceViewModel.departDateTime.length()>=14){//去除年份的时间拼接
        		Calendar calendar = DateUtil.getCalendarByDateTimeStr(selectedCheckInSequenceViewModel.departDateTime);
        		toBean.currentAirlineModel.departDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 11)+" "+DateUtil.getShowWeekByCalendar2(calendar);//起飞日期
            	toBean.currentAirlineModel.departTime = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);//起飞时刻
        	}
    		toBean.currentAirlineModel.maxCoCheckInNum=selectedCheckInSequenceViewModel.maxCoCheckInNumber;
        }
    }


  }
