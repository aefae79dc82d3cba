/*
 * Holds the status message of a followed flight: flight number, airports, message text, follow and
 * update dates and a read flag.
 */
package ctrip.android.flight.viewmodel;

import ctrip.foundation.util.LogUtil;

/*
 * 关注航班的信息
 */
public class FocusFlightMessageModel implements Cloneable {
	
	public String flightNo = "";
	public String departAirportCode = "";
	public String arriveAirportCode = "";
	
	/**
	 * 无飞机动态
	 * 不足2次升舱
	 * 成功升舱
	 * 排位成功
	 * 起飞
	 * 到达、签到
	 * 降落
	 */
	public String messageStr = "";
	
	/**
	 * 关注日期
	 */
	public String fouceDate;
	//最后一次消息更新时间
	public String lastUpdateDate;
	/**
	 * 消息是否已读
	 */
	public boolean isRead = false;
	
	
	@Override
	public FocusFlightMessageModel clone() {
		FocusFlightMessageModel dTO = null;
		try {
			// Shallow copy through Object.clone; on failure the exception is logged and null is
			// returned.
			dTO = (FocusFlightMessageModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return dTO;
	}
	
}
