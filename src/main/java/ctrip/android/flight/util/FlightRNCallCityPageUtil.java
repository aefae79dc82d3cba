/*
 * Bridges a React Native city-picker request to the native city list screen and returns the user's
 * choice through the React Native callback. callCityPage parses the request JSON into
 * CityPageParams and converts its bridge city models to FlightCityModel. It then packs them into a
 * Bundle and starts FlightMainCityListActivity from the current activity. The screen's reply
 * arrives as a FlightOnCitySelectEvent on the default EventBus, where onCitySelected turns it back
 * into JSON for the stored callback. The singleton keeps one callback at a time and stays
 * subscribed from a request until the next event.
 */
package ctrip.android.flight.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightRNCallCityPageUtil {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile FlightRNCallCityPageUtil instance;
    /**
     * Set by each callCityPage call and read by onCitySelected; a newer request replaces it, so
     * only the latest caller is answered.
     */
    private Callback callback;

    public static final String SOURCE_DEFT = "deft";
    public static final String SOURCE_HOL = "hol";
    public static final String SOURCE_MULTI_PRICE = "multiPrice";
    public static final String SOURCE_MEGA = "mega";


    /**
     * Request parameters. The React Native models sit in selectCityModel and departCityModel, and
     * the native copies in the N-suffixed fields, which only convertToNativeModels fills.
     */
    public static class CityPageParams implements Serializable{
        private static final long serialVersionUID = -6425306203467154722L;
        public ArrayList<FlightRnCityModel> selectCityModel = new ArrayList<>();
        public FlightRnCityModel departCityModel = null;
        /**
         * The field starts false, but parseCityPageParams sets true when the request has no
         * isDepartCity key.
         */
        public boolean isDepartCity = false;
        public int cityListType = 0;
        public int typeType = 4;
        public boolean isSupportAreaSearch = false;
        public String sourceType = "";
        public String title = "";
        public boolean isMultiSel = false;
        /**
         * In multi-select mode parseCityPageParams keeps only entries whose array index is below
         * this value, so the default 0 keeps none.
         */
        public int maxSelNum = 0;
        public ArrayList<FlightCityModel> selectCityModelN = new ArrayList<>();
        public FlightCityModel departCityModelN = null;

        /**
         * Appends without clearing, so it must run once per parsed instance. Null entries are
         * skipped, so the native list can be shorter than the React Native one.
         */
        private void convertToNativeModels() {
            for (int i = 0; i < selectCityModel.size(); i++) {
                FlightRnCityModel rnModel = selectCityModel.get(i);
                if (null != rnModel) {
                    selectCityModelN.add(rnModel.convertNativeCityModel());
                }
            }

            if (null != departCityModel) {
                departCityModelN = departCityModel.convertNativeCityModel();
            }
        }
    }

    /**
     * Bridge-side city model that keeps countryEnum as a plain string so it serializes directly to
     * JSON for React Native; the two convert methods copy field by field in each direction.
     */
    public static class FlightRnCityModel implements Serializable {
        private static final long serialVersionUID = 8094425742090534212L;
        public int cityID = 0;
        public String cityName = "";
        public String countryName = "";
        public String cityName_Combine = "";
        public String cityNameEn = "";
        public enum CountryEnumRN {
            SpecialRegion, Domestic, Global
        }
        public String countryEnum = "";
        public String cityCode = "";
        public String airportCode = "";
        public String airportName = "";
        public String airportNameEn = "";
        public String displayNameForFlight = "";
        public String firstNearAirportCityCode = "";
        public String firstNearAirportCityName = "";
        public boolean isNoAirportSupportSearch = false;

        /**
         * Fills this object and returns it, which lets onCitySelected build and serialize it in
         * one expression; null input returns the object unchanged.
         */
        public FlightRnCityModel convertRnCityModel(FlightCityModel fcm) {
            if (null != fcm) {
                this.airportCode = fcm.airportCode;
                this.airportName = fcm.airportName;
                this.airportNameEn = fcm.airportNameEn;
                this.cityID = fcm.cityID;
                this.cityCode = fcm.cityCode;
                this.cityName = fcm.cityName;
                this.cityNameEn = fcm.cityNameEn;
                // A null native enum leaves countryEnum as it was, which is "" on a fresh object.
                if (null != fcm.countryEnum) {
                    switch (fcm.countryEnum) {
                        case Global:
                            this.countryEnum = CountryEnumRN.Global.toString();
                            break;
                        case Domestic:
                            this.countryEnum = CountryEnumRN.Domestic.toString();
                            break;
                        case SpecialRegion:
                            this.countryEnum = CountryEnumRN.SpecialRegion.toString();
                            break;
                    }
                }
                this.countryName = fcm.countryName;
                this.cityName_Combine = fcm.cityName_Combine;
                this.displayNameForFlight = fcm.displayNameForFlight;
                this.firstNearAirportCityCode = fcm.firstNearAirportCityCode;
                this.firstNearAirportCityName = fcm.firstNearAirportCityName;
                this.isNoAirportSupportSearch = fcm.isNoAirportSupportSearch;

                //针对传入item是地区城市的处理
                if (StringUtil.emptyOrNull(this.cityCode)) {
                    this.cityCode = fcm.countryCodeOrAreaCode;
                }
                if (StringUtil.emptyOrNull(this.cityName)) {
                    this.cityName = fcm.countryNameOrAreaName;
                }

            }
            return this;
        }

        public FlightCityModel convertNativeCityModel() {
            FlightCityModel fcm = new FlightCityModel();
            fcm.airportCode = this.airportCode;
            fcm.airportName = this.airportName;
            fcm.airportNameEn = this.airportNameEn;
            fcm.cityID = this.cityID;
            fcm.cityCode = this.cityCode;
            fcm.cityName = this.cityName;
            fcm.cityNameEn = this.cityNameEn;
            if (null != this.countryEnum) {
                // Matching ignores case, so "global" maps to Global. Any other string, including
                // the "" that parseCityModel gives for a missing key, leaves fcm.countryEnum
                // untouched by this method.
                if (CountryEnumRN.Global.toString().equalsIgnoreCase(this.countryEnum)) {
                    fcm.countryEnum = FlightCityModel.CountryEnum.Global;
                } else if (CountryEnumRN.Domestic.toString().equalsIgnoreCase(this.countryEnum)) {
                    fcm.countryEnum = FlightCityModel.CountryEnum.Domestic;
                } else if (CountryEnumRN.SpecialRegion.toString().equalsIgnoreCase(this.countryEnum)) {
                    fcm.countryEnum = FlightCityModel.CountryEnum.SpecialRegion;
                }
            }
            fcm.countryName = this.countryName;
            fcm.cityName_Combine = this.cityName_Combine;
            fcm.displayNameForFlight = this.displayNameForFlight;
            fcm.firstNearAirportCityCode = this.firstNearAirportCityCode;
            fcm.firstNearAirportCityName = this.firstNearAirportCityName;
            fcm.isNoAirportSupportSearch = this.isNoAirportSupportSearch;
            return fcm;
        }
    }

    /**
     * Event handled by onCitySelected: type 1 carries the picked cities in cityModels, and any
     * other type carries only hotListCode.
     */
    public static class FlightOnCitySelectEvent {
        public int type = 1; //1-城市选择,其他-热门列表
        public String hotListCode = "";
        public ArrayList<FlightCityModel> cityModels = new ArrayList<>();
    }

    private FlightRNCallCityPageUtil(){
    }

    /**
     * Double-checked locking: the fast path reads without a lock, and the lock is taken only while
     * the first instance may still be missing.
     */
    public static FlightRNCallCityPageUtil getInstance(){
        if(instance==null){
            synchronized (FlightRNCallCityPageUtil.class){
                if(instance==null){
                    instance = new FlightRNCallCityPageUtil();
                }
            }
        }
        return instance;
    }


    public void callCityPage(Context context, JSONObject jsonObject, Callback callback) {
        try {
            // Returning here happens before any EventBus change, so a request without JSON or a
            // callback leaves the subscription and the stored callback as they were.
            if (null == jsonObject || null == callback) {
                return;
            }
            // EventBus throws when an already registered subscriber registers again, so
            // unregistering first lets repeated requests before any event succeed.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);

            Log.d("callCityPage", jsonObject.toString());

            this.callback = callback;

            final CityPageParams pageParams = parseCityPageParams(jsonObject);
            if (null == pageParams) {
                return;
            }

            // Must run before the Bundle is built, because the Bundle reads only the native N
            // fields.
            pageParams.convertToNativeModels(); //将RN的对象模型转换为Native的模型

            final Bundle bundle = new Bundle();
            // Single-select passes the first city as keySelectCityModel with a null list.
            // Multi-select passes null here and the whole list under keySelectCityModelList.
            if (pageParams.selectCityModelN.size() > 0) {

                bundle.putSerializable("keySelectCityModel", !pageParams.isMultiSel ? pageParams.selectCityModelN.get(0) : null);
            } else {
                bundle.putSerializable("keySelectCityModel", null);
            }
            bundle.putSerializable("keySelectCityModelList", pageParams.isMultiSel ? pageParams.selectCityModelN : null);
            // departCityModelN is set exactly when departCityModel is non-null, so this check
            // matches the converted value.
            bundle.putSerializable("keyDepartCityModel", null != pageParams.departCityModel ? pageParams.departCityModelN : null);
            bundle.putBoolean("keyIsDepartCity", pageParams.isDepartCity);
            bundle.putInt("keyCityListType", pageParams.cityListType);
            bundle.putInt("keyTripType", pageParams.typeType);
            bundle.putBoolean("key_if_intl_and_trip_type_ow_rt", pageParams.isSupportAreaSearch);
            bundle.putString("key_city_page_source_type", pageParams.sourceType);
            bundle.putBoolean("key_is_request_from_rn", true);
            bundle.putString("key_city_page_title", pageParams.title);
            bundle.putBoolean("key_city_page_is_multi_sel", pageParams.isMultiSel);
            bundle.putInt("KEY_CITY_MAX_SEL_NUM", pageParams.maxSelNum);
            // sourceType is never null here because optString defaults to "", so equals cannot
            // throw. "multiPrice" gives 2 and anything else gives 1.
            bundle.putInt("key_where_is_open", pageParams.sourceType.equals(SOURCE_MULTI_PRICE) ? 2 : 1);  //2 多价格，其他为1

            Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightMainCityListActivity.class);
            intent.putExtras(bundle);
            // With no current activity the screen is not shown, but the subscription and callback
            // stay set.
            Activity currentActivity = CtripBaseApplication.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                currentActivity.startActivity(intent);
                // 0, 0 turns off the enter and exit animations.
                currentActivity.overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            // Any exception ends the request after logging, and the callback is not invoked.
            FlightExceptionLogUtil.logException("FlightRNCallCityPageUtil", e);
        }
    }

    /**
     * Default EventBus thread mode runs this on the thread that posted the event.
     */
    @Subscribe
    public void onCitySelected(FlightOnCitySelectEvent event) {
        if (null != event && null != callback) {
            // One city sends a single JSON object string, and two or more send a JSON array of
            // city objects. An empty list sends nothing but still unsubscribes below.
            if (event.type == 1) {
                if (event.cityModels.size() > 0) {
                    if (event.cityModels.size() == 1) {
                        String json = com.alibaba.fastjson.JSONObject.toJSONString(new FlightRnCityModel().convertRnCityModel(event.cityModels.get(0)));
                        callback.invoke(json);
                    } else {
                        String json = com.alibaba.fastjson.JSONObject.toJSONString(convertCityModels(event.cityModels));
                        callback.invoke(json);
                    }
                }
            } else {
                try {
                    // Hot-list reply is a one-element array, for example [{"code":"abc"}] for
                    // hotListCode "abc".
                    org.json.JSONObject jObj = new org.json.JSONObject();
                    jObj.put("code", event.hotListCode);
                    JSONArray jary = new JSONArray();
                    jary.put(jObj);
                    callback.invoke(jary.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after every event, even when the callback is null or nothing was sent, so further
        // events are ignored until the next callCityPage registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null, not an empty list, for null or empty input, and skips null elements;
     * onCitySelected calls it only with two or more models.
     */
    private ArrayList<FlightRnCityModel> convertCityModels(ArrayList<FlightCityModel> models) {
        ArrayList<FlightRnCityModel> rnModels = null;
        if (null != models && models.size() > 0) {
            rnModels = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                FlightCityModel fcm = models.get(i);
                if (null != fcm) {
                    FlightRnCityModel rnModel = new FlightRnCityModel();
                    rnModel.convertRnCityModel(fcm);
                    rnModels.add(rnModel);
                }
            }
        }
        return rnModels;
    }

    /**
     * Absent keys take the defaults passed to each opt call, which can differ from the field
     * defaults in CityPageParams.
     */
    private CityPageParams parseCityPageParams(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        CityPageParams pageParams = new CityPageParams();
        pageParams.isDepartCity = jsonObject.optBoolean("isDepartCity", true);
        pageParams.cityListType = jsonObject.optInt("cityListType", 0);
        pageParams.typeType = jsonObject.optInt("typeType", 4);
        pageParams.isSupportAreaSearch = jsonObject.optBoolean("isSupportAreaSearch", false);
        pageParams.sourceType = jsonObject.optString("sourceType", "");
        pageParams.departCityModel = parseCityModel(jsonObject.optJSONObject("departCityModel"));
        pageParams.isMultiSel = jsonObject.optBoolean("isMultiSel", false);
        pageParams.title = jsonObject.optString("title", "");
        pageParams.maxSelNum = jsonObject.optInt("maxSelNum", 0);
        // selectCityModel is an array in multi-select mode and a single object otherwise. For
        // example, with maxSelNum 2, the array [A, null, C] keeps A, skips the null at index 1,
        // and drops C because index 2 is not below 2.
        if (pageParams.isMultiSel) {
            JSONArray temp;
            if ((temp = jsonObject.optJSONArray("selectCityModel")) != null) {
                for (int i = 0; i < temp.length(); i++) {
                    FlightRnCityModel rnCityModel = parseCityModel(temp.optJSONObject(i));
                    if (null != rnCityModel && i < pageParams.maxSelNum) {
                        pageParams.selectCityModel.add(rnCityModel);
                    }
                }
            }
        } else {
            FlightRnCityModel rnCityModel = parseCityModel(jsonObject.optJSONObject("selectCityModel"));
            if (null != rnCityModel) {
                pageParams.selectCityModel.add(rnCityModel);
            }
        }
        return pageParams;
    }

    /**
     * Missing string keys become "" and a missing cityID becomes 0. countryEnum stays a raw string
     * until convertNativeCityModel maps it.
     */
    private FlightRnCityModel parseCityModel(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        FlightRnCityModel rnModel = new FlightRnCityModel();
        rnModel.airportCode = jsonObject.optString("airportCode", "");
        rnModel.airportName = jsonObject.optString("airportName", "");
        rnModel.airportNameEn = jsonObject.optString("airportNameEn", "");
        rnModel.cityCode = jsonObject.optString("cityCode", "");
        rnModel.cityID = jsonObject.optInt("cityID", 0);
        rnModel.cityName = jsonObject.optString("cityName", "");
        rnModel.cityNameEn = jsonObject.optString("cityNameEn", "");
        rnModel.countryEnum = jsonObject.optString("countryEnum", "");
        rnModel.countryName = jsonObject.optString("countryName", "");
        rnModel.cityName_Combine = jsonObject.optString("cityName_Combine", "");
        rnModel.displayNameForFlight = jsonObject.optString("displayNameForFlight", "");
        rnModel.firstNearAirportCityCode = jsonObject.optString("firstNearAirportCityCode", "");
        rnModel.firstNearAirportCityName = jsonObject.optString("firstNearAirportCityName", "");
        rnModel.isNoAirportSupportSearch = jsonObject.optBoolean("isNoAirportSupportSearch", false);
        return rnModel;
    }



}
