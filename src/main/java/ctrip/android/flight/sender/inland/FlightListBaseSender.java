/*
 * Sends the domestic flight list search request and copies its response into the list cache bean
 * passed in. sendListSearch turns the cache bean's options into request flag bits, adds a sort ID,
 * records the request on the bean and hands it to the sender service. Its success callback calls
 * processVoiceInquireResultWithRequestBean. That method clears and refills the bean's notes,
 * section titles and direct and transfer flight items, then rebuilds the airline and airport
 * filter lists from those items. Unless a section refresh was asked for, it also regenerates the
 * section list. getFlightSegmentListWithSelectFlight and createSortIdModel are standalone
 * converters used apart from this flow.
 */
package ctrip.android.flight.sender.inland;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightListSearchV3Response;
import ctrip.android.flight.business.inland.model.FlightAirportOptionsInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandListNoteItemV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.common.FlightPreSearchResultModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.model.inland.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.CommFlightUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightListUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 机票列表页的发送，OD和OJ共享发送
 */

public class FlightListBaseSender extends Sender {


    public final static String LAST_INLAND_FLIGHT_SORT_TYPE = "lastInlandFlightSortType";
    public final static String LAST_INLAND_FLIGHT_SORT_TYPE_For_OJ = "lastInlandFlightSortTypeForOJ";
    public final static String INLAND_FLIGHT_LIST_CACHEBEAN = "inlandFlightListCacheBean";

    /**
     * Single shared sender, created by getInstance on its first call and returned unchanged on
     * every later call.
     */
    private static FlightListBaseSender instance;

    /**
     * Protected, so code outside the package and its subclasses must go through getInstance.
     */
    protected FlightListBaseSender() {
    }

    public static FlightListBaseSender getInstance() {
        if (instance == null) {
            instance = new FlightListBaseSender();
        }
        return instance;
    }


    /**
     * Options are ORed into request.flag, so bits the caller already set are kept: bit 7 for a new
     * round trip, bit 4 when coming from sold out, bit 5 for child tickets and bit 6 for baby
     * tickets. For example, with only child and baby support on a zero flag, the flag becomes 96.
     * The same senderResultModel passed in is returned once the request has been handed to
     * senderService.
     */
    protected SenderResultModel sendListSearch(final FlightListBaseCacheBean listCacheBean, FlightListSearchV3Request request, SenderResultModel senderResultModel, FlightSortTypeEnum sortType, final boolean isSectionRefresh, final FlightPreSearchResultModel preSearchResult) {
        if (listCacheBean.isNewRoundTrip) {
            request.flag |= 1 << 7;
        }
        if (listCacheBean.isFromSoldOut) {
            request.flag |= 1 << 4;
        }
        if (listCacheBean.supportInlandChildTicketType) {
            request.flag |= 1 << 5;
        }
        if (listCacheBean.supportInlandBabyTicketType) {
            request.flag |= 1 << 6;
        }

        // A missing operate source is replaced with Other before its value is copied into the
        // request, so getValue below never runs on null.
        if (null == listCacheBean.operateSourceEnum) {
            listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.Other;
        }

        // 记录本次请求
        request.operateSource = listCacheBean.operateSourceEnum.getValue();
        listCacheBean.lastRequest = request;

        // 排序值
        if (sortType != null) {
            // An explicit sort type wins and is stored on the cache bean. With none given, the
            // last saved sort type is reused, looked up separately for open-jaw and other trips.
            listCacheBean.flightSortType = sortType;
        } else {
            listCacheBean.flightSortType = CommFlightUtil.getLastInlandSortType(listCacheBean.isOpenJawTrip);
        }
        // Each call appends one sort ID entry to request.iDList. The sort type must be resolved
        // first, because createSortIdModel switches on it.
        request.iDList.add(createSortIdModel(listCacheBean.flightSortType));

        FlightUtil.setPositionInfo(request.positionInfoModel);

        FlightUtil.startLocationUpdateCacheLngLat();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        // Taken before the request is sent; both callbacks pass it to recordServicePerformance so
        // the call's duration can be measured.
        final long startTime = System.currentTimeMillis();

        SenderCallBack businessCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "serviceSuccessCallBackStartTime");
                BusinessResponseEntity response = senderTask.getResponseEntityArr()[i];
                FlightListSearchV3Response bean = (FlightListSearchV3Response) response.getResponseBean();

                FlightLogTraceUtil.recordServicePerformance(response, "10400103", startTime, true);
                // A pre-search response that has bit 4 set in its flag is not applied. The cache
                // bean is not filled, no AB data is recorded, and the callback still returns true.
                // Every other successful response goes through the else branch.
                if (listCacheBean != null && listCacheBean.preSearchViewModel.isPreSearchService && (bean.flag & 1 << 4) == 1 << 4) {
                } else {
                    // The lowest price is adjusted on the raw flight list before it is copied into
                    // the cache bean below.
                    FlightListUtil.modifyLowestPriceLocal(listCacheBean, bean.flightList);
                    processVoiceInquireResultWithRequestBean(listCacheBean, request, bean, isSectionRefresh);

                    // A finished pre-search marks isPreSearchServiceBack and stamps
                    // preSearchResult.resultExpiredTime with the current time, when a result model
                    // was given.
                    if (listCacheBean != null && listCacheBean.preSearchViewModel.isPreSearchService) {
                        listCacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                        if (preSearchResult != null) {
                            preSearchResult.resultExpiredTime = System.currentTimeMillis();
                        }
                    }

                    FlightABTestUtilServer.getInstance().recordABTest(bean.aBTInfoList);
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "fillViewModelFinishTime");
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, final int i) {
                // A pre-search is marked as returned on failure too, just as on success.
                if (listCacheBean != null && listCacheBean.preSearchViewModel.isPreSearchService) {
                    listCacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                }

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "serviceFailedCallBackStartTime");
                FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), FlightLogTraceUtil.createInlandListExtraParams(listCacheBean));
                final BusinessResponseEntity response = senderTask.getResponseEntityArr()[i];

                FlightLogTraceUtil.recordServicePerformance(response, "10400103", startTime, false);
                // The server result code is logged only when both the response and its bean exist.
                if (null != response && null != response.getResponseBean()) {
                    FlightListSearchV3Response bean = (FlightListSearchV3Response) response.getResponseBean();
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), FlightLogTraceUtil.getResultCodeFromServer("10400103"), bean.result + "");
                }

                FlightLogTranceTypeEnum logType = FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true);
                // On failure the collected log records are sent at once, and the callback returns
                // false.
                FlightLogTracker.getInstance().sendRecord(logType);

                return false;
            }
        };
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "buildRequestFinishTime");
        // The request goes out only after the callback is built. A session is started afterwards,
        // and only when the cache bean is an outbound list bean.
        senderService(senderResultModel, businessCallBack, new BusinessRequestEntity[]{entity});
        if (listCacheBean instanceof FlightListGoCacheBean) {
            FlightSession.getInstance().startSession();
        }
        return senderResultModel;
    }

    /**
     * 将列表查询结果填充到列表缓存Bean
     */
    public void processVoiceInquireResultWithRequestBean(FlightCacheBean flightCacheBean, CtripBusinessBean requestBeanParam, CtripBusinessBean responseBeanParam, boolean isSectionRefresh) {
        // Nothing is changed unless the cache bean, request and response are all of the expected
        // list types.
        if (!isValidBeanTypes(flightCacheBean, requestBeanParam, responseBeanParam)) {
            return;
        }

        FlightListBaseCacheBean listCacheBean = (FlightListBaseCacheBean) flightCacheBean;
        FlightListSearchV3Response bean = (FlightListSearchV3Response) responseBeanParam;

        listCacheBean.transactionNo = bean.transactionNo;
        // Response flag bits are decoded one by one. Bit 0 sets isFollowed, bit 1 the special fare
        // flag, bits 5 and 6 the CATZ support and registration flags, and bit 7
        // isNeedShowLowPriceSub.
        listCacheBean.isFollowed = ((bean.flag & 1) == 1);

        listCacheBean.isReturnXHangTeHui = ((bean.flag & (1 << 1)) == (1 << 1));//是否是特惠机票,往返共用

        listCacheBean.isSupportCATZ = ((bean.flag & (1 << 5)) == (1 << 5)); // 列表添加是否支持CATZ标记
        listCacheBean.isRegisteredCATZ = ((bean.flag & (1 << 6)) == (1 << 6)); // 是否是已开通CATZ标识

        listCacheBean.isNeedShowLowPriceSub = ((bean.flag & (1 << 7)) == (1 << 7));

        listCacheBean.flightTotal = bean.flightTotal;
        listCacheBean.resultStatus = bean.resultStatus;
        listCacheBean.resultMessage = bean.resultMessage;
        // Item lists, section titles and the train and bus URLs are reset so nothing from an
        // earlier response survives. Other note fields, such as couponHintInfo and
        // recommendTrainUrl, are only overwritten when a matching note arrives.
        listCacheBean.flightInforItemList.clear();
        listCacheBean.flightSectionList.clear();

        // 保存messageToken
        listCacheBean.actionTraceModel.messageToken = bean.messageToken;

        listCacheBean.tagStyleList = bean.tagStyleList;

        listCacheBean.flightTrainUrl = "";
        listCacheBean.flightBusUrl = "";

        listCacheBean.sectionTitleMap.clear();

        // Each note's noteType picks the field that receives its noteContent. Types not listed are
        // ignored, and a later note of the same type overwrites an earlier one.
        for (FlightInlandListNoteItemV3InformationModel note : bean.flightListNoteList) {
            if (note.noteType == 1) {
                //来回特惠文案
                listCacheBean.roundPriceText = note.noteContent;
            } else if (note.noteType == 2) {
                //特惠文案
                listCacheBean.xHangTeHuiTopTip = note.noteContent;
            } else if (note.noteType == 3) {
                // 儿童婴儿不可购分区标题
                listCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_ChildBaby_Cannot, note.noteContent);
            } else if (note.noteType == 5) {
                // 更多方案分区标题
                listCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_More_Plan, note.noteContent);
            } else if (note.noteType == 6) {
                //机票汽车票URL
                listCacheBean.flightBusUrl = note.noteContent;
            } else if (note.noteType == 4) {
                //火车票URL
                listCacheBean.flightTrainUrl = note.noteContent;
            } else if (note.noteType == 9) {
                //优惠券提示文案
                listCacheBean.couponHintInfo = note.noteContent;
            } else if (note.noteType == 10) {
                //推荐火车URL
                listCacheBean.recommendTrainUrl = note.noteContent;
            } else if (note.noteType == 11) {
                //高端用户分区标题
                listCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_User_High, note.noteContent);

            } else if (note.noteType == 19) {
                listCacheBean.superFlightDialogModel.setDialogTitle(note.noteContent);
            } else if (note.noteType == 20) {
                // Type 20 content is split into strings. The first becomes the dialog content and
                // the second, when present, the sub content.
                List<String> dialongContentList = FlightCommonUtil.convertToStrList(note.noteContent);
                if (dialongContentList != null) {
                    listCacheBean.superFlightDialogModel.setDialogContent(dialongContentList.get(0));
                    if (dialongContentList.size() > 1)
                        listCacheBean.superFlightDialogModel.setDialogSubContent(dialongContentList.get(1));
                }
            } else if (note.noteType == 21) {
                String type = note.noteContent;
                // Only the exact content "2" turns on two buttons; any other value, null included,
                // turns them off.
                if ("2".equals(type)) {
                    listCacheBean.superFlightDialogModel.setHasTwoButton(true);
                } else {
                    listCacheBean.superFlightDialogModel.setHasTwoButton(false);
                }
            } else if (note.noteType == 22) {
                listCacheBean.multyPriceTextForOpenJaw = note.noteContent;
            } else if (note.noteType == 23) {
                //catz加价的key
                listCacheBean.catzIncrementKey = note.noteContent;
            }
        }


        // Near-airport titles are built only for result 0. Example: with nearFlag 1 and
        // resultMessage "No flights from {0}", a depart city named A gives the tip "No flights
        // from A". The nearby title then becomes "邻近航线" followed by the near airport city, " - "
        // and the arrival city. A message without "{0}", or a nearFlag other than 1 or 2, leaves
        // both strings empty, so no title is added.
        if (bean.result == 0) {
            String airLineInfoDisplay = "";
            String airLineInfoDataSource = "";
            if (listCacheBean.nearFlag == 1 && !StringUtil.emptyOrNull(bean.resultMessage) && bean.resultMessage.contains("{0}")) {
                airLineInfoDisplay = bean.resultMessage.replace("{0}", listCacheBean.departCity.cityName);
                airLineInfoDataSource = listCacheBean.departCity.firstNearAirportCityName + " - " + listCacheBean.arriveCity.cityName;
            } else if (listCacheBean.nearFlag == 2 && !StringUtil.emptyOrNull(bean.resultMessage) && bean.resultMessage.contains("{0}")) {
                airLineInfoDisplay = bean.resultMessage.replace("{0}", listCacheBean.arriveCity.cityName);
                airLineInfoDataSource = listCacheBean.departCity.cityName + " - " + listCacheBean.arriveCity.firstNearAirportCityName;
            }
            if (!StringUtil.emptyOrNull(airLineInfoDataSource)) {
                listCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_Nearby_Flight, "邻近航线" + "    " + airLineInfoDataSource);
            }
            if (!StringUtil.emptyOrNull(airLineInfoDisplay)) {
                listCacheBean.sectionTitleMap.put(FlightInlandListSectionTypeEnum.Section_Tip_NoAirport, airLineInfoDisplay);
            }
        }


        //直飞
        listCacheBean.directCountInOriginList = 0;
        // The pre-search list is emptied on every fill before the flight passes run.
        listCacheBean.needPreSearchList.clear(); // 每次都重新填充
        for (FlightInlandListV3InformationModel model : bean.flightList) {
            // A model counts as direct in three cases, and the first match fills it once. It
            // counts when it is segment type 1 with at least one class entry in its first
            // sub-class list. It also counts when the first multi-section flagMap has bit 18 set
            // and recommendTrainUrl is non-empty; that URL comes from note type 10, so the note
            // loop must run first. Finally it counts when that flagMap has bit 22 set.
            if (model.segmentType == 1 && model.flightSubClassInforList != null && model.flightSubClassInforList.size() > 0 && model.flightSubClassInforList.get(0).classInforList != null && model.flightSubClassInforList.get(0).classInforList.size() > 0) {

                listCacheBean.fillDirectFlightInfo(model);

            } else if ((model.flightMutilSectionList.size() > 0 && (model.flightMutilSectionList.get(0).flagMap & (1 << 18)) == (1 << 18) && !StringUtil.emptyOrNull(listCacheBean.recommendTrainUrl))) {
                listCacheBean.fillDirectFlightInfo(model);

            } else if ((model.flightMutilSectionList.size() > 0 && (model.flightMutilSectionList.get(0).flagMap & (1 << 22)) == (1 << 22))) {
                listCacheBean.fillDirectFlightInfo(model);
            }
        }

        //中转
        listCacheBean.itineraryCountInOriginList = 0;
        // A second pass over the same response fills segment type 2 models that have class data as
        // transfer flights.
        for (FlightInlandListV3InformationModel model : bean.flightList) {
            if (model.segmentType == 2 && model.flightSubClassInforList != null && model.flightSubClassInforList.size() > 0 && model.flightSubClassInforList.get(0).classInforList != null && model.flightSubClassInforList.get(0).classInforList.size() > 0) {

                listCacheBean.fillItineraryFlightInfo(model);
            }
        }

        //如果是从智能出行页面onLine
        if (listCacheBean.isDirectOnlyFromSmartTravel) {
            // The smart travel case prunes the item list before the filters are built, so the
            // filters only see the flights that were kept.
            FlightListUtil.keepDirectAndStopFlightInOrigin(listCacheBean.flightInforItemList);
        }

        // The filters read the filled flightInforItemList, so they must come after both passes and
        // the pruning.
        resetAirlineCompanyFilterData(listCacheBean, listCacheBean.flightInforItemList);
        resetAirportListFilterData(listCacheBean, bean.airportList, flightCacheBean instanceof FlightListReturnCacheBean);
        listCacheBean.fillTransitQuickFilterTagData(bean);

        // 分段刷新时列表不需要重新生成
        if (!isSectionRefresh) {

            listCacheBean.isShowExposedTimeFilter = true;
            listCacheBean.flightSectionList = FlightListUtil.getFlightSectionListWithFilterAndSort(listCacheBean);
        }


        //公告信息
        listCacheBean.emergencyNoticeModelList = FlightCommonUtil.createEmergencyNoticeModelList(bean.notificationList);
        listCacheBean.parseTransportCityData(bean);

        FlightABTestUtilServer.getInstance().recordABTest(bean.aBTInfoList);

        FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "messageToken", bean.messageToken);

    }

    /**
     * All three must match their expected types; a null argument fails the instanceof check.
     */
    private boolean isValidBeanTypes(FlightCacheBean flightCacheBean, CtripBusinessBean requestBeanParam, CtripBusinessBean responseBeanParam) {
        return flightCacheBean instanceof FlightListBaseCacheBean
                && requestBeanParam instanceof FlightListSearchV3Request
                && responseBeanParam instanceof FlightListSearchV3Response;
    }

    /**
     * 根据多个航班筛选航司筛选条件
     */
    public void resetAirlineCompanyFilterData(FlightListBaseCacheBean listCacheBean, ArrayList<FlightInlandItemInformationModel> flight) {
        // The airline list is replaced, never appended to, starting with an "不限" entry that has ID
        // -1 and an empty value.
        listCacheBean.flightFilterWidgetDataModel.airlineList = new ArrayList<FlightFilterSimpleDataModel>();
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";
        listCacheBean.flightFilterWidgetDataModel.airlineList.add(model);
        // Each flight offers its first and second airline codes. A code is added only if no entry
        // already in the list has it as dataValue. Because the leading entry's value is an empty
        // string, an empty code matches it and adds nothing.
        for (FlightInlandItemInformationModel temp : flight) {
            boolean findSame = false;
            for (FlightFilterSimpleDataModel simpleDataModel : listCacheBean.flightFilterWidgetDataModel.airlineList) {
                if (temp.airlineCode.equals(simpleDataModel.dataValue)) {
                    findSame = true;
                    break;
                }
            }
            if (!findSame) {
                listCacheBean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(temp.airlineName, temp.airlineCode, temp.airlineLogoUrl);
            }

            findSame = false;
            for (FlightFilterSimpleDataModel simpleDataModel : listCacheBean.flightFilterWidgetDataModel.airlineList) {
                if (temp.airlineCodeSecond.equals(simpleDataModel.dataValue)) {
                    findSame = true;
                    break;
                }
            }
            if (!findSame) {
                listCacheBean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(temp.airlineNameSecond, temp.airlineCodeSecond, temp.airlineLogoUrlSecond);
            }
        }
    }

    /**
     * 获取机场列表筛选数据
     *
     * @param airports                机场列表
     * @param isDataFromReturnSearch 是否是从返程页面得到的航班机场列表
     */
    public void resetAirportListFilterData(FlightListBaseCacheBean listCacheBean, ArrayList<FlightAirportOptionsInformationModel> airports, boolean isDataFromReturnSearch) {
        // Airports whose flag has bit 0 set go to the arrival list, and all others to the
        // departure list. If airports is null or empty, the existing lists and city names are left
        // untouched.
        ArrayList<FlightFilterSimpleDataModel> departAirports = new ArrayList<FlightFilterSimpleDataModel>();
        ArrayList<FlightFilterSimpleDataModel> arriveAirports = new ArrayList<FlightFilterSimpleDataModel>();

        if (null != airports && airports.size() > 0) {
            for (FlightAirportOptionsInformationModel informationModel : airports) {
                FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
                model.dataID = informationModel.airportCode;
                model.dataName = informationModel.airportName;
                model.dataValue = informationModel.airportCode;
                if ((informationModel.flag & 1) == 1) {
                    arriveAirports.add(model);
                } else {
                    departAirports.add(model);
                }
            }
            // One "不限" instance is put at index 0 of every non-empty list, so both lists can share
            // the same object, while an empty side stays empty. Example: PEK with flag 0 and SHA
            // with flag 1 give departures [不限, PEK] and arrivals [不限, SHA].
            FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
            model.dataID = "-1";
            model.dataName = "不限";
            model.dataValue = "";
            if (departAirports.size() > 0) {
                departAirports.add(0, model);
            }
            if (arriveAirports.size() > 0) {
                arriveAirports.add(0, model);
            }
            listCacheBean.flightFilterWidgetDataModel.departAirportList = departAirports;
            listCacheBean.flightFilterWidgetDataModel.arriveAirportList = arriveAirports;

            //更新出发城市名称，到达城市名称
            if (isDataFromReturnSearch) {
                listCacheBean.flightFilterWidgetDataModel.departCityName = listCacheBean.arriveCity.cityName;
                listCacheBean.flightFilterWidgetDataModel.arriveCityName = listCacheBean.departCity.cityName;
            } else {
                // The near departure city name needs nearFlag 1 and a near city code. The near
                // arrival name also needs more than one item in flightInforItemList, so this must
                // run after the list is filled.
                if (listCacheBean.nearFlag == 1 && !StringUtil.emptyOrNull(listCacheBean.firstNearAirportDepartCityCode)) {
                    listCacheBean.flightFilterWidgetDataModel.departCityName = listCacheBean.firstNearAirportDepartCityName;
                } else {
                    listCacheBean.flightFilterWidgetDataModel.departCityName = listCacheBean.departCity.cityName;
                }
                if (listCacheBean.nearFlag == 2 && !StringUtil.emptyOrNull(listCacheBean.firstNearAirportArriveCityCode) && listCacheBean.flightInforItemList.size() > 1) {
                    listCacheBean.flightFilterWidgetDataModel.arriveCityName = listCacheBean.firstNearAirportArriveCityName;
                } else {
                    listCacheBean.flightFilterWidgetDataModel.arriveCityName = listCacheBean.arriveCity.cityName;
                }
            }
        }
    }


    /**
     * 获取该Model对应的flightSegmentList
     */
    public static ArrayList<FlightSegmentBaseViewModel> getFlightSegmentListWithSelectFlight(FlightInlandItemInformationModel selectModel) {
        // A null selection gives an empty list, a direct flight one segment, and any other flight
        // a second segment built from the *Second fields.
        ArrayList<FlightSegmentBaseViewModel> flightSegmentList;
        if (selectModel == null) {
            flightSegmentList = new ArrayList<FlightSegmentBaseViewModel>();
        } else {
            flightSegmentList = new ArrayList<>();
            FlightSegmentBaseViewModel viewModel = new FlightSegmentBaseViewModel();
            viewModel.flightNo = selectModel.flightNo;
            viewModel.airlineName4Display = selectModel.airlineName;
            viewModel.departureAirport4Display = selectModel.departCityModel.airportShortName;
            viewModel.arrivalAirport4Display = selectModel.arriveCityModel.airportShortName;
            viewModel.departureTerminal4Display = selectModel.departAirportBuildingCode;
            viewModel.arrivalTerminal4Display = selectModel.arriveAirportBuildingCode;
            viewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(selectModel.departTime);
            viewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(selectModel.arriveTime);
            viewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(selectModel.departTime);
            viewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(selectModel.arriveTime);
            viewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(selectModel.departTime));
            viewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(selectModel.arriveTime));
            flightSegmentList.add(viewModel);
            if (!selectModel.isDirectFlight) {
                viewModel = new FlightSegmentBaseViewModel();
                viewModel.flightNo = selectModel.flightNoSecond;
                viewModel.airlineName4Display = selectModel.airlineNameSecond;
                // Second-leg airport names are set only when present; otherwise they keep the new
                // view model's default.
                if (null != selectModel.departCityModelSecond && !StringUtil.emptyOrNull(selectModel.departCityModelSecond.airportShortName))
                    viewModel.departureAirport4Display = selectModel.departCityModelSecond.airportShortName;
                if (null != selectModel.arriveCityModelSecond && !StringUtil.emptyOrNull(selectModel.arriveCityModelSecond.airportShortName))
                    viewModel.arrivalAirport4Display = selectModel.arriveCityModelSecond.airportShortName;
                viewModel.departureTerminal4Display = selectModel.departAirportBuildingCodeSecond;
                viewModel.arrivalTerminal4Display = selectModel.arriveAirportBuildingCodeSecond;
                viewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(selectModel.departTimeSecond);
                viewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(selectModel.arriveTimeSecond);
                viewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(selectModel.departTimeSecond);
                viewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(selectModel.arriveTimeSecond);
                viewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(selectModel.departTimeSecond));
                viewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(selectModel.arriveTimeSecond));
                flightSegmentList.add(viewModel);
            }
        }
        return flightSegmentList;
    }


    /**
     * iDType 11 marks the entry as a sort ID. Price ascending maps to 3, price descending to 4,
     * departure time early to late to 1 and late to early to 2. Any other sort type leaves iD as
     * the new model holds it.
     */
    protected FlightInlandIDlistModel createSortIdModel(FlightSortTypeEnum sortType) {
        FlightInlandIDlistModel idlistModel = new FlightInlandIDlistModel();
        idlistModel.iDType = 11;
        switch (sortType) {
            case FLIGHT_PRICE_UP:
                // 价格低到高
                idlistModel.iD = "3";
                break;
            case FLIGHT_PRICE_DOWN:
                // 价格高到低
                idlistModel.iD = "4";
                break;
            case FLIGHT_TIME_UP:
                // 起飞时间早到晚
                idlistModel.iD = "1";
                break;
            case FLIGHT_TIME_DOWN:
                // 起飞时间晚到早
                idlistModel.iD = "2";
                break;
        }
        return idlistModel;
    }
}
