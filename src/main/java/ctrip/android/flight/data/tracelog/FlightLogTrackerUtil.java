/*
 * Supplies shared field-name constants and helpers for flight trace logging: a timestamp formatter
 * fixed to Asia/Shanghai, builders that prefix a field name with a caller tag, a mapping from trip
 * type and page to a FlightLogTrackerTypeEnum, and two recordServicePerformance overloads that log
 * a service call's elapsed time and error under "o_service_performance". All methods are static
 * and keep no state.
 */
package ctrip.android.flight.data.tracelog;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

public class FlightLogTrackerUtil {
	// log上传时间格式
	public static final String LOG_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss SSS";

	// 点击时间
	public static final String TOUCH_BEGIN_TIME = "touchBeginTime";
	public static final String TOUCH_END_TIME = "touchEndTime";

	// 生命周期时间
	public static final String PAGE_STOP_TIME = "pageStopTime";
	public static final String PAGE_RESUME_TIME = "pageResumeTime";
	public static final String PAGE_END_TIME = "pageEndTime";

	// 开始传递控制时间
	public static final String JUMP_FINISH_TIME = "jumpFinishTime";
	// 填充完model时间
	public static final String FILL_VIEWMODEL_FINISH_TIME = "fillViewModelFinishTime";
	// 异步通知view刷新的时间
	public static final String VIEW_RELOAD_FINISH_TIME = "viewReloadFinishTime";

	// 发送服务时间
	public static final String SERVICE_START_TIME = "serviceStartTime";
	// 成功回调时间
	public static final String SERVICE_SUCCESS_CALL_BACK_START_TIME = "serviceSuccessCallBackStartTime";
	// 失败回调startime
	public static final String SERVICE_FAILED_CALL_BACK_START_TIME = "serviceFailedCallBackStartTime";
	// 回调发出结束的通知时间
	public static final String SERVICE_END_TIME = "serviceEndTime";

	// 开始发送请求
	public static final String SEND_REQUEST_START_TIME = "sendRequestStartTime";
	// 构造请求完成时间
	public static final String BUILD_REQUEST_FINISH_TIME = "buildRequestFinishTime";

	// 回调treenode中包含的serverCode
	public static final String MESSAGE_TOKEN = "messageToken";
	// exception or timeout jce 内错误码
	public static final String ERROR_CODE_BY_EXCEPTION = "errorCodeByException";
	// code by server jce 内错误码
	public static final String ERROR_CODE_FROM_SERVER = "errorCodefromServer";
	// 回调treenode中的status
	public static final String RESULT_CODE_FROM_SERVER = "resultCodeFromServer";

	//国内唤醒
	public static final String CODE_FLT_INLAND_LIST_WAKEUP_FIRST = "flt_inland_list_wakeup_first";
	public static final String CODE_FLT_INLAND_LIST_WAKEUP_FINAL = "flt_inland_list_wakeup_final";

	//国际唤醒
	public static final String CODE_FLT_INTL_LIST_WAKEUP_FIRST = "flt_intl_list_wakeup_first";
	public static final String CODE_FLT_INTL_LIST_WAKEUP_FINAL = "flt_intl_list_wakeup_final";

	//搜索dialog
	public static final String CODE_FLT_SEARCH_WAKEUP_FIRST = "flt_search_wakeup_first";
	public static final String CODE_FLT_SEARCH_WAKEUP_FINAL = "flt_search_wakeup_final";

	// 预订前的多种属性字段
	public static final String PRESEARCHTPYE = "preSearchType";
	// 支付总次数
	public static final String PAY_TOTAL_COUNT = "payTotalCount";
	// 支付失败次数
	public static final String PAY_FAILED_COUNT = "payFailedCount";
	// 售罄弹框显示时间
	public static final String DIALOG_SOLD_OUT_SHOW_TIME = "dialogSoldOutShowTime";
	// 售罄弹框关闭时间
	public static final String DIALOG_SOLD_OUT_CLOSE_TIME = "dialogSoldOutCloseTime";

	/**
	 * AD性能测试数据
	 * 
	 * @param logCode 埋点key
	 * @param guid 一般为启动时间或搜索时间
	 */
	public static void logADPerformTrace(String logCode, String guid) {
		// Logs nothing when guid is null or empty; otherwise it sends a fastjson object holding
		// Ts, the current formatted time, and Guid.
		if (!StringUtil.emptyOrNull(guid)) {
			JSONObject properties = new JSONObject();
			properties.put("Ts", getCurrentTime());
			properties.put("Guid", guid);
			FlightActionLogUtil.logDevTrace(logCode, properties);
		}
	}

	//获取国内列表页日志类型
	public static FlightLogTrackerTypeEnum getLogTypeAtInquireFragment(FlightInquireCacheBean inquireCache, boolean isListPage) {
		FlightLogTrackerTypeEnum logType = null;
		// A null cache yields null; otherwise the trip type decides with isReturn fixed to false,
		// so round trips get only the go-direction keys.
		if (inquireCache == null) {
			return logType;
		}

		return getLogType(inquireCache.tripType, isListPage, false);
	}

	//获取列表页日志类型
	public static FlightLogTrackerTypeEnum getLogType(TripTypeEnum tripType, boolean isListPage, boolean isReturn) {
		FlightLogTrackerTypeEnum logType = null;
		// Trip types other than MT, RT and OW leave logType null. Round trips pick the INLAND go
		// or return keys when isListPage is true and the INTL ones otherwise; e.g. RT with
		// isListPage false and isReturn true gives FLIGHT_INTL_LIST_FOR_RETURN_KEY.
		if (tripType == TripTypeEnum.MT) {
			//多程首页或列表页
			logType = FlightLogTrackerTypeEnum.FLIGHT_MULTIPLE_LIST_KEY;
		} else if(tripType == TripTypeEnum.RT){
			//如果是往返列表
			if (isListPage) {
				if (isReturn) {
					logType = FlightLogTrackerTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY;
				} else {
					logType = FlightLogTrackerTypeEnum.FLIGHT_INLAND_LIST_FOR_GO_KEY;
				}
			} else {
				//如果是往返首页
				if (isReturn) {
					logType = FlightLogTrackerTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY;
				} else {
					logType = FlightLogTrackerTypeEnum.FLIGHT_INTL_LIST_FOR_GO_KEY;
				}
			}
		}else if (tripType == TripTypeEnum.OW) {
			// One-way ignores isReturn: a list page gives FLIGHT_INLAND_LIST_KEY, otherwise
			// FLIGHT_INTL_LIST_LOG_KEY.
			if (isListPage) {
				logType = FlightLogTrackerTypeEnum.FLIGHT_INLAND_LIST_KEY;
			} else {
				logType = FlightLogTrackerTypeEnum.FLIGHT_INTL_LIST_LOG_KEY;
			}
		}

		return logType;
	}

	public static String getCurrentTime() {
		// A new formatter is built on each call, so concurrent callers share no SimpleDateFormat
		// state; the text follows LOG_TIMESTAMP_FORMAT to the millisecond, in Asia/Shanghai time
		// whatever the device zone.
		SimpleDateFormat formatter = new SimpleDateFormat(LOG_TIMESTAMP_FORMAT);
		TimeZone zone = TimeZone.getTimeZone("Asia/Shanghai");
		formatter.setTimeZone(zone);
		// The instant comes from DateUtil.getCurrentCalendar, not from System.currentTimeMillis
		// directly.
		return formatter.format(DateUtil.getCurrentCalendar().getTime());
	}

	/**
	 * Each prefix helper joins the tag and the field name with an underscore, e.g. "list" gives
	 * "list_sendRequestStartTime"; a null prefix gives "null_" plus the field name, by string
	 * concatenation.
	 */
	public static String getSendRequestStartTime(String preFix) {
		return preFix + "_" + SEND_REQUEST_START_TIME;
	}

	public static String getServiceSuccessCallBackStartTime(String preFix) {
		return preFix + "_" + SERVICE_SUCCESS_CALL_BACK_START_TIME;
	}

	public static String getServiceFailedCallBackStartTime(String preFix) {
		return preFix + "_" + SERVICE_FAILED_CALL_BACK_START_TIME;
	}

	public static String getErrorCodeByException(String preFix) {
		return preFix + "_" + ERROR_CODE_BY_EXCEPTION;
	}

	public static String getErrorCodeFromServer(String preFix) {
		return preFix + "_" + ERROR_CODE_FROM_SERVER;
	}

	public static String getResultCodeFromServer(String preFix) {
		return preFix + "_" + RESULT_CODE_FROM_SERVER;
	}

	public static String getBuildRequestFinishTime(String preFix) {
		return preFix + "_" + BUILD_REQUEST_FINISH_TIME;
	}

	public static String getFillViewmodelFinishStartTime(String preFix) {
		return preFix + "_" + FILL_VIEWMODEL_FINISH_TIME;
	}

	public static String getViewReloadFinishTime(String preFix) {
		return preFix + "_" + VIEW_RELOAD_FINISH_TIME;
	}

	/**
	 * Elapsed time is the current DateUtil time minus startTime in milliseconds, e.g. startTime
	 * 1000 and now 1450 give serviceTime 450. Any Exception, such as one from a null entity, is
	 * swallowed, so a logging failure does not reach the caller.
	 */
	public static void recordServicePerformance(BusinessResponseEntity entity, String logKey, long startTime, boolean isSuccess) {
		try {
			long endTime = DateUtil.getCurrentCalendar().getTimeInMillis();
			long timeSpan = endTime - startTime;

			HashMap<String,Object> hashMap = new HashMap();
			// result is the literal "success" or "fail", set only by isSuccess.
			String result = isSuccess ? "success" : "fail";
			hashMap.put("serviceCode", logKey);
			hashMap.put("serviceTime", timeSpan);
			hashMap.put("result", result);
			// error and errorCode are read from the entity whether or not the call succeeded.
			hashMap.put("error", entity.getErrorInfo());
			hashMap.put("errorCode", entity.getErrorCode());
			FlightActionLogUtil.logDevTrace("o_service_performance", hashMap);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the same record as the entity overload, reading error and errorCode from the
	 * SOTPError fields; a null error is caught like any other exception.
	 */
	public static void recordServicePerformance(SOTPClient.SOTPError error, String logKey, long startTime, boolean isSuccess) {
		try {
			long endTime = DateUtil.getCurrentCalendar().getTimeInMillis();
			long timeSpan = endTime - startTime;

			HashMap<String,Object> hashMap = new HashMap();
			String result = isSuccess ? "success" : "fail";
			hashMap.put("serviceCode", logKey);
			hashMap.put("serviceTime", timeSpan);
			hashMap.put("result", result);
			hashMap.put("error", error.errorInfo);
			hashMap.put("errorCode", error.errorCode);
			FlightActionLogUtil.logDevTrace("o_service_performance", hashMap);
		} catch (Exception e) {
		}
	}
}
