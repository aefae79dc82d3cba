/*
 * Builds the action trace for the international flight list page. It copies a legacy trace JSON
 * kept in the list cache, then adds the message token, channel, per-segment depart dates,
 * nearby-airport flags, recommendation blocks, a direct-flight flag and sort codes. It also adds
 * lowest prices around the current date taken from the date switch view, details of the clicked
 * product, and product tags from the supplied map. The recommendation helpers group the list's
 * recommend items by position (1 top, 2 middle, 3 bottom), turn each item into a flat JSON record,
 * and store each group as JSON text. All input comes from the cache, view and map passed to the
 * constructor; each call returns a new object.
 */
package ctrip.android.flight.data.tracelog;

import android.content.res.Resources;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationModel;
import ctrip.android.flight.bean.intl.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.model.IntFlightReturnAndGoInfoModel;
import ctrip.android.flight.model.intl.IntlFlightNearLineModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.FlightDateSwitchViewOperateInterface;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightIntListActionTrace implements FlightActionTrace {
    private IntFlightListBaseCacheBean listCache;
    private FlightDateSwitchViewOperateInterface dateSwitchView;
    /**
     * Only the values of this map are logged, in the HashMap's iteration order.
     */
    private HashMap<String, String> productTagMap;

    public FlightIntListActionTrace(IntFlightListBaseCacheBean listCache, FlightDateSwitchViewOperateInterface dateSwitchView, HashMap<String, String> productTagMap) {
        this.listCache = listCache;
        this.dateSwitchView = dateSwitchView;
        this.productTagMap = productTagMap;
    }

    @Override
    public JSONObject getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType type) {
        JSONObject jsonObject = new JSONObject();

        // A null cache gives an empty object.
        if (listCache != null) {
            try {
                // The legacy trace's keys are copied into the new object first, so the keys added
                // below sit beside whatever the legacy trace already holds.
                FlightCommonUtil.jsonCopy(listCache.actionTraceModel.actionTraceLegacy, jsonObject);
                jsonObject.put("Msgtoken", listCache.actionTraceModel.messageToken);
                jsonObject.put("OriginalChannel", listCache.subChannel);

                JSONArray sequence = jsonObject.getJSONArray("Sequence");
                // The segment-level keys are added only when the copied trace already has a
                // non-empty Sequence and the cache has segments.
                if (sequence != null && sequence.size() > 0 && listCache.segmentList != null && listCache.segmentList.size() > 0) {

                    if (listCache.tripType == TripTypeEnum.OW) {
                        sequence.getJSONObject(0).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(listCache.segmentList.get(0).departDate, 7));
                    } else if (listCache.tripType == TripTypeEnum.RT) {
                        sequence.getJSONObject(0).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(listCache.segmentList.get(0).departDate, 7));
                        // A round trip needs two entries in both the sequence and segmentList;
                        // with fewer, the exception is caught below and every later key is
                        // skipped.
                        sequence.getJSONObject(1).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(listCache.segmentList.get(1).departDate, 7));
                    } else if (listCache.tripType == TripTypeEnum.MT) {
                        // Multi-city dates are written only when the two counts match, so entry i
                        // always gets segment i's date.
                        if (listCache.segmentList.size() == sequence.size()) {
                            for (int i = 0; i < sequence.size(); i++) {
                                sequence.getJSONObject(i).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(listCache.segmentList.get(i).departDate, 7));
                            }
                        }

                    }
                    // The nearby-airport flags always go on the first segment entry.
                    JSONObject segmentJson = sequence.getJSONObject(0);
                    segmentJson.put("showcityRec", listCache.hasOtherAirport);
                    segmentJson.put("iscityRec", listCache.isOtherAirport);
                    putRecommendProduct(jsonObject);
                    jsonObject.put("HasDirect", hasDirectFlight());
                    // A Sort_Default already present in the legacy trace is kept, while Sort_Final
                    // always shows the current sort. For example, a legacy Sort_Default of 2 with
                    // the list now sorted by depart time ascending logs Sort_Default 2 and
                    // Sort_Final 4.
                    if (jsonObject.getInteger("Sort_Default") == null) {
                        jsonObject.put("Sort_Default", getSortTypeValue());
                    }
                    jsonObject.put("Sort_Final", getSortTypeValue());
                    jsonObject.put("FlightNoSort", listCache.flightNoSort);
                }

                JSONObject lowestPrice = new JSONObject();

                // LowestPrice stays an empty object unless currentSegmentIndex points inside
                // segmentList and the view is a FlightCommonDateSwitchView.
                if (listCache.segmentList.size() > listCache.currentSegmentIndex) {
                    if (dateSwitchView instanceof FlightCommonDateSwitchView) {
                        // days between the current segment's depart date and today
                        int betweenDay = (int) (DateUtil.compareCalendarByLevel(DateUtil.getCalendarByDateTimeStr(listCache.segmentList.get(listCache.currentSegmentIndex).departDate), DateUtil.getCurrentCalendar(), 2) / 86400000L);
                        // getFormatPrice takes a day offset from today, so a flight 3 days out
                        // reads the prices at offsets 2, 3 and 4.
                        lowestPrice.put("Yesterday", ((FlightCommonDateSwitchView) dateSwitchView).getFormatPrice(betweenDay - 1));
                        lowestPrice.put("Today", ((FlightCommonDateSwitchView) dateSwitchView).getFormatPrice(betweenDay));
                        lowestPrice.put("Tomorrow", ((FlightCommonDateSwitchView) dateSwitchView).getFormatPrice(betweenDay + 1));
                    }
                }
                jsonObject.put("LowestPrice", lowestPrice);

                //传递点击的产品信息
                if (sequence != null && listCache != null && listCache.selectFlightModel != null && !listCache.selectFlightModel.productID.isEmpty()) {
                    // The clicked product's details go onto the sequence entry of the segment
                    // currently being chosen.
                    JSONObject selectSequence = sequence.getJSONObject(listCache.currentSegmentIndex);
                    JSONArray recommendClass = new JSONArray();
                    for (FlightGradeListInformationModel model : listCache.selectFlightModel.gradesList) {
                        recommendClass.add(model.classGrade);
                    }

                    selectSequence.put("RecommendClass", recommendClass);//推荐舱位
                    selectSequence.put("Price", listCache.selectFlightModel.ticketPrice);//点击产品价格
                    selectSequence.put("Tax", listCache.selectFlightModel.taxPrice);//点击产品税价格
                    selectSequence.put("ProductTags", buildProductTags(listCache.selectFlightModel.areaSettingList, listCache.flightTagList));
                }

                // The array is cleared and refilled on every call, so Producttag holds only the
                // current map's values and none from the legacy copy.
                JSONArray producttagArray = jsonObject.getJSONArray("Producttag");
                if (producttagArray == null) {
                    producttagArray = new JSONArray();
                }
                producttagArray.clear();
                jsonObject.put("Producttag", producttagArray);
                if (productTagMap != null && productTagMap.size() > 0) {
                    Set<Map.Entry<String, String>> entries = productTagMap.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        producttagArray.add(entry.getValue());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return jsonObject;
    }

    /**
     * Returns "Y" when any list item has exactly one flight whose flag is 0, and "N" otherwise,
     * including when the list is empty.
     */
    private String hasDirectFlight() {
        boolean hasDirect = false;
        for (IntlFlightSegmentListViewModel model : this.listCache.intFlightInforItemList) {
            if (model.flightList.size() == 1 && model.flightList.get(0).flag == 0) {
                hasDirect = true;
                break;
            }
        }
        return hasDirect ? "Y" : "N";
    }

    /**
     * Maps the seven listed sort types to codes 1 to 7; any other sort type logs 0.
     */
    private int getSortTypeValue() {
        int value = 0;
        switch (listCache.flightSortType) {
            case INTFLIGHT_NONSTOP_PRICE_UP:
                value = 1;
                break;
            case INTFLIGHT_PRICE_UP:
                value = 2;
                break;
            case INTFLIGHT_JOURNEY_TIME_UP:
                value = 3;
                break;
            case INTFLIGHT_DEPART_TIME_UP:
                value = 4;
                break;
            case INTFLIGHT_DEPART_TIME_DOWN:
                value = 5;
                break;
            case INTFLIGHT_ARRIVE_TIME_UP:
                value = 6;
                break;
            case INTFLIGHT_ARRIVE_TIME_DOWN:
                value = 7;
                break;

        }
        return value;
    }

    /**
     * Each area setting's areaContent is a "|"-separated list of tag indexes, and each index adds
     * one string per tag in flightTagList with that index; "3|5" with tags 3 and 5 present adds
     * two. The setting's own tagContent wins. Otherwise a type-2 tag joins its first content with
     * the rebate amount, and any other type uses its first content.
     */
    private JSONArray buildProductTags(ArrayList<FlightIntlListTagAreasetInformationModel> areaSetingList, List<FlightIntlListTagListInformationModel> flightTagList) {
        JSONArray tags = new JSONArray();
        for (FlightIntlListTagAreasetInformationModel setingModel : areaSetingList) {
            if (!StringUtil.emptyOrNull(setingModel.areaContent)) {
                String[] tagIndexStrs = setingModel.areaContent.split("\\|");
                for (int k = 0; k < tagIndexStrs.length; k++) {
                    String value = "";
                    int tagIndex = StringUtil.toInt(tagIndexStrs[k]);
                    for (FlightIntlListTagListInformationModel tagModel : flightTagList) {
                        if (tagModel.tagIndex == tagIndex) {

                            if (!StringUtil.emptyOrNull(setingModel.tagContent)) {
                                value = setingModel.tagContent;
                            } else {
                                if (tagModel.tagType == 2) {
                                    String amount = listCache.selectFlightModel.rebate4Display;
                                    if (amount != null && (tagModel.tagList.size() > 0)) {
                                        value = tagModel.tagList.get(0).contentInforModel.content;
                                        value += amount;
                                        // When the joined text contains 返现, every 现 is removed, so
                                        // "返现" plus "20" becomes "返20".
                                        if (value.contains("返现")) {
                                            value = value.replace("现", "");
                                        }
                                    } else {
                                        value = "";
                                    }
                                } else if (tagModel.tagList.size() > 0) {
                                    value = tagModel.tagList.get(0).contentInforModel.content;
                                } else {
                                    value = "";
                                }
                            }


                            // An empty string is still added when no text applies, so there is one
                            // entry per matching tag.
                            tags.add(value);
                        }
                    }

                }

            }
        }

        // Fixed tags come after the area tags: a mobile-exclusive label, then a remaining-tickets
        // label.
        if (listCache.selectFlightModel.isMobilePrivate) {
            tags.add("手机专享");
        }
        //拼接余票
        if (listCache.selectFlightModel.ticketCount <= 5) {
            Resources res = FoundationContextHolder.getApplication().getResources();

            if (res != null) {
                // The count is formatted into a string resource; nothing is added when no
                // resources are available.
                tags.add(res.getString(1510539434, listCache.selectFlightModel.ticketCount));
            }
        }
        return tags;
    }

    /**
     * 推荐信息埋点
     *
     * @param jsonObject
     */
    private void putRecommendProduct(JSONObject jsonObject) {
        // When this returns early, RecommendProduct is not written; that happens for an empty list
        // or on the second segment (index 1).
        if (jsonObject == null || listCache.intFlightInforItemList == null || listCache.intFlightInforItemList.size() <= 0 || listCache.currentSegmentIndex == 1) {
            return;
        }
        // The SourceInfo records the recommendation picked on the previous list page.
        IntlFlightSegmentListViewModel listModel = listCache.preListSelectRecommend;

        //是否变更日期
        boolean isChangeDate = listCache.isEverDateChanged && (listModel.recommendType == FlightIntlRecommendType.OtherDateNearBy);
        JSONObject recommendObject = new JSONObject();
        JSONObject sourceInfo = recommendObject.getJSONObject("SourceInfo");
        if (sourceInfo == null) {
            sourceInfo = new JSONObject();
        }
        int source = 0;

        // SourceInfo is written only when the previous pick carries flight numbers or is an
        // other-date recommendation, and the further type check passes.
        boolean hasSourceInfo = (!StringUtil.emptyOrNull(listModel.flightNums) || (listModel.recommendType == FlightIntlRecommendType.OtherDateNearBy))
                && ((listModel.recommendType != FlightIntlRecommendType.Null) || (sourceInfo.getInteger("Type") == null));

        if (hasSourceInfo) {
            // With no recommendation, or after a date change, SourceInfo holds only Source 0.
            // Otherwise it is the full recommend record from buildRecommendItem with Source 1.
            if ((listModel.recommendType == FlightIntlRecommendType.Null) || isChangeDate) {
                sourceInfo.put("Source", source);
                recommendObject.put("SourceInfo", sourceInfo);
            } else {
                source = 1;
                sourceInfo = buildRecommendItem(listModel);
                sourceInfo.put("Source", source);
                recommendObject.put("SourceInfo", sourceInfo);
            }
        }
        // 按位置分组
        Map<Integer, ArrayList<IntlFlightSegmentListViewModel>> modelMap = groupRecommendByArea();
        // When no item has a position, TopInfo, CentralInfo and BottomInfo are all absent. An
        // empty group alone gives "".
        if (modelMap != null) {
            JSONArray sequenceArray = buildRecommendArray(modelMap.get(1));
            if (sequenceArray != null) {
                // Each group is stored as JSON text, not as a nested array.
                recommendObject.put("TopInfo", sequenceArray.toString());
            } else {
                recommendObject.put("TopInfo", "");
            }
            sequenceArray = buildRecommendArray(modelMap.get(2));
            if (sequenceArray != null) {
                recommendObject.put("CentralInfo", sequenceArray.toString());
            } else {
                recommendObject.put("CentralInfo", "");
            }
            sequenceArray = buildRecommendArray(modelMap.get(3));
            if (sequenceArray != null) {
                recommendObject.put("BottomInfo", sequenceArray.toString());
            } else {
                recommendObject.put("BottomInfo", "");
            }
        }

        jsonObject.put("RecommendProduct", recommendObject);
    }


    /**
     * Returns null for a null or empty list, and the caller then writes "". A MultiCommonNearBy
     * item expands into one CommonNearBy record per near-line model, so an item with 3 near lines
     * gives 3 records.
     */
    private JSONArray buildRecommendArray(ArrayList<IntlFlightSegmentListViewModel> list) {
        if (list == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        if (list.size() == 0) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            IntlFlightSegmentListViewModel model = list.get(i);
            if (model.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
                for (int j = 0; j < model.multiFlightNearLineModel.size(); j++) {
                    IntlFlightSegmentListViewModel tempModel = new IntlFlightSegmentListViewModel();
                    tempModel.recommendType = FlightIntlRecommendType.CommonNearBy;
                    tempModel.flightNearLineModel = model.multiFlightNearLineModel.get(j);
                    array.add(buildRecommendItem(tempModel));
                }
                continue;
            }
            JSONObject object = buildRecommendItem(model);
            array.add(object);
        }
        return array;
    }

    /**
     * Every field starts empty or 0 and only the branch for the item's type fills it in. IsTax is
     * "T" or "F" from the cache's tax setting.
     */
    private JSONObject buildRecommendItem(IntlFlightSegmentListViewModel model) {
        JSONObject jsonObject = new JSONObject();
        String priceInfo = "";
        int recommendAreaType = 0;
        String from = "";
        String to = "";
        String startTime = "";
        String duration = "";
        int recommendType = 0;
        String isTax = listCache.isIncludeTax ? "T" : "F";
        //判断推荐类型
        switch (model.recommendType) {
            case CommonNearBy:
                IntlFlightNearLineModel flightNearLineModel = model.flightNearLineModel;
                // Type codes for a nearby route: price ≥ 0 with a direct flag gives 7, a price
                // alone gives 1, a flag alone gives 6, and neither gives 0. A price of 1200 with
                // flag "Y" gives 7.
                if ((flightNearLineModel.ticketPrice >= 0) && !StringUtil.emptyOrNull(flightNearLineModel.directFlightFlag)) {
                    recommendType = 7;
                } else if (flightNearLineModel.ticketPrice >= 0) {
                    recommendType = 1;
                } else if (!StringUtil.emptyOrNull(flightNearLineModel.directFlightFlag)) {
                    recommendType = 6;
                }
                // The price is logged as it is, so a negative price appears as that negative
                // number; Isdirect and Duration are set only for this type.
                priceInfo = flightNearLineModel.ticketPrice + "";
                jsonObject.put("Isdirect", flightNearLineModel.directFlightFlag);
                from = flightNearLineModel.departCity3Code;
                to = flightNearLineModel.arriveCity3Code;
                recommendAreaType = flightNearLineModel.recommendAreaType;
                duration = FlightCommUtil.convertMinutesToTimeStr2(flightNearLineModel.flightToalTime);

                break;
            case HongKongNearBy:
                recommendType = 2;
                priceInfo = model.passHKRecommendModel.ticketPrice;
                from = model.passHKRecommendModel.departCity3Code;
                to = model.passHKRecommendModel.arriveCity3Code;
                recommendAreaType = model.passHKRecommendModel.recommendAreaType;

                break;
            case FlightTrainRecommend:
                recommendType = 3;
                priceInfo = model.flightTrainRecommendModel.priceInfo;
                recommendAreaType = model.flightTrainRecommendModel.recommendAreaType;
                break;
            case OtherDateNearBy:
                recommendType = 5;
                JSONArray tripDateArray = new JSONArray();
                // StartTime becomes JSON text of [go, return] date pairs, one pair per round-trip
                // entry.
                for (IntFlightReturnAndGoInfoModel infoModel : model.directFlightRecommendModel.roundTripInfo) {
                    String[] tripDateArrays = new String[]{DateUtil.CalendarStrBySimpleDateFormat(infoModel.goDate, 7),
                            DateUtil.CalendarStrBySimpleDateFormat(infoModel.returnDate, 7)};
                    tripDateArray.add(tripDateArrays);
                }
                startTime = tripDateArray.toString();
                recommendAreaType = model.directFlightRecommendModel.recommendAreaType;
                break;
            default:
                break;
        }
        jsonObject.put("Position", recommendAreaType);
        jsonObject.put("Type", recommendType);
        jsonObject.put("From", from);
        jsonObject.put("To", to);
        jsonObject.put("StartTime", startTime);
        jsonObject.put("Duration", duration);
        jsonObject.put("Price", priceInfo);
        jsonObject.put("IsTax", isTax);
        return jsonObject;
    }

    /**
     * 按位置分组
     */
    private Map<Integer, ArrayList<IntlFlightSegmentListViewModel>> groupRecommendByArea() {
        // Groups recommend items by position. The position comes from the item's own recommend
        // model, except that MultiCommonNearBy always goes to 3. Items with no recommendation, or
        // with a position outside 1 to 3, are dropped.
        Map<Integer, ArrayList<IntlFlightSegmentListViewModel>> map = new HashMap<>();
        ArrayList<IntlFlightSegmentListViewModel> recomAreaRedTop = new ArrayList<>();
        ArrayList<IntlFlightSegmentListViewModel> recomAreaGreenMid = new ArrayList<>();
        ArrayList<IntlFlightSegmentListViewModel> recomAreaDownButtom = new ArrayList<>();

        ArrayList<IntlFlightSegmentListViewModel> intFlightInforItemList = listCache.intFlightInforItemList;
        IntlFlightSegmentListViewModel listModel;
        for (int i = 0; i < intFlightInforItemList.size(); i++) {
            listModel = intFlightInforItemList.get(i);
            if (listModel.recommendType == FlightIntlRecommendType.Null) {
                continue;
            }
            int area = 0;
            switch (listModel.recommendType) {
                case CommonNearBy:
                    area = listModel.flightNearLineModel.recommendAreaType;
                    break;
                case MultiCommonNearBy:
                    area = 3;
                    break;

                case OtherDateNearBy:
                    area = listModel.directFlightRecommendModel.recommendAreaType;
                    break;
                case FlightTrainRecommend:
                    area = listModel.flightTrainRecommendModel.recommendAreaType;
                    break;
                case HongKongNearBy:
                    area = listModel.passHKRecommendModel.recommendAreaType;
                    break;
                case Null:
                default:
                    break;
            }

            if (area == 1) {
                recomAreaRedTop.add(listModel);
            } else if (area == 2) {
                recomAreaGreenMid.add(listModel);
            } else if (area == 3) {
                recomAreaDownButtom.add(listModel);
            }

        }
        if (recomAreaRedTop.size() > 0) {
            map.put(1, recomAreaRedTop);
        }
        if (recomAreaGreenMid.size() > 0) {
            map.put(2, recomAreaGreenMid);
        }
        if (recomAreaDownButtom.size() > 0) {
            map.put(3, recomAreaDownButtom);
        }
        // Only non-empty groups are keyed, and null is returned when all three are empty.
        return map.size() > 0 ? map : null;
    }
}
