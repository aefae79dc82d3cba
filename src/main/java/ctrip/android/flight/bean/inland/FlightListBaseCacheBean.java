/*
 * Holds the shared state of a flight list page and turns search response entries into list rows.
 * fillDirectFlightInfo and fillItineraryFlightInfo each build one FlightInlandItemInformationModel
 * from a response entry. They decode its flag bits and notes, pick a row type through
 * setViewTypeEnum, append it to flightInforItemList, queue it in needPreSearchList when its first
 * sub-class is flagged, and bump a direct or itinerary counter. parseTransportCityData and
 * fillTransitQuickFilterTagData rebuild their lists from a whole response, clearing them first.
 * cloneCacheBeanValues, saveViewData and saveCacheBeanForOpenJaw carry selected state into another
 * cache bean, while the section helpers count or remove rows inside flightSectionList.
 */
package ctrip.android.flight.bean.inland;

import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.bus.Bus;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightListSearchV3Response;
import ctrip.android.flight.business.inland.model.FlightInlandListMutilSectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagStyleV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightListInlandNoteItemInformationModel;
import ctrip.android.flight.business.inland.model.FlightQuickFilterTagInformationModel;
import ctrip.android.flight.business.inland.model.FlightQuickFilterTagViewModel;
import ctrip.android.flight.business.inland.model.FlightQuickFilterTagViewModel.FlightQuickFilterTypeEnum;
import ctrip.android.flight.business.inland.model.FlightRecommendTransferNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightTransportCityInformationModel;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.android.flight.model.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.model.common.FlightListClickPositionModel;
import ctrip.android.flight.view.model.FlightListExposedTimeFilterViewModel;
import ctrip.android.flight.model.common.FlightLowSubRequestModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceForecastModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightListItemViewModel;
import ctrip.android.flight.model.inland.FlightTransportCityViewModel;
import ctrip.android.flight.model.inland.FlightTransportFlagViewModel;
import ctrip.android.flight.subbundle.biztype.FlightCommonOrderBizType;
import ctrip.android.flight.util.CommFlightUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightListUtil;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Callers read and write the public fields directly. None of the methods here clears
 * flightInforItemList, needPreSearchList or the two origin counters, so repeated fill calls
 * accumulate into them.
 */
public class FlightListBaseCacheBean extends FlightCacheBean {
    public FlightCityModel locationCity;
    /**
     * Last search request; cloneCacheBeanValues gives the next bean a clone of it rather than this
     * instance.
     */
    public FlightListSearchV3Request lastRequest = new FlightListSearchV3Request();
    public TripTypeEnum tripType = TripTypeEnum.OW;
    /**
     * When true, cloneCacheBeanValues also passes segmentList on; saveCacheBeanForOpenJaw sets it
     * true on the target bean.
     */
    public boolean inlandTwoVoyages = false;
    public FlightCityModel departCity = new FlightCityModel();
    public FlightCityModel arriveCity = new FlightCityModel();
    public String departDate = "";
    public String returnDate = "";
    public FlightFilterModel flightFilterModel = new FlightFilterModel();
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();
    public boolean isFollowed = false;
    public boolean isReturnXHangTeHui = false;
    public int flightTotal = 0;
    public ArrayList<MulityFlightSegmentViewModel> segmentList = new ArrayList<>();
    /**
     * Receives every item built by the two fill methods, in call order.
     */
    public ArrayList<FlightInlandItemInformationModel> flightInforItemList = new ArrayList<>();
    /**
     * Subset of flightInforItemList whose first sub-class policy carries bit 0x0200; the entries
     * are the same objects, so a change made through one list shows in the other.
     */
    public ArrayList<FlightInlandItemInformationModel> needPreSearchList = new ArrayList<>();
    /**
     * Row picked by the user; saveCacheBeanForOpenJaw reads its open-jaw data and
     * cloneCacheBeanValues passes a clone of it on.
     */
    public FlightInlandItemInformationModel selectedInforItemModel = new FlightInlandItemInformationModel();
    public FlightListItemViewModel selectedInforItemModel4Itenerary = new FlightListItemViewModel();
    public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
    public ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList<>();
    public PriceType currentLowestPrice = new PriceType();
    /**
     * Copied into a new HashMap by cloneCacheBeanValues, so later puts or removes on one bean's
     * map do not reach the other.
     */
    public HashMap<String, Long> localLowPriceMap = new HashMap<>();
    public String textFromVoice = "";
    public boolean isFromVoice = false;
    public int resultStatus = 0;
    public String resultMessage = "";
    public String transactionNo = "";
    public int nearFlag = 0;
    public String extendInfo = "";
    public String firstNearAirportDepartCityCode = "";
    public String firstNearAirportArriveCityCode = "";
    public String firstNearAirportDepartCityName = "";
    public String firstNearAirportArriveCityName = "";
    @Deprecated
    public boolean isRecommendFirst = false;

    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();
    public String gUID = "";
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();
    public String filterFlightNo = "";
    public String filterReturnFlightNo = "";
    public List<FlightInlandListTagListInformationModel> flightTagList = new ArrayList<>();
    public boolean isFromSoldOut = false;
    public boolean supportInlandChildTicketType = false;
    public boolean supportInlandBabyTicketType = false;
    public JSONObject tempTraceForBooking = null;
    public String xHangTeHuiTopTip = "";
    public String roundPriceText = "";
    public List<FlightInlandListTagStyleV3InformationModel> tagStyleList = new ArrayList<>();
    public boolean isNewRoundTrip = false;
    public String flightTrainUrl = "";
    public String flightBusUrl = "";
    public String couponHintInfo = "";
    public String recommendTrainUrl = "";
    public FlightFilterWidgetDataModel flightFilterWidgetDataModelTemp = new FlightFilterWidgetDataModel();
    public ArrayList<FlightInlandItemInformationModel> flightInforItemTempList = new ArrayList<>();
    public boolean isTempListSendSuccess = false;
    public FlightTransportFlagViewModel flightTransportFlagViewModel = new FlightTransportFlagViewModel();
    /**
     * Rebuilt from scratch by parseTransportCityData on each call.
     */
    public ArrayList<FlightTransportCityViewModel> flightTransportCityList = new ArrayList<>();
    public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList = new ArrayList<>();
    public FlightDialogModel superFlightDialogModel = new FlightDialogModel();
    public FlightPreSearchViewModel preSearchViewModel = new FlightPreSearchViewModel();
    public String nearRecommendProductId = "";//当前这次搜索的最低附近推荐的产品id
    public String originDepartCityName = "";
    public String originArriveCityName = "";
    public boolean isFromNearRecommend = false;//是否从附近推荐操作，默认是false
    public FlightInlandOperateSourceEnum operateSourceEnum = FlightInlandOperateSourceEnum.Other;//记录操作来源
    public String schemaGuid = "";
    public boolean isSupportCATZ = false;//是否支持Catz
    public boolean isRegisteredCATZ = false;//是否已经注册CATZ
    public boolean isNeedShowLowPriceSub = false;//是否需要展示最低价订阅
    /**
     * Sectioned rows walked by getFrequencyHistorySegmentNum and deleteLowPriceSubItem; the fill
     * methods here do not write to it.
     */
    public ArrayList<FlightInlandListSectionViewModel> flightSectionList = new ArrayList<>();
    public boolean isFilteredByUser = false;
    public boolean isSortedByUser = false;
    //分区title的字典，key:分区类型的枚举值,value:分区头显示的字符串
    public HashMap<FlightInlandListSectionTypeEnum, String> sectionTitleMap = new HashMap<>();
    public boolean isShowExposedTimeFilter = true;
    public FlightListExposedTimeFilterViewModel exposedTimeFilterAliveModel = null;
    public boolean isShowDirectQuickFilter = false;
    public String subChannel = "";//频道渠道
    public String channelNameToList = ""; //渠道名称
    public String channelLowestPrice = ""; //渠道最低价
    public boolean isDirectOnlyFromSmartTravel = false;

    public FlightPriceForecastModel forecastModel = new FlightPriceForecastModel();
    public ArrayList<FlightLowSubRequestModel> lowSubRequestModel = new ArrayList<>();
    /**
     * Incremented by fillDirectFlightInfo only for items that are neither special nor
     * near-airline, and by fillItineraryFlightInfo for each item it adds; neither counter is reset
     * in this class.
     */
    public int directCountInOriginList = 0;
    public int itineraryCountInOriginList = 0;
    public FlightListClickPositionModel mClickPositionModel = new FlightListClickPositionModel();

    /**
     * Rebuilt by fillTransitQuickFilterTagData; whether it is empty decides
     * isShowFlightQuickFilterView.
     */
    public ArrayList<FlightQuickFilterTagViewModel> quickFliterTagList = new ArrayList<>();

    /**
     * Reassigns the same defaults as the field initializers and gives superFlightDialogModel its
     * single, cancel and confirm buttons. The chained calls rely on each setter returning the
     * dialog model, and every label and action flag comes from FlightCommonUtil.
     */
    public FlightListBaseCacheBean() {
        this.tripType = TripTypeEnum.OW;
        this.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
        superFlightDialogModel.setSingleBtn(new FlightButtonViewModel(FlightCommonUtil.getPopBtnIKnowName(), FlightCommonUtil.getListPagePopBtnIknowActionFlag()))
                .setCancelBtn(new FlightButtonViewModel(FlightCommonUtil.getListPagePopBtnCancelName(), FlightCommonUtil.getPopBtnCancelActionFlag()))
                .setConfirmBtn(new FlightButtonViewModel(FlightCommonUtil.getListPagePopBtnGoOnName(), FlightCommonUtil.getListPagePopBtnGoOnActionFlag()));
    }

    /**
     * Runs the base save first. It then dispatches a bus call tagged with the list-to-detail save
     * type, passing this bean, the target bean and the key.
     */
    @Override
    public void saveViewData(String key, FlightCacheBean cacheBean) {
        super.saveViewData(key, cacheBean);
        Bus.callData(null, "flightOrder/saveViewData", FlightCommonOrderBizType.SaveType.FlightListBaseCacheBean_TO_FlightDetailBaseCacheBean, this, cacheBean, key);
    }

    /**
     * Copies this bean's values into cacheBean only when cacheBean is a FlightListBaseCacheBean; a
     * cache bean of any other type is left untouched.
     */
    public void saveViewItineraryData(FlightCacheBean cacheBean) {
        if (cacheBean instanceof FlightListBaseCacheBean) {
            if (cacheBean != null) {
                cloneCacheBeanValues((FlightListBaseCacheBean) cacheBean);
            }
        }
    }


    /**
     * Copies search context from this bean into newBean. lastRequest, selectedInforItemModel and
     * flightFilterModel are replaced through their clone methods, and localLowPriceMap through a
     * new HashMap holding the same entries. departCity, arriveCity, flightTagList and, for
     * two-voyage searches, segmentList are assigned by reference, so both beans share them
     * afterwards.
     */
    public void cloneCacheBeanValues(FlightListBaseCacheBean newBean) {
        newBean.lastRequest = lastRequest.clone();
        newBean.tripType = tripType;
        newBean.inlandTwoVoyages = inlandTwoVoyages;
        // segmentList is only handed over for two-voyage searches; otherwise newBean keeps its own
        // list.
        if (inlandTwoVoyages) {
            newBean.segmentList = segmentList;
        }
        newBean.departCity = departCity;
        newBean.arriveCity = arriveCity;
        newBean.departDate = departDate;
        newBean.returnDate = returnDate;
        newBean.flightSortType = flightSortType;
        newBean.isFollowed = isFollowed;
        newBean.flightTotal = flightTotal;
        newBean.selectedInforItemModel = selectedInforItemModel.clone();
        newBean.localLowPriceMap = new HashMap<>(localLowPriceMap);
        newBean.resultStatus = resultStatus;
        newBean.resultMessage = resultMessage;
        newBean.flightTagList = flightTagList;
        newBean.flightFilterModel = flightFilterModel.clone();
        newBean.supportInlandBabyTicketType = supportInlandBabyTicketType;
        newBean.supportInlandChildTicketType = supportInlandChildTicketType;
        newBean.isDirectOnlyFromSmartTravel = isDirectOnlyFromSmartTravel;
        newBean.subChannel = subChannel;
    }

    /**
     * Chooses the row layout by the first matching flag in a fixed priority: open jaw, near
     * recommend, transit preferential, recommend train, either air-train kind, air-bus, and
     * otherwise common. For example, an item with both isOpenJaw and isAirBus set gets
     * ItemView_OpenJaw. A null model is ignored, and all flags must be set before this runs
     * because the result is stored once in viewTypeEnum.
     */
    private void setViewTypeEnum(FlightInlandItemInformationModel model) {
        if (model == null) {
            return;
        }
        if (model.isOpenJaw) {
            model.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_OpenJaw;
        } else if (model.isNearRecommend) {
            model.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Recommend_Nearby;
        } else if (model.isTransitPreferential) {
            model.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Transit_TeHui;
        } else if (model.isRecommendTrain) {
            model.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Recommend_Train;
        } else if (model.isAirlineAirTrain || model.isCtripAirTrain) {
            model.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_AirTrain;
        } else if (model.isAirBus) {
            model.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_AirBus;
        } else {
            model.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Common;
        }
    }

    /**
     * Builds one direct-flight item from the first section only; later sections in
     * flightMutilSectionList are not read. Returns without adding anything or touching the
     * counters when the section list is null, empty or starts with null.
     */
    public void fillDirectFlightInfo(FlightInlandListV3InformationModel flightInlandModel) {
        if (flightInlandModel.flightMutilSectionList == null || flightInlandModel.flightMutilSectionList.isEmpty() ||
                flightInlandModel.flightMutilSectionList.get(0) == null) {
            return;
        }
        FlightInlandListMutilSectionV3InformationModel section = flightInlandModel.flightMutilSectionList.get(0);

        FlightInlandItemInformationModel model = new FlightInlandItemInformationModel();

        model.isDirectFlight = true;
        // The section's basic, craft, airport and date sub-models are read without null checks, so
        // the response must supply all of them.
        model.isShared = section.basicInfoModel.isShared;
        model.flightNo = section.basicInfoModel.flightNo;
        model.airlineCode = section.basicInfoModel.airlineCode;
        model.airlineName = section.basicInfoModel.airlineName;
        model.airlineShortName = section.basicInfoModel.airlineShortName;
        model.airlineLogoUrl = section.basicInfoModel.airlineLogoUrl;
        model.carrierFlightNo = section.basicInfoModel.carrierFlightNo;
        model.carrierAirlineShortName = section.basicInfoModel.carrierAirlineShortName;
        model.carrierAirlineLogoUrl = section.basicInfoModel.carrierAirlineLogoUrl;
        model.manufacturer = section.craftInfoModel.manufacturer;

        model.departAirportCode = section.departAirportInfoModel.airportCode;
        model.arriveAirportCode = section.arriveAirportInfoModel.airportCode;


        model.departTime = section.dateInfoModel.departDate;
        model.arriveTime = section.dateInfoModel.arriveDate;
        model.hxDepartTimeRange = section.dateInfoModel.departTimeRange;
        model.hxArriveTimeRange = section.dateInfoModel.arriveTimeRange;
        model.planDepartTime = section.dateInfoModel.planDepartTime;
        model.flightStatus = section.dateInfoModel.flightStatus;

        model.craftType = section.craftInfoModel.craftType;
        model.craftViewModel.setViewModelFromServiceModel(section.craftInfoModel);

        // The raw flagMap is kept in flag, and each single-bit mask is also decoded into its own
        // boolean. For example, flagMap 0x00400010 sets isOpenJaw and isCtripAirTrain and leaves
        // the other decoded booleans false. setViewTypeEnum then picks ItemView_OpenJaw, because
        // open jaw is checked first.
        model.flag = section.flagMap;
        model.isShowSuperFlightPop = (section.flagMap & 0x00100000) == 0x00100000;
        model.isLocationInquire = (section.flagMap & 0x00002000) == 0x00002000;
        model.isRecommendTrain = (section.flagMap & 0x00040000) == 0x00040000;
        model.isHxFlight = (section.flagMap & 0x00000004) == 0x00000004;
        model.isFrequencyHistory = (section.flagMap & 0x00080000) == 0x00080000;
        model.isCtripAirTrain = (section.flagMap & 0x00000010) == 0x00000010;
        model.isAirlineAirTrain = (section.flagMap & 0x00000100) == 0x00000100;
        model.isNearAirline = (section.flagMap & 0x00000200) == 0x00000200;
        model.isAirBus = (section.flagMap & 0x00010000) == 0x00010000;
        model.isNewRoundGoSelected = (section.flagMap & 0x00008000) == 0x00008000;
        model.isTransitPreferential = (section.flagMap & 0x00004000) == 0x00004000;
        model.isStopFlight = (section.flagMap & 0x00000002) == 0x00000002;
        model.isTongCheng = (section.flagMap & 0x00200000) == 0x00200000;
        model.isOpenJaw = (section.flagMap & 0x00400000) == 0x00400000;

        model.flightStopCityItemList = section.flightStopCityItemList;
        model.arriveAirportBuildingCode = section.arriveAirportInfoModel.buildingShortName;
        model.departAirportBuildingCode = section.departAirportInfoModel.buildingShortName;
        model.trainInforList = section.trainInforList;
        model.busInforList = section.busInforList;
        // Only the first recommended trip is kept; saveCacheBeanForOpenJaw later reads its depart
        // and arrive city to build the second segment.
        if (section.flightRecommendFightTripInformationList != null && !section.flightRecommendFightTripInformationList.isEmpty()) {
            model.openJawFlightTripInfor = section.flightRecommendFightTripInformationList.get(0);
        }
        model.openJawLayerInfoList = section.flightRecommendTransferNoteList;
        model.departCityModel = section.departAirportInfoModel;
        model.arriveCityModel = section.arriveAirportInfoModel;
        model.flightSubClassItemList = flightInlandModel.flightSubClassInforList;
        model.segmentNo = flightInlandModel.segmentNo;
        model.weight = flightInlandModel.weight;
        model.areaSettingList = flightInlandModel.areaSettingList;
        model.productId = flightInlandModel.productID;
        // Recommendation flags come from the first sub-class policy's own flagMap, separate from
        // the section bits. isNearRecommend has to be set here, before setViewTypeEnum, because it
        // ranks second in that choice.
        if (flightInlandModel.flightSubClassInforList != null && flightInlandModel.flightSubClassInforList.size() > 0) {
            FlightInlandPolicyMutilsectionV3InformationModel policyModel = flightInlandModel.flightSubClassInforList.get(0);
            if (policyModel != null) {
                model.isNearRecommend = (policyModel.flagMap & 0x0080) == 0x0080;
                model.isMultRecommend = (policyModel.flagMap & 0x0100) == 0x0100;
            }
        }
        // Notes are applied in list order, so when two notes share a type the later content wins;
        // types not listed here are ignored.
        if (flightInlandModel.noteList != null && flightInlandModel.noteList.size() > 0) {
            for (FlightListInlandNoteItemInformationModel noteModel : flightInlandModel.noteList) {
                if (noteModel.noteType == 1) {
                    model.recommendIconUrl = noteModel.noteContent;
                } else if (noteModel.noteType == 2) {
                    model.recommendReason = noteModel.noteContent;
                } else if (noteModel.noteType == 6) {//处理该航班默认要插入的板块和index，格式为"板块-index"
                    // For example, content "3-2" splits into "3" and "2", giving section enum
                    // value 3 and index 2 in that section. "3-2-1" splits into three parts and is
                    // ignored, and content with no dash is skipped before splitting.
                    if (!StringUtil.emptyOrNull(noteModel.noteContent) && noteModel.noteContent.contains("-")) {
                        String[] index = noteModel.noteContent.split("-");
                        if (index != null && index.length == 2) {
                            model.recommendInsertSectionEnumValue = StringUtil.toInt(index[0]);
                            model.recommendInsertIndexInSection = StringUtil.toInt(index[1]);
                        }
                    }
                } else if (noteModel.noteType == 7) { //开口程行程的最上面的title
                    model.openJawTipTitle = noteModel.noteContent;
                } else if (noteModel.noteType == 8) { //开口行程展示城市提示
                    model.openJawTipContent = noteModel.noteContent;
                } else if (noteModel.noteType == 9) { //开口程的cityCode
                    model.openJawCityCode = noteModel.noteContent;
                }
            }
        }
        // The row type is chosen only after every flag and note above is applied, because
        // isOpenJaw, isNearRecommend and the train and bus flags all feed its priority order.
        setViewTypeEnum(model);
        flightInforItemList.add(model);
        // Items whose first sub-class policy has bit 0x0200 set are also queued for pre-search;
        // items without sub-classes never are.
        if (model.flightSubClassItemList != null && model.flightSubClassItemList.size() > 0 && (model.flightSubClassItemList.get(0).flagMap & 0x0200) == 0x0200) {
            needPreSearchList.add(model);
        }
        //如果是特殊的，则不加入原始单程计数
        //如果是近距离的，则不加入原始单程计数
        if (!FlightListUtil.isSpecialFlight(model) && !model.isNearAirline) {
            directCountInOriginList++;
        }
    }

    /**
     * Builds one two-leg item from the first and the last section, so a three-section entry shows
     * sections 0 and 2. Entries with fewer than two sections, or whose first or last section is
     * null, are skipped without touching the lists or counters.
     */
    public void fillItineraryFlightInfo(FlightInlandListV3InformationModel flightInlandModel) {
        if (flightInlandModel.flightMutilSectionList == null || flightInlandModel.flightMutilSectionList.isEmpty() || flightInlandModel.flightMutilSectionList.size() < 2) {
            return;
        }
        FlightInlandListMutilSectionV3InformationModel firstModel = flightInlandModel.flightMutilSectionList.get(0);
        FlightInlandListMutilSectionV3InformationModel secondModel = flightInlandModel.flightMutilSectionList.get(flightInlandModel.flightMutilSectionList.size() - 1);
        if (firstModel == null || secondModel == null) {
            return;
        }

        FlightInlandItemInformationModel model = new FlightInlandItemInformationModel();

        // Leg-one fields mirror fillDirectFlightInfo and come from the first section; the fields
        // with the Second suffix come from the last section.
        model.isDirectFlight = false;
        model.isShared = firstModel.basicInfoModel.isShared;
        model.flightNo = firstModel.basicInfoModel.flightNo;
        model.airlineCode = firstModel.basicInfoModel.airlineCode;
        model.airlineName = firstModel.basicInfoModel.airlineName;
        model.airlineShortName = firstModel.basicInfoModel.airlineShortName;
        model.airlineLogoUrl = firstModel.basicInfoModel.airlineLogoUrl;
        model.manufacturer = firstModel.craftInfoModel.manufacturer;

        model.departCityModel = firstModel.departAirportInfoModel;
        model.arriveCityModel = firstModel.arriveAirportInfoModel;
        model.departAirportCode = firstModel.departAirportInfoModel.airportCode;
        model.arriveAirportCode = firstModel.arriveAirportInfoModel.airportCode;
        model.departTime = firstModel.dateInfoModel.departDate;
        model.arriveTime = firstModel.dateInfoModel.arriveDate;
        model.planDepartTime = firstModel.dateInfoModel.planDepartTime;
        model.flightStatus = firstModel.dateInfoModel.flightStatus;

        model.craftType = firstModel.craftInfoModel.craftType;
        model.craftViewModel.setViewModelFromServiceModel(firstModel.craftInfoModel);

        // Section bits decode as in fillDirectFlightInfo but from the first leg only; the open-jaw
        // bit is not read here, so isOpenJaw is not set by this method.
        model.flag = firstModel.flagMap;
        model.isShowSuperFlightPop = (firstModel.flagMap & 0x00100000) == 0x00100000;
        model.isLocationInquire = (firstModel.flagMap & 0x00002000) == 0x00002000;
        model.isRecommendTrain = (firstModel.flagMap & 0x00040000) == 0x00040000;
        model.isHxFlight = (firstModel.flagMap & 0x00000004) == 0x00000004;
        model.isFrequencyHistory = (firstModel.flagMap & 0x00080000) == 0x00080000;
        model.isCtripAirTrain = (firstModel.flagMap & 0x00000010) == 0x00000010;
        model.isAirlineAirTrain = (firstModel.flagMap & 0x00000100) == 0x00000100;
        model.isNearAirline = (firstModel.flagMap & 0x00000200) == 0x00000200;
        model.isAirBus = (firstModel.flagMap & 0x00010000) == 0x00010000;
        model.isNewRoundGoSelected = (firstModel.flagMap & 0x00008000) == 0x00008000;
        model.isTransitPreferential = (firstModel.flagMap & 0x00004000) == 0x00004000;
        model.isStopFlight = (firstModel.flagMap & 0x00000002) == 0x00000002;
        model.isTongCheng = (firstModel.flagMap & 0x00200000) == 0x00200000;

        model.flightStopCityItemList = firstModel.flightStopCityItemList;
        model.arriveAirportBuildingCode = firstModel.arriveAirportInfoModel.buildingShortName;
        model.departAirportBuildingCode = firstModel.departAirportInfoModel.buildingShortName;
        model.trainInforList = firstModel.trainInforList;
        model.busInforList = firstModel.busInforList;

        model.flightSubClassItemList = flightInlandModel.flightSubClassInforList;
        // The connection city is taken as the first leg's arrival airport city name and airport
        // code.
        model.stopCity = firstModel.arriveAirportInfoModel.cityName;
        model.stopCityAirportCode = firstModel.arriveAirportInfoModel.airportCode;
        model.segmentNo = flightInlandModel.segmentNo;
        model.areaSettingList = flightInlandModel.areaSettingList;
        model.productId = flightInlandModel.productID;

        model.carrierFlightNo = firstModel.basicInfoModel.carrierFlightNo;
        model.carrierAirlineShortName = firstModel.basicInfoModel.carrierAirlineShortName;
        model.carrierAirlineLogoUrl = firstModel.basicInfoModel.carrierAirlineLogoUrl;

        model.isSecondShared = secondModel.basicInfoModel.isShared;
        model.departTimeSecond = secondModel.dateInfoModel.departDate;
        model.flightNoSecond = secondModel.basicInfoModel.flightNo;
        model.airlineCodeSecond = secondModel.basicInfoModel.airlineCode;
        model.airlineNameSecond = secondModel.basicInfoModel.airlineName;
        model.airlineShortNameSecond = secondModel.basicInfoModel.airlineShortName;
        model.airlineLogoUrlSecond = secondModel.basicInfoModel.airlineLogoUrl;

        model.craftTypeSecond = secondModel.craftInfoModel.craftType;
        model.craftViewModelSecond.setViewModelFromServiceModel(secondModel.craftInfoModel);

        model.arriveTimeSecond = secondModel.dateInfoModel.arriveDate;
        model.departCityModelSecond = secondModel.departAirportInfoModel;
        model.arriveCityModelSecond = secondModel.arriveAirportInfoModel;
        model.departAirportCodeSecond = secondModel.departAirportInfoModel.airportCode;
        model.arriveAirportCodeSecond = secondModel.arriveAirportInfoModel.airportCode;


        model.flightStopCityItemListSecond = secondModel.flightStopCityItemList;
        model.carrierFlightNoSecond = secondModel.basicInfoModel.carrierFlightNo;
        model.carrierAirlineShortNameSecond = secondModel.basicInfoModel.carrierAirlineShortName;
        model.carrierAirlineLogoUrlSecond = secondModel.basicInfoModel.carrierAirlineLogoUrl;

        model.hxDepartTimeRangeSecond = secondModel.dateInfoModel.departTimeRange;
        model.hxArriveTimeRangeSecond = secondModel.dateInfoModel.arriveTimeRange;
        model.flightStatusSecond = secondModel.dateInfoModel.flightStatus;
        model.arriveAirportBuildingCodeSecond = secondModel.arriveAirportInfoModel.buildingShortName;
        model.departAirportBuildingCodeSecond = secondModel.departAirportInfoModel.buildingShortName;

        // Only isMultRecommend is read from the first policy here; isNearRecommend is not set by
        // this method.
        if (flightInlandModel.flightSubClassInforList != null && flightInlandModel.flightSubClassInforList.size() > 0) {
            FlightInlandPolicyMutilsectionV3InformationModel policyModel = flightInlandModel.flightSubClassInforList.get(0);
            if (policyModel != null) {
                model.isMultRecommend = (policyModel.flagMap & 0x0100) == 0x0100;
            }
        }
        // Note types 1, 2 and 6 are handled as in fillDirectFlightInfo, including the
        // "section-index" format; the open-jaw note types 7 to 9 are not read for itineraries.
        if (flightInlandModel.noteList != null && flightInlandModel.noteList.size() > 0) {
            for (FlightListInlandNoteItemInformationModel noteModel : flightInlandModel.noteList) {
                if (noteModel.noteType == 1) {
                    model.recommendIconUrl = noteModel.noteContent;
                } else if (noteModel.noteType == 2) {
                    model.recommendReason = noteModel.noteContent;
                } else if (noteModel.noteType == 6) {//处理该航班默认要插入的板块和index，格式为"板块-index"
                    if (!StringUtil.emptyOrNull(noteModel.noteContent) && noteModel.noteContent.contains("-")) {
                        String[] index = noteModel.noteContent.split("-");
                        if (index != null && index.length == 2) {
                            model.recommendInsertSectionEnumValue = StringUtil.toInt(index[0]);
                            model.recommendInsertIndexInSection = StringUtil.toInt(index[1]);
                        }
                    }
                }
            }
        }
        model.totalCostTime = flightInlandModel.totalCostTime;
        // totalCostTime stays in minutes, and FlightListUtil derives the display string from that
        // same minute count.
        model.totalCostTime4Display = FlightListUtil.getDateStringFromMinutes(flightInlandModel.totalCostTime);
        // filterCode is split on commas and each piece is appended in order. For example, "A,B"
        // adds A and B, and "A,,B" adds A, an empty string and B, while trailing empty pieces are
        // dropped by String.split.
        String[] codeArray = flightInlandModel.filterCode.split(",");
        for (String code : codeArray) {
            model.quickFilterCodeList.add(code);
        }
        setViewTypeEnum(model);
        flightInforItemList.add(model);
        if (model.flightSubClassItemList != null && model.flightSubClassItemList.size() > 0 && (model.flightSubClassItemList.get(0).flagMap & 0x0200) == 0x0200) {
            needPreSearchList.add(model);
        }
        // Every itinerary item that passes the guards is counted, unlike the direct counter, which
        // skips special and near-airline flights.
        itineraryCountInOriginList++;
    }

    /**
     * Rebuilds flightTransportCityList from the response. The list is cleared before the empty
     * check, so a response without transport cities leaves it empty instead of holding the
     * previous search's cities. Each entry pairs the bean's current departCity and arriveCity with
     * one transport city, so those two must be set before this runs.
     */
    public void parseTransportCityData(FlightListSearchV3Response response) {
        if (flightTransportCityList == null) {
            flightTransportCityList = new ArrayList<>();
        }
        flightTransportCityList.clear();
        if (response.flightTransportCityList == null || response.flightTransportCityList.size() == 0) {
            return;
        }
        for (FlightTransportCityInformationModel cityInforModel : response.flightTransportCityList) {
            FlightTransportCityViewModel cityViewModel = new FlightTransportCityViewModel();
            cityViewModel.departCityName = departCity.cityName;
            cityViewModel.departCityCode = departCity.cityCode;
            cityViewModel.arriveCityName = arriveCity.cityName;
            cityViewModel.arriveCityCode = arriveCity.cityCode;
            cityViewModel.transportCityName = cityInforModel.cityName;
            cityViewModel.transportCityCode = cityInforModel.cityCode;
            flightTransportCityList.add(cityViewModel);
        }
    }

    /**
     * Rebuilds quickFliterTagList the same way, clearing it first and then adding one view model
     * per response tag with its numeric type mapped to the enum. Tag order follows the response.
     */
    public void fillTransitQuickFilterTagData(FlightListSearchV3Response response) {
        if (quickFliterTagList == null) {
            quickFliterTagList = new ArrayList<>();
        }
        quickFliterTagList.clear();
        if (response.flightQuickFilterTagInformationList == null || response.flightQuickFilterTagInformationList.size() == 0) {
            return;
        }
        for (FlightQuickFilterTagInformationModel tag : response.flightQuickFilterTagInformationList) {
            FlightQuickFilterTagViewModel quickFilter = new FlightQuickFilterTagViewModel();
            quickFilter.type = getQuickFilterTypeByValue(tag.type);
            quickFilter.filterCode = tag.filterCode;
            quickFilter.content = tag.content;
            quickFliterTagList.add(quickFilter);
        }
    }

    /**
     * Scans the enum constants linearly. An unrecognised value maps to
     * FlightQuickFilterTypeEnum.NULL rather than null, so a tag's type field is never left null by
     * this mapping.
     */
    private FlightQuickFilterTypeEnum getQuickFilterTypeByValue(int value) {
        for (FlightQuickFilterTypeEnum tag : FlightQuickFilterTypeEnum.values()) {
            if (tag.getValue() == value) {
                return tag;
            }
        }
        return FlightQuickFilterTypeEnum.NULL;
    }

    /**
     * True only when the tag list exists and holds at least one tag.
     */
    public boolean isShowFlightQuickFilterView() {
        return quickFliterTagList != null && !quickFliterTagList.isEmpty();
    }

    /**
     * Counts items flagged isFrequencyHistory across every section of flightSectionList, not
     * flightInforItemList, so it reflects the rows as sectioned for display. Returns 0 when there
     * are no sections.
     */
    public int getFrequencyHistorySegmentNum() {
        int count = 0;
        if (flightSectionList != null && flightSectionList.size() > 0) {
            for (FlightInlandListSectionViewModel sectionModel : flightSectionList) {
                for (FlightInlandItemInformationModel flightModel : sectionModel.flightList) {
                    if (flightModel.isFrequencyHistory) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Open-jaw state that saveCacheBeanForOpenJaw writes on the target bean from the selected
     * item's open-jaw notes and transfer list.
     */
    public boolean isOpenJawTrip = false;
    public String multyPriceTextForOpenJaw = "";
    public String openJawCityCode = "";
    public String openJawTipTitle = "";
    public String openJawTipContent = "";
    public ArrayList<FlightRecommendTransferNoteInformationModel> openJawLayerInfoList = new ArrayList<>();

    /**
     * Prepares a go-list bean from the selected open-jaw row and does nothing unless bean is
     * non-null and selectedInforItemModel.isOpenJaw is set. The target becomes a two-voyage RT
     * search sorted by price ascending, and that sort is also recorded through CommFlightUtil
     * together with the open-jaw flag.
     */
    public void saveCacheBeanForOpenJaw(FlightListGoCacheBean bean) {
        if (bean == null) {
            return;
        }
        if (!selectedInforItemModel.isOpenJaw) {
            return;
        }
        bean.isOpenJawTrip = true;
        bean.openJawCityCode = selectedInforItemModel.openJawCityCode;
        bean.openJawLayerInfoList = selectedInforItemModel.openJawLayerInfoList;
        bean.openJawTipTitle = selectedInforItemModel.openJawTipTitle;
        bean.openJawTipContent = selectedInforItemModel.openJawTipContent;

        bean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
        CommFlightUtil.saveLastInlandSortTypeToRecord(bean.flightSortType, bean.isOpenJawTrip);
        bean.isNewRoundTrip = isNewRoundTrip;
        bean.tripType = TripTypeEnum.RT;
        bean.inlandTwoVoyages = true;
        // Segment one runs from the selected item's depart city to its arrive city on departDate.
        // Segment two uses the stored open-jaw trip's cities on returnDate. Both are appended to
        // whatever the target's segmentList already holds.
        bean.segmentList.add(createSegment(selectedInforItemModel.departCityModel.cityCode, selectedInforItemModel.departCityModel.cityName, selectedInforItemModel.arriveCityModel.cityCode, selectedInforItemModel.arriveCityModel.cityName, departDate));
        bean.segmentList.add(createSegment(selectedInforItemModel.openJawFlightTripInfor.departSimpleInfoModel.cityCode, selectedInforItemModel.openJawFlightTripInfor.departSimpleInfoModel.cityName, selectedInforItemModel.openJawFlightTripInfor.arriveSimpleInfoModel.cityCode, selectedInforItemModel.openJawFlightTripInfor.arriveSimpleInfoModel.cityName, returnDate));
        bean.departCity = departCity;
        bean.arriveCity = arriveCity;
        bean.departDate = departDate;
        bean.returnDate = returnDate;
        bean.originDepartCityName = departCity.cityName;
        bean.originArriveCityName = arriveCity.cityName;
        bean.gUID = gUID;
        bean.transactionNo = this.transactionNo;
        bean.locationCity = locationCity;
        bean.filterReturnFlightNo = filterReturnFlightNo;
        bean.supportInlandChildTicketType = supportInlandChildTicketType;
        bean.supportInlandBabyTicketType = supportInlandBabyTicketType;
        bean.tempTraceForBooking = tempTraceForBooking;
        // Voice text is cleared and the operate source reset to Other on the new bean. The current
        // action trace is stored in the target's legacy trace slot, and the message token is
        // carried over.
        bean.textFromVoice = "";
        bean.actionTraceModel.actionTraceLegacy = actionTraceModel.actionTrace;
        bean.actionTraceModel.messageToken = actionTraceModel.messageToken;
        bean.subChannel = subChannel;
        bean.operateSourceEnum = FlightInlandOperateSourceEnum.Other;

    }

    /**
     * The two city codes and the date are passed together to StringUtil.emptyOrNull, and a true
     * result yields null instead of a segment; the city names are not checked. Each city is
     * wrapped in a CityModelForFlightCityList whose inner cityModel receives the code and name.
     */
    private MulityFlightSegmentViewModel createSegment(String departCityCode, String departCityName, String arriveCityCode, String arriveCityName, String departDate) {
        if (StringUtil.emptyOrNull(new String[]{departCityCode, arriveCityCode, departDate})) {
            return null;
        }
        CityModelForFlightCityList departCity = new CityModelForFlightCityList();
        departCity.cityModel.cityCode = departCityCode;
        departCity.cityModel.cityName = departCityName;
        CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
        arriveCity.cityModel.cityCode = arriveCityCode;
        arriveCity.cityModel.cityName = arriveCityName;
        return new MulityFlightSegmentViewModel(departCity, arriveCity, departDate);
    }

    /**
     * Low-price subscription state; of these four fields, only isShowLowPriceSubItem is read in
     * this class, as the guard in deleteLowPriceSubItem.
     */
    public boolean lowPriceSubIsVaildDate = true;
    public boolean isLowPriceSensitive = false;
    public boolean isShowLowPriceSubItem = false;
    public String catzIncrementKey = "";//订阅的毫秒参数

    /**
     * Removes the low-price subscription row from each direct section when isShowLowPriceSubItem
     * is set. An Iterator is used so removing during the walk does not throw
     * ConcurrentModificationException. The break stops after the first match in a section, and the
     * flag itself is not reset here.
     */
    public void deleteLowPriceSubItem() {
        if (isShowLowPriceSubItem) {
            if (flightSectionList != null && flightSectionList.size() > 0) {
                for (FlightInlandListSectionViewModel sectionModel : flightSectionList) {
                    if (sectionModel.sectionTypeEnum == FlightInlandListSectionTypeEnum.Section_Direct) {
                        Iterator<FlightInlandItemInformationModel> it = sectionModel.flightList.iterator();
                        while (it.hasNext()) {
                            FlightInlandListViewTypeEnum typeEnum = it.next().viewTypeEnum;
                            if (typeEnum == FlightInlandListViewTypeEnum.ItemView_LowPrice_Subscibe) {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
