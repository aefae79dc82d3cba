/*
 * Drives the one-tap low-price subscription entry for one flight route. The caller fills in
 * cities, dates, trip type, flight type, icon position, the current subscription list and a
 * callback through the setters, then calls handleDiffMemberStatus or handleFlightAttention. A
 * member who is not logged in is sent to login. A logged-in member gets the RN float-layer
 * subscription form when the route is not yet subscribed and the flags allow it; otherwise they
 * get the RN list of their subscriptions, and either path logs the click. Static helpers build the
 * JSON handed to RN pages and open the list and price-forecast pages.
 */
package ctrip.android.flight.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.reactnative.CRNURL;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票常用模块：一键订阅模块
 */
public class FlightLPSubscribeComponent {

    //点击关注功能需要登录的Flag
    public static final String FLGHT_LOGIN_FOR_ATTENTION = "LOGIN_FOR_ATTENTION";

    //低价订阅管理callBack
    private LowPriceSubscribeInt callBackInt = null;

    /**
     * Route used both to check the subscription list and to fill the form; set together by
     * setCityModel.
     */
    private FlightCityModel departCityModel = null, arriveCityModel = null;

    /**
     * Current subscriptions; null makes isSubscribed report the route as subscribed, which sends
     * the click to the list page.
     */
    private ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList
            = null;

    private String departDate = null, returnDepartDate = null;

    /**
     * Needed for login and for the form page; with the no-argument constructor it stays null and
     * those steps are skipped.
     */
    private Activity activity = null;

    private String traceSource = "";

    private TripTypeEnum tripType;

    /**
     * Sent only in the form parameters; it takes no part in the subscribed check.
     */
    private int flightType;

    /**
     * Set by handleDiffMemberStatus; when true, the click always goes to the list page instead of
     * the form.
     */
    private boolean memberStatus = false;

    /**
     * Public so callers can set it directly before handleFlightAttention; false likewise routes
     * the click to the list page.
     */
    public boolean lowPriceSubIsVaildDate = false;

    /**
     * Both coordinates must be set through setSubIconPosition, or the form is not opened.
     */
    private Integer subIconX = null;

    private Integer subIconY = null;

    public void setSubIconPosition(Integer x, Integer y) {
        this.subIconX = x;
        this.subIconY = y;
    }

    /**
     * traceSource tags the click traces logged in handleFlightAttention.
     */
    public FlightLPSubscribeComponent(Activity activity, String traceSource) {
        this.activity = activity;
        this.traceSource = traceSource;
    }

    public FlightLPSubscribeComponent() {
    }

    /**
     * 判断本地是否有会员信息，提示用户登录
     */
    public void handleDiffMemberStatus(boolean memberStatus, boolean lowPriceSubIsVaildDate) {
        this.memberStatus = memberStatus;
        this.lowPriceSubIsVaildDate = lowPriceSubIsVaildDate;
        // The flags are stored first because handleFlightAttention reads them from fields rather
        // than taking them as arguments.
        if (!CtripLoginManager.isMemberLogin()) {
            gotoLowPriceSubscribeLoginForMember(FLGHT_LOGIN_FOR_ATTENTION);
        } else {
            handleFlightAttention();
        }
    }

    public void gotoLowPriceSubscribeLoginForMember(String loginFlag) {
        if (activity != null) {
            // Casts the activity to the base activity type the login call takes, so any other
            // Activity subclass throws ClassCastException; without an activity nothing happens.
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, loginFlag).creat(), (CtripBaseActivity) activity);
        }
    }

    /**
     * 获得是否订阅机票消息了
     */
    public boolean getAirlineAttention() {
        //如果没有登录  默认返回为已关注状态
        if (!CtripLoginManager.isMemberLogin()) {
            // Reporting subscribed here means a logged-out click through handleFlightAttention
            // goes to the list page, not the form.
            return true;
        }
        return isSubscribed(departCityModel, arriveCityModel, lowPriceSubList);
    }

    /**
     * 处理点击关注机票信息事件
     */
    public void handleFlightAttention() {
        if (callBackInt != null) {
            // The callback is notified first on every click, whichever branch follows.
            callBackInt.registerNativeMethodForRN();
        }

        boolean isAttention = getAirlineAttention();

        //先走未订阅逻辑，如果超过订阅时间，则直接跳入我的订阅列表
        if (!isAttention && lowPriceSubIsVaildDate && !memberStatus) {
            // Example: a logged-in member whose route is not in the list, with the date flag true
            // and memberStatus false, gets the form. Without a callback or activity this branch
            // does nothing, not even logging, because the low price comes from the callback.
            if(callBackInt!=null && activity != null) {
                FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", traceSource, "一键订阅");
                logAttentionAction("0");
                startLowPriceSubscribe(departCityModel, arriveCityModel, departDate, returnDepartDate, tripType, callBackInt.getLowPrice(),subIconX,subIconY);
            }
        } else {
            FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", traceSource, "从列表跳转我的订阅");
            // isAttention is "1" for the list path and "0" for the form path under the same
            // c_lp_subscribe code.
            logAttentionAction("1");
            gotoLowPriceSubscriptionListPage(activity);
        }
    }

    /**
     * 进入我的订阅列表页面
     */
    public static void gotoLowPriceSubscriptionListPage(Context activity) {
        Bus.callData(activity, "reactnative/START_CRN_ACTIVITY", new CRNURL(FlightUrls.getFlightLowPriceSubscribeRNUrlForList()));
    }

    public static void gotoPriceForecastDetailPage(Context context, String forecastParam) {
        Bus.callData(context, "reactnative/START_CRN_ACTIVITY", new CRNURL(FlightUrls.getPriceForecastLayerRNUrl(forecastParam)));
    }

    /**
     * 进入一键订阅页面
     */
    private void startLowPriceSubscribe(FlightCityModel departCityModel, FlightCityModel arriveCityModel, String departDate, String backDate, TripTypeEnum tripType, String lowPrice,Integer x,Integer y ) {
        // Every value except backDate must be present; a missing one only logs a trace and
        // returns.
        if (departCityModel == null || arriveCityModel == null || StringUtil.emptyOrNull(departDate) || StringUtil.emptyOrNull(lowPrice) || tripType == null || x == null || y == null) {
            FlightActionLogUtil.logTrace("o_flt_lp_subscribe", "", "一键订阅参数为空");
            return;
        }
        Intent intent = new Intent(activity, FlightRNFloatLayerActivity.class);

        // The form receives its parameters inside the URL put in the CRN_URL extra.
        intent.putExtra("CRN_URL", FlightUrls.getPerformLowPriceSubscribeRNUrl(buildPerformParams(departCityModel, arriveCityModel, departDate, backDate, tripType, flightType, lowPrice, x, y)));
        activity.startActivity(intent);
    }

    /**
     * RN订阅页面传值
     */
    private static JSONObject buildPerformParams(FlightCityModel departCityModel, FlightCityModel arriveCityModel, String departDate, String backDate, TripTypeEnum tripType, int flightType, String lowPrice,Integer x,Integer y) {
        JSONObject subscribeParams = new JSONObject();
        try {
            subscribeParams.put("departCityID", departCityModel.cityID);
            subscribeParams.put("departCityCode", departCityModel.cityCode);
            subscribeParams.put("departCityName", departCityModel.cityName);
            subscribeParams.put("arriveCityID", arriveCityModel.cityID);
            subscribeParams.put("arriveCityCode", arriveCityModel.cityCode);
            subscribeParams.put("arriveCityName", arriveCityModel.cityName);
            subscribeParams.put("departDate", departDate);
            subscribeParams.put("returnDepartDate", backDate);
            // tripType is non-null here because the caller checked it. A null backDate leaves
            // returnDepartDate out, since org.json's put removes a key given null.
            subscribeParams.put("tripType", tripType.getValue());
            subscribeParams.put("flightType", flightType);
            subscribeParams.put("lowPrice", lowPrice);
            subscribeParams.put("subIconX", x);
            subscribeParams.put("subIconY", y);
            String currentDate = DateUtil.getCurrentDate();
            String startDate = "", endDate = "";
            // Picks a four-day window. If the first eight characters of departDate equal today's
            // date string, it runs from today to three days later; otherwise, for departure day D,
            // it runs from D minus one to D plus two. departDate must hold at least eight
            // characters.
            if (currentDate.equals(departDate.substring(0, 8))) {
                startDate = currentDate;
                endDate = DateUtil.getDateByStep(startDate, 3);
            } else {
                startDate = DateUtil.getDateByStep(departDate, -1);
                endDate = DateUtil.getDateByStep(departDate, 2);
            }
            subscribeParams.put("startDate", startDate);
            subscribeParams.put("endDate", endDate);
        } catch (JSONException e) {
            // A failed put is only logged, and the object is returned with the keys set before the
            // failure.
            e.printStackTrace();
        }
        return subscribeParams;
    }

    /**
     * 一键订阅查询页低价条目与订阅表单页RN传值
     */
    public static JSONObject getInquirePageLowItemRNParams(FlightLowPriceSubscriptionResultItemInformationModel lowPriceSubModel) {
        JSONObject inquireLowPriceJson = new JSONObject();
        // A null model gives an empty object rather than null.
        if (lowPriceSubModel != null) {
            try {
                inquireLowPriceJson.put("id", lowPriceSubModel.taskId);
                inquireLowPriceJson.put("pstr", lowPriceSubModel.paramString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return inquireLowPriceJson;
    }


    /**
     * 判断指定出发地到达地的机票发送消息是否已经被订阅了
     *
     * @param departCityModel 指定出发地
     * @param arriveCityModel 指定到达地
     * @param lowPriceSubList 订阅的列表
     * @return 是否订阅机票消息了
     */
    public boolean isSubscribed(FlightCityModel departCityModel, FlightCityModel arriveCityModel,
                                ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList) {
        // A missing route or list counts as subscribed, so the click falls through to the list
        // page.
        if (departCityModel == null || arriveCityModel == null || lowPriceSubList == null) {
            return true;
        }
        for (int i = 0; i < lowPriceSubList.size(); i++) {
            FlightLowPriceSubscriptionResultItemInformationModel model = lowPriceSubList.get(i);
            if(model == null){
                continue;
            }
            // Matches city code and name ignoring case, plus the direction. roundTripFlag 1 pairs
            // only with RT and 0 only with OW, so any other trip type, or an unset one, never
            // matches.
            if (model.departCityCode.equalsIgnoreCase(departCityModel.cityCode)
                    && model.departCityName.equalsIgnoreCase(departCityModel.cityName)
                    && model.arriveCityCode.equalsIgnoreCase(arriveCityModel.cityCode)
                    && model.arriveCityName.equalsIgnoreCase(arriveCityModel.cityName)
                    && ((model.roundTripFlag == 1 && tripType == TripTypeEnum.RT)
                    || (model.roundTripFlag == 0 && tripType == TripTypeEnum.OW))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置数据
     */
    public FlightLPSubscribeComponent setCityModel(FlightCityModel... citys) {
        // Takes the first two arguments as depart and arrive; fewer than two throws
        // ArrayIndexOutOfBoundsException.
        this.departCityModel = citys[0];
        this.arriveCityModel = citys[1];
        return this;
    }

    /**
     * 设置数据
     */
    public FlightLPSubscribeComponent setDepartDates(String... departDates) {
        // Needs two values; a null return date is allowed and passes through to the form.
        this.departDate = departDates[0];
        this.returnDepartDate = departDates[1];
        return this;
    }


    /**
     * 记录打点信息
     */
    private void logAttentionAction(String isAttention) {
        HashMap<String, Object> m = new HashMap<String, Object>();
        m.put("isAttention", isAttention);
        CtripActionLogUtil.logCode("c_lp_subscribe", m);
    }

    /**
     * 设置数据
     */
    public FlightLPSubscribeComponent setTripType(TripTypeEnum type) {
        this.tripType = type;
        return this;
    }

    /**
     * 设置数据
     */
    public FlightLPSubscribeComponent setDepartDate(String departDate) {
        // Changes only the departure date and leaves returnDepartDate as it was.
        this.departDate = departDate;
        return this;
    }


    /**
     * 设置数据
     */
    public FlightLPSubscribeComponent setFlightType(int flightType) {
        this.flightType = flightType;
        return this;
    }

    public void setLowPriceSubList(ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList) {
        // Keeps the caller's list object; isSubscribed reads it at click time, so later changes to
        // that list take effect.
        this.lowPriceSubList = lowPriceSubList;
    }

    public LowPriceSubscribeInt getmCallBackInt() {
        return callBackInt;
    }

    /**
     * 低价订阅管理callBack
     */

    public interface LowPriceSubscribeInt {
        /**
         * Called at the start of every handleFlightAttention call.
         */
        void registerNativeMethodForRN();

        /**
         * Supplies the price sent to the form; an empty or null result stops the form from
         * opening.
         */
        String getLowPrice();
    }

    public FlightLPSubscribeComponent setmCallBackInt(LowPriceSubscribeInt mCallBackInt) {
        this.callBackInt = mCallBackInt;
        return this;
    }

}
