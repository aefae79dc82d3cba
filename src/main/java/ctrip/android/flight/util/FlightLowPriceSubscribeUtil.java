/*
 * Sends the user, for one route from departCity to arriveCity, either to the low-price
 * subscription list page or into a one-tap subscription flow, after making sure they are logged
 * in. A Builder gathers the activity, trace tag, cities, departure date and callback, and
 * setLowPriceSubList adds the user's current subscriptions. handleDiffMemberStatus is the entry
 * point: a logged-out user is sent to login, while a logged-in user goes through
 * handleFlightAttention. That method opens the list page when the route counts as subscribed, and
 * otherwise starts a float-layer activity carrying JSON route parameters and the callback's price.
 */
package ctrip.android.flight.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.flight.model.city.FlightCityModel;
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

public class FlightLowPriceSubscribeUtil {
    /*
    使用说明
    构造 FlightLowPriceSubscribeUtil 对象，需要传活动的activity对象和ubt埋点标记
    FlightLowPriceSubscribeUtil.Builder builder = new Builder(activity, traceTag)
    builder.setDepartCity(cityModel) // 出发地城市
    builder.setArriveCity(cityModel) // 到达地城市
    builder.setDepartDate(date)        // 出发日期
    builder.setmCallBackInt(callBackInt) // 一键订阅回调接口
    FlightLowPriceSubscribeUtil lowPriceSubscribe = builder.build();

    判断是否需要做订阅登录
    lowPriceSubscribe.handleDiffMemberStatus(false)    // 登录前后 已/未订阅 状态是否有变化
    */

    public static final String FLGHT_LOGIN_FOR_ATTENTION = "LOGIN_FOR_ATTENTION" ;

    // 一键订阅回调接口
    private LowPriceSubscribeInt callBackInt = null;
    // 出发地
    private FlightCityModel departCity = null;
    // 到达地
    private FlightCityModel arriveCity = null;
    // 所有的订阅数据
    private ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList = null;
    // 出发日期
    private String departDate = null;
    // 活动的activity对象
    private Activity activity = null;
    // ubt 埋点标记
    private String traceTag = "";
    // 登录前后 已/未订阅 状态是否有变化了
    private boolean memberStatusDiff = false;

    /**
     * Leaves activity and callBackInt null, so handleFlightAttention can only take the list-page
     * path, and the login jump does nothing.
     */
    public FlightLowPriceSubscribeUtil(){ }

    /**
     * lowPriceSubList is not part of the Builder and stays null until setLowPriceSubList is
     * called. A null list makes isSubscribed return true.
     */
    public FlightLowPriceSubscribeUtil(Builder builder) {
        this.departCity = builder.departCity ;
        this.arriveCity = builder.arriveCity ;
        this.departDate = builder.departDate ;
        this.activity = builder.activity ;
        this.callBackInt = builder.callBackInt ;
        this.traceTag = builder.traceTag ;
    }

    /**
     * 是否需要跳转登录页
     * @param memberStatusDiff 登录前后 已/未订阅 状态是否有变化
     */
    public void handleDiffMemberStatus(boolean memberStatusDiff){
        // Stored before branching so that handleFlightAttention, reached directly or after login,
        // can read it.
        this.memberStatusDiff = memberStatusDiff ;
        if (!CtripLoginManager.isMemberLogin()){
            // 没有登录，先去登录
            gotoLowPriceSubscribeLoginForMember(FLGHT_LOGIN_FOR_ATTENTION) ;
        } else {
            handleFlightAttention() ;
        }
    }

    /**
     * 跳转登录页面
     */
    public void gotoLowPriceSubscribeLoginForMember(String tag){
        // With no activity there is nothing to start the login page from, so the call does
        // nothing.
        if (this.activity != null) {
            // The activity must be a CtripBaseActivity, or this cast throws ClassCastException.
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, tag).creat(),
                    (CtripBaseActivity) this.activity);
        }
    }

    /**
     * 是否已经订阅（未登录时视为已订阅）
     */
    public boolean getAirlineAttention(){
        // When logged out, the route counts as subscribed, which steers handleFlightAttention away
        // from the one-tap path.
        if (!CtripLoginManager.isMemberLogin()){
            return true ;
        }
        return isSubscribed(this.departCity,this.arriveCity,this.lowPriceSubList) ;
    }

    public void handleFlightAttention(){
        // The callback is asked to register its native methods on every call, before either path
        // is chosen.
        if (null != this.callBackInt) { this.callBackInt.registerNativeMethodForRN() ;} ;
        // A true memberStatusDiff forces the list page even when the route is not subscribed. The
        // one-tap path needs both callBackInt and activity to be non-null, and otherwise nothing
        // happens.
        if(getAirlineAttention() || this.memberStatusDiff) {
            // 从response得到当前航线已订阅的信息 或 从登录页面返回，发现登录状态改变
            FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", this.traceTag,"从列表跳转我的订阅") ;
            // "1" is logged when the user is sent to the list, and "0" is logged below for a
            // one-tap subscription.
            logAttentionState("1");
            FlightLowPriceSubscribeUtil.gotoLowPriceSubscriptionListPage(this.activity) ;
        }else if(this.callBackInt != null && this.activity != null){
            // 记录订阅行为
            FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", this.traceTag,"一键订阅") ;
            logAttentionState("0") ;
            // 一键订阅
            performLowPriceSubscribe(this.departCity,this.arriveCity,this.departDate,this.callBackInt.getLowPrice());
        }
    }

    /**
     * 打开低价订阅列表
     */
    public static void gotoLowPriceSubscriptionListPage(Context context){
        // Opens the React Native list page through the bus by its service name, rather than by
        // starting an activity class directly.
        Bus.callData(context, "reactnative/START_CRN_ACTIVITY",
                new Object[] { new CRNURL(FlightUrls.getFlightLowPriceSubscribeRNUrlForList()) });
    }


    /**
     * 执行低价订阅
     * @param departCity 出发地
     * @param arriveCity 目的地
     * @param departDate 起飞日期
     * @param lowPrice 预订低价
     */
    public void performLowPriceSubscribe(FlightCityModel departCity,FlightCityModel arriveCity,
                                         String departDate,String lowPrice){
        // If any input is null or empty, the attempt is only traced and no activity is started.
        // For example, an empty price from getLowPrice ends here.
        if(departCity == null || arriveCity == null || StringUtil.emptyOrNull(departDate)
                || StringUtil.emptyOrNull(lowPrice)){
            FlightActionLogUtil.logTrace("o_flt_lp_subscribe","", "一键订阅参数为空");
            return ;
        }

        // Unlike handleFlightAttention, this method does not check activity, so a direct caller
        // must supply a non-null one.
        Intent intent = new Intent(this.activity, FlightRNFloatLayerActivity.class);
        intent.putExtra("CRN_URL",FlightUrls.getPerformLowPriceSubscribeRNUrl(buildSubscribeParams(departCity,
                arriveCity,departDate,lowPrice)));
        this.activity.startActivity(intent);
    }

    /**
     * 为RN提供的参数
     */
    private static JSONObject buildSubscribeParams(FlightCityModel departCity,FlightCityModel arriveCity,
                                            String departDate,String lowPrice){
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("departCityID", departCity.cityID);
            jsonParam.put("departCityCode", departCity.cityCode);
            jsonParam.put("departCityName", departCity.cityName);
            jsonParam.put("arriveCityID", arriveCity.cityID);
            jsonParam.put("arriveCityCode", arriveCity.cityCode);
            jsonParam.put("arriveCityName", arriveCity.cityName);
            jsonParam.put("departDate", departDate);
            jsonParam.put("lowPrice", lowPrice);
            // The search window spans four days, three steps apart. If departure is today, the
            // window runs from today to three steps later. If departure is some other day D, it
            // runs from D-1 to D+2.
            String startDate = DateUtil.getCurrentDate();
            String endDate;
            // Compares only the first eight characters of departDate with the current date string.
            // A departDate shorter than eight characters throws StringIndexOutOfBoundsException,
            // which the JSONException catch does not handle.
            if(startDate.equals(departDate.substring(0, 8))){
                endDate = DateUtil.getDateByStep(startDate,3);
            } else {
                startDate = DateUtil.getDateByStep(departDate,-1);
                endDate = DateUtil.getDateByStep(departDate,2);
            }
            jsonParam.put("startDate",startDate);
            jsonParam.put("endDate",endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam;
    }

    /**
     * 低价订阅条目的RN参数
     */
    public static JSONObject getInquirePageLowItemRNParams(FlightLowPriceSubscriptionResultItemInformationModel lowItem){
        JSONObject param = new JSONObject();
        // A null item yields an empty JSON object.
        if(lowItem!=null){
            try {
                param.put("id",lowItem.taskId);
                param.put("pstr",lowItem.paramString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return param;
    }

    /**
     * 是否订阅过（参数为空时视为已订阅）
     * @param departCity 出发地
     * @param arriveCity 目的地
     * @param lowPriceSubscriptionList 单程低价订阅列表
     */
    public boolean isSubscribed(FlightCityModel departCity,FlightCityModel arriveCity,
                                ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubscriptionList){
        // Missing input is treated as subscribed, so callers fall back to the list page instead of
        // subscribing.
        if(departCity == null || arriveCity == null || lowPriceSubscriptionList == null){
            return true ;
        }

        for(int i = 0;i < lowPriceSubscriptionList.size(); i++){
            FlightLowPriceSubscriptionResultItemInformationModel itemInformationModel = lowPriceSubscriptionList.get(i);
            // Null entries are skipped, but each non-null entry must have non-null city codes and
            // names, or equalsIgnoreCase throws. A match needs all four fields to agree, ignoring
            // case. The method returns on the first match, and an empty list returns false.
            if(itemInformationModel == null) continue;
            if(itemInformationModel.departCityCode.equalsIgnoreCase(departCity.cityCode)&&
                    itemInformationModel.departCityName.equalsIgnoreCase(departCity.cityName)&&
                    itemInformationModel.arriveCityCode.equalsIgnoreCase(arriveCity.cityCode)&&
                    itemInformationModel.arriveCityName.equalsIgnoreCase(arriveCity.cityName)){
                return true ;
            }
        }
        return false ;

    }

    /**
     * 记录订阅状态埋点
     */
    private void logAttentionState(String isAttention){
        // The map carries only the isAttention flag under the shared c_lp_subscribe code.
        HashMap map = new HashMap();
        map.put("isAttention",isAttention);
        CtripActionLogUtil.logCode("c_lp_subscribe", map);
    }

    /**
     * This is the only way to supply the subscription list that getAirlineAttention checks.
     */
    public void setLowPriceSubList(ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList) {
        this.lowPriceSubList = lowPriceSubList;
    }

    /**
     * Lets the date change after building, because buildSubscribeParams reads departDate for each
     * subscription.
     */
    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    /**
     * Every setter returns the same Builder so calls can be chained. The activity and trace tag
     * are required up front through the constructor.
     */
    public static class Builder {
        LowPriceSubscribeInt callBackInt = null;
        FlightCityModel departCity = null ;
        FlightCityModel arriveCity = null ;
        String departDate = null;
        Activity activity = null ;
        /**
         * Copied as given, so a null tag here replaces the outer class's empty-string default.
         */
        String traceTag = null ;
        public Builder(Activity activity,String traceTag){
            this.activity = activity ;
            this.traceTag = traceTag ;
        }
        public Builder setArriveCity(FlightCityModel arriveCity){
            this.arriveCity = arriveCity ;
            return this ;
        }
        public Builder setDepartCity(FlightCityModel departCity){
            this.departCity = departCity ;
            return this ;
        }
        public Builder setDepartDate(String departDate){
            this.departDate = departDate ;
            return this ;
        }
        public Builder setmCallBackInt(LowPriceSubscribeInt callBackInt){
            this.callBackInt = callBackInt ;
            return this ;
        }
        public FlightLowPriceSubscribeUtil build(){
            return new FlightLowPriceSubscribeUtil(this) ;
        }
    }
    /**
     * getLowPrice supplies the price for the one-tap request. A null or empty value makes
     * performLowPriceSubscribe stop without starting anything.
     */
    public static interface LowPriceSubscribeInt{
        public void registerNativeMethodForRN() ;
        public String getLowPrice() ;
    }

    public LowPriceSubscribeInt getmCallBackInt() {
        return callBackInt;
    }
}
