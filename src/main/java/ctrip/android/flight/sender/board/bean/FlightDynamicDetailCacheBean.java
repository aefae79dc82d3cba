/*
 * Holds the state of the status-board detail page: the search that opened it (type, flight number,
 * date, airports), the flight model used for following, two detail results, SMS subscription data,
 * on-time history, the preceding flight and recommended-service content. Every field is public and
 * starts with a default value, mostly an empty string, false, zero or a new empty object.
 * saveViewData is the only method with logic, and it passes this page's search on to another
 * detail page.
 */
package ctrip.android.flight.sender.board.bean;

import ctrip.android.flight.bean.common.FlightCacheBean;
import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoResponse;
import ctrip.android.flight.business.airportInfo.model.SmsSubscribeItemModel;
import ctrip.android.flight.business.common.model.FioContentInformationModel;
import ctrip.android.flight.business.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.android.flight.sender.board.model.AirportInfoViewModel;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.model.FlightDynamicDetailViewModel;
import ctrip.android.flight.sender.board.model.ShareMessageViewModel;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;

import java.util.ArrayList;

/** Page data of the status-board detail page: the flight, whether it is followed, its SMS subscription. */
public class FlightDynamicDetailCacheBean extends FlightCacheBean {

    /**
     * This starts at the NULL enum constant, not at a null reference.
     */
    public FlightDynamicSearchTypeEnum searchType = FlightDynamicSearchTypeEnum.NULL;
    public String flightNo = "";
    public String searchDate = "";
    /**
     * Both airport models start as empty objects and can end up shared with another detail page
     * through saveViewData.
     */
    public CityModelForFlightCityList departureAirportModel = new CityModelForFlightCityList();
    public CityModelForFlightCityList arrivalAirportModel = new CityModelForFlightCityList();

    /** 当前详情页的航班（关注用） */
    public AttentionFlightViewModel attentionFlightViewModel = new AttentionFlightViewModel();
    public boolean isFromUrl = false;
    public boolean isFromAttention = false;
    /** 页面需要刷新 */
    public boolean dirtyScreen = true;
    public String nextPageToken = "";
    /** 详情查询结果：关注航班用的一份和页面显示用的一份；机场与分享信息即显示用那份中的 */
    public FlightDynamicDetailViewModel attentionDetailViewModel = new FlightDynamicDetailViewModel();
    public FlightDynamicDetailViewModel detailViewModel = new FlightDynamicDetailViewModel();
    /**
     * These three fields are read from detailViewModel once, when the bean is built, which works
     * only because detailViewModel is declared and set above them. If detailViewModel is later
     * replaced, these fields still point to the parts of the first object.
     */
    public AirportInfoViewModel departureAirportInfoViewModel = detailViewModel.departureAirportInfoViewModel;
    public AirportInfoViewModel arrivalAirportInfoViewModel = detailViewModel.arrivalAirportInfoViewModel;
    public ShareMessageViewModel shareMessageViewModel = detailViewModel.shareMessageViewModel;

    /** 订阅信息 */
    public String subscribeId = "";
    public boolean canAdd = true;
    public boolean isNeedShowSMSSubscribe = false;
    public String departDate = "";
    public String departAirportCode = "";
    public String arriveAirportCode = "";
    public String newsLinkedUrl = "";
    public int agrType = 0;
    public String agrName = "";
    public boolean isShared = false;
    public String marketAirline = "";
    public long flightVarPushTaskKey = 0;
    public boolean isReachMaxCount = false;
    public ArrayList<SmsSubscribeItemModel> smsSubscribeItemList = new ArrayList<SmsSubscribeItemModel>();
    public ArrayList<SmsSubscribeItemModel> smsSubscribeItemModel = new ArrayList<SmsSubscribeItemModel>();

    /** 历史准点率 */
    public FlightHistoryDelayInfoResponse historyDelayViewModel = new FlightHistoryDelayInfoResponse();
    /** 前序航班 */
    public CustomerPreFlightItemModel preFlightModel;
    public String preFlightRemark = "";

    /** 推荐服务（广告位） */
    public String fioData = "";
    public boolean isShowService = false;
    public String recommendServiceIcon;
    public ArrayList<FioContentInformationModel> recommendServiceText;
    public String recommendServiceUrl;
    public String hqAdvertismentUrl = "";
    public String hqAdvertismentParamsUrl = "";

    /** A detail page opened from this one (the preceding flight) starts from the same search. */
    @Override
    public void saveViewData(String pageCode, FlightCacheBean baseBean) {
        // Only a target of this same type is filled; any other bean is left unchanged.
        if (baseBean instanceof FlightDynamicDetailCacheBean) {
            FlightDynamicDetailCacheBean detailCache = (FlightDynamicDetailCacheBean) baseBean;
            detailCache.searchType = searchType;
            detailCache.searchDate = searchDate;
            // The airport models are passed by reference, so both pages hold the same objects and
            // a change made on one shows on the other; the strings and the enum cannot be changed
            // in place.
            detailCache.departureAirportModel = departureAirportModel;
            detailCache.arrivalAirportModel = arrivalAirportModel;
        }
    }
}
