/*
 * Builds the detail-page trace record as a fastjson object. toJson starts from a copy of the cache
 * bean's legacy action trace and strips keys that belong to other pages. It then fills the first
 * Sequence entry with the chosen flight's route times, recommendation, flight type, per-segment
 * facts, and the picked policy's price, tags and add-on packages. The constructor or reset
 * supplies the cache bean, the policy list, the selected policy index and the page-level tag map,
 * and toJson only reads them. The selected index is a static field, so every instance shares it
 * and the latest constructor or reset call sets it. Any exception inside toJson is printed, and
 * the partly filled object is still returned.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlightDetailTraceBuilder implements JsonProvider {
    /**
     * Index into policyList of the policy the user picked. toJson uses it only when 0 <= index <
     * policyList.size(), so the default of -1 leaves price, product type and packages as they come
     * from the flight item.
     */
    public static int selectedIndex = -1;
    private FlightDetailGoCacheBean goCacheBean;
    /**
     * Starts empty but is replaced by whatever list the constructor or reset passes in.
     */
    protected List<FlightPolicyInfoViewModel> policyList = new ArrayList<>();
    /**
     * Page-level tags. Only the map's values are written, into the top-level Producttag array, in
     * the map's iteration order.
     */
    private HashMap<String, String> productTags;

    public FlightDetailTraceBuilder(FlightDetailGoCacheBean goCacheBean, List<FlightPolicyInfoViewModel> policyList, int selectedIndex,
                                    HashMap<String, String> productTags) {
        this.goCacheBean = goCacheBean;
        this.policyList = policyList;
        FlightDetailTraceBuilder.selectedIndex = selectedIndex;
        this.productTags=productTags;
    }

    /**
     * Rebinds all inputs so one builder can serve a new selection without being recreated; nothing
     * is computed until toJson is called.
     */
    public void reset(FlightDetailGoCacheBean goCacheBean, List<FlightPolicyInfoViewModel> policyList, int selectedIndex,
                                    HashMap<String, String> productTags) {
        this.goCacheBean = goCacheBean;
        this.policyList = policyList;
        FlightDetailTraceBuilder.selectedIndex = selectedIndex;
        this.productTags=productTags;
    }

    @Override
    public JSONObject toJson() {
        // Returned even when goCacheBean is null, in which case it stays empty.
        JSONObject detailTraceDic = new JSONObject();
        if (goCacheBean != null) {
            try {

                FlightCommonUtil.jsonCopy(goCacheBean.actionTraceModel.actionTraceLegacy,detailTraceDic);
                // These keys are removed after the copy; user_exictation goes too, so the only
                // value that can remain is the one set below for one-way trips.
                detailTraceDic.remove("LowestPrice");
                detailTraceDic.remove("RecommendProduct");
                detailTraceDic.remove("Osequence");
                detailTraceDic.remove("user_exictation");
                detailTraceDic.put("Msgtoken", goCacheBean.actionTraceModel.messageToken);
                detailTraceDic.put("IsHigh", goCacheBean.isSelectFrequencyHistorySegment ? 1 : 0);
                if (goCacheBean.tripType == TripTypeEnum.OW) {
                    // The flag is 1 only when the selected item and its transport-flag model both
                    // exist and that model marks the item as coming from the more-transport entry;
                    // a null anywhere in the chain gives 0.
                    detailTraceDic.put("Islowtrans",(goCacheBean.selectedInforItemModel!=null&&goCacheBean.selectedInforItemModel.flightTransportFlagViewModel!=null&&goCacheBean.selectedInforItemModel.flightTransportFlagViewModel.isFromMoreTransport) ? 1 : 0);
                    JSONObject userLog = FlightUserSpiritUtil.getInstance().buildHitJson(this.goCacheBean);
                    // When buildHitJson returns null the key stays absent, because it was removed
                    // above.
                    if(userLog!=null){
                        detailTraceDic.put("user_exictation",userLog);
                    }
                }


                // The whole flight block runs only when the copied trace already has a non-empty
                // Sequence. Otherwise no per-flight field is written and only Producttag below is
                // handled.
                JSONArray arraySeq = detailTraceDic.getJSONArray("Sequence");
                if (arraySeq != null && arraySeq.size() > 0) {
                    // Only the first entry is enriched, and it is changed in place inside
                    // detailTraceDic.
                    JSONObject itemDic = arraySeq.getJSONObject(0);
                    itemDic.put("SegmentNo", "1");
                    // Here Sequence holds the number of segments, e.g. 2 for a flight with one
                    // transfer.
                    itemDic.put("Sequence", goCacheBean.flightTransitionGoViewModel.flightSegmentList.size());
                    List<FlightSegmentTransitionViewModel> transitionList = goCacheBean.flightTransitionGoViewModel.flightSegmentList;
                    // Start time comes from the first segment's departure and end time from the
                    // last segment's arrival, both formatted with DateUtil style 4. An empty
                    // segment list skips both keys.
                    if(transitionList.size()>0){
                        String startTime = transitionList.get(0).departDateTime;
                        String endTime = transitionList.get(transitionList.size() - 1).arriveDateTime;
                        itemDic.put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(startTime, 4));
                        itemDic.put("EndTime", DateUtil.CalendarStrBySimpleDateFormat(endTime, 4));
                    }
                    // The label stays empty unless the item is recommended and
                    // transit-preferential, or is not recommended but was reached from the
                    // near-recommend entry. A recommended item without the transit flag also stays
                    // empty.
                    String rcmName = "";
                    if (goCacheBean.selectedInforItemModel != null) {
                        if (goCacheBean.selectedInforItemModel.isRecommend||goCacheBean.selectedInforItemModel.isMultRecommend) {
                            if(goCacheBean.selectedInforItemModel.isTransitPreferential) {
                                rcmName = "中转";
                            }
                        }else if(goCacheBean.isFromNearRecommend){
                            rcmName = "临近直飞";
                        }
                    }
                    itemDic.put("RecommendProduct", rcmName);
                    JSONArray arryRcmInfor = new JSONArray();
                    if (goCacheBean.selectedInforItemModel != null) {
                        // A single-recommend round-trip policy adds an isBack entry priced at the
                        // selected policy's adult ticket price.
                        if (goCacheBean.flightTransitionGoViewModel.selectedPolicyModel.isSingleRecommendRound) {
                            JSONObject dic = new JSONObject();
                            dic.put("Type", "isBack");
                            dic.put("Price", goCacheBean.flightTransitionGoViewModel.selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
                            arryRcmInfor.add(dic);
                        }
                        if (!goCacheBean.selectedInforItemModel.recommendNote.isEmpty()) {
                            JSONObject dic = new JSONObject();
                            // The note is split on semicolons and needs at least three parts, and
                            // part 0 is ignored. For example, "x;Cheap;350" adds Type "Cheap" with
                            // Price "350", while "x;Cheap" adds nothing.
                            String[] arr = goCacheBean.selectedInforItemModel.recommendNote.split(";");
                            if (arr.length >= 3) {
                                dic.put("Type", arr[1]);
                                dic.put("Price", arr[2]);
                                arryRcmInfor.add(dic);
                            }
                        }
                    }
                    itemDic.put("RecommendClass", arryRcmInfor);
                    JSONObject flightTypeDic = new JSONObject();
                    boolean isStop = goCacheBean.selectedInforItemModel.isStopFlight;
                    // One segment gives Stop, with the stop airport and the stop time as a string,
                    // or else Direct. Two or more segments give Transit. An empty list leaves
                    // FlightType as an empty object.
                    if (goCacheBean.flightTransitionGoViewModel.flightSegmentList.size() == 1) {
                        if (isStop) {
                            flightTypeDic.put("Type", "Stop");
                            flightTypeDic.put("Airport", goCacheBean.flightTransitionGoViewModel.flightSegmentList.get(0).stopAirportCode);
                            flightTypeDic.put("TransitTime", goCacheBean.flightTransitionGoViewModel.flightSegmentList.get(0).stopTime + "");
                        } else {
                            flightTypeDic.put("Type", "Direct");
                        }

                    } else if(goCacheBean.flightTransitionGoViewModel.flightSegmentList.size() >1) {
                        flightTypeDic.put("Type", "Transit");
                        flightTypeDic.put("Airport", goCacheBean.selectedInforItemModel.stopCityAirportCode);
                        // Transit time is the gap between the first segment's arrival and the
                        // second segment's departure, so with three or more segments only the
                        // first connection is measured.
                        flightTypeDic.put("TransitTime", FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(goCacheBean.flightTransitionGoViewModel.flightSegmentList.get(0).arriveDateTime,
                                goCacheBean.flightTransitionGoViewModel.flightSegmentList.get(1).departDateTime)));
                    }
                    itemDic.put("FlightType", flightTypeDic);
                    // The base price comes from the item's default sub-item. It is overwritten
                    // below with the picked policy's adult ticket price when selectedIndex is in
                    // range.
                    itemDic.put("Price", goCacheBean.selectedInforItemModel.defaultSubItemModel.totalPrice.getPriceValueForDisplay());
                    itemDic.put("Tax", "");
                    // Tags of the flight item. The picked policy's tags are appended to this same
                    // array further down.
                    itemDic.put("ProductTags", FlightTraceLogHelper.getListProductTags(goCacheBean.selectedInforItemModel.areaSettingList,goCacheBean.selectedInforItemModel.defaultSubItemModel));
                    JSONArray arryAction = new JSONArray();
                    JSONArray arrayAC = new JSONArray();
                    JSONArray arrayDep = new JSONArray();
                    JSONArray arrayArr = new JSONArray();
                    JSONArray arryCraft = new JSONArray();
                    JSONArray arryCraftKindCode = new JSONArray();
                    JSONArray arrayOnTimeRate = new JSONArray();
                    JSONArray arryDning = new JSONArray();
                    JSONArray arrayFltTime = new JSONArray();
                    JSONArray arryShared = new JSONArray();
                    // Fills the parallel arrays in segment order, so index i of each array
                    // describes segment i. Shared flights are recorded as 1 and all others as 0.
                    for (FlightSegmentBaseViewModel vm : goCacheBean.flightTransitionGoViewModel.flightSegmentList) {
                        arrayDep.add(vm.departureAirportCode);
                        arrayArr.add(vm.arrivalAirportCode);
                        arrayAC.add(vm.airlineCode);
                        arryAction.add(vm.flightNo);
                        arryCraft.add(vm.flightCraftInfoModel.craftTypeCode);
                        arryCraftKindCode.add(vm.flightCraftInfoModel.craftKind4Display);
                        arrayOnTimeRate.add(vm.punctualityRate4Display);
                        arryDning.add(vm.dining4Display);
                        arrayFltTime.add(vm.totalTime4Display);
                        arryShared.add(vm.isShared ? 1 : 0);
                    }
                    itemDic.put("DAirPort", arrayDep);
                    itemDic.put("AAirPort", arrayArr);
                    itemDic.put("Airline", arrayAC);
                    itemDic.put("Productid", arryAction);
                    itemDic.put("AirCraft", arryCraft);
                    itemDic.put("AirCraftType", arryCraftKindCode);
                    itemDic.put("OnTimeRate", arrayOnTimeRate);
                    itemDic.put("IsMeal", arryDning);
                    itemDic.put("FlightTime", arrayFltTime);
                    itemDic.put("is_shared", arryShared);


                    // Policy-specific fields are written only for an in-range index and a non-null
                    // policy. Otherwise the item-level Price and ProductTags above stand, and
                    // ProductType and XProduct are never set.
                    if (FlightDetailTraceBuilder.selectedIndex >= 0 && FlightDetailTraceBuilder.selectedIndex < policyList.size()) {
                        FlightPolicyInfoViewModel selectPolicy = policyList.get(FlightDetailTraceBuilder.selectedIndex);
                        if (selectPolicy != null) {
                            JSONArray producttagArr= itemDic.getJSONArray("ProductTags");
                            // Policy tags are appended only when the item-level ProductTags is an
                            // array. Tags that also appear among the item's tags are kept, so
                            // duplicates can occur.
                            if(producttagArr!=null){
                                JSONArray producttagTmp=this.collectTagContents(selectPolicy.areaSettingList);
                                if(producttagTmp.size()>0){
                                    for(int i=0;i<producttagTmp.size();i++){
                                        producttagArr.add(producttagTmp.getString(i));
                                    }
                                }
                            }

                            itemDic.put("ProductTags", producttagArr);
                            itemDic.put("Price", selectPolicy.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
                            // Itinerary policies report their combined grade name; all others
                            // report the cabin text built by FlightUtil.getSpaceInfo4MidDisplay.
                            if (selectPolicy.isItinerary) {
                                itemDic.put("ProductType", selectPolicy.combineGradeDisplayName);
                            } else {
                                itemDic.put("ProductType", FlightUtil.getSpaceInfo4MidDisplay(selectPolicy));
                            }
                            JSONArray arrPkg = new JSONArray();
                            // Only packages the user chose to buy are listed. When none were
                            // chosen, an empty array is written.
                            for (FlightPackageViewModel pgkVm : selectPolicy.bindingPackageModelList) {
                                if (pgkVm.isSelectBuy) {
                                    JSONObject tmp = new JSONObject();
                                    tmp.put("XProduct", pgkVm.packageName);
                                    tmp.put("XProductID", pgkVm.packageCode);
                                    tmp.put("XProductPrice", FlightUtil.getPackagePrice(pgkVm));
                                    arrPkg.add(tmp);
                                }
                            }
                            itemDic.put("XProduct", arrPkg);
                        }

                    }
                }
                // Producttag is always present at the top level. Any copied array is cleared in
                // place and refilled from productTags' values, so a null or empty map leaves it as
                // an empty array.
                JSONArray producttagArr= detailTraceDic.getJSONArray("Producttag");
                if(producttagArr==null){
                    producttagArr=new JSONArray();
                }
                producttagArr.clear();
                detailTraceDic.put("Producttag", producttagArr);
                if(productTags!=null&&productTags.size()>0){
                    Iterator iterator = productTags.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        producttagArr.add(entry.getValue());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return detailTraceDic;
    }

    /**
     * Flattens the tagContent of every detail in every area setting into one array, keeping list
     * order. For example, two settings with tags [a, b] and [c] give [a, b, c].
     */
    private JSONArray collectTagContents(ArrayList<FlightInlandMiddleTagAreasetInformationModel> areaSettingList){
        JSONArray tagList = new JSONArray();
        Iterator it = areaSettingList.iterator();
        while (it.hasNext()) {
            FlightInlandMiddleTagAreasetInformationModel areaSettingItem = (FlightInlandMiddleTagAreasetInformationModel) it.next();
            Iterator tagIterator = areaSettingItem.tagAreaDetailInforList.iterator();

            while(tagIterator.hasNext()) {
                FlightInlandMiddleTagAreaDetailInformationModel tagItem = (FlightInlandMiddleTagAreaDetailInformationModel)tagIterator.next();
                tagList.add(tagItem.tagContent);
            }
        }
        return tagList;
    }
}
