/*
 * Builds the trace log JSON for a flight detail page from a cached detail result, the list of
 * price policies, the index of the chosen policy and a map of product tags. toJson starts from
 * FlightCommonUtil.jsonCopy of the legacy trace data and drops three of its keys. It then fills
 * the outbound and return entries of its Sequence array with per-segment flight data,
 * recommendation data, price and extra products, and rebuilds Producttag from the map. updateData
 * replaces all four inputs, so one builder can be reused as the page changes, and the next toJson
 * call reads the new values. Any exception inside toJson is printed, and whatever had been filled
 * in so far is returned.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightDetailJsonBuilder implements JsonProvider{

    /**
     * Replaced wholesale by the constructor and updateData; toJson returns an empty object when it
     * is null.
     */
    protected FlightDetailReturnCacheBean returnCache =new FlightDetailReturnCacheBean();
    protected List<FlightPolicyInfoViewModel> policyList =new ArrayList<>();
    private HashMap<String, String> producttagMap;
    /**
     * Static, so it is shared by every instance: each constructor or updateData call overwrites
     * the index that all builders read. The value -1 means no policy is chosen, and toJson skips
     * the policy step for any index outside 0..size-1.
     */
    public static int policyIndex=-1;

    public FlightDetailJsonBuilder(FlightDetailReturnCacheBean returnCache, List<FlightPolicyInfoViewModel> policyList, int policyIndex, HashMap<String, String> productTagmap) {
        this.returnCache=returnCache;
        this.policyList=policyList;
        this.policyIndex=policyIndex;
        this.producttagMap=productTagmap;
    }

    public void updateData(FlightDetailReturnCacheBean returnCache, List<FlightPolicyInfoViewModel> policyList, int policyIndex,  HashMap<String, String> productTagmap){
        this.returnCache=returnCache;
        this.policyList=policyList;
        this.policyIndex=policyIndex;
        this.producttagMap=productTagmap;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (returnCache != null) {
            try {
                // The copy supplies the base fields; the three keys removed next are left out, and
                // Msgtoken is then set from the same trace model.
                FlightCommonUtil.jsonCopy(returnCache.actionTraceModel.actionTraceLegacy, jsonObject);
                jsonObject.remove("LowestPrice");
                jsonObject.remove("RecommendProduct");
                jsonObject.remove("Osequence");
                jsonObject.put("Msgtoken", returnCache.actionTraceModel.messageToken);

                // Only when Sequence has at least two entries are they treated as the outbound leg
                // (index 0, SegmentNo 1) and the return leg (index 1, SegmentNo 2); with fewer
                // entries, no leg data is added.
                JSONArray jsonArray = jsonObject.getJSONArray("Sequence");
                if (jsonArray != null && jsonArray.size() > 1) {
                    JSONObject firstSeqJson = jsonArray.getJSONObject(0);
                    firstSeqJson.put("SegmentNo", "1");
                    putTransitionInfo(firstSeqJson, returnCache.flightTransitionGoViewModel);
                    JSONObject returnSeqJson = jsonArray.getJSONObject(1);
                    returnSeqJson.put("SegmentNo", "2");
                    putTransitionInfo(returnSeqJson, returnCache.flightTransitionReturnViewModel);

                    // The tag stays empty unless the selected item is recommended and marked
                    // transit-preferential, which gives the first fixed tag, or is not recommended
                    // but came from a nearby recommendation, which gives the second.
                    String productTag = "";
                    if (returnCache.selectedInforItemModel != null) {
                        if (returnCache.selectedInforItemModel.isRecommend || returnCache.selectedInforItemModel.isMultRecommend) {
                            if (returnCache.selectedInforItemModel.isTransitPreferential) {
                                productTag = "中转";
                            }
                        } else if (returnCache.isFromNearRecommend) {
                            productTag = "临近直飞";
                        }
                    }
                    returnSeqJson.put("RecommendProduct", productTag);
                    JSONArray jsonArray1 = new JSONArray();
                    // recommendNote is split on semicolons and needs at least three parts. Part 0
                    // is ignored, part 1 becomes Type and part 2 becomes Price, so x;Y;100 gives
                    // Type Y and Price 100. Otherwise RecommendClass is an empty array.
                    if (returnCache.selectedInforItemModel != null && !returnCache.selectedInforItemModel.recommendNote.isEmpty()) {
                        JSONObject jsonObject1 = new JSONObject();
                        String[] recomArr = returnCache.selectedInforItemModel.recommendNote.split(";");
                        if (recomArr.length >= 3) {
                            jsonObject1.put("Type", recomArr[1]);
                            jsonObject1.put("Price", recomArr[2]);
                            jsonArray1.add(jsonObject1);
                        }
                    }
                    returnSeqJson.put("RecommendClass", jsonArray1);
                    // Tax is always written as an empty string.
                    returnSeqJson.put("Tax", "");
                    // Price and ProductTags here come from the selected item's default sub-item
                    // and may be overwritten below by the chosen policy.
                    if (returnCache.selectedInforItemModel != null) {
                        returnSeqJson.put("Price", returnCache.selectedInforItemModel.defaultSubItemModel.totalPrice.getPriceValueForDisplay());
                        returnSeqJson.put("ProductTags", FlightTraceLogHelper.getListProductTags(returnCache.selectedInforItemModel.areaSettingList, returnCache.selectedInforItemModel.defaultSubItemModel));
                    }

                    // The policy step runs only for an index inside the list; for example, index 2
                    // of a three-item list passes. The policy's values then replace the item's
                    // Price and extend its tags.
                    if (policyList != null && !policyList.isEmpty() && policyIndex >= 0 && (policyList.size() > policyIndex)) {
                        FlightPolicyInfoViewModel priceInfoItem = policyList.get(policyIndex);
                        if (priceInfoItem != null) {
                            // The policy's tag contents are appended after the item's own tags in
                            // the same array object.
                            JSONArray productTagArray = returnSeqJson.getJSONArray("ProductTags");
                            if (productTagArray != null) {
                                JSONArray priceInfoTag = collectTagContents(priceInfoItem.areaSettingList);
                                if (priceInfoTag.size() > 0) {
                                    for (int i = 0; i < priceInfoTag.size(); i++) {
                                        productTagArray.add(priceInfoTag.getString(i));
                                    }
                                }
                            }

                            returnSeqJson.put("ProductTags", productTagArray);
                            returnSeqJson.put("Price", priceInfoItem.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
                            // An itinerary policy shows its combined grade name; any other policy
                            // uses the space info from FlightUtil.
                            returnSeqJson.put("ProductType", priceInfoItem.isItinerary ? priceInfoItem.combineGradeDisplayName : FlightUtil.getSpaceInfo4MidDisplay(priceInfoItem));
                            JSONArray xProductArray = new JSONArray();
                            // Only packages with isSelectBuy set become XProduct entries, each
                            // holding the package name, code and price.
                            for (FlightPackageViewModel packageModel : priceInfoItem.bindingPackageModelList) {
                                if (packageModel.isSelectBuy) {
                                    JSONObject xProduct = new JSONObject();
                                    xProduct.put("XProduct", packageModel.packageName);
                                    xProduct.put("XProductID", packageModel.packageCode);
                                    xProduct.put("XProductPrice", FlightUtil.getPackagePrice(packageModel));
                                    xProductArray.add(xProduct);
                                }
                            }

                            returnSeqJson.put("XProduct", xProductArray);

                        }
                    }
                }


                // Producttag is reset whether or not the copy held one, then refilled with the
                // map's values only. HashMap iteration decides their order, and the keys are
                // dropped.
                JSONArray array=jsonObject.getJSONArray("Producttag");
                if (array==null) {
                    array=new JSONArray();
                }
                array.clear();
                jsonObject.put("Producttag",array);

                if (producttagMap!=null && producttagMap.size()>0) {
                    for (Map.Entry<String, String> entry : producttagMap.entrySet()) {
                        array.add(entry.getValue());
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }


    /**
     * Flattens the tag contents of every detail in every area setting into one array, in list
     * order; empty lists give an empty array.
     */
    protected JSONArray collectTagContents(ArrayList<FlightInlandMiddleTagAreasetInformationModel> areaSetttingList) {
        JSONArray tagStr = new JSONArray();
        for (FlightInlandMiddleTagAreasetInformationModel areaSetttingModel : areaSetttingList) {
            for (FlightInlandMiddleTagAreaDetailInformationModel detailInforModel : areaSetttingModel.tagAreaDetailInforList) {
                tagStr.add(detailInforModel.tagContent);
            }
        }
        return tagStr;
    }

    private void putTransitionInfo(JSONObject jsonObject, FlightTransitionViewModel transitionModel) {
        // Inside each leg object, Sequence is replaced by the number of flight segments in that
        // leg.
        jsonObject.put("Sequence", transitionModel.flightSegmentList.size());
        List<FlightSegmentTransitionViewModel> segmentModels = transitionModel.flightSegmentList;
        // StartTime comes from the first segment's departure and EndTime from the last segment's
        // arrival, so a two-segment transit spans both flights.
        if (segmentModels.size() > 0) {
            String departTime = segmentModels.get(0).departDateTime;
            String arriaveTime = segmentModels.get(segmentModels.size() - 1).arriveDateTime;
            jsonObject.put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(departTime, 4));
            jsonObject.put("EndTime", DateUtil.CalendarStrBySimpleDateFormat(arriaveTime, 4));
        }

        JSONObject typeJson = new JSONObject();
        // One segment gives Stop, with the stop airport and stop time, or Direct. Two or more
        // segments give Transit. Zero segments leave FlightType as an empty object.
        if (transitionModel.flightSegmentList.size() == 1) {
            if (transitionModel.flightSegmentList.get(0).isStop) {
                typeJson.put("Type", "Stop");
                typeJson.put("Airport", transitionModel.flightSegmentList.get(0).stopAirportCode);
                typeJson.put("TransitTime", "" + transitionModel.flightSegmentList.get(0).stopTime);
            } else {
                typeJson.put("Type", "Direct");
            }
        } else if (transitionModel.flightSegmentList.size() > 1) {
            typeJson.put("Type", "Transit");
            // For a transit, only the first connection is recorded. The airport is the first
            // segment's arrival city, and the time is the gap from that arrival to the second
            // segment's departure, turned into a display string by convertMinutesToTimeStr2.
            typeJson.put("Airport", transitionModel.flightSegmentList.get(0).arriveCityCode);
            int transitTime = FlightCommUtil.getBetweenDateTime(transitionModel.flightSegmentList.get(0).arriveDateTime, transitionModel.flightSegmentList.get(1).departDateTime);
            typeJson.put("TransitTime", FlightCommUtil.convertMinutesToTimeStr2(transitTime));
        }

        jsonObject.put("FlightType", typeJson);
        JSONArray airPortDepartArray = new JSONArray();
        JSONArray airPortArriveArray = new JSONArray();
        JSONArray airLineArray = new JSONArray();
        JSONArray flightNoArray = new JSONArray();
        JSONArray flightCraftArray = new JSONArray();
        JSONArray flightCraftKindArray = new JSONArray();
        JSONArray punctualityRateArray = new JSONArray();
        JSONArray isDinningArray = new JSONArray();
        JSONArray flightTimeArray = new JSONArray();
        JSONArray is_sharedArry = new JSONArray();

        // Each array gets one entry per segment in segment order, so index i of every array
        // describes the same flight; is_shared is stored as 1 or 0.
        for (FlightSegmentBaseViewModel segmentModel : transitionModel.flightSegmentList) {
            airPortDepartArray.add(segmentModel.departureAirportCode);
            airPortArriveArray.add(segmentModel.arrivalAirportCode);
            airLineArray.add(segmentModel.airlineCode);
            flightNoArray.add(segmentModel.flightNo);
            flightCraftArray.add(segmentModel.flightCraftInfoModel.craftTypeCode);
            flightCraftKindArray.add(segmentModel.flightCraftInfoModel.craftKind4Display);
            punctualityRateArray.add(segmentModel.punctualityRate4Display);
            isDinningArray.add(segmentModel.dining4Display);
            flightTimeArray.add(segmentModel.totalTime4Display);
            is_sharedArry.add(segmentModel.isShared ? 1 : 0);
        }
        jsonObject.put("DAirPort", airPortDepartArray);
        jsonObject.put("AAirPort", airPortArriveArray);
        jsonObject.put("Airline", airLineArray);
        // Productid holds the flight numbers of the segments.
        jsonObject.put("Productid", flightNoArray);
        jsonObject.put("AirCraft", flightCraftArray);
        jsonObject.put("AirCraftType", flightCraftKindArray);
        jsonObject.put("OnTimeRate", punctualityRateArray);
        jsonObject.put("IsMeal", isDinningArray);
        jsonObject.put("FlightTime", flightTimeArray);
        jsonObject.put("is_shared", is_sharedArry);


    }
}
