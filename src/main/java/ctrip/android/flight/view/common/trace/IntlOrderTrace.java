/*
 * Builds the trace JSON for the international flight order page. It copies the legacy trace and
 * adds the elapsed time since startTime, the order id and the message token. Each Sequence entry
 * gets its first departure and last arrival airport codes. XMoreProduct is assembled from the
 * native packages, the travel-ticket product and the baggage fragment's entries. Producttag is
 * cleared and BookingChannel is added. toJson has side effects: it zeroes each package's click
 * counters and clears the shopping-coupon log, so a second call reports only clicks made after the
 * first. reset lets one instance be reused with new inputs.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightBaggageSaleFragmentInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightBaggageSaleSwitchInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightIntlXProxyInterface;
import ctrip.android.flight.subbundle.xproduct.util.FlightIntlXLoadUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;

public class IntlOrderTrace implements JsonProvider {
    /**
     * When null, toJson returns an empty object and does nothing else.
     */
    IntFlightOrderCacheBean orderCache;
    /**
     * Compared with System.currentTimeMillis(), so a start of 1000 and a current time of 4500 give
     * ts 3500.
     */
    private long startTime;
    /**
     * Must be non-null whenever a non-lounge package is listed, because each such package calls
     * getLogManager() on it.
     */
    private FlightIntlXProxyInterface xProxy;
    /**
     * May be null; the baggage click count then falls back to 0.
     */
    protected FlightBaggageSaleSwitchInterface baggageSwitch;
    private FlightBaggageSaleFragmentInterface baggageFragment;


    public IntlOrderTrace(IntFlightOrderCacheBean cacheBean, long startTime, FlightIntlXProxyInterface xProxy, FlightBaggageSaleFragmentInterface fragment, FlightBaggageSaleSwitchInterface baggageSwitch) {
        this.orderCache = cacheBean;
        this.startTime = startTime;
        this.xProxy = xProxy;
        this.baggageFragment = fragment;
        this.baggageSwitch = baggageSwitch;
    }


    /**
     * Replaces all five inputs the same way the constructor does; the package click counters and
     * coupon log are not touched here.
     */
    public void reset(IntFlightOrderCacheBean cacheBean, long startTime, FlightIntlXProxyInterface xProxy, FlightBaggageSaleFragmentInterface fragment, FlightBaggageSaleSwitchInterface baggageSwitch) {
        this.orderCache = cacheBean;
        this.startTime = startTime;
        this.xProxy = xProxy;
        this.baggageFragment = fragment;
        this.baggageSwitch = baggageSwitch;
    }

    @Override
    public JSONObject toJson() {
        JSONObject tanslationObject = new JSONObject();
        if (orderCache != null) {
            try {
                FlightCommonUtil.jsonCopy(orderCache.actionTraceModel.actionTraceLegacy, tanslationObject);
                tanslationObject.put("ts", (System.currentTimeMillis() - startTime));
                // Orderid is only added when positive, although each product entry below writes
                // mainOrderID even when it is zero.
                if (orderCache.flightOrderResultInfoModel.mainOrderID > 0) {
                    tanslationObject.put("Orderid", orderCache.flightOrderResultInfoModel.mainOrderID);
                }
                tanslationObject.put("Msgtoken", orderCache.actionTraceModel.messageToken);
                // This inner try lets a missing Sequence, From or To skip only the airport codes,
                // so the product list is still built.
                try {
                    JSONArray array = tanslationObject.getJSONArray("Sequence");

                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        JSONObject from = (JSONObject) object.get("From");
                        JSONObject to = (JSONObject) object.get("To");
                        // Sequence entry i is paired with segmentList leg i. The departure code comes
                        // from the leg's first segment, the arrival code from its last.
                        from.put("AirPortCode", orderCache.segmentList.get(i).get(0).departureAirportCode);
                        to.put("AirPortCode", orderCache.segmentList.get(i).get(orderCache.segmentList.get(i).size() - 1).arrivalAirportCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //传递产品信息
                JSONArray xproArrary = new JSONArray();
                try {
                    // A null package list or any failure in this try stops at that point, which
                    // also skips the travel-ticket and baggage entries that follow.
                    for (FlightPackageViewModel packageViewModel : orderCache.flightNativePackageList) {

                        // Lounge packages contribute their own generated entries and skip the
                        // common fields and the click-counter reset below.
                        if (packageViewModel.flightIntlMultiLoungeModel.isValid()) {// 传参贵宾厅信息并返回
                            xproArrary.addAll(packageViewModel.flightIntlMultiLoungeModel.generageMultiLoungeTrace(packageViewModel));
                            continue;
                        }


                        JSONObject xproJson = new JSONObject();
                        xproJson.put("ID", packageViewModel.packageCode);
                        xproJson.put("Title", packageViewModel.packageName);
                        xproJson.put("Price", packageViewModel.adultPrice.price.getPriceValueForDisplay());
                        // Default and Choose are the strings "1" or "0", while Freeflag is the
                        // integer 1 or 0.
                        xproJson.put("Default", (xProxy.getLogManager().isNativeProductDefaultSelected(packageViewModel.packageType) ? "1" : "0"));
                        xproJson.put("Freeflag", (packageViewModel.isFreePackage ? 1 : 0));
                        //全球购优惠券
                        if (packageViewModel.isGlobalShoppingCoupon) {
                            JSONObject detailJson = new JSONObject();
                            detailJson.put("info", String.valueOf(packageViewModel.floatLayerClickTimes));//点击浮层次数
                            detailJson.put("btn", String.valueOf(packageViewModel.switchClickTimes));//点击按钮
                            detailJson.put("isclick", (packageViewModel.isSelectBuy ? "1" : "0"));//1 选中   0未选中
                            // The org.json array is turned into a string and parsed again, which
                            // converts it into a fastjson array that the detail object can hold.
                            org.json.JSONArray array = FlightCommUtil.getFromJSON(xProxy.getLogManager().getShoppingCouponLogInfo(), "floatpage", org.json.JSONArray.class);
                            if (array != null) {
                                String record = array.toString().toString();//多次浮层点击记录
                                detailJson.put("floatpage", JSON.parseArray(record));
                            }
                            xproJson.put("Detail", detailJson);
                            // The coupon log is cleared even when it had no floatpage, so the next
                            // trace starts from an empty log.
                            xProxy.getLogManager().clearShoppingCouponLogInfo();
                        } else if (packageViewModel.isGlobalUseCarCoupon) {
                            JSONObject detailJson = new JSONObject();
                            detailJson.put("info", String.valueOf(packageViewModel.floatLayerClickTimes));//点击浮层次数
                            detailJson.put("btn", String.valueOf(packageViewModel.switchClickTimes));//点击按钮
                            detailJson.put("isclick", (packageViewModel.isSelectBuy ? "1" : "0"));//1 选中   0未选中
                            xproJson.put("Detail", detailJson);
                        } else if (packageViewModel.isGlobalCheckIn) {
                            JSONObject detailJson = new JSONObject();
                            detailJson.put("count", String.valueOf(packageViewModel.checkInViewModel.flightCheckinSaleCount));
                            detailJson.put("issale", (packageViewModel.checkInViewModel.isSale ? "1" : "0"));
                            // With multi-choose both seat fields carry the same multi-seat info;
                            // otherwise the default seat and the currently chosen seat are
                            // reported separately.
                            if (packageViewModel.checkInViewModel.isUseMultiChoose) {

                                // 多选时两项都传多选座位信息
                                detailJson.put("seatdefalut", packageViewModel.checkInViewModel.multiSelectedSeatInfo);
                                detailJson.put("seatchoose", packageViewModel.checkInViewModel.multiSelectedSeatInfo);

                            } else {

                                detailJson.put("seatdefalut", packageViewModel.checkInViewModel.singleSelectedSeatInfo);
                                detailJson.put("seatchoose", packageViewModel.checkInViewModel.singleCurrentSelectedSeatInfo);
                            }
                            // freeflag comes from a global switch, not from this package.
                            detailJson.put("freeflag", FlightIntlXLoadUtil.useRNShowFreeXProduct() ? "1" : "0");
                            xproJson.put("Detail", detailJson);
                        }

                        xproJson.put("Choose", (packageViewModel.isSelectBuy ? "1" : "0"));
                        xproJson.put("Orderid", orderCache.flightOrderResultInfoModel.mainOrderID);

                        // The counters are zeroed after being reported, so each trace counts only
                        // the clicks since the previous toJson call.
                        packageViewModel.floatLayerClickTimes = 0;
                        packageViewModel.switchClickTimes = 0;
                        xproArrary.add(xproJson);
                    }

                    // The travel-ticket entry, when present, comes after all package entries.
                    if (orderCache.travelTicketModel.hasProduct()) {//xcard
                        xproArrary.add(orderCache.travelTicketModel.getTraceInfo());//追加xcard上报
                    }

                    // Every baggage entry gets the same icon click count in Detail.info, and a
                    // Detail object is created when the entry lacks one.
                    if (baggageFragment != null && baggageFragment.isValid()) {
                        JSONArray fragmentTrace = baggageFragment.generateLogTraceInfo();//生成行李需购日志
                        int size = fragmentTrace.size();

                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = (JSONObject) fragmentTrace.get(i);
                            int clickCount = baggageSwitch != null ? baggageSwitch.getIconLinkClickCount() : 0;//点击弹层次数
                            JSONObject detailJson = (JSONObject) jsonObject.get("Detail");
                            if (detailJson == null) {
                                detailJson = new JSONObject();
                                jsonObject.put("Detail", detailJson);
                            }
                            detailJson.put("info", clickCount);
                            xproArrary.add(jsonObject);
                        }
                    }
                } catch (Exception e) {
                    FlightLogUtil.logException(getClass().getName(), e);
                }

                // 清空 Producttag
                JSONArray jsonArray = tanslationObject.getJSONArray("Producttag");
                if(jsonArray!=null){
                    jsonArray.clear();
                }

                // Holds every entry added before any failure in the product try.
                tanslationObject.put("XMoreProduct", xproArrary);
                // A null policyInfoViewModel throws here into the outer catch, and XMoreProduct
                // has already been set by then.
                tanslationObject.put("BookingChannel", orderCache.policyInfoViewModel.logString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tanslationObject;
    }
}
