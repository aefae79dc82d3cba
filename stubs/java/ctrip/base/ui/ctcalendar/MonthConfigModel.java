// Stand-in for the host app's ctrip.base.ui.ctcalendar.MonthConfigModel: the header of one month section.
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;

public class MonthConfigModel implements Serializable {

    public String monthStr = "";
}
