// Stand-in for the host app's ctrip.base.ui.ctcalendar.CalendarSelectViewHelper: the month grids of the open
// calendar (weeks of day cells) that calendar pages mark with prices, labels and holidays.
package ctrip.base.ui.ctcalendar;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarSelectViewHelper {

    private static final CalendarSelectViewHelper instance = new CalendarSelectViewHelper();
    private final ArrayList<ArrayList<CalendarModel>> weeks = new ArrayList<ArrayList<CalendarModel>>();

    public static CalendarSelectViewHelper getInstance() {
        return instance;
    }

    /** The weeks (7 cells each) of the shown months. */
    public ArrayList<ArrayList<CalendarModel>> getArrayList() {
        return weeks;
    }

    public static class CalendarModel {
        private Calendar calendar;
        private boolean withinCurrentMonth = true;
        private boolean today;
        private boolean disable;
        private String price = "";
        private int priceColor;
        private String holiday = "";
        private boolean isHoliday;
        private String colorlessText = "";
        private String label = "";
        private int labelColor;
        /** Colour of the day's number; -1 = the calendar's own. */
        private int dateColor = -1;

        public int getDateColor() {
            return dateColor;
        }

        public void setDateColor(int dateColor) {
            this.dateColor = dateColor;
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }

        public boolean isWithinCurrentMonth() {
            return withinCurrentMonth;
        }

        public void setWithinCurrentMonth(boolean within) {
            withinCurrentMonth = within;
        }

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPriceColor() {
            return priceColor;
        }

        public void setPriceColor(int priceColor) {
            this.priceColor = priceColor;
        }

        public String getHoliday() {
            return holiday;
        }

        public void setHoliday(String holiday) {
            this.holiday = holiday;
        }

        public boolean isHoliday() {
            return isHoliday;
        }

        /** Marks the day as a holiday; its colourless text then holds the holiday's name. */
        public void setHoliday(boolean isHoliday) {
            this.isHoliday = isHoliday;
        }

        public String getColorlessText() {
            return colorlessText;
        }

        public void setColorlessText(String text) {
            colorlessText = text;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(int labelColor) {
            this.labelColor = labelColor;
        }

        public boolean isDisable() {
            return disable;
        }

        public void disable() {
            disable = true;
        }

        public void enable() {
            disable = false;
        }

        public void setDisableFalse() {
            disable = false;
        }
    }
}
