/*
 * Data for an emergency notice: page id, level, style, a numeric flag, notification id, icon URL,
 * title, content and button text, defaulting to AD level, DEFAULT style, zeros and empty strings.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.view.common.FlightEmergencyNoticeLevel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.business.ViewModel;

public class FlightEmergencyNoticeModel extends ViewModel {
    public FlightEmergencyNoticeModel() {

    }

    public int pageId = 0;

    public FlightEmergencyNoticeLevel level = FlightEmergencyNoticeLevel.AD;

    public FlightEmergencyNoticeStyle style =  FlightEmergencyNoticeStyle.DEFAULT;

    public long flag = 0;

    public String notificationId = "";

    public String iconUrl = "";

    public String title = "";

    public String content = "";

    public String buttonText = "";

}
