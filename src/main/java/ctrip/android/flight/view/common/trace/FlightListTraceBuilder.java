/*
 * Builds the list-page trace record. toJson copies the cache bean's legacy action trace, then adds
 * the searched route for the current leg and the lowest prices around the departure date. It also
 * adds the recommended and browsing-history items found in the section list, a few page-wide
 * flags, and the page-level tags. All inputs come from the constructor or reset: the date switch
 * view supplies day prices, and the adapter, when present, supplies each item's default policy.
 * One-way trips get extra keys (Showtrans, user_exictation) that other trip types do not.
 * Exceptions are printed and the partly built object is returned; a null cache bean yields an
 * empty object.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.model.inland.FlightTransportCityViewModel;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlightListTraceBuilder implements JsonProvider {
    protected FlightListBaseCacheBean cacheBean;
    /**
     * When this is null or empty, Showtrans is written as 0 on one-way trips.
     */
    private List<FlightTransportCityViewModel> transportCities = new ArrayList<>();
    /**
     * For round trips, selects which leg toJson describes: false writes the outbound entry at
     * Sequence index 0, and true writes the return entry at index 1.
     */
    private boolean isRoundTrip;
    private ArrayList<FlightInlandListSectionViewModel> sectionList;
    private FlightCommonDateSwitchView dateSwitchView;
    /**
     * Optional. When null, every recommended or history item is priced from a newly created empty
     * policy model.
     */
    private FlightInlandListAdapter adapter;
    private HashMap<String, String> productTags;

    public FlightListTraceBuilder(FlightListBaseCacheBean cacheBean, List<FlightTransportCityViewModel> transportCities, boolean isRoundTrip,
                                  ArrayList<FlightInlandListSectionViewModel> sectionList, FlightCommonDateSwitchView dateSwitchView,
                                  FlightInlandListAdapter adapter, HashMap<String, String> productTags) {
        this.cacheBean = cacheBean;
        this.transportCities = transportCities;
        this.isRoundTrip = isRoundTrip;
        this.sectionList = sectionList;
        this.dateSwitchView = dateSwitchView;
        this.adapter = adapter;
        this.productTags = productTags;
    }

    /**
     * Rebinds all inputs so the builder can be reused when the list changes; nothing is computed
     * until toJson is called.
     */
    public void reset(FlightListBaseCacheBean cacheBean, List<FlightTransportCityViewModel> transportCities, boolean isRoundTrip,
                      ArrayList<FlightInlandListSectionViewModel> sectionList, FlightCommonDateSwitchView dateSwitchView,
                      FlightInlandListAdapter adapter, HashMap<String, String> productTags) {
        this.cacheBean = cacheBean;
        this.transportCities = transportCities;
        this.isRoundTrip = isRoundTrip;
        this.sectionList = sectionList;
        this.dateSwitchView = dateSwitchView;
        this.adapter = adapter;
        this.productTags = productTags;
    }


    @Override
    public JSONObject toJson() {
        JSONObject listTraceDic = new JSONObject();
        if (cacheBean != null) {
            try {

                FlightCommonUtil.jsonCopy(cacheBean.actionTraceModel.actionTraceLegacy,listTraceDic);

                listTraceDic.put("Msgtoken", cacheBean.actionTraceModel.messageToken);
                if (cacheBean.tripType == TripTypeEnum.OW) {
                    boolean showTrans = false;
                    if (transportCities != null && transportCities.size() != 0) {
                        showTrans = true;
                    }
                    listTraceDic.put("Showtrans", showTrans ? 1 : 0);
                }


                // Makes sure a Sequence array exists and is attached before the leg entries are
                // written.
                JSONArray arraySegList = listTraceDic.getJSONArray("Sequence");
                if (arraySegList == null) {
                    arraySegList = new JSONArray();
                    listTraceDic.put("Sequence", arraySegList);
                }
                if (arraySegList != null) {
                    // Outbound leg: used for one-way trips, and for round trips while the outbound
                    // list is shown.
                    if (cacheBean.tripType == TripTypeEnum.OW|| (!isRoundTrip&& cacheBean.tripType == TripTypeEnum.RT)) { // 去程
                        JSONObject itemDic = null;
                        // An existing first entry is updated in place; otherwise a new one is
                        // built and appended below.
                        if (arraySegList.size() > 0) {
                            itemDic = arraySegList.getJSONObject(0);
                        } else {
                            itemDic = new JSONObject();
                        }
                        JSONObject fromDic = new JSONObject();
                        fromDic.put("CityName", cacheBean.departCity.cityName);
                        fromDic.put("CityCode", cacheBean.departCity.cityCode);
                        fromDic.put("CityID", cacheBean.departCity.cityID + "");
                        fromDic.put("AirPortCode", cacheBean.departCity.airportCode);
                        JSONObject toDic = new JSONObject();
                        toDic.put("CityName", cacheBean.arriveCity.cityName);
                        toDic.put("CityCode", cacheBean.arriveCity.cityCode);
                        toDic.put("CityID", cacheBean.arriveCity.cityID + "");
                        toDic.put("AirPortCode", cacheBean.arriveCity.airportCode);
                        itemDic.put("From", fromDic);
                        itemDic.put("To", toDic);
                        // StartTime uses departDate formatted with DateUtil style 7. EndTime is
                        // blanked on the list page.
                        itemDic.put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.departDate, 7));
                        itemDic.put("EndTime", "");
                        // Appended only when the array was empty, so an existing entry is never
                        // duplicated.
                        if (arraySegList.size() < 1) {
                            arraySegList.add(itemDic);
                        }
                    } else if(isRoundTrip&& cacheBean.tripType == TripTypeEnum.RT) {
                        JSONObject itemDic = null;
                        if (arraySegList.size() > 1) {
                            itemDic = arraySegList.getJSONObject(1);
                        } else {
                            itemDic = new JSONObject();
                        }
                        JSONObject fromDic = new JSONObject();
                        fromDic.put("CityName", cacheBean.departCity.cityName);
                        fromDic.put("CityCode", cacheBean.departCity.cityCode);
                        fromDic.put("CityID", cacheBean.departCity.cityID+"");
                        fromDic.put("AirPortCode", cacheBean.departCity.airportCode);
                        JSONObject toDic = new JSONObject();
                        toDic.put("CityName", cacheBean.arriveCity.cityName);
                        toDic.put("CityCode", cacheBean.arriveCity.cityCode);
                        toDic.put("CityID", cacheBean.arriveCity.cityID+"");
                        toDic.put("AirPortCode", cacheBean.arriveCity.airportCode);
                        itemDic.put("From", toDic);
                        itemDic.put("To", fromDic);
                        itemDic.put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.returnDate, 7));
                        itemDic.put("EndTime", "");
                        // Appended when fewer than two entries exist. With an empty array, the
                        // return entry therefore becomes index 0.
                        if (arraySegList.size() < 2) {
                            arraySegList.add(itemDic);
                        }
                    }
                }
                // Converts the comparison result from milliseconds to whole days by integer
                // division. For example, 259200000 gives 3, so prices for day offsets 2, 3 and 4
                // become Yesterday, Today and Tomorrow.
                int ow = (int) (DateUtil.compareCalendarByLevel(
                        DateUtil.getCalendarByDateTimeStr(this.cacheBean.departDate),
                        DateUtil.getCurrentCalendar(), 2)
                        / (24 * 60 * 60 * 1000));
                JSONObject dicBrowserLowPrice = new JSONObject();
                dicBrowserLowPrice.put("Yesterday", dateSwitchView.getFormatPrice(ow - 1));
                dicBrowserLowPrice.put("Today", dateSwitchView.getFormatPrice(ow));
                dicBrowserLowPrice.put("Tomorrow", dateSwitchView.getFormatPrice(ow + 1));
                listTraceDic.put("LowestPrice", dicBrowserLowPrice);
                listTraceDic.put("HighNum", cacheBean.getFrequencyHistorySegmentNum());
                boolean isLowTime = false;
                JSONArray arrRcmLog = new JSONArray();
                JSONArray arrUserLog = new JSONArray();
                {
                    // One pass over every item in every section collects recommendation entries
                    // and browsing-history entries, and notes whether any exposed-time row exists.
                    if (sectionList != null && sectionList.size() > 0) {
                        for (FlightInlandListSectionViewModel variable: sectionList) {
                            for (FlightInlandItemInformationModel flightItem: variable.flightList) {
                                // The first matching flag picks the label, in this order:
                                // air-train, air-bus, train, near direct, transit. Each entry is a
                                // one-key object mapping that label to the item's default-policy
                                // price. A recommended item with none of these flags adds nothing.
                                if (flightItem.isRecommend||flightItem.isMultRecommend) {
                                    FlightInlandPolicyMutilsectionV3InformationModel defaultPolicy=null;
                                    if (adapter != null) {
                                        defaultPolicy = adapter.getPolicyModel(flightItem,false);
                                    }else {
                                        defaultPolicy = new FlightInlandPolicyMutilsectionV3InformationModel();
                                    }
                                    String price = defaultPolicy.totalPrice.getPriceValueForDisplay();
                                    JSONObject dic = null;
                                    if (flightItem.isAirlineAirTrain||flightItem.isCtripAirTrain) {
                                        dic = new JSONObject();
                                        dic.put("普通空铁", price);
                                    } else if (flightItem.isAirBus) {
                                        dic = new JSONObject();
                                        dic.put("普通空巴", price);
                                    } else if (flightItem.isRecommendTrain) {
                                        dic = new JSONObject();
                                        dic.put("火车票", price);
                                    }else if(flightItem.isNearRecommend){
                                        dic = new JSONObject();
                                        dic.put("临近直飞", price);
                                    }else if (flightItem.isTransitPreferential) {
                                        dic = new JSONObject();
                                        dic.put("中转", price);
                                    }
                                    if (!(dic==null)) {
                                        arrRcmLog.add(dic);
                                    }
                                }
                                // Independent of the recommendation check, so one item can add
                                // both a recommendation entry and a history entry.
                                if (flightItem.isHitBrowsingHistory) {
                                    FlightInlandPolicyMutilsectionV3InformationModel defaultPolicy=null;
                                    if (adapter != null) {
                                        defaultPolicy = adapter.getPolicyModel(flightItem,false);
                                    }else {
                                        defaultPolicy = new FlightInlandPolicyMutilsectionV3InformationModel();
                                    }
                                    String price = defaultPolicy.totalPrice.getPriceValueForDisplay();
                                    JSONObject dic = new JSONObject();
                                    // Direct flights log one flight number; others join both
                                    // numbers, e.g. "A1" and "B2" give "A1|B2".
                                    dic.put("fltno", flightItem.flightNo+(flightItem.isDirectFlight?"":("|"+flightItem.flightNoSecond)));
                                    dic.put("price", price);
                                    dic.put("sale",flightItem.deltaPriceCompareHistory);
                                    // The tip is blank when the love icon is shown. The icon flag
                                    // is 1 only when the icon is shown and the reduce-price tip is
                                    // non-empty.
                                    dic.put("tip", flightItem.isShowLoveIcon?"":flightItem.reducePriceTip);
                                    dic.put("isShowLoveIcon", flightItem.isShowLoveIcon&&!StringUtil.emptyOrNull(flightItem.reducePriceTip) ? 1 : 0);
                                    arrUserLog.add(dic);
                                }
                                // Lowest_time_display becomes 1 if any row uses the exposed-time
                                // view type.
                                if (flightItem.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_ExposedTime) {
                                    isLowTime = true;
                                }
                            }
                        }
                    }
                }
                listTraceDic.put("RecommendProduct", arrRcmLog);
                // History entries are collected for every trip type but written only for one-way
                // trips.
                if (cacheBean.tripType == TripTypeEnum.OW) {
                    listTraceDic.put("user_exictation", arrUserLog);
                }
                listTraceDic.put("Lowest_time_display", isLowTime ? 1 : 0);

                // Scans the full flight item list rather than the sections, and stops at the first
                // stop flight found.
                Iterator<FlightInlandItemInformationModel> it = cacheBean.flightInforItemList.iterator();
                boolean isStop = false;
                while(it.hasNext()){
                    FlightInlandItemInformationModel flightItem = it.next();
                    if(flightItem.isStopFlight){
                        isStop = true;
                        break;
                    }
                }
                listTraceDic.put("FlightTypeStop", isStop ? 1 : 0);
                JSONObject oSequence = new JSONObject();
                // Osequence is always written. It holds the original city names only when the list
                // was reached from a near-direct recommendation, and is an empty object otherwise.
                if (cacheBean.isFromNearRecommend) {
                    oSequence.put("Ofrom", cacheBean.nearRecommendOriginDepartCityName);
                    oSequence.put("Oto", cacheBean.nearRecommendOriginArriveCityName);
                }
                listTraceDic.put("Osequence", oSequence);

                // Any copied Producttag array is cleared in place and refilled from the values of
                // productTags, so the key is always present and is empty for a null or empty map.
                JSONArray productTagArr=listTraceDic.getJSONArray("Producttag");
                if(productTagArr==null){
                    productTagArr=new JSONArray();
                }
                productTagArr.clear();
                listTraceDic.put("Producttag", productTagArr);
                if(productTags!=null&&productTags.size()>0){
                    Iterator iterator = productTags.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        productTagArr.add(entry.getValue());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listTraceDic;
    }


}
