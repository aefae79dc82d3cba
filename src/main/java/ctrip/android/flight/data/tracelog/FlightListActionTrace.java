/*
 * Builds the JSON trace-log payload for a flight list screen from the state held in the fields.
 * getActionTrace starts from the legacy trace stored on cacheBean and adds or replaces keys:
 * recommended products for the current segment, the cheapest direct flights, the route,
 * nearby-date prices, browsing-history hits, product tags and the clicked list position. On an
 * EXIT trigger it also adds the final sort and the active filter conditions. The fields are set
 * through the constructor or setActionTraceData before each call. The private helpers read prices
 * through priceProvider.
 */
package ctrip.android.flight.data.tracelog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightBusListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightTrainListV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.model.inland.FlightTransportCityViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.policy.FlightPricePolicyProvider;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightListUtil;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.FlightDateSwitchViewOperateInterface;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements FlightActionTrace by rebuilding the whole payload on every getActionTrace call from
 * whatever the fields hold at that moment.
 */
public class FlightListActionTrace implements FlightActionTrace {

    /**
     * Search and session state for the list. When it is null, getActionTrace returns an empty
     * object without reading any other field.
     */
    protected FlightListBaseCacheBean cacheBean;

    /**
     * Read only to set "Showtrans" on one-way trips. A null or empty list gives 0, anything else
     * gives 1.
     */
    private List<FlightTransportCityViewModel> transportCityList = new ArrayList<>();
    /**
     * Selects SegmentNo 2 on round trips, swaps the route cities and keeps only the first
     * ListOrder entry.
     */
    private boolean isReturnSegment;                                    //是返程段
    /**
     * Scanned twice by getActionTrace: once for recommendations and direct lowest prices, once for
     * browsing-history hits and exposed-time rows.
     */
    private ArrayList<FlightInlandListSectionViewModel> sectionList;
    /**
     * Used only when it is a FlightCommonDateSwitchView; any other implementation leaves
     * "LowestPrice" out.
     */
    private FlightDateSwitchViewOperateInterface dateSwitchView;
    /**
     * Supplies the policy model whose totalPrice is the displayed price. When null, a newly
     * constructed policy model is used in its place.
     */
    private FlightPricePolicyProvider priceProvider;
    /**
     * Only the values are logged, in HashMap iteration order; the keys are ignored.
     */
    private HashMap<String, String> productTagMap;
    /**
     * Written as "FlightNoSort" only on EXIT traces. The -1 default is always overwritten, because
     * the constructor sets it too.
     */
    private int flightNoSortIndex = -1;

    /**
     * Stores the references as given. Later changes to the passed lists or map show up in the next
     * trace.
     */
    public FlightListActionTrace(FlightListBaseCacheBean cacheBean, List<FlightTransportCityViewModel> transportCityList, boolean isReturnSegment, ArrayList<FlightInlandListSectionViewModel> sectionList, FlightDateSwitchViewOperateInterface dateSwitchView, FlightPricePolicyProvider priceProvider, HashMap<String, String> productTagMap,int flightNoSortIndex) {
        this.cacheBean = cacheBean;
        this.transportCityList = transportCityList;
        this.isReturnSegment = isReturnSegment;
        this.sectionList = sectionList;
        this.dateSwitchView = dateSwitchView;
        this.priceProvider = priceProvider;
        this.productTagMap = productTagMap;
        this.flightNoSortIndex = flightNoSortIndex;
    }

    /**
     * Replaces every field at once, so one instance can be reused as the list reloads or switches
     * segment.
     */
    public void setActionTraceData(FlightListBaseCacheBean cacheBean, List<FlightTransportCityViewModel> transportCityList, boolean isReturnSegment, ArrayList<FlightInlandListSectionViewModel> sectionList, FlightDateSwitchViewOperateInterface dateSwitchView, FlightPricePolicyProvider priceProvider, HashMap<String, String> productTagMap, int flightNoSortIndex) {
        this.cacheBean = cacheBean;
        this.transportCityList = transportCityList;
        this.isReturnSegment = isReturnSegment;
        this.sectionList = sectionList;
        this.dateSwitchView = dateSwitchView;
        this.priceProvider = priceProvider;
        this.productTagMap = productTagMap;
        this.flightNoSortIndex = flightNoSortIndex;
    }

    /**
     * Returns the merged trace. A null cacheBean yields an empty object. Any exception thrown
     * part-way is caught, and the object is returned with whatever was added before the failure.
     */
    @Override
    public JSONObject getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType traceLogTriggerType) {
        JSONObject extendTraceLog = new JSONObject();
        if (cacheBean == null) {
            return extendTraceLog;
        }

        try {
            // Seeds the result from the stored legacy trace. Keys set below override it, and keys
            // not touched keep their legacy values.
            FlightCommonUtil.jsonCopy(cacheBean.actionTraceModel.actionTraceLegacy, extendTraceLog);
            extendTraceLog.put("Msgtoken", cacheBean.actionTraceModel.messageToken);
            extendTraceLog.put("OriginalChannel", cacheBean.subChannel);
            // The default sort is recorded only on LOAD; "sort_final" is written only on EXIT.
            if (traceLogTriggerType == FlightBaseServiceFragment.TraceLogTriggerType.LOAD) {
                extendTraceLog.put("sort_default", cacheBean.flightSortType.getDis());
            }

            // Reuses the existing per-segment recommendation list, or creates and attaches an
            // empty one.
            JSONArray recommendProduct = extendTraceLog.getJSONArray("RecommendProduct");
            if (recommendProduct == null) {
                recommendProduct = new JSONArray();
                extendTraceLog.put("RecommendProduct", recommendProduct);
            }

            // One-way gives 1, a round trip gives 1 outbound and 2 on return, and every other trip
            // type keeps 0.
            int SegmentNo = 0;
            if (cacheBean.tripType == TripTypeEnum.OW) {
                SegmentNo = 1;
            } else if (cacheBean.tripType == TripTypeEnum.RT) {
                SegmentNo = isReturnSegment ? 2 : 1;
            }

            JSONArray recommendArray = null;

            // Looks for the entry for this segment. If several match, the last one wins.
            for (int i = 0; i < recommendProduct.size(); i++) {
                JSONObject jsonObject = recommendProduct.getJSONObject(i);
                if (jsonObject != null) {
                    int segment = jsonObject.getInteger("SegmentNo");
                    if (segment == SegmentNo) {
                        recommendArray = jsonObject.getJSONArray("RP");
                    }
                }
            }

            // No entry for this segment exists yet, so one is added with an empty RP array that is
            // filled below.
            if (recommendArray == null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("SegmentNo", SegmentNo);

                recommendArray = new JSONArray();
                jsonObject.put("RP", recommendArray);

                recommendProduct.add(jsonObject);
            }

            // Cleared so repeated calls replace this segment's recommendations rather than append
            // duplicates. Entries for other segments are left as they are.
            recommendArray.clear();
            // flightIdex counts only real flight items, so headers and other rows do not shift
            // positions.
            int flightIdex = 0;
            int directFlightCount = 0;
            int lowestPositionIndex = 0;
            int showIndex;
            // Maps display position to flight and holds every direct flight tied at the lowest
            // price. lowestPositionIndex points at one of them for comparisons.
            HashMap<Integer, FlightInlandItemInformationModel> directLowestPrice = new HashMap<>();
            if (sectionList != null && sectionList.size() > 0) {
                for (FlightInlandListSectionViewModel sectionModel : sectionList) {
                    for (FlightInlandItemInformationModel model : sectionModel.flightList) {
                        // Non-flight rows get -1 and flights get 0, 1, 2 and so on. For example, a
                        // header followed by two flights yields -1, 0, 1.
                        showIndex = FlightListUtil.isFlightItem(model) ? flightIdex++ : -1;
                        if (FlightListUtil.isFlightItem(model)) {
                            // Only plain direct flights count, and only these feed
                            // directFlightCount and the lowest-price set.
                            if (model.isDirectFlight && !FlightListUtil.isSpecialFlight(model) && !model.isNearAirline) {
                                directFlightCount++;

                                // The first direct flight is always taken. Later ones replace it
                                // only if strictly cheaper and priced above 0, or join it on an
                                // exact tie. Example: prices 500, 400, 400 at positions 0, 1, 2
                                // give {0}, then {1}, then {1, 2}.
                                if (directLowestPrice.size() == 0) {
                                    directLowestPrice.put(showIndex, model);
                                    lowestPositionIndex = showIndex;
                                } else if (isLowerPrice(model, directLowestPrice.get(lowestPositionIndex))) {
                                    directLowestPrice.clear();
                                    directLowestPrice.put(showIndex, model);
                                    lowestPositionIndex = showIndex;
                                } else if (isSamePrice(model, directLowestPrice.get(lowestPositionIndex))) {
                                    directLowestPrice.put(showIndex, model);
                                }
                            }

                            // Each recommended item is logged under one category, checked in
                            // order: air-train, air-bus, train, nearby direct, transit. Items
                            // matching none are skipped.
                            if (model.isRecommend || model.isMultRecommend) {
                                FlightInlandPolicyMutilsectionV3InformationModel mutilsectionV3InformationModel = priceProvider != null ? priceProvider.getPolicyModel(model, false) : new FlightInlandPolicyMutilsectionV3InformationModel();
                                String price = mutilsectionV3InformationModel.totalPrice.getPriceValueForDisplay();

                                // The first train leg decides the order of the cities. Flags 2 or
                                // 4 put the station after the arrival city, and flags 1 or 3 put
                                // it before the departure city. Any other flag, or no train leg,
                                // logs an empty city list.
                                if (model.isAirlineAirTrain || model.isCtripAirTrain) {
                                    JSONArray cities = new JSONArray();
                                    FlightTrainListV3InformationModel trainInformationModel = null;
                                    if (model.trainInforList != null && !model.trainInforList.isEmpty()) {
                                        trainInformationModel = model.trainInforList.get(0);
                                    }
                                    if (trainInformationModel != null) {
                                        if (trainInformationModel.flag == 2
                                                || trainInformationModel.flag == 4) {
                                            cities.add(model.departCityModel.cityName);
                                            cities.add(model.getArriveCityName());
                                            cities.add(trainInformationModel.arriveStationName);
                                        } else if (trainInformationModel.flag == 1
                                                || trainInformationModel.flag == 3) {
                                            cities.add(trainInformationModel.departStationName);
                                            cities.add(model.departCityModel.cityName);
                                            cities.add(model.getArriveCityName());
                                        }
                                    }
                                    // showIndex is always at least 0 here, because only flight
                                    // items reach this branch.
                                    recommendArray.add(buildTraceItem("普通空铁", price, cities, "", "", showIndex));
                                } else if (model.isAirBus) {
                                    JSONArray cities = new JSONArray();
                                    FlightBusListV3InformationModel busInformationModel = null;
                                    if (model.busInforList != null && !model.busInforList.isEmpty()) {
                                        busInformationModel = model.busInforList.get(0);
                                    }
                                    if (busInformationModel != null) {
                                        if (busInformationModel.flag == 2) {
                                            cities.add(model.departCityModel.cityName);
                                            cities.add(model.getArriveCityName());
                                            cities.add(busInformationModel.arriveStationName);
                                        } else if (busInformationModel.flag == 1) {
                                            cities.add(busInformationModel.departStationName);
                                            cities.add(model.departCityModel.cityName);
                                            cities.add(model.getArriveCityName());
                                        }
                                    }
                                    recommendArray.add(buildTraceItem("普通空巴", price, cities, "", "", showIndex));
                                } else if (model.isRecommendTrain) {
                                    JSONArray cities = new JSONArray();
                                    cities.add(model.departCityModel.cityName);
                                    cities.add(model.arriveCityModel.cityName);
                                    recommendArray.add(buildTraceItem("火车票", price, cities, "", "", showIndex));
                                } else if (model.isNearRecommend) {
                                    JSONArray cities = new JSONArray();
                                    cities.add(model.departCityModel.cityName);
                                    if (!StringUtil.emptyOrNull(model.stopCity)) {
                                        cities.add(model.stopCity);
                                    }
                                    cities.add(model.arriveCityModel.cityName);
                                    recommendArray.add(buildTraceItem("临近直飞", price, cities, "", "", showIndex));
                                } else if (model.isTransitPreferential) {
                                    JSONArray cities = new JSONArray();
                                    cities.add(model.departCityModel.cityName);
                                    cities.add(model.arriveCityModel.cityName);
                                    cities.add(model.getArriveCityName());
                                    String startTime = DateUtil.CalendarStrBySimpleDateFormat(model.departTime, 4);
                                    String duration = FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(model.departTime, model.getArriveTime()));
                                    recommendArray.add(buildTraceItem("中转", price, cities, startTime, duration, showIndex));
                                }
                            }

                        }
                    }
                }

            }
            // One entry for each direct flight tied at the lowest price. They come out in HashMap
            // key order; "index" is 1-based and "totalno" is the count of qualifying direct
            // flights.
            JSONArray lowesPriceDescriptions = new JSONArray();
            for (Integer index : directLowestPrice.keySet()) {
                FlightInlandItemInformationModel model = directLowestPrice.get(index);
                if (model != null) {
                    JSONObject object = new JSONObject();
                    object.put("type", "直飞最低价");
                    object.put("price", getPriceText(model));
                    object.put("starttime", DateUtil.CalendarStrBySimpleDateFormat(model.departTime, 4));
                    object.put("duration", FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(model.departTime, model.getArriveTime())));
                    object.put("index", index + 1);
                    object.put("totalno", directFlightCount);
                    lowesPriceDescriptions.add(object);
                }
            }
            extendTraceLog.put("DFlst", lowesPriceDescriptions);// 直飞最低价描述

            //near recommend
            JSONObject nearRecommendObject = new JSONObject();
            // "Osequence" is always written. It is an empty object unless the list was opened from
            // a nearby recommendation.
            if (cacheBean.isFromNearRecommend) {
                nearRecommendObject.put("Ofrom", cacheBean.nearRecommendOriginDepartCityName);
                nearRecommendObject.put("Oto", cacheBean.nearRecommendOriginArriveCityName);
                nearRecommendObject.put("SegmentNo", SegmentNo);
            }
            extendTraceLog.put("Osequence", nearRecommendObject);
            // Written only for one-way trips; round trips keep any legacy value.
            if (cacheBean.tripType == TripTypeEnum.OW) {
                extendTraceLog.put("Showtrans", (transportCityList == null || transportCityList.size() == 0) ? 0 : 1);
            }
            JSONObject sequence = new JSONObject();
            FlightCityModel fromCityModel, toCityModel;
            // Two-voyage round trips read the route from segmentList (index 1 on return, so two
            // entries are needed). Plain round-trip returns swap the cached cities. Everything
            // else uses depart to arrive.
            if (cacheBean.tripType == TripTypeEnum.RT && cacheBean.inlandTwoVoyages) {
                MulityFlightSegmentViewModel segmt = isReturnSegment ? cacheBean.segmentList.get(1) : cacheBean.segmentList.get(0);
                fromCityModel = segmt.departCity.cityModel;
                toCityModel = segmt.arriveCity.cityModel;
            } else if (cacheBean.tripType == TripTypeEnum.RT && isReturnSegment) {
                fromCityModel = cacheBean.arriveCity;
                toCityModel = cacheBean.departCity;
            } else {
                fromCityModel = cacheBean.departCity;
                toCityModel = cacheBean.arriveCity;
            }
            JSONObject from = new JSONObject();
            from.put("CityName", fromCityModel.cityName);
            from.put("CityCode", fromCityModel.cityCode);
            // The ID is stored as a string, while name and code are put as they are.
            from.put("CityID", "" + fromCityModel.cityID);

            JSONObject to = new JSONObject();
            to.put("CityName", toCityModel.cityName);
            to.put("CityCode", toCityModel.cityCode);
            to.put("CityID", "" + toCityModel.cityID);

            sequence.put("From", from);
            sequence.put("To", to);

            extendTraceLog.put("Sequence", sequence);
            // currentIndex is the whole-day gap between the departure date and today, compared at
            // level 2. For example, a departure three days ahead gives 259200000 / 86400000 = 3,
            // so prices for indexes 2, 3 and 4 are logged.
            if (this.dateSwitchView instanceof FlightCommonDateSwitchView) {
                int currentIndex = (int) (DateUtil.compareCalendarByLevel(DateUtil.getCalendarByDateTimeStr(cacheBean.departDate), DateUtil.getCurrentCalendar(), 2) / 86400000L);
                JSONObject lowestPrice = new JSONObject();
                lowestPrice.put("Yesterday", ((FlightCommonDateSwitchView) this.dateSwitchView).getFormatPrice(currentIndex - 1));
                lowestPrice.put("Today", ((FlightCommonDateSwitchView) this.dateSwitchView).getFormatPrice(currentIndex));
                lowestPrice.put("Tomorrow", ((FlightCommonDateSwitchView) this.dateSwitchView).getFormatPrice(currentIndex + 1));

                extendTraceLog.put("LowestPrice", lowestPrice);
            }

            extendTraceLog.put("HighNum", cacheBean.getFrequencyHistorySegmentNum());// 用户高频查询路线次数

            // Pairs the forecast price with the lowest price found by the current search.
            JSONObject pricePredict = new JSONObject();
            pricePredict.put("Prediction", String.valueOf(cacheBean.forecastModel.foreCastPrice));
            pricePredict.put("Searched", cacheBean.currentLowestPrice.getPriceValueForDisplay());
            extendTraceLog.put("PricePredict", pricePredict);


            //命中浏览历史
            JSONArray userAffairsArray = new JSONArray();
            // Set true once any row, flight or not, has the exposed-time view type, and never
            // reset during the scan.
            boolean isShowLowestTime = false;
            if (sectionList != null && sectionList.size() > 0) {
                for (FlightInlandListSectionViewModel sectionModel : sectionList) {
                    for (FlightInlandItemInformationModel model : sectionModel.flightList) {
                        if (model.isHitBrowsingHistory) {
                            FlightInlandPolicyMutilsectionV3InformationModel mutilsectionV3InformationModel = priceProvider != null ? priceProvider.getPolicyModel(model, false) : new FlightInlandPolicyMutilsectionV3InformationModel();
                            String price = mutilsectionV3InformationModel.totalPrice.getPriceValueForDisplay();

                            JSONObject object = new JSONObject();
                            // Connecting flights log both numbers joined by "|"; direct flights
                            // log only the first.
                            object.put("fltno", model.flightNo + (model.isDirectFlight ? "" : "|" + model.flightNoSecond));
                            object.put("price", price);
                            object.put("sale", model.deltaPriceCompareHistory);
                            // The tip is blanked when the love icon shows. The icon flag is 1 only
                            // if the icon shows and a tip exists.
                            object.put("tip", model.isShowLoveIcon ? "" : model.reducePriceTip);
                            object.put("isShowLoveIcon", model.isShowLoveIcon && !StringUtil.emptyOrNull(model.reducePriceTip) ? 1 : 0);
                            userAffairsArray.add(object);
                        }

                        isShowLowestTime = model.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_ExposedTime ? true : isShowLowestTime;
                    }
                }
            }
            // The history array is built for every trip type but stored only for one-way trips.
            if (cacheBean.tripType == TripTypeEnum.OW) {
                extendTraceLog.put("user_exictation", userAffairsArray);
            }

            extendTraceLog.put("Lowest_time_display", isShowLowestTime ? 1 : 0);//时刻表低价时刻显示

            boolean isStopFlight = false;
            // Scans cacheBean.flightInforItemList, not sectionList, and stops at the first stop
            // flight.
            for (FlightInlandItemInformationModel model : cacheBean.flightInforItemList) {
                if (model.isStopFlight) {
                    isStopFlight = true;
                    break;
                }
            }
            extendTraceLog.put("FlightTypeStop", isStopFlight ? 1 : 0);

            // The existing tag array is reused but cleared, so each call replaces the tags instead
            // of adding to them.
            JSONArray productTagArray = extendTraceLog.getJSONArray("Producttag");
            if (productTagArray == null) {
                productTagArray = new JSONArray();
            }
            productTagArray.clear();
            extendTraceLog.put("Producttag", productTagArray);
            if (productTagMap != null && productTagMap.size() > 0) {
                for (Map.Entry<String, String> entry : productTagMap.entrySet()) {
                    productTagArray.add(entry.getValue());
                }
            }

            // Click history builds up across calls through the legacy trace. It is written back
            // only when the conditions below hold; otherwise the legacy value stays.
            JSONArray listOrderArray = extendTraceLog.getJSONArray("ListOrder");
            if (listOrderArray == null) {
                listOrderArray = new JSONArray();
            }

            //是否单段推荐往返
            boolean isSingleRecommendRound = false;
            if (cacheBean instanceof FlightListReturnCacheBean) {
                isSingleRecommendRound = ((FlightListReturnCacheBean) cacheBean).isSingleRecommendRound;
            }

            // Clicks are recorded only when the click position is valid and the list was not
            // opened from a nearby or single-segment recommendation.
            if (listOrderArray != null && cacheBean.mClickPositionModel.validSectionClickIndex()  // 点击位置有效；
                    && !cacheBean.isFromNearRecommend &&  // 不是临近推荐进入的；
                    !isSingleRecommendRound) // 不是单段推荐进入的；
            {
                JSONObject clickTrace = new JSONObject();
                // One-way and round-trip outbound start a fresh history tagged SegmentNo 1. Other
                // trip types keep the earlier entries, and their new click gets no SegmentNo
                // unless the next branch adds one.
                if (cacheBean.tripType != TripTypeEnum.OW && (isReturnSegment || cacheBean.tripType != TripTypeEnum.RT)) {
                } else {
                    listOrderArray.clear();
                    clickTrace.put("SegmentNo", 1);
                }
                // On a round-trip return, everything after the first entry (the outbound click) is
                // dropped, so the result is [outbound, return].
                if (isReturnSegment && cacheBean.tripType == TripTypeEnum.RT) {
                    // 只保留第一段的记录
                    for (int i = listOrderArray.size() - 1; i > 0; i--) {
                        listOrderArray.remove(i);
                    }
                    clickTrace.put("SegmentNo", 2);
                }

                clickTrace.put("Module", cacheBean.mClickPositionModel.getClickSectionModuleName());
                clickTrace.put("sub_index", cacheBean.mClickPositionModel.getClickSectionIndex());
                listOrderArray.add(clickTrace);

                extendTraceLog.put("ListOrder", listOrderArray);
            }

            // Removes exit-only keys copied from the legacy trace, so they appear only when this
            // call adds them back.
            extendTraceLog.remove("FlightNoSort");
            extendTraceLog.remove("sort_final");
            extendTraceLog.remove("condition");

            // Only EXIT traces carry the final sort, the flight-number sort index and the filter
            // conditions.
            if (traceLogTriggerType == FlightBaseServiceFragment.TraceLogTriggerType.EXIT) {
                extendTraceLog.put("FlightNoSort", flightNoSortIndex);
                extendTraceLog.put("sort_final", cacheBean.flightSortType.getDis());

                JSONArray conditionArray = new JSONArray();
                // The filter is read from a clone, so building the condition list cannot alter the
                // live filter state.
                FlightFilterModel flightFilterModel = cacheBean.flightFilterModel.clone();
                if (flightFilterModel.selectTimeList != null && flightFilterModel.selectTimeList.size() > 0) {
                    for (FlightFilterSimpleDataModel filterModel : flightFilterModel.selectTimeList) {
                        conditionArray.add(filterModel.dataName);
                    }
                }

                // An airport filter counts only when its value is non-empty, but it is logged by
                // its display name.
                if (!StringUtil.emptyOrNull(flightFilterModel.selectDepartAirport.dataValue)) {
                    conditionArray.add(flightFilterModel.selectDepartAirport.dataName);
                }

                if (!StringUtil.emptyOrNull(flightFilterModel.selectArriveAirport.dataValue)) {
                    conditionArray.add(flightFilterModel.selectArriveAirport.dataName);
                }

                if (flightFilterModel.selectCraftTypeList != null && flightFilterModel.selectCraftTypeList.size() > 0) {
                    for (FlightFilterSimpleDataModel filterModel : flightFilterModel.selectCraftTypeList) {
                        conditionArray.add(filterModel.dataName);
                    }
                }

                // Class IDs "0" and "-1" are both treated as no class filter.
                if (!(flightFilterModel.selectFlightClass.dataID.equals("0") || flightFilterModel.selectFlightClass.dataID.equals("-1"))) {
                    conditionArray.add(flightFilterModel.selectFlightClass.dataName);
                }

                if (flightFilterModel.selectAirlineList != null && flightFilterModel.selectAirlineList.size() > 0) {
                    for (FlightFilterSimpleDataModel filterModel : flightFilterModel.selectAirlineList) {
                        conditionArray.add(filterModel.dataName);
                    }
                }
                // These two switches are logged as fixed labels rather than filter data names.
                if (flightFilterModel.isOnlySearchDirectFlight) {
                    conditionArray.add("仅看直飞");
                }
                if (flightFilterModel.isHideShareFlight) {
                    conditionArray.add("隐藏共享航班");
                }

                extendTraceLog.put("condition", conditionArray);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return extendTraceLog;
    }

    /**
     * Builds one recommendation entry. The position is stored 1-based, so showIndex 0 becomes
     * index 1.
     */
    private JSONObject buildTraceItem(String type, String price, JSONArray cities, String starttime, String duration, int index) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("price", price);
        object.put("cities", cities);
        object.put("starttime", starttime);
        object.put("duration", duration);
        object.put("index", index + 1);

        return object;
    }

    /**
     * Displayed total price for the model from priceProvider, or an empty string for a null model.
     */
    private String getPriceText(FlightInlandItemInformationModel model) {
        if (model != null) {
            FlightInlandPolicyMutilsectionV3InformationModel mutilsectionV3InformationModel = priceProvider != null ? priceProvider.getPolicyModel(model, false) : new FlightInlandPolicyMutilsectionV3InformationModel();
            return mutilsectionV3InformationModel.totalPrice.getPriceValueForDisplay();
        }

        return "";
    }

    /**
     * A null model gives a newly constructed PriceType; otherwise it returns the provider's
     * totalPrice object itself.
     */
    private PriceType getPriceType(FlightInlandItemInformationModel model) {
        PriceType priceType = new PriceType();
        if (model != null) {
            FlightInlandPolicyMutilsectionV3InformationModel mutilsectionV3InformationModel = priceProvider != null ? priceProvider.getPolicyModel(model, false) : new FlightInlandPolicyMutilsectionV3InformationModel();
            priceType = mutilsectionV3InformationModel.totalPrice;
        }

        return priceType;
    }

    /**
     * True only when the candidate price is positive and strictly below the other. For example, 0
     * versus 500 is false, and 400 versus 500 is true.
     */
    private boolean isLowerPrice(FlightInlandItemInformationModel model1, FlightInlandItemInformationModel model2) {
        if (model1 != null && model2 != null) {
            float price1 = getPriceType(model1).priceValue;
            float price2 = getPriceType(model2).priceValue;
            if (price1 > 0 && price1 < price2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Exact float equality with a positive price; equal non-positive prices do not count as a tie.
     */
    private boolean isSamePrice(FlightInlandItemInformationModel model1, FlightInlandItemInformationModel model2) {
        if (model1 != null && model2 != null) {
            float price1 = getPriceType(model1).priceValue;
            float price2 = getPriceType(model2).priceValue;
            if (price1 > 0 && price1 == price2) {
                return true;
            }
        }

        return false;
    }
}
