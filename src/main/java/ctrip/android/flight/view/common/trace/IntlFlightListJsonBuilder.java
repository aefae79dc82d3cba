/*
 * Builds the fastjson trace payload for the international flight list from the shared cache bean,
 * the date switch view and a map of product tags. toJson starts from the legacy trace data, writes
 * per-segment start dates and city-recommend flags into the "Sequence" array, then adds the
 * recommended-product block, direct-flight flag, sort codes, lowest prices for neighbouring days,
 * details of the selected flight and the product tag list. fillRecommendProduct uses
 * groupRecommendByArea to split recommended list items into top, central and bottom areas, and
 * buildRecommendItems and buildRecommendItem to turn each area into JSON text. Any exception is
 * caught in toJson, so the caller gets whatever fields were written before the failure.
 */
package ctrip.android.flight.view.common.trace;

import android.content.res.Resources;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.model.IntFlightReturnAndGoInfoModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Json数据构造器
 */
public class IntlFlightListJsonBuilder implements JsonProvider {
    /**
     * Queried by day offset from today for the formatted lowest prices written under
     * "LowestPrice".
     */
    private FlightCommonDateSwitchView dateSwitchView;

    /**
     * Only the values of this map are emitted into "Producttag", in HashMap iteration order; the
     * keys are ignored.
     */
    private HashMap<String, String> productTags;
    /**
     * Source of nearly every traced value; when it is null, toJson returns an empty object.
     */
    private IntFlightListBaseCacheBean cacheBean;

    /**
     * Stores references only; nothing is read until toJson runs, so the bean's state at that
     * moment is what gets traced.
     */
    public IntlFlightListJsonBuilder(IntFlightListBaseCacheBean cacheBean, FlightCommonDateSwitchView dateSwitchView, HashMap<String, String> productTags) {
        this.cacheBean = cacheBean;
        this.dateSwitchView = dateSwitchView;
        this.productTags = productTags;
    }

    /**
     * Each call builds a fresh object. Fields are written in a fixed order, and the later steps
     * read keys that earlier steps placed in the same object.
     */
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (cacheBean != null) {
            try {
                // Seeds the new object from the legacy trace data. The Sequence, Sort_Default,
                // RecommendProduct and Producttag values read further down can only exist if this
                // step put them there.
                FlightCommonUtil.jsonCopy(cacheBean.actionTraceModel.actionTraceLegacy, jsonObject);
                jsonObject.put("Msgtoken", cacheBean.actionTraceModel.messageToken);

                JSONArray sequenceArray = jsonObject.getJSONArray("Sequence");
                // Start times, recommend flags, sort codes and the recommended-product block are
                // written only when both the Sequence array and the segment list are non-empty.
                if (null != sequenceArray && sequenceArray.size() > 0 && cacheBean.segmentList != null && cacheBean.segmentList.size() > 0) {

                    // One-way fills entry 0 only. Round trip writes entries 0 and 1 from segments
                    // 0 and 1, so it needs two of each. Multi-trip writes every entry, but only
                    // when the two counts match; otherwise no start time is written.
                    if (cacheBean.tripType == TripTypeEnum.OW) {
                        sequenceArray.getJSONObject(0).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.segmentList
                                .get(0).departDate, 7));
                    } else if (cacheBean.tripType == TripTypeEnum.RT) {
                        sequenceArray.getJSONObject(0).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.segmentList
                                .get(0).departDate, 7));
                        sequenceArray.getJSONObject(1).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.segmentList
                                .get(1).departDate, 7));
                    } else if (cacheBean.tripType == TripTypeEnum.MT) {
                        if (cacheBean.segmentList.size() == sequenceArray.size()) {
                            for (int i = 0; i < sequenceArray.size(); i++) {
                                sequenceArray.getJSONObject(i).put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.segmentList
                                        .get(i).departDate, 7));
                            }
                        }
                    }

                    // The city-recommend flags always go on the first sequence entry, whichever
                    // segment is current.
                    JSONObject sequenceObject = sequenceArray.getJSONObject(0);
                    sequenceObject.put("showcityRec", cacheBean.hasOtherAirport);
                    sequenceObject.put("iscityRec", cacheBean.isOtherAirport);

                    fillRecommendProduct(jsonObject);

                    jsonObject.put("HasDirect",hasDirectFlight());

                    // A Sort_Default carried over from the copied data is kept. Otherwise it gets
                    // the current sort code, which Sort_Final is given on every call.
                    if (jsonObject.getInteger("Sort_Default") == null) {
                        jsonObject.put("Sort_Default", getSortType());
                    }
                    jsonObject.put("Sort_Final", getSortType());
                }

                // "LowestPrice" is always written, even as an empty object when the current
                // segment index is past the end of the list.
                JSONObject lowPriceObject = new JSONObject();
                if (cacheBean.segmentList.size() > cacheBean.currentSegmentIndex) {
                    // The difference between departure date and today is treated as milliseconds,
                    // divided by 86,400,000 and truncated to whole days. For example, a departure
                    // three days ahead gives diff 3, so Yesterday, Today and Tomorrow use offsets
                    // 2, 3 and 4.
                    int diff = (int) (DateUtil.compareCalendarByLevel(DateUtil.getCalendarByDateTimeStr(cacheBean.segmentList
                            .get(cacheBean.currentSegmentIndex).departDate), DateUtil.getCurrentCalendar(), 2) / (3600 * 24 * 1000L));
                    lowPriceObject.put("Yesterday", dateSwitchView.getFormatPrice(diff - 1));
                    lowPriceObject.put("Today", dateSwitchView.getFormatPrice(diff));
                    lowPriceObject.put("Tomorrow", dateSwitchView.getFormatPrice(diff + 1));
                }
                jsonObject.put("LowestPrice", lowPriceObject);

                // Details of the selected flight go on the sequence entry of the current segment,
                // and only when the flight has a non-empty productID.
                if (cacheBean != null && cacheBean.selectFlightModel != null && !cacheBean.selectFlightModel.productID.isEmpty()) {

                    JSONObject sequenceObject = sequenceArray.getJSONObject(cacheBean.currentSegmentIndex);

                    JSONArray recommendClassArray = new JSONArray();
                    // One class grade per grade entry, in list order.
                    for (FlightGradeListInformationModel model : cacheBean.selectFlightModel.gradesList) {
                        recommendClassArray.add(model.classGrade);
                    }
                    sequenceObject.put("RecommendClass", recommendClassArray);
                    sequenceObject.put("Price", cacheBean.selectFlightModel.ticketPrice);
                    sequenceObject.put("Tax", cacheBean.selectFlightModel.taxPrice);

                    // This local name hides the productTags field inside this block; the field is
                    // used again for "Producttag" below.
                    JSONArray productTags = buildProductTags(cacheBean.selectFlightModel.areaSettingList, cacheBean.flightTagList);
                    sequenceObject.put("ProductTags", productTags);
                }

                // Existing Producttag contents are cleared and replaced by the field map's values.
                // The result is an empty array when the map is null or empty.
                JSONArray producttagNodes = jsonObject.getJSONArray("Producttag");
                if (producttagNodes == null) {
                    producttagNodes = new JSONArray();
                }
                producttagNodes.clear();
                jsonObject.put("Producttag", producttagNodes);
                if (productTags != null && productTags.size() > 0) {
                    for (Map.Entry<String, String> productTag : productTags.entrySet()) {
                        producttagNodes.add(productTag.getValue());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Returns "Y" as soon as any list item has exactly one flight whose flag is 0; returns "N"
     * otherwise, including for an empty list.
     */
    private String hasDirectFlight() {
        boolean hasDirect = false;
        for (IntlFlightSegmentListViewModel segmentListViewModel : cacheBean.intFlightInforItemList) {
            if (segmentListViewModel.flightList.size() == 1 && segmentListViewModel.flightList.get(0).flag == 0) {
                hasDirect = true;
                break;
            }
        }

        return hasDirect ? returnY : returnN;
    }

    private static final String returnY = "Y";
    private static final String returnN = "N";

    // 国际排序 用于埋点
    private int getSortType() {
        int type = 0;
        switch (cacheBean.flightSortType)
        {
            case INTFLIGHT_NONSTOP_PRICE_UP:
                type = 1;
                break;
            case INTFLIGHT_PRICE_UP:
                type = 2;
                break;
            case INTFLIGHT_JOURNEY_TIME_UP:
                type = 3;
                break;
            case INTFLIGHT_DEPART_TIME_UP:
                type = 4;
                break;
            case INTFLIGHT_DEPART_TIME_DOWN:
                type = 5;
                break;
            case INTFLIGHT_ARRIVE_TIME_UP:
                type = 6;
                break;
            case INTFLIGHT_ARRIVE_TIME_DOWN:
                type = 7;
                break;
        }
        return type;
    }


    /**
     * Each area's areaContent holds pipe-separated tag indexes. Every tag in taglist whose
     * tagIndex matches adds one string, so an index matching two tags adds two entries. The fixed
     * labels for the selected flight are appended after all the area tags.
     */
    private JSONArray buildProductTags(ArrayList<FlightIntlListTagAreasetInformationModel> areaSettinglist, List<FlightIntlListTagListInformationModel> taglist) {
        JSONArray array = new JSONArray();
        for (FlightIntlListTagAreasetInformationModel areaModel : areaSettinglist) {
            if (StringUtil.emptyOrNull(areaModel.areaContent)) {
                continue;
            }
            // split takes a regular expression, so the pipe must be escaped to act as a literal
            // separator.
            String[] tagIndexArr = areaModel.areaContent.split("\\|");
            for (int i = 0; i < tagIndexArr.length; i++) {
                int idx = StringUtil.toInt(tagIndexArr[i]);
                for (FlightIntlListTagListInformationModel tag : taglist) {
                    if (tag.tagIndex == idx) {
                        String t;
                        // The area's own tagContent takes precedence over the tag's content,
                        // whatever the tag type.
                        if (!StringUtil.emptyOrNull(areaModel.tagContent)) {
                            t = areaModel.tagContent;
                        } else if (tag.tagType == 2) {
                            String rebate = cacheBean.selectFlightModel.rebate4Display;
                            if (rebate != null) {
                                t = tag.tagList.get(0).contentInforModel.content + rebate;
                                if (t.contains("返现")) {
                                    t = t.replace("现", "");
                                }
                            } else {
                                t = "";
                            }
                        } else {
                            t = tag.tagList.get(0).contentInforModel.content;
                        }
                        array.add(t);
                    }
                }
            }
        }
        // A fixed label for mobile-only fares.
        if (cacheBean.selectFlightModel.isMobilePrivate) {
            array.add("手机专享");
        }
        // With five or fewer tickets left, a string from the app's resources is formatted with the
        // ticket count and added. It is skipped when no resources are available.
        if (cacheBean.selectFlightModel.ticketCount <= 5) {
            Resources resources = FoundationContextHolder.getApplication().getResources();
            if (resources != null)
                array.add(resources.getString(1510539430, cacheBean.selectFlightModel.ticketCount));
        }
        return array;
    }

    /**
     * Skipped when the list has no items or the current segment index is 1. An existing
     * RecommendProduct and SourceInfo from the copied data are reused rather than replaced.
     */
    private void fillRecommendProduct(JSONObject json) {
        if (json == null || cacheBean.intFlightInforItemList == null || cacheBean.intFlightInforItemList.size() <= 0 ||
                cacheBean.currentSegmentIndex == 1) {
            return;
        }
        JSONObject recomendJson = json.getJSONObject("RecommendProduct");
        if (recomendJson == null) {
            recomendJson = new JSONObject();
        }
        JSONObject sourceJson = recomendJson.getJSONObject("SourceInfo");
        if (sourceJson == null) {
            sourceJson = new JSONObject();
        }
        IntlFlightSegmentListViewModel flightSegmentListViewModel = cacheBean.selectFlightModel;
        // SourceInfo is written only for a selected flight that has flight numbers or is an
        // other-date recommendation.
        if (flightSegmentListViewModel != null && (!StringUtil.emptyOrNull(flightSegmentListViewModel.flightNums) || flightSegmentListViewModel.recommendType == FlightIntlRecommendType.OtherDateNearBy)) {
            // A non-recommended flight does not overwrite a Type that is already present. It sets
            // Source 0, Type 0 and Position 0 only when no Type exists; recommended flights always
            // write Source 1.
            if (flightSegmentListViewModel.recommendType != FlightIntlRecommendType.Null || sourceJson.getInteger("Type") == null) {
                // For example, a selected HongKongNearBy item in area 2 yields Source 1, Type 2
                // and Position 2.
                int source = flightSegmentListViewModel.recommendType == FlightIntlRecommendType.Null ? 0 : 1;
                int type = 0, position = 0;
                if (flightSegmentListViewModel.recommendType == FlightIntlRecommendType.FlightTrainRecommend) {
                    type = 3;
                    position = flightSegmentListViewModel.flightTrainRecommendModel.recommendAreaType;
                } else if (flightSegmentListViewModel.recommendType == FlightIntlRecommendType.HongKongNearBy) {
                    type = 2;
                    position = flightSegmentListViewModel.passHKRecommendModel.recommendAreaType;
                } else if (flightSegmentListViewModel.recommendType == FlightIntlRecommendType.OtherDateNearBy) {
                    type = 5;
                    position = flightSegmentListViewModel.directFlightRecommendModel.recommendAreaType;
                } else if (flightSegmentListViewModel.recommendType == FlightIntlRecommendType.CommonNearBy ||
                        flightSegmentListViewModel.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
                    type = 1;
                    position = flightSegmentListViewModel.flightNearLineModel.recommendAreaType;
                    // A multi near-line recommendation ignores its single model's area and is
                    // placed at position 3, matching groupRecommendByArea.
                    if (flightSegmentListViewModel.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
                        position = 3;
                    }
                }
                sourceJson.put("Source", source);
                sourceJson.put("Type", type);
                sourceJson.put("Position", position);
                // A newly created SourceInfo is attached only here, so it is left out when the
                // conditions above fail.
                recomendJson.put("SourceInfo", sourceJson);
            }
        }

        // Each area is stored as JSON text rather than a nested array, or as an empty string when
        // the area has no items. When no area has items, the map is null and any Top, Central or
        // Bottom values from the copied data remain.
        Map<Integer, ArrayList<IntlFlightSegmentListViewModel>> groupedRecommendDictionary = groupRecommendByArea();
        if (groupedRecommendDictionary != null) {
            JSONArray recommendTopArray = buildRecommendItems(groupedRecommendDictionary.get(1));
            if (recommendTopArray != null) {
                recomendJson.put("TopInfo", recommendTopArray.toString());
            } else {
                recomendJson.put("TopInfo", "");
            }
            JSONArray recommendMidArray = buildRecommendItems(groupedRecommendDictionary.get(2));
            if (recommendMidArray != null) {
                recomendJson.put("CentralInfo", recommendMidArray.toString());
            } else {
                recomendJson.put("CentralInfo", "");
            }
            JSONArray recommendBottomArray = buildRecommendItems(groupedRecommendDictionary.get(3));
            if (recommendBottomArray != null) {
                recomendJson.put("BottomInfo", recommendBottomArray.toString());
            } else {
                recomendJson.put("BottomInfo", "");
            }
        }
        // Written back in every case that passes the early return, so a newly created, possibly
        // empty object still appears.
        json.put("RecommendProduct", recomendJson);
    }

    /**
     * Returns null for a null or empty list. A MultiCommonNearBy model is expanded into one
     * CommonNearBy item per near-line entry, so a model with three near lines adds three entries.
     */
    private JSONArray buildRecommendItems(ArrayList<IntlFlightSegmentListViewModel> segmentModels) {
        JSONArray array = null;
        if (segmentModels == null) {
            return array;
        }
        array = new JSONArray();
        if (segmentModels.size() == 0) {
            return null;
        }
        for (int i = 0; i < segmentModels.size(); i++) {
            IntlFlightSegmentListViewModel model = segmentModels.get(i);
            if (model.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
                for (int j = 0; j < model.multiFlightNearLineModel.size(); j++) {
                    // A temporary model carries just the near-line data and type needed for the
                    // CommonNearBy branch of buildRecommendItem.
                    IntlFlightSegmentListViewModel flightSegmentListViewModel = new IntlFlightSegmentListViewModel();
                    flightSegmentListViewModel.flightNearLineModel = model.multiFlightNearLineModel.get(j);
                    flightSegmentListViewModel.recommendType = FlightIntlRecommendType.CommonNearBy;
                    array.add(buildRecommendItem(flightSegmentListViewModel));
                }
            } else {
                array.add(buildRecommendItem(model));
            }
        }
        return array;
    }

    /**
     * Fields not set for a given recommendation type stay as empty strings. IsTax is "T" or "F"
     * depending on whether the list includes tax. Any type other than the four handled gives Type
     * 0 with all text fields empty.
     */
    private JSONObject buildRecommendItem(IntlFlightSegmentListViewModel segment) {
        JSONObject item = new JSONObject();
        int type = 0;
        String from = "", to = "", startTime = "", duration = "", price = "", isTax = "F";
        if (cacheBean.isIncludeTax) {
            isTax = "T";
        }

        switch (segment.recommendType) {
            case CommonNearBy:
                type = 1;
                from = segment.flightNearLineModel.departCity3Code;
                to = segment.flightNearLineModel.arriveCity3Code;
                duration = FlightCommUtil.convertMinutesToTimeStr2(segment.flightNearLineModel.flightToalTime);
                // Appending to the empty string turns the ticket price into text, whatever its
                // declared type.
                price += segment.flightNearLineModel.ticketPrice;
                break;
            case OtherDateNearBy:
                type = 5;
                // StartTime holds JSON text of date pairs. Two go/return pairs become a
                // two-element array of two-element arrays, each written as go date then return
                // date.
                JSONArray roundTripInfoArray = new JSONArray();
                for (IntFlightReturnAndGoInfoModel roundTripInfo : segment.directFlightRecommendModel.roundTripInfo) {
                    String[] strs = {
                            DateUtil.CalendarStrBySimpleDateFormat(roundTripInfo.goDate, 7),
                            DateUtil.CalendarStrBySimpleDateFormat(roundTripInfo.returnDate, 7)
                    };
                    roundTripInfoArray.add(strs);
                }
                startTime = roundTripInfoArray.toString();
                break;
            case HongKongNearBy:
                type = 2;
                from = segment.passHKRecommendModel.departCity3Code;
                to = segment.passHKRecommendModel.arriveCity3Code;
                price = segment.passHKRecommendModel.ticketPrice;
                break;
            // Train recommendations carry only their price text; From, To, StartTime and Duration
            // stay empty.
            case FlightTrainRecommend:
                type = 3;
                price = segment.flightTrainRecommendModel.priceInfo;
                break;
        }

        item.put("Type", type);
        item.put("From", from);
        item.put("To", to);
        item.put("StartTime", startTime);
        item.put("Duration", duration);
        item.put("Price", price);
        item.put("IsTax", isTax);
        return item;
    }

    /**
     * Walks the list in order, skips non-recommended items and reads each item's area from the
     * model matching its type. Multi near-line items always go to area 3, and areas outside 1–3
     * are dropped. Keys 1, 2 and 3 are present only for non-empty groups, and null is returned
     * when all three are empty.
     */
    private Map<Integer, ArrayList<IntlFlightSegmentListViewModel>> groupRecommendByArea() {

        Map<Integer, ArrayList<IntlFlightSegmentListViewModel>> groupedRecommendDictionary = new HashMap<>();
        ArrayList<IntlFlightSegmentListViewModel> topRecommended = new ArrayList<>();
        ArrayList<IntlFlightSegmentListViewModel> centralRecommended = new ArrayList<>();
        ArrayList<IntlFlightSegmentListViewModel> bottomRecommended = new ArrayList<>();

        ArrayList<IntlFlightSegmentListViewModel> intFlightInforItemList = cacheBean.intFlightInforItemList;
        for (int i = 0; i < intFlightInforItemList.size(); i++) {
            int areaType = 0;
            IntlFlightSegmentListViewModel segmentModel = intFlightInforItemList.get(i);
            if (segmentModel.recommendType == FlightIntlRecommendType.Null) continue;
            switch (segmentModel.recommendType) {
                case CommonNearBy:
                    areaType = segmentModel.flightNearLineModel.recommendAreaType;
                    break;
                case HongKongNearBy:
                    areaType = segmentModel.passHKRecommendModel.recommendAreaType;
                    break;
                case FlightTrainRecommend:
                    areaType = segmentModel.flightTrainRecommendModel.recommendAreaType;
                    break;
                case OtherDateNearBy:
                    areaType = segmentModel.directFlightRecommendModel.recommendAreaType;
                    break;
                case MultiCommonNearBy:
                    areaType = 3;
                    break;
            }
            if (areaType == 1) {
                topRecommended.add(segmentModel);
            } else if (areaType == 2) {
                centralRecommended.add(segmentModel);
            } else if (areaType == 3) {
                bottomRecommended.add(segmentModel);
            }
        }
        if (topRecommended.size() > 0) {
            groupedRecommendDictionary.put(1, topRecommended);
        }
        if (centralRecommended.size() > 0) {
            groupedRecommendDictionary.put(2, centralRecommended);
        }
        if (bottomRecommended.size() > 0) {
            groupedRecommendDictionary.put(3, bottomRecommended);
        }

        if (groupedRecommendDictionary.size() > 0) {
            return groupedRecommendDictionary;
        } else {
            return null;
        }
    }

}
