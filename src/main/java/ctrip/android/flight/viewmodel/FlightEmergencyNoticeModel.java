/*
 * Carries one notice's page id, level, style, flag, notification id, icon, title, content and
 * button text as public fields. A new instance starts at level AD, style DEFAULT, numbers at zero
 * and strings empty.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.ViewModel;

/**
 * 警告通知数据
 */
public class FlightEmergencyNoticeModel extends ViewModel {
    /**
     * 页面唯一标识
     */
    public int pageId = 0;

    /**
     * 警告级别
     */
    public FlightEmergencyNoticeLevel level = FlightEmergencyNoticeLevel.AD;

    /**
     * 警告样式
     */
    public FlightEmergencyNoticeStyle style = FlightEmergencyNoticeStyle.DEFAULT;

    /**
     * 警告标志
     */
    public long flag = 0;

    /**
     * 提示唯一 id
     */
    public String notificationId = "";

    /**
     * icon url
     */
    public String iconUrl = "";

    /**
     * 警告标题
     */
    public String title = "";

    public String content = "";

    public String buttonText = "";

}
