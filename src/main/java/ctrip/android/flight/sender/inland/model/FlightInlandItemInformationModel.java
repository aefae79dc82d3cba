/*
 * Holds one row of the inland flight list. A row carries display data for a flight, a set of
 * boolean tag flags with recommendation fields, fare sub-class entries, and optional train and bus
 * alternatives. A connecting itinerary keeps its first leg in the plain fields and its second leg
 * in a parallel set of fields suffixed Second. isDirectFlight decides which leg the arrival
 * getters read, so code that needs where or when the trip ends should call those getters rather
 * than the raw fields. clone copies the row and then reassigns its five list fields from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.model.inland.FlightTransportFlagViewModel;

import ctrip.android.flight.business.inland.model.FlightAirportV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightBusListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightListTagAreasetV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightStopCityItemV3Model;
import ctrip.android.flight.business.inland.model.FlightTrainListV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.business.ViewModel;
import ctrip.business.util.BusinessListUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightInlandItemInformationModel extends ViewModel {
    public FlightInlandListViewTypeEnum viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Common;
    /**
     * When false the item is a two-leg itinerary, and every arrival getter below reads the Second
     * fields instead of the first-leg ones.
     */
    public boolean isDirectFlight = true;
    //			标签类
    public boolean isRecommend = false;
    public boolean isHxFlight = false;
    public boolean isFrequencyHistory = false;
    public boolean isRecommendTrain = false;
    public boolean isNearRecommend = false;
    public boolean isTransitPreferential = false;
    public boolean isCtripAirTrain = false;
    public boolean isAirlineAirTrain = false;
    public boolean isNearAirline = false;
    public boolean isAirBus = false;
    public boolean isNewRoundGoSelected = false;
    public boolean isStopFlight = false;
    public boolean isMultRecommend = false; //推荐标签 满足优势需求
    public float multRecommendWeight = 0.0f; //为了展示和排序
    public String recommendReason = "";
    public String recommendIconUrl = "";
    public boolean isHitBrowsingHistory = false;
    public long deltaPriceCompareHistory = 0; //相比上次:降价
    public String reducePriceTip = "";
    public String flightNo = "";
    public String airlineCode = "";
    public String airlineName = "";
    public String airlineShortName = "";
    public String airlineLogoUrl = "";
    public String departAirportCode = "";
    public String arriveAirportCode = "";
    public String departTime = "";
    public String arriveTime = "";
    public String departDateRemark = "";
    public String manufacturer = "";
    public String craftType = "";
    public FlightCraftViewModel craftViewModel = new FlightCraftViewModel();
    public String comfortLevel = "";
    public long flag = 0;
    public String recommendNote = "";
    public ArrayList<FlightStopCityItemV3Model> flightStopCityItemList = new ArrayList<>();
    public String arriveAirportBuildingCode = "";
    public String departAirportBuildingCode = "";
    public String planDepartTime = "";
    public int flightStatus = 0;
    public boolean isShared = false;
    public ArrayList<FlightTrainListV3InformationModel> trainInforList = new ArrayList<>();
    public ArrayList<FlightBusListV3InformationModel> busInforList = new ArrayList<>();
    public FlightAirportV3InformationModel departCityModel = new FlightAirportV3InformationModel();
    public FlightAirportV3InformationModel arriveCityModel = new FlightAirportV3InformationModel();
    public ArrayList<FlightInlandPolicyMutilsectionV3InformationModel> flightSubClassItemList = new ArrayList<>();
    public String stopCity = "";
    public String stopCityAirportCode = "";
    public boolean isSecondShared = false;
    /**
     * The fields from here to departAirportBuildingCodeSecond describe the second leg, and the
     * getters read them only when isDirectFlight is false.
     */
    public String flightNoSecond = "";
    public String airlineCodeSecond = ""; //航空公司二字码
    public String airlineNameSecond = "";
    public String airlineShortNameSecond = "";
    public String airlineLogoUrlSecond = "";
    public String craftTypeSecond = "";
    public FlightCraftViewModel craftViewModelSecond = new FlightCraftViewModel();
    public String departTimeSecond = "";
    public FlightAirportV3InformationModel departCityModelSecond = new FlightAirportV3InformationModel();
    public FlightAirportV3InformationModel arriveCityModelSecond = new FlightAirportV3InformationModel();
    public String arriveTimeSecond = "";
    public String departAirportCodeSecond = "";
    public String arriveAirportCodeSecond = "";
    public ArrayList<FlightStopCityItemV3Model> flightStopCityItemListSecond = new ArrayList<>();
    public String carrierFlightNoSecond = "";
    public String carrierAirlineShortNameSecond = "";
    public String carrierAirlineLogoUrlSecond = "";
    public String hxDepartTimeRangeSecond = "";
    public String hxArriveTimeRangeSecond = "";
    public int flightStatusSecond = 0;
    public String arriveAirportBuildingCodeSecond = "";
    public String departAirportBuildingCodeSecond = "";
    public String addRebateValue = "";
    public int segmentNo = 0; //当前航班在列表中的所处的位置
    public int weight = 0; //航班的权重，（排序）
    public String hxDepartTimeRange = "";
    public String hxArriveTimeRange = "";
    public boolean isLocationInquire = false;
    public String productId = "";
    public List<FlightListTagAreasetV3InformationModel> areaSettingList = new ArrayList<>();
    /**
     * Unlike the other object fields this one has no initializer, so it stays null until assigned
     * and readers must check it.
     */
    public FlightInlandPolicyMutilsectionV3InformationModel defaultSubItemModel;
    public String carrierFlightNo = "";
    public String carrierAirlineShortName = "";
    public String carrierAirlineLogoUrl = "";

    public boolean isFirstItinerary = false;   //是否首行程
    public FlightTransportFlagViewModel flightTransportFlagViewModel = new FlightTransportFlagViewModel();   //"准点王" & "天气风险" 模型
    public boolean isShowLoveIcon = false;    //是否显示动心标签
    public boolean isShowSuperFlightPop = false;    //是否要弹出超级航班弹框

    /**
     * A direct flight returns the first-leg code as stored. Otherwise it returns the second-leg
     * code, and any value StringUtil.isEmpty treats as empty comes back as "".
     */
    public String getArriveAirportCode() {
        return this.isDirectFlight ? arriveAirportCode : (StringUtil.isEmpty(arriveAirportCodeSecond) ? "" : arriveAirportCodeSecond);
    }

    /**
     * The direct path reads arriveCityModel without a null check, so that model must be set for
     * direct items. The connecting path returns "" when the second-leg model is null.
     */
    public String getArriveCityName() {
        return this.isDirectFlight ? arriveCityModel.cityName : (arriveCityModelSecond != null ? arriveCityModelSecond.cityName : "");
    }

    /**
     * Follows the same leg choice and null handling as getArriveCityName, but returns
     * airportShortName.
     */
    public String getArriveAirportName() {
        return this.isDirectFlight ? arriveCityModel.airportShortName : (arriveCityModelSecond != null ? arriveCityModelSecond.airportShortName : "");
    }

    /**
     * A connecting item whose arriveCityModelSecond is null makes this return null, so callers
     * must null-check the result.
     */
    public FlightAirportV3InformationModel getArriveCityModel() {
        return this.isDirectFlight ? arriveCityModel : (this.arriveCityModelSecond != null ? arriveCityModelSecond : null);
    }

    /**
     * For a connecting item an empty second-leg time is returned as "" rather than the first leg's
     * arrival.
     */
    public String getArriveTime() {
        return this.isDirectFlight ? arriveTime : (StringUtil.isEmpty(this.arriveTimeSecond) ? "" : arriveTimeSecond);
    }

    /**
     * Picks the first-leg or second-leg terminal in the same way as getArriveTime.
     */
    public String getArriveAirportBuildingCode() {
        return this.isDirectFlight ? arriveAirportBuildingCode : (StringUtil.isEmpty(this.arriveAirportBuildingCodeSecond) ? "" : arriveAirportBuildingCodeSecond);
    }

    /**
     * super.clone supplies the copy. The five list fields are then reassigned from
     * BusinessListUtil.cloneList, while other object fields keep whatever super.clone set:
     * craftViewModel, the city models, areaSettingList and defaultSubItemModel.
     */
    @Override
    public FlightInlandItemInformationModel clone() {
        FlightInlandItemInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandItemInformationModel) super
                    .clone();
            cloneModel.flightSubClassItemList = BusinessListUtil.cloneList(this.flightSubClassItemList);
            cloneModel.flightStopCityItemList = BusinessListUtil.cloneList(this.flightStopCityItemList);
            cloneModel.flightStopCityItemListSecond = BusinessListUtil.cloneList(this.flightStopCityItemListSecond);
            cloneModel.trainInforList = BusinessListUtil.cloneList(this.trainInforList);
            cloneModel.busInforList = BusinessListUtil.cloneList(this.busInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
