// Stand-in for the host app's ctrip.foundation.util.CtripTime: the app clock (the host corrects it by the
// server time; here the device clock).
package ctrip.foundation.util;

import java.util.Calendar;

public class CtripTime {

    public static Calendar getCurrentCalendar() {
        return DateUtil.getCurrentCalendar();
    }
}
