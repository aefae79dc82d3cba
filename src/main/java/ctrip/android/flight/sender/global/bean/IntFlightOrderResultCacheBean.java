/*
 * Holds the state for the international flight order result page: trip type, the two cities and
 * dates, order info, passengers, policy hints, card and gift-card fees, action tracing and
 * recommendation entries. It has no logic besides its constructor, so pages share data by reading
 * and writing the public fields. Every field starts with a non-null value, such as an empty
 * string, an empty list or a new model, so a fresh bean can be read before it is filled.
 */
package ctrip.android.flight.sender.global.bean;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightOrderResultInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.citylist.CityModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * 缓存bean
 */
public class IntFlightOrderResultCacheBean extends FlightCacheBean {
    //行程类型
    public TripTypeEnum tripType = TripTypeEnum.OW;
    //始发地
    public CityModel departCity = new CityModel();
    //目的地
    public CityModel arriveCity = new CityModel();
    //出发时间
    public String departDate = "";
    //返程时间
    public String returnDate = "";
    // 订单相关
    public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();
    //提醒
    public String reminder = "";
    //记录是否购买了用车相关产品
    public boolean hasBuyUseCarProduct = false;
    // 乘机人
    public ArrayList<CtripPassengerModel> personList = new ArrayList<>();
    //政策提示相关
    public IntlFlightPolicyInfoViewModel policyInfoViewModel = new IntlFlightPolicyInfoViewModel();
    //境外卡费用
    public PriceType foreignCardFee = new PriceType();
    //礼品卡费用
    public PriceType lipinkaFee = new PriceType();
    // 行为跟踪
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();
    public String paramString = "";

    // 机票订单推荐框
    public boolean isShowRecommendOtherBusiness = false;
    /**
     * Recommendation entries that sit with the isShowRecommendOtherBusiness flag; the list starts
     * empty and that flag starts false.
     */
    public ArrayList<FlightRecommendOtherBusinessViewModel> recommendOtherViewModels = new ArrayList<>();

    /**
     * Sets tripType to one-way again, matching its field initializer, so a new bean always starts
     * as a one-way trip.
     */
    public IntFlightOrderResultCacheBean() {
        tripType = TripTypeEnum.OW;
    }
}
