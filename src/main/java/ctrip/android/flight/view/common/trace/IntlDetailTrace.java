/*
 * Builds the trace JSON for the international flight detail page from a cache bean and a map of
 * product tags. It starts from the legacy action-trace data, which jsonCopy places into the
 * result, and adds the message token and a price for each cabin class. When a quote is selected,
 * only that quote's price is kept. Each copied Sequence entry, one per leg, is then filled with
 * per-segment arrays: airports, airlines, flight numbers, durations, aircraft, on-time rates and
 * stop or transit details. Each entry also gets the selected quote's rebate, price, tax and bought
 * extras. Finally Producttag is rebuilt from the tag values. Any exception is printed and ends the
 * build, and the partly filled object is still returned.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each toJson call reads the current state of cacheBean and productTags, so the trace reflects
 * whatever the bean holds at call time, not at construction.
 */
public class IntlDetailTrace implements JsonProvider {
    /**
     * Must be non-null with actionTraceModel, selectedPolicyInfoViewModel and segmentList set,
     * because toJson dereferences them without checks.
     */
    public IntlFlightDetailSearchCacheBean cacheBean;

    /**
     * Only the values are reported, never the keys; null or empty leaves Producttag as an empty
     * array.
     */
    private HashMap<String, String> productTags;

    public IntlDetailTrace(IntlFlightDetailSearchCacheBean cacheBean, HashMap<String, String> productTags) {
        this.cacheBean = cacheBean;
        this.productTags = productTags;
    }

    @Override
    public JSONObject toJson() {
        JSONObject tanslationObject = new JSONObject();
        try {
            FlightCommonUtil.jsonCopy(cacheBean.actionTraceModel.actionTraceLegacy, tanslationObject);
            tanslationObject.put("Msgtoken", cacheBean.actionTraceModel.messageToken);
            // Defaults to one entry per available policy; the block below replaces it when a quote
            // is selected.
            tanslationObject.put("ProductType", buildPriceArray(cacheBean.flightPolicyInfoList));

            // 有选中报价时，上报选中的报价
            if(!cacheBean.selectedPolicyInfoViewModel.productID.isEmpty()){
                JSONArray product = new JSONArray();
                JSONObject obj = new JSONObject();
                // The single key is the cabin class display text, and the value is the total price
                // when isIncludeTax is true, otherwise the ticket price.
                obj.put(cacheBean.selectedPolicyInfoViewModel.flightClass4MidDisplay,cacheBean.selectedPolicyInfoViewModel.isIncludeTax ?
                        cacheBean.selectedPolicyInfoViewModel.midPageTotalPrice.getPriceValueForDisplay() : cacheBean.selectedPolicyInfoViewModel.midPageTicketPrice.getPriceValueForDisplay());
                product.add(obj);

                tanslationObject.put("ProductType",product);
            }

            // Sequence is never put by this method, so it must arrive through jsonCopy; if it is
            // missing, array is null, size() throws, and Producttag is left as copied.
            JSONArray array = (JSONArray) tanslationObject.get("Sequence");

            // Sequence entry i is paired with leg i of segmentList, so segmentList needs at least
            // as many legs as Sequence has entries or get(i) throws.
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                JSONArray departAirport = new JSONArray();
                JSONArray arriveAirport = new JSONArray();
                JSONArray airlineinfo = new JSONArray();
                JSONArray productIDs = new JSONArray();
                JSONArray flightTime = new JSONArray();
                JSONArray aircraft = new JSONArray();
                JSONArray aircrafttype = new JSONArray();
                JSONArray punctualityRate = new JSONArray();
                JSONArray isMeal = new JSONArray();
                JSONArray flighttype = new JSONArray();
                JSONArray shareAirlineNo = new JSONArray();

                for (IntlFlightSegmentDetailViewModel segmentInfo : cacheBean.segmentList.get(i)) {
                    departAirport.add(segmentInfo.departureAirportCode);
                    arriveAirport.add(segmentInfo.arrivalAirportCode);
                    airlineinfo.add(segmentInfo.airlineCode);
                    productIDs.add(segmentInfo.flightNo);
                    shareAirlineNo.add(segmentInfo.carrierFlightNo);
                    // flightTime is reported multiplied by 60, so a value of 125 becomes 7500.
                    flightTime.add(segmentInfo.flightTime * 60);
                    aircraft.add(segmentInfo.flightCraftInfoModel.craftTypeCode);
                    aircrafttype.add(segmentInfo.flightCraftInfoModel.craftKind4Display);
                    punctualityRate.add(segmentInfo.punctualityRate4Display);
                    // One empty string per segment keeps IsMeal the same length as the other
                    // per-segment arrays.
                    isMeal.add("");
                }
                // A multi-segment leg adds Stop and Transit entries in segment order, and one
                // segment can add both; no Direct entry is ever added here, so a leg with neither
                // gets an empty FlightType.
                if (cacheBean.segmentList.get(i).size() > 1) {
                    for (IntlFlightSegmentDetailViewModel segmentInfo : cacheBean.segmentList.get(i)) {
                        if (!StringUtil.emptyOrNull(segmentInfo.stopInfo4Display)) {
                            JSONObject stopobject = new JSONObject();
                            stopobject.put("Type", "Stop");
                            stopobject.put("Airport", segmentInfo.stopInfoAirportCode);
                            stopobject.put("TransitTime", segmentInfo.stopInfoTimeforTrace);
                            stopobject.put("CityName", segmentInfo.stopCityName);
                            stopobject.put("CityCode", segmentInfo.stopCityCode);
                            stopobject.put("CityID", segmentInfo.stopCityId);
                            flighttype.add(stopobject);
                        }
                        if (segmentInfo.isConnectingFlight) {
                            JSONObject connectingFlightObj = new JSONObject();
                            connectingFlightObj.put("Type", "Transit");
                            connectingFlightObj.put("Airport", segmentInfo.connectingFlightAirportCode);
                            connectingFlightObj.put("TransitTime", segmentInfo.standingTime);
                            connectingFlightObj.put("CityName", segmentInfo.connectingFlightCityName);
                            connectingFlightObj.put("CityCode", segmentInfo.connectingFlightCityCode);
                            connectingFlightObj.put("CityID", segmentInfo.connectingFlightCityId);
                            flighttype.add(connectingFlightObj);
                        }
                    }
                } else {
                    // A single-segment leg gets exactly one FlightType entry, Stop or Direct. An
                    // empty leg also reaches this branch, and get(0) throws.
                    IntlFlightSegmentDetailViewModel segmentInfo = cacheBean.segmentList.get(i).get(0);
                    if (!StringUtil.emptyOrNull(segmentInfo.stopInfo4Display)) {
                        JSONObject stopobject = new JSONObject();
                        stopobject.put("Type", "Stop");
                        stopobject.put("Airport", segmentInfo.stopInfoAirportCode);
                        stopobject.put("TransitTime", segmentInfo.stopInfoTimeforTrace);
                        stopobject.put("CityName", segmentInfo.stopCityName);
                        stopobject.put("CityCode", segmentInfo.stopCityCode);
                        stopobject.put("CityID", segmentInfo.stopCityId);
                        flighttype.add(stopobject);
                    } else {
                        JSONObject directObject = new JSONObject();
                        directObject.put("Type", "Direct");
                        flighttype.add(directObject);
                    }
                }
                // SegmentNo is 1-based, and the copied Sequence field is overwritten with the
                // leg's segment count, so a second leg with 2 segments gets SegmentNo 2 and
                // Sequence 2.
                object.put("SegmentNo", i + 1);
                object.put("Sequence", cacheBean.segmentList.get(i).size());
                // StartTime comes from the leg's first segment and EndTime from its last, so the
                // span covers any connections.
                object.put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.segmentList
                        .get(i).get(0).departDateTime, 4));
                object.put("EndTime", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.segmentList
                        .get(i).get(cacheBean.segmentList.get(i).size() - 1).arriveDateTime, 4));
                object.put("DAirPort", departAirport);
                object.put("AAirPort", arriveAirport);
                object.put("Airline", airlineinfo);
                object.put("Productid", productIDs);
                object.put("ShareAirlineNo", shareAirlineNo);
                object.put("FlightTime", flightTime);
                object.put("AirCraft", aircraft);
                object.put("AirCraftType", aircrafttype);
                object.put("OnTimeRate", punctualityRate);
                object.put("IsMeal", isMeal);
                object.put("FlightType", flighttype);
                // From and To must already exist in the copied entry; if either is missing, the
                // put throws and the remaining legs are skipped.
                JSONObject from = (JSONObject) object.get("From");
                JSONObject to = (JSONObject) object.get("To");
                from.put("AirPortCode", cacheBean.segmentList.get(i).get(0).departureAirportCode);
                to.put("AirPortCode", cacheBean.segmentList.get(i).get(cacheBean.segmentList.get(i).size() - 1).arrivalAirportCode);

                //有选中报价时，上报政策信息
                if(!cacheBean.selectedPolicyInfoViewModel.productID.isEmpty()){
                    IntlFlightPromotionViewModel promotionViewModel = cacheBean.selectedPolicyInfoViewModel.getPromotionViewModel(FlightIntlPromotionDetailTypeEnum.Rebate);
                    // 返现
                    String Rebate = "";
                    // Rebate stays an empty string when the quote has no rebate promotion.
                    if(promotionViewModel != null){
                        Rebate = promotionViewModel.promotionPrice.getPriceValueForDisplay();
                    }
                    object.put("Rebate", Rebate);
                    // 价格
                    String price = cacheBean.selectedPolicyInfoViewModel.isIncludeTax ?
                                   cacheBean.selectedPolicyInfoViewModel.midPageTotalPrice.getPriceValueForDisplay():cacheBean.selectedPolicyInfoViewModel.midPageTicketPrice.getPriceValueForDisplay();
                    object.put("Price", price);
                    // 税
                    object.put("Tax", cacheBean.selectedPolicyInfoViewModel.taxPrice4DetailDisplay);
                    // x产品信息
                    JSONArray xProductArray = new JSONArray();
                    // Only packages the user chose to buy are listed; with none chosen, XProduct
                    // is an empty array.
                    for (FlightPackageViewModel packageViewModel : cacheBean.selectedPolicyInfoViewModel.midPageFlightPackageList) {
                        if(packageViewModel.isSelectBuy){
                            JSONObject packageObj = new JSONObject();
                            packageObj.put("XProduct", packageViewModel.packageName);
                            packageObj.put("XProductID", packageViewModel.packageCode);
                            packageObj.put("XProductPrice", packageViewModel.adultPrice.price.getPriceValueForDisplay());
                            xProductArray.add(packageObj);
                        }
                    }
                    object.put("XProduct", xProductArray);

                    // Isderec is 1 for a single recommended return-trip quote and 0 otherwise.
                    object.put("Isderec",cacheBean.selectedPolicyInfoViewModel.isSingleRecomReturnTrip ? 1:0);
                }
            }
            // An existing Producttag array is reused and cleared so no copied legacy tags survive;
            // it is then refilled in HashMap iteration order, which need not match insertion
            // order.
            JSONArray jsonArray = tanslationObject.getJSONArray("Producttag");
            if(jsonArray == null){
                jsonArray = new JSONArray();
            }
            jsonArray.clear();
            tanslationObject.put("Producttag",jsonArray);
            if(productTags != null && productTags.size() > 0){
                for (Map.Entry<String,String> entry : productTags.entrySet()){
                    jsonArray.add(entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tanslationObject;
    }


    /**
     * Builds one single-key object per policy rather than merging them, so two policies with the
     * same cabin class text give two separate entries; a null or empty list gives an empty array.
     */
    private JSONArray buildPriceArray(ArrayList<IntlFlightPolicyInfoViewModel> policyInfoList) {
        JSONArray productTypearray = new JSONArray();
        if (policyInfoList != null && policyInfoList.size() > 0) {
            for (IntlFlightPolicyInfoViewModel policyInfo : policyInfoList) {
                JSONObject traceObject = new JSONObject();
                traceObject.put(policyInfo.flightClass4MidDisplay, policyInfo.isIncludeTax?policyInfo.midPageTotalPrice.getPriceValueForDisplay():policyInfo.midPageTicketPrice.getPriceValueForDisplay());
                productTypearray.add(traceObject);
            }
        }
        return productTypearray;
    }

}
