/*
 * Static helpers for flight trace logging. They choose which FlightLogTranceTypeEnum a list or
 * search screen reports under, build shared parameter maps for inland and international list
 * traces, and stamp times in one fixed pattern and zone. They also send some traces directly
 * through CtripActionLogUtil.logTrace. FlightLogTracker timestamps its entries with getCurrentTime
 * and parses the sold-out dialog times with LOG_TIMESTAMP_FORMAT, so the writer and the parser
 * stay in step only while both use that pattern. The prefix getters build per-request entry keys
 * by joining a caller prefix to one of the name constants.
 */
package ctrip.android.flight.view.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

public class FlightLogTraceUtil {
    /**
     * String keys for trace entries and event codes, sent exactly as spelled, so changing a value
     * changes the logged data. Nine of them are also suffixes for the prefix getters below.
     */
    public static final String FILL_VIEWMODEL_FINISH_TIME = "fillViewModelFinishTime";
    public static final String SEND_REQUEST_START_TIME = "sendRequestStartTime";
    public static final String SERVICE_SUCCESS_CALL_BACK_START_TIME = "serviceSuccessCallBackStartTime";
    public static final String VIEW_RELOAD_FINISH_TIME = "viewReloadFinishTime";
    public static final String SERVICE_FAILED_CALL_BACK_START_TIME = "serviceFailedCallBackStartTime";
    public static final String ERROR_CODE_BY_EXCEPTION = "errorCodeByException";
    public static final String ERROR_CODE_FROM_SERVER = "errorCodefromServer";
    public static final String RESULT_CODE_FROM_SERVER = "resultCodeFromServer";
    public static final String TOUCH_BEGIN_TIME = "touchBeginTime";
    public static final String TOUCH_END_TIME = "touchEndTime";
    public static final String BUILD_REQUEST_FINISH_TIME = "buildRequestFinishTime";
    /**
     * sendRecord needs both sold-out dialog keys in the FLIGHT_SOLD_OUT_DIALOG trace: it turns
     * them into one duration and drops the trace if either is missing.
     */
    public static final String DIALOG_SOLD_OUT_SHOW_TIME = "dialogSoldOutShowTime";
    public static final String DIALOG_SOLD_OUT_CLOSE_TIME = "dialogSoldOutCloseTime";
    public static final String SERVICE_START_TIME = "serviceStartTime";
    public static final String SERVICE_END_TIME = "serviceEndTime";
    public static final String PAGE_STOP_TIME = "pageStopTime";
    public static final String PAGE_RESUME_TIME = "pageResumeTime";
    public static final String PAGE_END_TIME = "pageEndTime";
    public static final String MESSAGE_TOKEN = "messageToken";
    public static final String CODE_FLT_INLAND_LIST_WAKEUP_FIRST = "flt_inland_list_wakeup_first";
    public static final String CODE_FLT_INLAND_LIST_WAKEUP_FINAL = "flt_inland_list_wakeup_final";
    public static final String CODE_FLT_SEARCH_WAKEUP_FIRST = "flt_search_wakeup_first";
    public static final String CODE_FLT_SEARCH_WAKEUP_FINAL = "flt_search_wakeup_final";
    public static final String CODE_FLT_INTL_LIST_WAKEUP_FIRST = "flt_intl_list_wakeup_first";
    public static final String CODE_FLT_INTL_LIST_WAKEUP_FINAL = "flt_intl_list_wakeup_final";
    public static final String JUMP_FINISH_TIME = "jumpFinishTime";
    public static final String PAY_TOTAL_COUNT = "payTotalCount";
    public static final String PAY_FAILED_COUNT = "payFailedCount";
    public static final String PRESEARCHTPYE = "preSearchType";
    /**
     * getCurrentTime writes timestamps with this pattern and sendRecord parses them with it, so
     * any change affects both the writing and the parsing.
     */
    public static final String LOG_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss SSS";

    /**
     * Sends the current time as Ts and the guid as Guid under eventid. A null or empty guid sends
     * nothing, and eventid is not checked.
     */
    public static void logADPerformTrace(String eventid, String guid) {
        if (!StringUtil.emptyOrNull(guid)) {
            JSONObject json = new JSONObject();
            json.put("Ts", getCurrentTime());
            json.put("Guid", guid);
            CtripActionLogUtil.logTrace(eventid, json);
        }
    }


    /**
     * Index 1 counts as the return leg. For RT, index 1 picks a FOR_RETURN key and any other index
     * picks a FOR_GO key; a null bean gives null.
     */
    public static FlightLogTranceTypeEnum getLogTypeAtFlightSender(IntFlightListBaseCacheBean cacheBean, boolean isInland) {
        if (cacheBean == null) {
            return null;
        } else {
            boolean isFromResult = cacheBean.currentSegmentIndex == 1 ? true : false;
            return getLogType(cacheBean.tripType, isInland, isFromResult);
        }
    }


    public static FlightLogTranceTypeEnum getLogTypeAtFlightSender(FlightListBaseCacheBean cacheBean, boolean isInland) {
        FlightLogTranceTypeEnum typeEnum = null;
        if (cacheBean == null) {
            return null;
        } else {
            // Here the return leg is decided by class: either return cache bean type counts as
            // coming from the result list.
            boolean isFromResult = (cacheBean instanceof FlightListReturnCacheBeanV2) || (cacheBean instanceof FlightListReturnCacheBean);
            typeEnum = getLogType(cacheBean.tripType, isInland, isFromResult);
        }
        return typeEnum;
    }


    public static FlightLogTranceTypeEnum getLogTypeAtInquireFragment(FlightInquireCacheBean searchModel, boolean isInland) {
        if (searchModel == null) {
            return null;
        } else {
            // The search page is never the return leg, so an RT search always maps to a FOR_GO
            // key.
            return getLogType(searchModel.tripType, isInland, false);
        }
    }

    /**
     * MT gives FLIGHT_MULTIPLE_LIST_KEY whatever the flags are, and OW picks the inland or
     * international list key. RT depends on both flags: for example, RT with isInland false and
     * isFromResult true gives FLIGHT_INTL_LIST_FOR_RETURN_KEY. A null or other trip type gives
     * null, which FlightLogTracker's add and send methods silently ignore.
     */
    public static FlightLogTranceTypeEnum getLogType(TripTypeEnum tripType, boolean isInland, boolean isFromResult) {
        if (tripType == TripTypeEnum.MT) {
            return FlightLogTranceTypeEnum.FLIGHT_MULTIPLE_LIST_KEY;
        } else if (tripType == TripTypeEnum.RT) {
            if (isInland) {
                return isFromResult ? FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY : FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_GO_KEY;
            } else {
                return isFromResult ? FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY : FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_GO_KEY;
            }
        } else if (tripType == TripTypeEnum.OW) {
            return isInland ? FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_KEY : FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_KEY;
        }
        return null;
    }

    /**
     * 进国内列表埋点,给其他埋点统一添加一些公用的参数
     */
    public static HashMap<String, Object> createInlandListExtraParams(FlightListBaseCacheBean cacheModel) {
        // cacheModel, its departCity, its arriveCity and its tripType must be non-null; a null
        // tripType makes the switch throw.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("departCity", cacheModel.departCity.cityName);
        hashMap.put("arriveCity", cacheModel.arriveCity.cityName);
        hashMap.put("departDate", cacheModel.departDate);
        int segmentNo = 0;
        switch (cacheModel.tripType) {
            case OW:
                hashMap.put("tripType", "OW");
                segmentNo = 1;
                break;
            case RT:
                hashMap.put("tripType", "RT");
                hashMap.put("arriveDate", cacheModel.returnDate);
                // Only a FlightListReturnCacheBean counts as the second leg here and reports 2;
                // every other RT model reports 1.
                segmentNo = cacheModel instanceof FlightListReturnCacheBean ? 2 : 1;
                break;
            case MT:
                hashMap.put("tripType", "MT");
                // MT reports segment 0. A trip type outside the three cases also leaves segmentNo
                // at 0 and adds no tripType entry.
                segmentNo = 0;
                break;
        }
        // segmentNo goes out as a string, and serviceOrder is always "1" for inland lists.
        hashMap.put("segmentNo", segmentNo + "");
        hashMap.put("serviceOrder", "1");
        return hashMap;
    }

    /**
     * 进国际列表埋点,给其他埋点统一添加一些公用的参数
     */
    public static HashMap<String, Object> createIntlListExtraParams(IntFlightListBaseCacheBean cacheModel, String serverOrder) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Any exception, such as a null list or an index out of range, is swallowed, and the map
        // is returned with whatever was put before the exception.
        try {
            hashMap.put("departCity", cacheModel.segmentList.get(cacheModel.currentSegmentIndex).departCity.cityModel.cityName);
            hashMap.put("arriveCity", cacheModel.segmentList.get(cacheModel.currentSegmentIndex).arriveCity.cityModel.cityName);
            hashMap.put("departDate", cacheModel.segmentList.get(cacheModel.currentSegmentIndex).departDate);
            // arriveDate is taken from the next segment's departDate when one exists: with two
            // segments, index 0 gets segment 1's date and index 1 gets no arriveDate.
            if (cacheModel.segmentList.size() - 1 > cacheModel.currentSegmentIndex) {
                hashMap.put("arriveDate", cacheModel.segmentList.get(cacheModel.currentSegmentIndex + 1).departDate);
            }
            switch (cacheModel.tripType) {
                case OW:
                    hashMap.put("tripType", "OW");
                    break;
                case RT:
                    hashMap.put("tripType", "RT");
                    break;
                case MT:
                    hashMap.put("tripType", "MT");
                    break;
            }
            // segmentNo is one-based, so index 0 reports "1". serviceOrder comes from the caller,
            // unlike the fixed "1" in the inland map.
            hashMap.put("segmentNo", (cacheModel.currentSegmentIndex + 1) + "");
            hashMap.put("serviceOrder", serverOrder);
        } catch (Exception e) {

        }
        return hashMap;
    }


    public static String getCurrentTime() {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. The
        // fixed zone makes every device write the same wall-clock time whatever its local zone.
        SimpleDateFormat format = new SimpleDateFormat(LOG_TIMESTAMP_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));//北京时间
        return format.format(DateUtil.getCurrentCalendar().getTime());
    }

    /**
     * Each getter joins the prefix, an underscore and one constant: prefix "list" gives
     * "list_sendRequestStartTime", and a null prefix gives "null_sendRequestStartTime".
     */
    public static String getSendRequestStartTime(String prefix) {
        return prefix + "_" + SEND_REQUEST_START_TIME;
    }

    public static String getServiceSuccessCallBackStartTime(String prefix) {
        return prefix + "_" + SERVICE_SUCCESS_CALL_BACK_START_TIME;
    }

    public static String getServiceFailedCallBackStartTime(String prefix) {
        return prefix + "_" + SERVICE_FAILED_CALL_BACK_START_TIME;
    }

    public static String getErrorCodeByException(String prefix) {
        return prefix + "_" + ERROR_CODE_BY_EXCEPTION;
    }

    public static String getErrorCodeFromServer(String prefix) {
        return prefix + "_" + ERROR_CODE_FROM_SERVER;
    }

    public static String getResultCodeFromServer(String prefix) {
        return prefix + "_" + RESULT_CODE_FROM_SERVER;
    }

    public static String getBuildRequestFinishTime(String prefix) {
        return prefix + "_" + BUILD_REQUEST_FINISH_TIME;
    }

    public static String getFillViewmodelFinishStartTime(String prefix) {
        return prefix + "_" + FILL_VIEWMODEL_FINISH_TIME;
    }

    public static String getViewReloadFinishTime(String prefix) {
        return prefix + "_" + VIEW_RELOAD_FINISH_TIME;
    }

    /**
     * record qte building service
     */
    public static void recordQteService(IntFlightOrderCacheBean bookingCacheModel) {
        // Builds {"QTE":[fields], "Trigger":"Exit"} and sends it under the
        // FLIGHT_BOOKING_BASICEXIT_KEY event key. A null qTEInfoModel or bookQueryResult throws
        // before the send, and the catch only prints the exception, so nothing is logged.
        JSONObject eleObj = new JSONObject();
        JSONArray eleArray = new JSONArray();
        JSONObject eleDataObj = new JSONObject();
        try {
            eleDataObj.put("IsSpliteTicket", "N");
            // IsChangePrice mixes flags and text: "Y" on a price change, otherwise "N" when
            // serviceFailReason is empty, otherwise the reason text itself.
            if (bookingCacheModel.qTEInfoModel.isPriceChange) {
                eleDataObj.put("IsChangePrice", "Y");
            } else if (TextUtils.isEmpty(bookingCacheModel.qTEInfoModel.serviceFailReason)) {
                eleDataObj.put("IsChangePrice", "N");
            } else {
                eleDataObj.put("IsChangePrice", bookingCacheModel.qTEInfoModel.serviceFailReason);
            }
            eleDataObj.put("PriceGap", bookingCacheModel.qTEInfoModel.priceGap);
            eleDataObj.put("UserChoice", bookingCacheModel.qTEInfoModel.qteCustomerChoice);
            // An ordinal follows declaration order, so reordering bookQueryResult's enum changes
            // the logged numbers.
            eleDataObj.put("QTERequestType", bookingCacheModel.qTEInfoModel.bookQueryResult.ordinal());
            eleDataObj.put("PreChangedPrice", bookingCacheModel.qTEInfoModel.oldPrice);
            eleDataObj.put("ChangedPrice", bookingCacheModel.qTEInfoModel.qtedPrice);
            eleArray.add(eleDataObj);
            eleObj.put("QTE", eleArray);
            eleObj.put("Trigger", "Exit");
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_BOOKING_BASICEXIT_KEY.getKey(), eleObj);
            LogUtil.d("trace_debug_qte", eleObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs a service's round trip (code, time since startTime, success or fail, error); the log is
     * FlightLogTrackerUtil's.
     */
    public static void recordServicePerformance(BusinessResponseEntity entity, String logKey, long startTime, boolean isSuccess) {
        FlightLogTrackerUtil.recordServicePerformance(entity, logKey, startTime, isSuccess);
    }
}
