/*
 * Field-only cache bean carrying the data of one order result: trip type, cities and dates,
 * passengers and contact, hotel and H5 parameters, fees, trace maps and recommendation lists. It
 * has no methods beyond its constructor, so other code fills and reads the public fields directly.
 * Every field starts with a non-null default, such as an empty string, an empty collection, false
 * or a fresh model object. The one exception is selectedHotelInfoViewModel, which starts as null
 * and must be null-checked before use.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightOrderResultInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightToH5ParamModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightCompletionPackagePromotionViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.citylist.CityModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightOrderResultCacheBean extends FlightCacheBean {
    /**
     * Defaults to one-way; the constructor assigns the same value again.
     */
    public TripTypeEnum tripType = TripTypeEnum.OW;
    /**
     * Cities start as empty CityModel objects rather than null, so readers can use them before any
     * city is stored.
     */
    public CityModel departCity = new CityModel();
    public CityModel arriveCity = new CityModel();
    public String departDate = "";
    public String returnDate = "";
    public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();
    // 酒店需要入住时间
    public String checkInDate = "";
    // 酒店需要退房时间
    public String checkOutDate = "";
    // 酒店需要目的地城市名称
    public CityModel chechInCityModel = new CityModel();
    // 酒店绑定H5数据
    public FlightToH5ParamModel flightToH5ParamModel = new FlightToH5ParamModel();
    //是否是机+车
    public boolean isAirlineTrain = false;
    // 是否为单程联运
    public boolean isItineraryFlight = false;
    public String firstFlightNo = "";
    public String firstFlightDepartTime = "";
    public String packagename = "";
    public String activityname = "";
    public String josnStr = "";
    /** 是否经过订单确认页 */
    public boolean hasOrderConfirmPage = false;
    /** 航信航班（含航信产品包、航信中转） */
    public boolean isHxFlight = false;
    /** 是否选了用户常用航段 */
    public boolean isSelectUserFavoriteSegment = false;
    /** 确认页所选打包产品（页面传入的 JSON） */
    public com.alibaba.fastjson.JSONObject selectedPackages = new com.alibaba.fastjson.JSONObject();
    /**
     * Both lists start empty, so iteration works before any data is stored.
     */
    public ArrayList<CtripPassengerModel> personList = new ArrayList<>();
    public ArrayList<FlightPolicyInfoViewModel> policyInfoViewModels = new ArrayList<>();// 合规信息
    public String contactMobile = "";
    public boolean hasBuyUseCarProduct = false;
    // Log traceKey
    public HashMap<String, Object> traceMap = new HashMap<String, Object>();

    /**
     * Fee values start as fresh PriceType instances instead of null.
     */
    public PriceType foreignCardFee = new PriceType();

    public PriceType lipinkaFee = new PriceType();
    // ActionLog
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();

    public String paramString = "";
    /**
     * 是否显示其他产品推荐
     */
    public boolean isShowRecommendOtherBusiness = false;
    /**
     * 其他推荐产品
     */
    public ArrayList<FlightRecommendOtherBusinessViewModel> recommendOtherViewModels = new ArrayList<>();
    // 拼装包组合优惠
    public FlightCompletionPackagePromotionViewModel packagePromotionViewModel = new FlightCompletionPackagePromotionViewModel();

    /**
     * 酒店确认参数补充
     */
    public HotelBindedInfoViewModel selectedHotelInfoViewModel = null;

    /**
     * Field initializers run before this body, so tripType is already OW here and stays one-way by
     * default.
     */
    public FlightOrderResultCacheBean() {
        tripType = TripTypeEnum.OW;
    }
}
