// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripHolidayUtil: names of the fixed-date holidays the
// calendar marks (the host loads its table, lunar holidays included, from a config service).
package ctrip.base.ui.ctcalendar;

import java.util.HashMap;

public class CtripHolidayUtil {

    private static final CtripHolidayUtil instance = new CtripHolidayUtil();
    private final HashMap<String, String> holidays = new HashMap<String, String>();

    private CtripHolidayUtil() {
        holidays.put("0101", "元旦");
        holidays.put("0214", "情人节");
        holidays.put("0308", "妇女节");
        holidays.put("0501", "劳动节");
        holidays.put("0601", "儿童节");
        holidays.put("0910", "教师节");
        holidays.put("1001", "国庆节");
        holidays.put("1225", "圣诞节");
    }

    public static CtripHolidayUtil getInstance() {
        return instance;
    }

    /** Holiday of a yyyyMMdd date, "" when none. */
    public String getHolidayName(String date) {
        if (date == null || date.length() < 8) {
            return "";
        }
        String name = holidays.get(date.substring(4, 8));
        return name == null ? "" : name;
    }
}
