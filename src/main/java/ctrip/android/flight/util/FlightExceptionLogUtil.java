/*
 * Reports a Throwable as a dev-trace event through FlightActionLogUtil as a fastjson object
 * holding the class tag and the message followed by one stack frame per line. Both overloads catch
 * every exception, so a logging failure never reaches the caller.
 */
package ctrip.android.flight.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.foundation.util.StringUtil;

public class FlightExceptionLogUtil {

	/**
	 * 记录异常日志  记录失败均不抛出异常，不影响实际业务代码执行
	 * @param classTag
	 * @param exception
	 */
	public static void logException(final String classTag, final Throwable exception) {
		try {
			String message = exception.getMessage();
			// A null message becomes "", so a "boom" with two frames logs "boom\nframe1\nframe2",
			// and one with no message starts with a newline.
			message = (message == null) ? "" : message;
			final StringBuilder logStr = new StringBuilder(message);
			StackTraceElement[] stacks = exception.getStackTrace();
			for (StackTraceElement traceElement : stacks) {
				logStr.append('\n').append(traceElement.toString());
			}

			JSONObject dataObj = new JSONObject();
			dataObj.put("class_name", classTag);
			dataObj.put("stack_trace", logStr.toString());
			FlightActionLogUtil.logDevTrace("o_android_exception", dataObj);
		} catch (Exception e) {
			//要禁止对实际开发需要关心的log产生影响的操作
		}
	}

	/**
	 * 记录异常日志  记录失败均不抛出异常  可以更换actionTag
	 * @param actionTag
	 * @param classTag
	 * @param exception
	 */
	public static void logException(String actionTag, final String classTag, final Throwable exception) {
		try {
			String defaultActionTag = "o_android_exception";
			// An empty action tag falls back to the tag that the two-argument overload always
			// uses.
			if (StringUtil.isEmpty(actionTag)) {
				actionTag = defaultActionTag;
			}
			String message = exception.getMessage();
			message = (message == null) ? "" : message;
			final StringBuilder logStr = new StringBuilder(message);
			StackTraceElement[] stacks = exception.getStackTrace();
			for (StackTraceElement traceElement : stacks) {
				logStr.append('\n').append(traceElement.toString());
			}

			JSONObject dataObj = new JSONObject();
			dataObj.put("class_name", classTag);
			dataObj.put("stack_trace", logStr.toString());
			FlightActionLogUtil.logDevTrace(actionTag, dataObj);
		} catch (Exception e) {
			//要禁止对实际开发需要关心的log产生影响的操作
		}
	}
}
