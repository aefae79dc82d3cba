/*
 * Holds one emergency notice: its page id, level, style, numeric flag and text fields, defaulting
 * to zero, AD, DEFAULT and empty strings so that no field starts null.
 */
package ctrip.android.flight.view.common;

import ctrip.business.ViewModel;

/**
 * 紧急通知信息
 */
public class FlightEmergencyNoticeModel extends ViewModel {

    public int pageId = 0;
    public FlightEmergencyNoticeLevel level = FlightEmergencyNoticeLevel.AD;
    public FlightEmergencyNoticeStyle style = FlightEmergencyNoticeStyle.DEFAULT;
    public long flag = 0;
    public String notificationId = "", iconUrl = "", title = "", content = "", buttonText = "";

    public FlightEmergencyNoticeModel() {

    }
}
