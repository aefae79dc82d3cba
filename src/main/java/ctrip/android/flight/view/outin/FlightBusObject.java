/*
 * Routes named requests from the app's bus to flight business code and screens, by matching a
 * string method name in doDataJob. Request-command names wrap the arguments into a request entity,
 * run it on one of five business singletons and return that result. Navigation and database-update
 * names act for their side effect and return null. Lookup names return a value or an Activity
 * class. Requests are taken only through the synchronous data path: the async and URL entry points
 * do no work.
 */
package ctrip.android.flight.view.outin;

import android.content.Context;

import ctrip.android.flight.business.BusinessAirportInfo;
import ctrip.android.flight.business.BusinessCarProduct;
import ctrip.android.flight.business.BusinessFlightCommon;
import ctrip.android.flight.business.BusinessFlight;
import ctrip.android.flight.business.BusinessIntFlight;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.util.AirPortInfoUtil;
import ctrip.android.flight.view.checkin.FlightCheckinMainActivity;
import ctrip.android.flight.view.h5.FlightH5Job;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.InlandInquireHelper;
import ctrip.android.flight.view.showboard.FlightDynamicMainActivity;
import ctrip.android.flight.view.showboard.FlightDynamicStatusHelper;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.bus.BusObject;
import ctrip.business.flight.model.FocusFlightModel;

import java.util.ArrayList;

public class FlightBusObject extends BusObject {
    /**
     * Created eagerly, and re-created by getProcesser if it is ever null, so every branch can call
     * getProcesser without a null check.
     */
    private FlightBusProcesser processer = new FlightBusProcesser();
    public FlightBusObject(String busObjectName)

    {
        super(busObjectName);
    }


    /**
     * Lazy guard around the processer field. It builds a new FlightBusProcesser only when the
     * field is null and reuses the existing one otherwise.
     */
    private FlightBusProcesser getProcesser() {
         if (processer == null)
        {
            processer = new FlightBusProcesser();
        }
        return processer;
    }

    /**
     * 子类实现，处理需要异步调用的逻辑
     */
    @Override
    public void doAsyncDataJob(Context context, String methodName, AsyncCallResultListener listener, Object... args) {
    }

    /**
     * Tries each name in turn and runs only the first match. Names that match nothing return null,
     * and so does every branch that has no return of its own. The caller must supply args that fit
     * the casts its branch makes. For example, the update branches read args[0] as an ArrayList,
     * so an empty args array throws instead of returning.
     */
    @Override
    public Object doDataJob(Context context, String methodName, Object... args) {

        // Four command names are compared ignoring case, so "FLIGHT/EXECCOMMAND" still reaches
        // this branch. The airport command and all later names must match exactly;
        // "flight/AirportExecCommand" falls through to null.
        if ("flight/ExecCommand".equalsIgnoreCase(methodName))
        {
            // The five command branches share this shape. The processer turns args into a
            // BusinessRequestEntity, and the branches differ only in which business singleton
            // executes it.
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(args);
            return BusinessFlight.getInstance().execCommand(entity);
        }
        else if ("flight/intExecCommand".equalsIgnoreCase(methodName))
        {
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(args);
            return BusinessIntFlight.getInstance().execCommand(entity);
        }
        else if ("flight/CommonExecCommand".equalsIgnoreCase(methodName))
        {
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(args);
            return BusinessFlightCommon.getInstance().execCommand(entity);
        }
        else if ("flight/carProductExecCommand".equalsIgnoreCase(methodName))
        {
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(args);
            return BusinessCarProduct.getInstance().execCommand(entity);
        }
        else if ("flight/airportExecCommand".equals(methodName))
        {
            BusinessRequestEntity entity = (BusinessRequestEntity) getProcesser().getRequestEntity(args);
            return BusinessAirportInfo.getInstance().execCommand(entity);
        }
        else if ("flight/CHECKIN_FROM_SCHE".equals(methodName))
        {
            // Screen jumps launch through the processer with the caller's context and then fall
            // through to the final null.
            getProcesser().gotoCheckin(context, args);
        }
        else if ("flight/BOOKSEAT_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoBookSeat(context, args);
        } else if ("flight/DYNAMIC_DETAIL_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoDynamicDetail(context, args);
        }
        else if ("flight/FLIGHT_LIST_FROM_VOICE".equals(methodName))
        {
            getProcesser().gotoFlightListFromVoice(context, args);
        }
        else if ("flight/ORDERDETAIL_GLOBAL_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoGlobalOrderDetail(context, args);
        }
        else if ("flight/ORDERDETAIL_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoOrderDetail(context, args);
        }
        else if ("flight/GET_UNREAD_MSG_COUNT".equals(methodName))
        {
            // Returns the helper's unread count directly, with no args read.
            return FlightDynamicStatusHelper.getInstance().getUnreadMsgCount();
        }
        else if ("flight/GET_INQUIRE_CLASSNAME".equals(methodName))
        {
            return InlandInquireHelper.getInquireClassName();
        }
        else if ("flight/GET_INQUIRE_CLASS".equals(methodName))
        {
            // Hands out Activity classes so callers can build intents through the bus.
            // CtripFocusUpdateReceiver asks for "flight/GET_INQUIRE_CLASS" to aim its notification
            // tap here.
            return FlightInquireActivity.class;
        }
        else if ("flight/GET_FLIGHT_DYNAMIC_CLASS".equals(methodName))
        {
            return FlightDynamicMainActivity.class;
        }
        else if ("flight/GET_FLIGHT_CHECKIN_CLASS".equals(methodName))
        {
            return FlightCheckinMainActivity.class;
        }
        else if ("flight/FLIGHT_CHANGE_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoChange(context, args);
        }
        else if ("flight/FLIGHT_REFUND_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoRefund(context, args);
        }
        else if ("flight/FLIGHT_REFUND_GLOBAL_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoGlobalRefund(context, args);
        }
        else if ("flight/FLIGHT_REBOOK_GLOBAL_FROM_SCHE".equals(methodName))
        {
            getProcesser().gotoGlobalRebook(context, args);
        }
        else if ("flight/FLIGHT_REBOOK_GLOBAL_FROM_COMMON".equals(methodName))
        {
            getProcesser().gotoGlobalRebookFromCommon(context, args);
        }
        else if ("flight/getAirportList".equals(methodName))
        {
            return getProcesser().getAirportList(args);
        }
        else if ("flight/getAirportKeywordSearchList".equals(methodName))
        {
            return getProcesser().getAirportKeywordSearchList(args);
        }
        else if ("flight/GET_AIRLINE_INFO".equals(methodName))
        {
            return getProcesser().getAirlineInfo(args);
        }
        else if ("flight/getLowPriceUrl".equals(methodName))
        {
            return getProcesser().getLowPriceUrl(args);
        }
        else if ("flight/skipOrderDetailForTest".equals(methodName))
        {
            getProcesser().skipOrderDetailForTest(context, args);
        }
        else if ("flight/skipGlobalOrderDetailForTest".equals(methodName))
        {
            getProcesser().skipGlobalOrderDetailForTest(context, args);
        }
        else if ("flight/skipFlightIncrementStaticDataTest".equals(methodName))
        {
            getProcesser().skipFlightIncrementStaticDataTest();
        }
        else if ("flight/voiceSkip".equals(methodName))
        {
            getProcesser().voiceSkip(context, args);
        }
        else if ("flight/h5_makeUrl".equals(methodName))
        {
            return getProcesser().makeH5Url(args);
        }
        else if ("flight/getReceiverClass".equals(methodName))
        {
            return getProcesser().getReceiverClass(args);
        }
        else if ("flight/getNinetyCalendarFragment".equals(methodName))
        {
            return getProcesser().getNinetyCalendarFragment(args);
        }
        else if ("flight/getCityModelByStr".equals(methodName)) {
            return getProcesser().getCityModelByStr(args);
        } else if ("flight/updateDataOfCompany".equals(methodName)) {
            // Each table update takes its whole data set as the ArrayList in args[0]. Nothing is
            // returned to the caller.
            FlightDBUtils.updateTableFlightCompany((ArrayList<?>) args[0]);
        } else if ("flight/updateDataOfStrategy".equals(methodName)) {
            FlightDBUtils.updateAirportStrategy((ArrayList<?>) args[0]);
        } else if ("flight/updateDataOfCity".equals(methodName)) {
            FlightDBUtils.updateTableFlightCity((ArrayList<?>) args[0]);
        } else if ("flight/updateDataOfGlobalCity".equals(methodName)) {
            FlightDBUtils.updateTableIntlFlightCity((ArrayList<?>) args[0]);
        } else if ("flight/updateDataOfCrafType".equals(methodName)) {
            FlightDBUtils.updateTableCrafType((ArrayList<?>) args[0]);
        } else if ("flight/resetDataOfAirportInfo".equals(methodName)) {
            // Resets the airport-info singleton with no arguments.
            AirPortInfoUtil.getInstance().reset();
        } else if ("flight/getCityList".equals(methodName)) {
            return getProcesser().getCityList(args);
        } else if ("flight/addFocus".equals(methodName)) {
            FlightDBUtils.addFocusFlights((FocusFlightModel) args[0]);
        } else if ("flight/savePsgCard".equals(methodName)) {
            getProcesser().savePsgCard(args);
        } else if ("flight/getGateState".equals(methodName)) {
            return FlightDBUtils.getBordingGateStateByCode((Integer) args[0]);
        } else if ("flight/getCityModelForDest".equals(methodName)) {
            return FlightDBUtils.getFlightCityLikeDestinationCityName((String) args[0]);
        } else if ("flight/getLowPriceUnReadCount".equals(methodName)) {
            return FlightDBUtils.getLowPriceNoReadCount();
        } else if ("flight/getAirportStrategyList".equals(methodName)) {
            return getProcesser().getAirportStrategyList(args);
        } else if ("flight/getSearchMonthCount".equals(methodName)) {
            return FlightDBUtils.getSearchDate((Integer) args[0]);
        } else if ("flight/hybridBusinessJob".equals(methodName)) {
            // A new FlightH5Job is built on every call; no instance is shared.
            return new FlightH5Job();
        } else if ("flight/pushIntlFlightFromHomePage".equals(methodName)) {
            getProcesser().pushIntlFlightFromHomePage(context);
        }
        // Shared exit for unmatched names and for every action branch.
        return null;
    }

    /**
     * 子类实现，处理需要异步调用的逻辑
     */
    @Override
    public void doAsyncURLJob(Context context, String methodName, AsyncCallResultListener listener) {

    }

    /**
     * 子类实现，处理同步调用的逻辑
     */
    @Override
    public Object doURLJob(Context context, String methodName) {
        // URL-style jobs are not handled; every name yields null.
        return null;
    }
}
