/*
 * Carries the data for one row of the domestic flight list, which is either a direct flight or a
 * transfer with a second leg, as isDirectFlight records. Flags such as isOpenJaw, isRecommendTrain
 * or isHitBrowsingHistory mark special kinds of row, and the fields beside them carry their extra
 * texts and lists. The arrival getters read the plain fields when isDirectFlight is true and the
 * fields ending in Second otherwise, so callers get the final arrival without branching
 * themselves. clone starts from super.clone() and then reassigns five lists through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.business.inland.model.FlightAirportV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightBusListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightListTagAreasetV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightRecommendFightTripInformationModel;
import ctrip.android.flight.business.inland.model.FlightRecommendTransferNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightStopCityItemV3Model;
import ctrip.android.flight.business.inland.model.FlightTrainListV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.business.ViewModel;
import ctrip.business.util.BusinessListUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：国内航班列表中单个航班的数据
 */

public class FlightInlandItemInformationModel extends ViewModel {

    public FlightInlandPolicyMutilsectionV3InformationModel defaultSubItemModel;
    public FlightInlandListViewTypeEnum viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Common;
    /**
     * Defaults to true, so a new item answers every arrival getter from the plain fields until it
     * is marked as a transfer.
     */
    public boolean isDirectFlight = true;//直飞 or  中转
    public boolean isHxFlight;
    public boolean isFrequencyHistory = false;//高频率标签
    public boolean isRecommendTrain = false;
    public boolean isNearRecommend = false;
    public boolean isTransitPreferential = false;
    public boolean isCtripAirTrain = false;
    public boolean isAirlineAirTrain = false;
    public boolean isNearAirline = false;
    public boolean isAirBus = false;
    /**
     * 第二程机票选择的标示位：是否选中
     */
    public boolean isNewRoundGoSelected = false;
    /**
     * 经停班标签
     */
    public boolean isStopFlight = false;
    
    
    /**
     * 交叉推荐
     */
    public boolean isMultRecommend = false;

    //推荐插入
    public String recommendReason = "";
    public String recommendIconUrl = "";

    public int recommendInsertSectionEnumValue = -1;
    /**
     * Both insert positions default to -1, so an unset index cannot be mistaken for position 0.
     */
    public int recommendInsertIndexInSection = -1;

    /**
     * 是否命中浏览历史及降价信息
     */
    public boolean isHitBrowsingHistory = false;
    /**
     * A long that defaults to 0, so an item with no history hit carries no price difference.
     */
    public long deltaPriceCompareHistory = 0L;//本次价格与历史浏览比较的价格
    public String reducePriceTip = "";
    
    public boolean isTongCheng = false;
    public boolean isShowTongChengGuide = false;

    /**
     * 缺口程
     */
    public boolean isOpenJaw = false;
    /**
     * Created eagerly, so it is non-null even when isOpenJaw is false.
     */
    public FlightRecommendFightTripInformationModel openJawFlightTripInfor = new FlightRecommendFightTripInformationModel();
    /**
     * 缺口程：缺口的城市的code
     */
    public String openJawCityCode = "";
    /**
     *  缺口提示
     */
    public String openJawTipTitle = "";
    /**
     *  缺口提示
     */
    public String openJawTipContent = "";
    public ArrayList<FlightRecommendTransferNoteInformationModel> openJawLayerInfoList = new ArrayList<>();

    //-------------------------------

    /**
     * -------------------************直飞数据*************----------------------
     */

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
    public long flag = 0L;
    public String recommendNote = "";
    public ArrayList<FlightStopCityItemV3Model> flightStopCityItemList = new ArrayList<>();
    public String arriveAirportBuildingCode = "";
    public String departAirportBuildingCode = "";

    public String planDepartTime = "";
    public int flightStatus = 0;

    //共享航班
    public boolean isShared = false;

    //高铁班次信息
    public ArrayList<FlightTrainListV3InformationModel> trainInforList = new ArrayList<>();

    //汽车班次信息
    public ArrayList<FlightBusListV3InformationModel> busInforList = new ArrayList<>();

    /**
     * Both airport models start non-null. getArriveCityName and getArriveAirportName read
     * arriveCityModel on the direct path without a null check, so assigning null here would make
     * them throw.
     */
    public FlightAirportV3InformationModel departCityModel = new FlightAirportV3InformationModel();
    public FlightAirportV3InformationModel arriveCityModel = new FlightAirportV3InformationModel();

    public ArrayList<FlightInlandPolicyMutilsectionV3InformationModel> flightSubClassItemList = new ArrayList<>();
    //-------------------------------

    /**
     * -------------------************中转数据*************----------------------
     */
    public String stopCity = "";
    public String stopCityAirportCode = "";

    public boolean isSecondShared = false;

    //第二程
    public String flightNoSecond = "";
    public String airlineCodeSecond = "";
    public String airlineNameSecond = "";
    public String airlineShortNameSecond = "";
    public String airlineLogoUrlSecond = "";

    public String craftTypeSecond = "";
    public FlightCraftViewModel craftViewModelSecond = new FlightCraftViewModel();

    public String departTimeSecond = "";
    /**
     * On the transfer path, getArriveCityName, getArriveAirportName and getArriveCityModel allow
     * arriveCityModelSecond to be null.
     */
    public FlightAirportV3InformationModel departCityModelSecond = new FlightAirportV3InformationModel();
    public FlightAirportV3InformationModel arriveCityModelSecond = new FlightAirportV3InformationModel();
    public String arriveTimeSecond = "";
    public String departAirportCodeSecond = "";
    public String arriveAirportCodeSecond = "";
    public ArrayList<FlightStopCityItemV3Model> flightStopCityItemListSecond = new ArrayList<>();

    public String carrierFlightNoSecond = "";//乘机航班
    public String carrierAirlineShortNameSecond = "";
    public String carrierAirlineLogoUrlSecond = "";


    public String hxDepartTimeRangeSecond = "";
    public String hxArriveTimeRangeSecond = "";

    public int flightStatusSecond = 0;
    public String arriveAirportBuildingCodeSecond = "";
    public String departAirportBuildingCodeSecond = "";


    //-------------------------------

    public String addRebateValue = "";

    //自定义ID
    public int segmentNo = 0;
    public int weight = 0;

    public String hxDepartTimeRange = "";
    public String hxArriveTimeRange = "";

    public boolean isLocationInquire = false;

    public String productId = "";
    public List<FlightListTagAreasetV3InformationModel> areaSettingList = new ArrayList<>();
    public String carrierFlightNo = "";
    public String carrierAirlineShortName = "";
    public String carrierAirlineLogoUrl = "";
    public FlightTransportFlagViewModel flightTransportFlagViewModel = new FlightTransportFlagViewModel();
    public boolean isShowLoveIcon = false;
    public boolean isShowSuperFlightPop = false;
    /**
     * totalCostTime holds the number and totalCostTime4Display holds text for display, and neither
     * is derived from the other here.
     */
    public int totalCostTime = 0;
    public String totalCostTime4Display = "";
    public ArrayList<String> quickFilterCodeList = new ArrayList<>();

    //-------------------------------


    public String getArriveAirportCode() {
        // For a transfer, any second-leg code that StringUtil.isEmpty treats as empty comes back
        // as the literal "", so a first-leg code is never used as a fallback.
        if (isDirectFlight)
            return arriveAirportCode;
        else {
            if (StringUtil.isEmpty(arriveAirportCodeSecond))
                return "";
            return arriveAirportCodeSecond;
        }
    }

    public String getArriveCityName() {
        if (isDirectFlight)
            return arriveCityModel.cityName;
        else {
            // Returns "" instead of throwing when the second-leg model was set to null. The
            // first-leg model is read only for direct flights.
            return null == arriveCityModelSecond ? "" : arriveCityModelSecond.cityName;
        }
    }

    public String getArriveAirportName() {
        if (isDirectFlight)
            return arriveCityModel.airportShortName;
        else {
            // Same choice as getArriveCityName, but it reads the short airport name.
            return null == arriveCityModelSecond ? "" : arriveCityModelSecond.airportShortName;
        }
    }

    public FlightAirportV3InformationModel getArriveCityModel() {
        if (isDirectFlight)
            return arriveCityModel;
        else {
            // For a transfer, both branches of the conditional yield arriveCityModelSecond, so the
            // result may be null and callers must check it.
            return null == arriveCityModelSecond ? null : arriveCityModelSecond;
        }
    }

    public String getArriveTime() {
        if (isDirectFlight)
            return arriveTime;
        else {
            // Same normalization as getArriveAirportCode. For example, a transfer whose
            // arriveTimeSecond is empty returns "" even when arriveTime holds a value.
            if (StringUtil.isEmpty(arriveTimeSecond))
                return "";
            return arriveTimeSecond;
        }
    }

    public String getArriveAirportBuildingCode() {
        if (isDirectFlight)
            return arriveAirportBuildingCode;
        else {
            if (StringUtil.isEmpty(arriveAirportBuildingCodeSecond))
                return "";
            return arriveAirportBuildingCodeSecond;
        }
    }

    @Override
    public FlightInlandItemInformationModel clone() {
        FlightInlandItemInformationModel object = null;
        try {
            // Only the five lists below get new values after super.clone(). Every other field,
            // including openJawLayerInfoList, areaSettingList and the nested models, is left as
            // super.clone() produced it.
            object = (FlightInlandItemInformationModel) super.clone();
            //List
            object.flightSubClassItemList = BusinessListUtil.cloneList(flightSubClassItemList);
            object.flightStopCityItemList = BusinessListUtil.cloneList(flightStopCityItemList);
            object.flightStopCityItemListSecond = BusinessListUtil.cloneList(flightStopCityItemListSecond);
            object.trainInforList = BusinessListUtil.cloneList(trainInforList);
            object.busInforList = BusinessListUtil.cloneList(busInforList);

        } catch (Exception e) {
            // Any exception is printed and swallowed. If super.clone() fails the method returns
            // null, and if a cloneList call fails it returns the clone with only the lists
            // assigned before that call replaced.
            e.printStackTrace();
        }

        return object;
    }

}
