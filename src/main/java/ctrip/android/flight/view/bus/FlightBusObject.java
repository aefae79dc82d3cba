/*
 * Serves flight jobs requested through the bus by name. doDataJob first logs the job name under an
 * action code, plus the URL for URL handling. It then checks the name against a chain of string
 * constants. Command jobs pass a request entity to one of four business singletons, and navigation
 * jobs pass the context and arguments to a FlightBusProcessor. Lookup and update jobs call
 * database and helper classes directly. Each caller's objects array must match the casts its
 * branch makes, and the URL and async entry points do no work.
 */
package ctrip.android.flight.view.bus;

import android.content.Context;
import android.net.Uri;

import ctrip.android.flight.business.BusinessAirportInfo;
import ctrip.android.flight.business.BusinessFlightCommon;
import ctrip.android.flight.business.BusinessFlight;
import ctrip.android.flight.business.BusinessIntFlight;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.util.AirPortInfoUtil;
import ctrip.android.flight.view.h5.HybridBusinessJob;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.InlandInquireClassNames;
import ctrip.android.flight.view.showboard.ShowBoardDetailViewHelpV2;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.bus.Bus;
import ctrip.business.bus.BusObject;
import ctrip.business.flight.model.FocusFlightModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 提供流程粒度的Data,Url,Async接口
 */
public class FlightBusObject extends BusObject {

    /**
     * getProcesser rebuilds this if it is ever null, so branches reach it only through that
     * method.
     */
    private FlightBusProcessor processer = new FlightBusProcessor();

    public FlightBusObject(String key) {
        super(key);
    }

    /**
     * 处理同步Data业务
     */
    @Override
    public Object doDataJob(Context hostContext, String jobName, Object... objects) {
        // Any failure while logging, such as a bad cast of the URL argument, is swallowed so the
        // job below still runs.
        try {
            HashMap logMap = new HashMap<>();
            logMap.put("bizName", jobName);
            if ("flight/handleURL".equals(jobName) && objects != null && objects.length >= 2) {
                logMap.put("url", ((Uri) objects[1]).toString());
            }
            CtripActionLogUtil.logCode("c_jump_flight", logMap);
        } catch (Exception e) {

        }
        // These first four names are matched ignoring case; every later name must match exactly.
        if ("flight/ExecCommand".equalsIgnoreCase(jobName)) {
            // The processor turns the varargs into a request entity, and the singleton's
            // execCommand result is returned to the caller as is.
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(objects);
            return BusinessFlight.getInstance().execCommand(entity);
        }
        if ("flight/intExecCommand".equalsIgnoreCase(jobName)) {
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(objects);
            return BusinessIntFlight.getInstance().execCommand(entity);
        }
        if ("flight/CommonExecCommand".equalsIgnoreCase(jobName)) {
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(objects);
            return BusinessFlightCommon.getInstance().execCommand(entity);
        }
        if ("flight/airportExecCommand".equals(jobName)) {
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(objects);
            return BusinessAirportInfo.getInstance().execCommand(entity);
        }
        if ("flight/CHECKIN_FROM_SCHE".equals(jobName)) {//签到
            // The order id is read from key p2; p1 is read and thrown away. If objects[0] is
            // missing or not a JSONObject, the id stays 0 and navigation still runs with 0.
            Long orderID = 0L;
            try {
                JSONObject jsonObject = (JSONObject) objects[0];
                jsonObject.optBoolean("p1", false);
                orderID = jsonObject.optLong("p2", 0L);
            } catch (Exception ex) {

            }
            getProcesser().goCheckInFromSchedule(hostContext, orderID);
            return null;
        }
        // Seat booking goes through the same check-in navigation as the branch above, with the
        // same argument handling.
        if ("flight/BOOKSEAT_FROM_SCHE".equals(jobName)) {
            Long orderID = 0L;
            try {
                JSONObject jsonObject = (JSONObject) objects[0];
                jsonObject.optBoolean("p1", false);
                orderID = jsonObject.optLong("p2", 0L);
            } catch (Exception ex) {

            }
            getProcesser().goCheckInFromSchedule(hostContext, orderID);
            return null;
        }
        if ("flight/DYNAMIC_DETAIL_FROM_SCHE".equals(jobName)) {//动态详情 || 航班动态详情
            // Reads p1 to p6 as type, flight code, airports, date and time info; unlike the
            // check-in branches, any failure here skips navigation entirely.
            try {
                JSONObject jsonObject = (JSONObject) objects[0];
                int flightType = jsonObject.optInt("p1", 0);
                String flightCode = jsonObject.optString("p2", "");
                String departCode = jsonObject.optString("p3", "");
                String arriveCode = jsonObject.optString("p4", "");
                String departDate = jsonObject.optString("p5", "");
                String departTimeInfo = jsonObject.optString("p6", "");
                getProcesser().goFlightDynamicDetail(hostContext, flightType, flightCode, departCode, arriveCode, departDate, departTimeInfo);
            } catch (Exception ex) {

            }
            return null;
        }
        if ("flight/FLIGHT_LIST_FROM_VOICE".equals(jobName)) {
            getProcesser().goFlightListFromVoice(hostContext, objects);
            return null;
        }
        if ("flight/ORDERDETAIL_GLOBAL_FROM_SCHE".equals(jobName)) {//全球订单详情 || 航班订单详情
            getProcesser().goGlobalOrderDetail(hostContext, objects);
            return null;
        }
        if ("flight/ORDERDETAIL_FROM_SCHE".equals(jobName)) {//订单详情
            getProcesser().goOrderDetail(hostContext, objects);
            return null;
        }
        // Lookup branches like these return a count, class name or Class object straight to the
        // caller.
        if ("flight/GET_UNREAD_MSG_COUNT".equals(jobName)) {
            return ShowBoardDetailViewHelpV2.getInstance().getMessageTotalCount();
        }
        if ("flight/GET_INQUIRE_CLASSNAME".equals(jobName)) {
            return InlandInquireClassNames.getInquireClassName();
        }
        if ("flight/GET_INQUIRE_CLASS".equals(jobName)) {
            return FlightInquireActivity.class;
        }
        if ("flight/GET_FLIGHT_DYNAMIC_CLASS".equals(jobName)) {
            // Forwards the request to another bus module and returns whatever that module answers.
            return Bus.callData(hostContext, "flightShowBoard/Get_ShowBoardMainClass");
        }
        if ("flight/GET_FLIGHT_CHECKIN_CLASS".equals(jobName)) {
            return Bus.callData(hostContext, "flightCheckIn/Cancel_CheckIn_Activity");
        }
        if ("flight/FLIGHT_CHANGE_FROM_SCHE".equals(jobName)) {//航班变更
            getProcesser().goFlightChange(hostContext, objects);
            return null;
        }
        if ("flight/FLIGHT_REFUND_FROM_SCHE".equals(jobName)) {//退票
            getProcesser().goFlightRefund(hostContext, objects);
            return null;
        }
        if ("flight/FLIGHT_REFUND_GLOBAL_FROM_SCHE".equals(jobName)) {//全球订单退票
            getProcesser().goGlobalFlightRefund(hostContext, objects);
            return null;
        }
        if ("flight/FLIGHT_REBOOK_GLOBAL_FROM_SCHE".equals(jobName)) {//全球订单改签
            getProcesser().goGlobalFlightRebook(hostContext, objects);
            return null;
        }
        if ("flight/FLIGHT_REBOOK_GLOBAL_FROM_COMMON".equals(jobName)) {//全球订单改签
            getProcesser().goGlobalFlightRebookFromCommon(hostContext, objects);
            return null;
        }
        if ("flight/getAirportList".equals(jobName)) {
            return getProcesser().getAirportList(objects);
        }
        if ("flight/getAirportKeywordSearchList".equals(jobName)) {
            return getProcesser().getAirportKeywordSearchList(objects);
        }
        if ("flight/GET_AIRLINE_INFO".equals(jobName)) {
            return getProcesser().getAirlineInfo(objects);
        }
        if ("flight/getLowPriceUrl".equals(jobName)) {
            return getProcesser().getLowPriceUrl(objects);
        }
        if ("flight/skipOrderDetailForTest".equals(jobName)) {
            getProcesser().skipOrderDetailForTest(hostContext, objects);
            return null;
        }
        if ("flight/skipGlobalOrderDetailForTest".equals(jobName)) {
            getProcesser().skipGlobalOrderDetailForTest(hostContext, objects);
            return null;
        }
        if ("flight/skipFlightIncrementStaticDataTest".equals(jobName)) {
            getProcesser().skipFlightIncrementStaticDataTest();
            return null;
        }
        if ("flight/voiceSkip".equals(jobName)) {//语音搜索跳转
            getProcesser().voiceSkip(hostContext, objects);
            return null;
        }
        if ("flight/h5_makeUrl".equals(jobName)) {
            return getProcesser().makeH5Url(objects);
        }
        if ("flight/getReceiverClass".equals(jobName)) {
            return getProcesser().getReceiverClass(objects);
        }
        if ("flight/getNinetyCalendarFragment".equals(jobName)) {
            return getProcesser().getNinetyCalendarFragment(objects);
        }
        if ("flight/getCityModelByStr".equals(jobName)) {
            return getProcesser().getCityModelByStr(objects);
        }
        if ("flight/updateDataOfCompany".equals(jobName)) {
            // The update branches do not return here; no later name matches, so the call ends at
            // the final null. Cast or database errors are not caught and reach the caller.
            FlightDBUtils.updateTableFlightCompany((ArrayList) objects[0]);
        }
        if ("flight/updateDataOfStrategy".equals(jobName)) {
            FlightDBUtils.updateAirportStrategy((ArrayList) objects[0]);
        }
        if ("flight/updateDataOfCity".equals(jobName)) {
            FlightDBUtils.updateTableFlightCity((ArrayList) objects[0]);
        }
        if ("flight/updateDataOfGlobalCity".equals(jobName)) {
            FlightDBUtils.updateTableIntlFlightCity((ArrayList) objects[0]);
        }
        if ("flight/updateDataOfCrafType".equals(jobName)) {
            FlightDBUtils.updateTableCrafType((ArrayList) objects[0]);
        }
        if ("flight/resetDataOfAirportInfo".equals(jobName)) {
            // Resets the cached airport helper, presumably after the stored airport data is
            // replaced.
            AirPortInfoUtil.getInstance().reset();
        }
        if ("flight/getCityList".equals(jobName)) {
            return getProcesser().getCityList(objects);
        }
        if ("flight/addFocus".equals(jobName)) {
            // Like the update branches, this and savePsgCard fall through to the final null.
            FlightDBUtils.addFocusFlights((FocusFlightModel) objects[0]);
        }
        if ("flight/savePsgCard".equals(jobName)) {
            getProcesser().savePsgCard(objects);
        }
        if ("flight/getGateState".equals(jobName)) {
            return FlightDBUtils.getBordingGateStateByCode((Integer) objects[0]);
        }
        if ("flight/getCityModelForDest".equals(jobName)) {
            return FlightDBUtils.getFlightCityLikeDestinationCityName((String) objects[0]);
        }
        if ("flight/getLowPriceUnReadCount".equals(jobName)) {
            return FlightDBUtils.getLowPriceNoReadCount();
        }
        if ("flight/getAirportStrategyList".equals(jobName)) {
            return getProcesser().getAirportStrategyList(objects);
        }
        if ("flight/getSearchMonthCount".equals(jobName)) {
            return FlightDBUtils.getSearchDate((Integer) objects[0]);
        }

        if ("flight/hybridBusinessJob".equals(jobName)) {
            // A new job object is built on every call; none is cached.
            return new HybridBusinessJob();
        }
        if ("flight/pushIntlFlightFromHomePage".equals(jobName)) {
            getProcesser().pushIntlFlightFromHomePage(hostContext);
            return null;
        }
        if ("flight/handleURL".equals(jobName)) {
            // Expects the URL string first and the Uri second, the same Uri that was logged at the
            // top.
            String url = (String) objects[0];
            Uri uri = (Uri) objects[1];
            return getProcesser().handleURL(hostContext, url, uri);
        }
        // Unknown job names end here, as do the update and save branches that have no return of
        // their own.
        return null;
    }

    /**
     * 执行URL业务
     *
     * @param context hostContext
     * @param url     业务URL
     */
    @Override
    public Object doURLJob(Context context, String url) {
        // URL jobs are not handled; every call returns null.
        return null;
    }

    /**
     * 处理异步URL业务
     */
    @Override
    public void doAsyncURLJob(Context hostContext, String jobName, AsyncCallResultListener complete) {

    }

    /**
     * 处理异步Data业务
     */
    @Override
    public void doAsyncDataJob(Context hostContext, String jobName, AsyncCallResultListener callback, Object... objects) {

    }

    /**
     * Creates the processor on demand if the field is null, then returns the one held instance.
     */
    private FlightBusProcessor getProcesser() {
        if (processer == null) {
            processer = new FlightBusProcessor();
        }
        return processer;
    }
}
