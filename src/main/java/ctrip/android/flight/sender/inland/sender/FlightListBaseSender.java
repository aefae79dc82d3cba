/*
 * Builds the domestic flight list search request, sends it, and turns the response into the state
 * of a list cache bean. The call chain sendSearch → sendSearchSorted → sendSearchSortedFlagged →
 * sendSearchRequest fills in defaults (no sort type, flagged false, no pre-search result) and
 * always ends in sendSearchRequest. That method copies bean settings into request flag bits,
 * records the request and sort type on the bean, and sends one request entity with a callback. On
 * success, processVoiceInquireResultWithRequestBean copies flags, notes and flights into the bean,
 * then rebuilds the airline and airport filter choices and, unless skipped, the section list.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.QueryParameterModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightListSearchV3Response;
import ctrip.android.flight.business.inland.model.FlightAirportOptionsInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListNoteItemV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchResultModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as one shared instance obtained through getInstance; the constructor is protected, so
 * subclasses can still be created.
 */
public class FlightListBaseSender extends Sender {
    private static FlightListBaseSender sharedInstance = null;
    protected FlightListBaseSender() {}
    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * check-then-assign has no locking.
     */
    public static FlightListBaseSender getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FlightListBaseSender();
        }
        return sharedInstance;
    }

    public static final String INLAND_FLIGHT_LIST_CACHEBEAN = "inlandFlightListCacheBean";
    public static final String LAST_INLAND_FLIGHT_SORT_TYPE = "lastInlandFlightSortType";

    /**
     * Shortest entry point: passing a null sort type makes sendSearchRequest restore the last
     * saved sort type instead of setting a new one.
     */
    protected SenderResultModel sendSearch(final FlightListBaseCacheBean bean,
                                           final FlightListSearchV3Request request,
                                           SenderResultModel senderResultModel) {
    return sendSearchSorted(bean, request, senderResultModel, null);
}

    protected SenderResultModel sendSearchSorted(final FlightListBaseCacheBean bean, final FlightListSearchV3Request request,
                                                 SenderResultModel senderResultModel, final FlightSortTypeEnum sortType) {
        return sendSearchSortedFlagged(bean, request, senderResultModel, sortType, false);
    }

    /**
     * The flagged value reaches processVoiceInquireResultWithRequestBean as isIgnoreFlightSection;
     * true leaves flightSectionList empty after the response is processed.
     */
    protected SenderResultModel sendSearchSortedFlagged(final FlightListBaseCacheBean bean, final FlightListSearchV3Request request,
                                                 SenderResultModel senderResultModel, final FlightSortTypeEnum sortType, final boolean flagged) {

        return sendSearchRequest(bean, request, senderResultModel, sortType, flagged, null);
    }

    /**
     * Expects a non-null bean, which is dereferenced at once. Returns the same senderResultModel
     * it was given, after passing it to senderService.
     */
    protected SenderResultModel sendSearchRequest(final FlightListBaseCacheBean bean, final FlightListSearchV3Request request,
                                                 SenderResultModel senderResultModel, final FlightSortTypeEnum flightSortType, final boolean flagged,
                                                 final FlightPreSearchResultModel preSearchResult) {

        // Bits are ORed in, so bits the caller already set survive and a repeated call adds
        // nothing new. For example, flag 0 with isNewRoundTrip and supportInlandChildTicketType
        // set becomes 0x80 | 0x20 = 0xA0.
        if (bean.isNewRoundTrip) {
            request.flag = request.flag |0x80;
        }
        if (bean.isFromSoldOut) {
            request.flag = request.flag |0x10;
        }
        if (bean.supportInlandChildTicketType) {
            request.flag = request.flag |0x20;
        }
        if (bean.supportInlandBabyTicketType) {
            request.flag = request.flag | 0x40;
        }
        // The default is written back to the bean, so getValue never runs on null and later
        // requests reuse Other.
        if (bean.operateSourceEnum == null) {
            bean.operateSourceEnum = FlightInlandOperateSourceEnum.Other;
        }
        request.operateSource = bean.operateSourceEnum.getValue();
        // The bean keeps a reference to the exact request object being sent, including the flag
        // bits set above.
        bean.lastRequest = request;

        // An explicit sort type wins and is stored on the bean; otherwise the last sort type from
        // CommFlightUtil is restored. Section building later reads this value.
        if (flightSortType != null) {
            bean.flightSortType = flightSortType;
        }
        else {
            bean.flightSortType = CommFlightUtil.getLastInlandSortType();
        }
        // Position info is set on the request before it is wrapped in the request entity below.
        FlightUtil.setPositionInfo(request.positionInfoModel);
        FlightUtil.startLocationUpdateCacheLngLat();
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);
        // Protocol buffer encoding is chosen per real service code of this request.
        boolean useProtoBuf = FlightUtil.isUseProtoBuf(request.getRealServiceCode());
        businessRequestEntity.setProtocolBuffer(useProtoBuf);
        SenderCallBack senderCallBack = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int i) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "serviceSuccessCallBackStartTime");
                // Index i selects this request's entry in the task's response array; only one
                // entity is sent, at index 0.
                FlightListSearchV3Response responseBean = (FlightListSearchV3Response) task.getResponseEntityArr()[i].getResponseBean();
                // For a pre-search call, a response with bit 0x10 set returns true at once. The
                // cache is then left untouched and isPreSearchServiceBack is not set. Any other
                // response marks the pre-search as returned and stamps the current time in
                // milliseconds on the pre-search result.
                if (bean != null && bean.preSearchViewModel.isPreSearchService) {
                    if ((responseBean.flag & 0x10) == 0x10) {
                        return true;
                    }
                    bean.preSearchViewModel.isPreSearchServiceBack = true;
                    if (preSearchResult != null) {
                        preSearchResult.resultExpiredTime = System.currentTimeMillis();
                    }
                }
                // A fresh empty parameter list is passed, and flagged decides whether the section
                // list is rebuilt.
                processVoiceInquireResultWithRequestBean(bean, request, responseBean, new ArrayList<>(), flagged);

                FlightInlandListSectionHelper sectionHelper = null;
                sectionHelper.updateLowestPrice(bean, responseBean.flightList);

                FlightABTestUtilServer.getInstance().recordABTest(responseBean.aBTInfoList);
                // Together with the start stamp, this brackets the time spent filling the bean
                // from the response.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "fillViewModelFinishTime");
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int i) {
                if (bean != null && bean.preSearchViewModel.isPreSearchService) {
                    bean.preSearchViewModel.isPreSearchServiceBack = true;
                }
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "serviceFailedCallBackStartTime");
                FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true),FlightLogTraceUtil.createInlandListExtraParams(bean));
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[i];
                // The entity or its bean may be absent on failure; the server result code is
                // logged only when both are present.
                if (responseEntity != null && responseEntity.getResponseBean() != null) {
                    FlightListSearchV3Response responseBean = (FlightListSearchV3Response) responseEntity.getResponseBean();
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), FlightLogTraceUtil.getResultCodeFromServer("10400103"), responseBean.result + "");
                }
                FlightLogTranceTypeEnum logType = FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true);
                FlightLogTracker.getInstance().sendRecord(logType);
                return false;

            }
        };
        // Stamped just before sending, so it marks the end of request building.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "buildRequestFinishTime");
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{businessRequestEntity});
        // Only go-leg beans start a session; return-leg and other beans send without one.
        if (bean instanceof FlightListGoCacheBean) {
            FlightSession.getInstance().startSession();
        }
        return senderResultModel;
    }

    /**
     * Does nothing unless the bean, request and response have the expected list types. Order
     * matters: lists are cleared before being filled again, and notes are parsed before flights
     * because note type 10 sets recommendTrainUrl, which gates the recommended-train branch.
     */
    public void processVoiceInquireResultWithRequestBean(FlightCacheBean bean, CtripBusinessBean requestBean, CtripBusinessBean responseBean, ArrayList<QueryParameterModel> queryParameterModelArrayList, boolean isIgnoreFlightSection) {
        if (isSearchResponseValid(bean, requestBean, responseBean)) {
            FlightListBaseCacheBean baseCacheBean = (FlightListBaseCacheBean) bean;
            FlightListSearchV3Response flightSearchResponseModel = (FlightListSearchV3Response) responseBean;

            baseCacheBean.transactionNo = flightSearchResponseModel.transactionNo;

            // Each response flag bit sets one boolean. For example, flag 0x21 gives isFollowed and
            // isSupportCATZ true and the other three false.
            baseCacheBean.isFollowed = (flightSearchResponseModel.flag & 0x01) == 0x01;
            baseCacheBean.isReturnXHangTeHui = (flightSearchResponseModel.flag & 0x02) == 0x02;
            baseCacheBean.isSupportCATZ = (flightSearchResponseModel.flag & 0x20) == 0x20;
            baseCacheBean.isRegisteredCATZ = (flightSearchResponseModel.flag & 0x40) == 0x40;
            baseCacheBean.isNeedShowLowPriceSub = (flightSearchResponseModel.flag & 0x80) == 0x80;

            baseCacheBean.flightTotal = flightSearchResponseModel.flightTotal;

            baseCacheBean.resultStatus = flightSearchResponseModel.resultStatus;
            baseCacheBean.resultMessage = flightSearchResponseModel.resultMessage;

            // Cleared so the fill methods below append onto empty lists; without this, results of
            // repeated searches would pile up.
            baseCacheBean.flightInforItemList.clear();
            baseCacheBean.flightSectionList.clear();
            baseCacheBean.actionTraceModel.messageToken = flightSearchResponseModel.messageToken;

            baseCacheBean.tagStyleList = flightSearchResponseModel.tagStyleList;

            // Only these two URLs are reset here. Other note-fed fields such as roundPriceText,
            // couponHintInfo and recommendTrainUrl keep their earlier values when this response
            // lacks the matching note.
            baseCacheBean.flightTrainUrl = "";
            baseCacheBean.flightBusUrl = "";

            baseCacheBean.sectionTitleMap.clear();

            // Each noteType maps to one field or section title. Unlisted types are ignored, and a
            // later note of the same type overwrites an earlier one.
            for (FlightInlandListNoteItemV3InformationModel noteModel : flightSearchResponseModel.flightListNoteList) {
                if (noteModel.noteType == 1) {
                    baseCacheBean.roundPriceText = noteModel.noteContent;
                } else if (noteModel.noteType == 2) {
                    baseCacheBean.xHangTeHuiTopTip = noteModel.noteContent;
                } else if (noteModel.noteType == 3) {
                    baseCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_ChildBaby_Cannot, noteModel.noteContent);
                } else if (noteModel.noteType == 4) {
                    baseCacheBean.flightTrainUrl = noteModel.noteContent;
                } else if (noteModel.noteType == 5) {
                    baseCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_More_Plan, noteModel.noteContent);
                } else if (noteModel.noteType == 6) {
                    baseCacheBean.flightBusUrl = noteModel.noteContent;
                } else if (noteModel.noteType == 9) {
                    baseCacheBean.couponHintInfo = noteModel.noteContent;
                } else if (noteModel.noteType == 10) {
                    baseCacheBean.recommendTrainUrl = noteModel.noteContent;
                } else if (noteModel.noteType == 11) {
                    baseCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_User_High, noteModel.noteContent);
                } else if (noteModel.noteType == 12) {
                    baseCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_Recommend_Train, noteModel.noteContent);
                }else if (noteModel.noteType==19){
                    baseCacheBean.superFlightDialogModel.setDialogTitle(noteModel.noteContent);
                }else if (noteModel.noteType==20){
                    // Note 20 is split into a list: element 0 becomes the dialog content, and
                    // element 1, if present, becomes the sub content.
                    List<String> superFlightDialogList = FlightCommonUtil.convertToStrList(noteModel.noteContent);
                    if (superFlightDialogList!=null){
                        baseCacheBean.superFlightDialogModel.setDialogContent(superFlightDialogList.get(0));
                        if (superFlightDialogList.size()>1){
                            baseCacheBean.superFlightDialogModel.setDialogSubContent(superFlightDialogList.get(1));
                        }
                    }

                }else if (noteModel.noteType==21){
                    // Only the exact text "2" turns on two buttons; any other content, including
                    // null, turns them off.
                    if ("2".equals(noteModel.noteContent)){
                        baseCacheBean.superFlightDialogModel.setHasTwoButton(true);
                    }else {
                        baseCacheBean.superFlightDialogModel.setHasTwoButton(false);
                    }
                }
            }

            // Nearby-route titles are built only for result 0.
            if (flightSearchResponseModel.result == 0) {
                String airportTip = "";
                String nearbyTitle = "";
                // With nearFlag 1, every "{0}" in the message becomes the depart city name, and
                // the title pairs the depart city's first near-airport city with the arrive city.
                // nearFlag 2 mirrors this on the arrive side. Example: "No flights from {0}" with
                // depart city A gives "No flights from A".
                if (baseCacheBean.nearFlag == 1 && !StringUtil.emptyOrNull(flightSearchResponseModel.resultMessage) && flightSearchResponseModel.resultMessage.contains("{0}")) {
                    airportTip = flightSearchResponseModel.resultMessage.replace("{0}", baseCacheBean.departCity.cityName);
                    nearbyTitle = baseCacheBean.departCity.firstNearAirportCityName + " - " + baseCacheBean.arriveCity.cityName;
                } else if (baseCacheBean.nearFlag == 2 && !StringUtil.emptyOrNull(flightSearchResponseModel.resultMessage) && flightSearchResponseModel.resultMessage.contains("{0}")) {
                    airportTip = flightSearchResponseModel.resultMessage.replace("{0}", baseCacheBean.arriveCity.cityName);
                    nearbyTitle = baseCacheBean.departCity.cityName + " - " + baseCacheBean.arriveCity.firstNearAirportCityName;
                }
                // Both titles stay empty for other nearFlag values or when the message lacks
                // "{0}", and then no entry is added.
                if (!StringUtil.emptyOrNull(nearbyTitle)) {
                    baseCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_Nearby_Flight, "邻近航线    " + nearbyTitle);
                }
                if (!StringUtil.emptyOrNull(airportTip)) {
                    baseCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_Tip_NoAirport, airportTip);
                }
            }

            //纯直飞
            for (FlightInlandListV3InformationModel flightInlandListV3InformationModel : flightSearchResponseModel.flightList) {
                // Direct flights need segmentType 1 and a first subclass with a non-empty class
                // list. Failing that, an item whose first multi-section has bit 0x40000 in flagMap
                // is added as a recommended plan, but only when a recommend-train URL came from
                // note type 10.
                if (flightInlandListV3InformationModel.segmentType == 1 && flightInlandListV3InformationModel.flightSubClassInforList != null && flightInlandListV3InformationModel.flightSubClassInforList.size() > 0 && flightInlandListV3InformationModel.flightSubClassInforList.get(0).classInforList != null && flightInlandListV3InformationModel.flightSubClassInforList.get(0).classInforList.size() > 0) {
                    baseCacheBean.fillDirectFlightInfo(flightInlandListV3InformationModel);
                }else if(flightInlandListV3InformationModel.flightMutilSectionList.size() > 0
                        && (flightInlandListV3InformationModel.flightMutilSectionList.get(0).flagMap & 0x40000L) == 0x40000L
                        && !StringUtil.emptyOrNull(baseCacheBean.recommendTrainUrl)){
                    // 增加的推荐高铁
                    baseCacheBean.hasRecommendPlan = true;
                    baseCacheBean.fillDirectFlightInfo(flightInlandListV3InformationModel);

                }
            }

            //联程
            for (FlightInlandListV3InformationModel flightInlandListV3InformationModel : flightSearchResponseModel.flightList) {
                // A second pass over the same list, so all direct entries precede connecting ones
                // in flightInforItemList, whatever the order in the response.
                if (flightInlandListV3InformationModel.segmentType == 2 && flightInlandListV3InformationModel.flightSubClassInforList != null && flightInlandListV3InformationModel.flightSubClassInforList.size() > 0 && flightInlandListV3InformationModel.flightSubClassInforList.get(0).classInforList != null && flightInlandListV3InformationModel.flightSubClassInforList.get(0).classInforList.size() > 0) {
                    baseCacheBean.fillItineraryFlightInfo(flightInlandListV3InformationModel);
                }
            }

            // Built from the filled flight list, so this has to run after both passes.
            resetAirlineCompanyFilterData(baseCacheBean, baseCacheBean.flightInforItemList);
            // A return-leg bean swaps the depart and arrive city names in the filter widget.
            resetAirportListFilterData(baseCacheBean, flightSearchResponseModel.airportList, ((bean instanceof FlightListReturnCacheBean) ? true : false));

            // The section list is built from the filled items, the current filter model and the
            // sort type stored by sendSearchRequest.
            if (!isIgnoreFlightSection) {
                baseCacheBean.isShowExposedTimeFilter = true;
                baseCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(baseCacheBean, baseCacheBean.flightInforItemList, baseCacheBean.flightFilterModel, baseCacheBean.flightSortType);
            }

            // Notices, transport city data, the A/B test record and the message token log all come
            // from this same response.
            baseCacheBean.emergencyNoticeModelList = FlightCommonUtil.createEmergencyNoticeModelList(flightSearchResponseModel.notificationList);
            baseCacheBean.parseTransportCityData(flightSearchResponseModel);
            FlightABTestUtilServer.getInstance().recordABTest(flightSearchResponseModel.aBTInfoList);
            FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(baseCacheBean, true), "messageToken", flightSearchResponseModel.messageToken);
        }
    }

    private boolean isSearchResponseValid(FlightCacheBean bean, CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        // A null value for any argument fails its instanceof test, so the response is then
        // skipped.
        return bean instanceof FlightListBaseCacheBean && requestBean instanceof FlightListSearchV3Request && responseBean instanceof FlightListSearchV3Response;

    }

    /**
     * Replaces the airline choices with a fresh list that starts with a 不限 entry (dataID "-1",
     * empty dataValue). Each flight then adds its first and second airline if no entry has that
     * code as dataValue yet. The check is a linear scan per code.
     */
    public void resetAirlineCompanyFilterData(FlightListBaseCacheBean bean, ArrayList<FlightInlandItemInformationModel> flightItemList) {
        bean.flightFilterWidgetDataModel.airlineList = new ArrayList<FlightFilterSimpleDataModel>();
        FlightFilterSimpleDataModel allItem = new FlightFilterSimpleDataModel();
        allItem.dataID = "-1";
        allItem.dataName = "不限";
        allItem.dataValue = "";
        bean.flightFilterWidgetDataModel.airlineList.add(allItem);
        for (FlightInlandItemInformationModel flightItem : flightItemList) {
            boolean isFound = false;
            for (FlightFilterSimpleDataModel airline : bean.flightFilterWidgetDataModel.airlineList) {
                if (flightItem.airlineCode.equals(airline.dataValue)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                bean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(flightItem.airlineName, flightItem.airlineCode, flightItem.airlineLogoUrl);
            }

            isFound = false;
            for (FlightFilterSimpleDataModel airline : bean.flightFilterWidgetDataModel.airlineList) {
                // A flight with an empty second airline code matches the 不限 entry's empty
                // dataValue, so no extra entry is added for it.
                if (flightItem.airlineCodeSecond.equals(airline.dataValue)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                bean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(flightItem.airlineNameSecond, flightItem.airlineCodeSecond, flightItem.airlineLogoUrlSecond);
            }
        }
    }

    /**
     * With a null or empty options list the whole body is skipped, and the bean keeps its earlier
     * airport lists and city names.
     */
    public void resetAirportListFilterData(FlightListBaseCacheBean bean, ArrayList<FlightAirportOptionsInformationModel> airportOptionsList, boolean isReturn) {
        ArrayList<FlightFilterSimpleDataModel> departAirportList = new ArrayList<FlightFilterSimpleDataModel>();
        ArrayList<FlightFilterSimpleDataModel> arriveAirportList = new ArrayList<FlightFilterSimpleDataModel>();
        if (airportOptionsList != null && airportOptionsList.size() > 0) {
            for (FlightAirportOptionsInformationModel item : airportOptionsList) {
                FlightFilterSimpleDataModel dateSimpleDataModel = new FlightFilterSimpleDataModel();
                dateSimpleDataModel.dataID = item.airportCode;
                dateSimpleDataModel.dataName = item.airportName;
                dateSimpleDataModel.dataValue = item.airportCode;

                // Bit 0x01 in the option's flag puts the airport in the arrive list; every other
                // airport goes to the depart list. Code is used as both dataID and dataValue.
                if ((item.flag & 0x01) == 0x01) {//到达机场
                    arriveAirportList.add(dateSimpleDataModel);
                } else {
                    departAirportList.add(dateSimpleDataModel);
                }
            }

            // One 不限 entry object is inserted at the head of each non-empty list, so both lists
            // share it. An empty list stays empty and gets no 不限 entry.
            FlightFilterSimpleDataModel allItem = new FlightFilterSimpleDataModel();
            allItem.dataID = "-1";
            allItem.dataName = "不限";
            allItem.dataValue = "";

            if (departAirportList.size() > 0) {
                departAirportList.add(0, allItem);
            }

            if (arriveAirportList.size() > 0) {
                arriveAirportList.add(0, allItem);
            }

            bean.flightFilterWidgetDataModel.departAirportList = departAirportList;
            bean.flightFilterWidgetDataModel.arriveAirportList = arriveAirportList;

            // A return leg flies from the arrive city to the depart city, so the two names are
            // swapped.
            if (isReturn) {
                bean.flightFilterWidgetDataModel.departCityName = bean.arriveCity.cityName;
                bean.flightFilterWidgetDataModel.arriveCityName = bean.departCity.cityName;
            } else {
                // The near-airport depart city name is used only when nearFlag is 1 and a
                // near-airport depart city code exists.
                if (bean.nearFlag == 1 && !StringUtil.emptyOrNull(bean.firstNearAirportDepartCityCode)) {
                    bean.flightFilterWidgetDataModel.departCityName = bean.firstNearAirportDepartCityName;
                } else {
                    bean.flightFilterWidgetDataModel.departCityName = bean.departCity.cityName;
                }

                // The near-airport arrive name needs nearFlag 2, a non-empty near-airport code and
                // more than one flight item; otherwise the arrive city name is used.
                if (bean.nearFlag == 2 && !StringUtil.emptyOrNull(bean.firstNearAirportArriveCityCode) && bean.flightInforItemList.size() > 1) {
                    bean.flightFilterWidgetDataModel.arriveCityName = bean.firstNearAirportArriveCityName;
                } else {
                    bean.flightFilterWidgetDataModel.arriveCityName = bean.arriveCity.cityName;
                }
            }
        }
    }
}
