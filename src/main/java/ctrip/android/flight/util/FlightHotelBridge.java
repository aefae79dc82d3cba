/*
 * Passes a flight-plus-hotel request from a React Native caller to the hotel module over the Bus,
 * and sends the hotel choice back to the caller. startHotelListForFlight copies ids, prices and
 * stay details from the incoming JSON into a map, wrapping prices in PriceType, then makes an
 * async Bus call to "hotel/flight_order". The listener from buildResultListener handles a "0"
 * result: it turns the returned map into a JSON object, brings the caller's activity back on top
 * and invokes the callback. toPriceLong turns price-like values from either side into longs, using
 * -1 when a value can't be read.
 */
package ctrip.android.flight.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.handle.PriceType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightHotelBridge {

    /**
     * These strings are the keys shared by the incoming params, the outgoing Bus map and the
     * callback JSON, so changing one changes that key on every side at once.
     */
    private static String hotelId = "hotelid";
    private static String hotelName = "hotelname";
    private static String image = "image";
    private static String address = "address";
    private static String zone = "zone";
    private static String roomId = "roomid";
    private static String roomName = "roomname";
    private static String originPrice = "originPrice";
    private static String price = "price";
    private static String hotelCoupon = "hotelCoupon";
    private static String flightPrice = "flightPrice";
    private static String flightCoupon = "flightCoupon";
    private static String checkin = "checkin";
    private static String checkout = "checkout";
    private static String breakfast = "breakfast";
    private static String cityId = "cityid";
    private static String rooms = "rooms";
    private static String adults = "adults";
    private static String version = "version";
    private static String arriveTime = "arrivetime";

    public static void startHotelListForFlight(Context context, JSONObject params,
                                               Callback callback) {

        // The raw params are logged before any parsing, so the trace exists even when a later read
        // throws.
        FlightActionLogUtil.logDevTrace("o_flt_hotel_external_jump", params.toString());

        Map hotelParams = new HashMap();
        try {
            // JSONObject.get throws JSONException for an absent key, so a missing id ends the
            // method. A present but unreadable value becomes -1 through toPriceLong.
            hotelParams.put(hotelId, toPriceLong(params.get(hotelId)));
            hotelParams.put(roomId, toPriceLong(params.get(roomId)));
            hotelParams.put(price, new PriceType(toPriceLong(params.get(price))));
            hotelParams.put(hotelCoupon, new PriceType(toPriceLong(params.get(hotelCoupon))));
            hotelParams.put(flightPrice, new PriceType(toPriceLong(params.get(flightPrice))));
            hotelParams.put(flightCoupon, new PriceType(toPriceLong(params.get(flightCoupon))));
            // getString and getInt also throw for missing or non-convertible values. The catch
            // only prints, so on any such failure the Bus call is skipped and the callback is
            // never invoked.
            hotelParams.put(checkin, params.getString(checkin));
            hotelParams.put(checkout, params.getString(checkout));
            hotelParams.put(cityId, params.getInt(cityId));
            hotelParams.put(rooms, params.getInt(rooms));
            hotelParams.put(adults, params.getInt(adults));
            hotelParams.put(version, params.getInt(version));
            Bus.asyncCallData(context, "hotel/flight_order", buildResultListener(context, callback)
                    , hotelParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static BusObject.AsyncCallResultListener buildResultListener(final Context context,
                                                                         final Callback callback) {
        return new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String code, Object... results) {
                // Requires code "0" and at least two results: results[0] is the selection map and
                // results[1] the hotel-side context. On any other outcome the callback is not
                // invoked.
                if ("0".equals(code) && results != null && results.length > 1) {
                    JSONObject result = new JSONObject();
                    Map data = (Map)results[0];
                    FlightActionLogUtil.logDevTrace("o_flt_external_jump_hotel_callback", JSON.toJSONString(data));
                    // A null data map skips the copying and leaves result empty, but the callback
                    // still fires below.
                    if (data != null) {
                        // org.json drops a key when put is given null, so fields missing from data
                        // are absent from result. A JSONException part-way keeps the keys already
                        // put, and the callback still receives that partial object.
                        try {
                            result.put(hotelId, data.get(hotelId));  // 酒店id
                            result.put(hotelName, data.get(hotelName));  // 酒店名称
                            result.put(image, data.get(image)); // 缩略图
                            result.put(address, data.get(address));  // 地址
                            result.put(zone, data.get(zone)); // 区域
                            result.put(roomId, data.get(roomId));  // 房型id
                            result.put(roomName, data.get(roomName));  // 房型名称
                            result.put(checkin, data.get(checkin));  // 入住时间
                            result.put(checkout, data.get(checkout));  // 离店时间
                            result.put(breakfast, data.get(breakfast));  // 早餐
                            result.put(cityId, data.get(cityId));
                            result.put(arriveTime, data.get(arriveTime)); // 到店时间
                            result.put(version, data.get(version));  // 版本
                            result.put(adults, data.get(adults));  //成人
                            result.put(rooms, data.get(rooms));  // 房间数
                            // Prices go back as plain longs. A PriceType with priceValue 12800
                            // yields 12800, and a missing or non-numeric value yields -1.
                            result.put(price, toPriceLong(data.get(price)));
                            result.put(originPrice, toPriceLong(data.get(originPrice)));  // 原价
                            result.put(hotelCoupon, toPriceLong(data.get(hotelCoupon)));
                            result.put(flightCoupon, toPriceLong(data.get(flightCoupon)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Navigation and the callback happen only when the caller is a
                    // FragmentActivity and results[1] is a Context. Otherwise the built result is
                    // discarded.
                    if (context instanceof FragmentActivity) {

                        if (results[1] != null && results[1] instanceof Context) {

                            Context hotelContext = (Context)results[1];

                            // The intent targets the caller's own class. Together, SINGLE_TOP and
                            // CLEAR_TOP return to the existing instance by clearing the activities
                            // above it, instead of stacking a new copy on top of the hotel screen.
                            Intent intent = new Intent(hotelContext, context.getClass());
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            hotelContext.startActivity(intent);

                            // The callback receives a success map with an empty message and the
                            // result as a JSON string.
                            callback.invoke(CRNPluginManager.buildSuccessMap(""), result.toString());

                            FlightActionLogUtil.logDevTrace("o_flt_hotel_callback_to_rn", JSON.toJSONString(result.toString()));
                        }
                    }
                }
            }
        };
    }

    /**
     * Returns -1 for null, unsupported types and unparsable strings. Numbers are truncated by
     * longValue, so 99.9 gives 99. A string like "abc" throws inside parseLong; that is caught and
     * printed, and -1 is kept.
     */
    private static long toPriceLong(Object value) {

        long result = -1;

        if (value instanceof PriceType) {
            result = ((PriceType)value).priceValue;

        } else if (value instanceof Number) {
            result = ((Number)value).longValue();

        } else if (value instanceof String) {

            try {
                result = Long.parseLong((String)value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
