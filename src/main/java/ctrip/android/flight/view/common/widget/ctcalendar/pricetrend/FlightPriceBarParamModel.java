/*
 * Mutable holder of the values needed to draw one price bar: its status, dates, geometry, price
 * range, labels and month markers. A caller builds it with a StatusType, and most setters return
 * this, so values can be chained. The Calendar setters and the three month setters return void, so
 * they end a chain. The Calendars and the location array are stored by reference. Changes the
 * caller later makes to those objects show through the model.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import java.util.Calendar;

/**
 * 价格日历中价格柱的参数
 */
public class FlightPriceBarParamModel {
    /**
     * The constructor always replaces this default with its argument, and nothing rejects null.
     */
    private StatusType type = StatusType.Normal;
    private Calendar depCalendar = null;
    private Calendar retCalendar = null;
    private int width = 0;
    /**
     * The getter returns this same two-element array, not a copy. A caller writing into it changes
     * the model.
     */
    private int[] location = {0, 0};
    private int totalHeight = 0;

    /**
     * Both side insets start at 8 and stay there until setPaddingLeft or setPaddingRight replaces
     * them.
     */
    private int paddingLeft = 8;
    private int paddingRight = 8;

    // 用于计算在PriceBar中实际价格高度比例
    private int maxPrice = -1;
    /**
     * maxPrice, minPrice and price all start at -1 until their setters run.
     */
    private int minPrice = -1;
    private int price = -1;
    private String week = "";
    private String holiday = "";
    private String departDate = "";
    private String returnDate = "";
    private String topText = "";
    private boolean selected = false;
    /**
     * position and resId start at -1, and the string labels start empty.
     */
    private int position = -1;
    private int monthMinPrice = -1;
    /**
     * This flag is stored on its own through setIfMonthMinPrice. It is never computed from price
     * and monthMinPrice.
     */
    private boolean monthMinPriceFlag = false;
    private boolean firstOfMonth = false;
    private int resId = -1;

    /**
     * Only the status is taken here, and every other field keeps its initializer until a setter
     * changes it.
     */
    public FlightPriceBarParamModel(StatusType type) {
        this.type = type;
    }

    public StatusType getType() {
        return type;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getWeek() {
        return week;
    }

    public String getHoliday() {
        return holiday;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getTopText() {
        return topText;
    }

    public int getResId() {
        return resId;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The internal array is exposed directly, so edits by a caller persist in the model.
     */
    public int[] getLocation() {
        return location;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getMonthMinPrice() {
        return monthMinPrice;
    }

    /**
     * This returns the stored flag rather than comparing price with monthMinPrice.
     */
    public boolean isMonthMinPrice() {
        return monthMinPriceFlag;
    }

    public boolean isFirstOfMonth() {
        return firstOfMonth;
    }

    public int getPosition() {
        return position;
    }

    public Calendar getDepCalendar() {
        return depCalendar;
    }

    public Calendar getRetCalendar() {
        return retCalendar;
    }


    /**
     * The model keeps type and the selected flag apart, so setting Normal_Selected here does not
     * set selected, nor does setSelected change type. A chain looks like new
     * FlightPriceBarParamModel(StatusType.Normal).setPrice(500).setSelected(true).
     */
    public FlightPriceBarParamModel setType(StatusType type) {
        this.type = type;
        return this;
    }

    /**
     * This returns void, unlike the chaining setters, and stores the caller's Calendar object
     * itself.
     */
    public void setDepCalendar(Calendar depCalendar) {
        this.depCalendar = depCalendar;
    }

    public void setRetCalendar(Calendar retCalendar) {
        this.retCalendar = retCalendar;
    }

    public FlightPriceBarParamModel setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
        return this;
    }

    public FlightPriceBarParamModel setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public FlightPriceBarParamModel setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public FlightPriceBarParamModel setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public FlightPriceBarParamModel setMinPrice(int minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public FlightPriceBarParamModel setPrice(int price) {
        this.price = price;
        return this;
    }

    public FlightPriceBarParamModel setWeek(String week) {
        this.week = week;
        return this;
    }

    public FlightPriceBarParamModel setHoliday(String holiday) {
        this.holiday = holiday;
        return this;
    }

    public FlightPriceBarParamModel setDepartDate(String departDate) {
        this.departDate = departDate;
        return this;
    }

    public FlightPriceBarParamModel setReturnDate(String returnDate) {
        this.returnDate = returnDate;
        return this;
    }

    public FlightPriceBarParamModel setTopText(String topText) {
        this.topText = topText;
        return this;
    }

    public FlightPriceBarParamModel setResId(int resId) {
        this.resId = resId;
        return this;
    }


    /**
     * This changes only the boolean and leaves the StatusType as it was.
     */
    public FlightPriceBarParamModel setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public FlightPriceBarParamModel setPosition(int position) {
        this.position = position;
        return this;
    }


    public FlightPriceBarParamModel setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * This keeps the caller's array without copying, and a null argument is stored as given.
     */
    public FlightPriceBarParamModel setLocation(int location[]) {
        this.location = location;
        return this;
    }


    /**
     * This setter returns void, and it leaves the month-minimum flag untouched, which has its own
     * setter.
     */
    public void setMonthMinPrice(int monthMinPrice) {
        this.monthMinPrice = monthMinPrice;
    }

    public void setIfMonthMinPrice(boolean monthMinPriceFlag) {
        this.monthMinPriceFlag = monthMinPriceFlag;
    }

    public void setFirstOfMonth(boolean firstOfMonth) {
        this.firstOfMonth = firstOfMonth;
    }

    /**
     * The four states pair a bar that has a price or lacks one with whether it is selected.
     */
    public enum StatusType {
        Normal,
        Normal_Selected,
        NoPrice,
        NoPrice_Selected;
    }
}
