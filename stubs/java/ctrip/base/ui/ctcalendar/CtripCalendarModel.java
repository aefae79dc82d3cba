// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripCalendarModel: what a calendar page is opened with
// (calendar type = request code, calendar fragment class, date range, selected dates, titles, trip data, day
// marks), built by CalendarSelectExchangeModelBuilder; the model answers with its builder's values.
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;

import ctrip.business.sotp.CtripBussinessExchangeModel;

public class CtripCalendarModel implements Serializable {

    public enum ConfirmSelectedTypeEnum {
        SINGLE, DOUBLE
    }

    private final CalendarSelectExchangeModelBuilder builder;

    protected CtripCalendarModel(CalendarSelectExchangeModelBuilder builder) {
        this.builder = builder;
    }

    public CalendarSelectExchangeModelBuilder getBuilder() {
        return builder;
    }

    /** Per-day settings keyed by yyyyMMdd (the caller knows their type). */
    @SuppressWarnings("unchecked")
    public <T> Map<String, T> getDayConfig() {
        return (Map<String, T>) builder.dayConfig;
    }

    public int getCalendarType() {
        return builder.getCalendarType();
    }

    public Class<?> getCalendarFragment() {
        return builder.getCalendarFragment();
    }

    public Calendar getmMinDate() {
        return builder.getmMinDate();
    }

    public Calendar getmMaxDate() {
        return builder.getmMaxDate();
    }

    public Calendar getmSelectedDate() {
        return builder.getmSelectedDate();
    }

    public Calendar getmDepartSelectedDate() {
        return builder.getmDepartSelectedDate();
    }

    public Calendar getmReturnSelectedDate() {
        return builder.getmReturnSelectedDate();
    }

    public Calendar getmOrderDate() {
        return builder.getmOrderDate();
    }

    public int getnTotalMonth() {
        return builder.getnTotalMonth();
    }

    public int getnDelayOffset() {
        return builder.getnDelayOffset();
    }

    public String getmTitleText() {
        return builder.getmTitleText();
    }

    public int getmDepartTitle() {
        return builder.getmDepartTitle();
    }

    public int getmArriveTitle() {
        return builder.getmArriveTitle();
    }

    public String getmDepartText() {
        return builder.getmDepartText();
    }

    public String getmArriveText() {
        return builder.getmArriveText();
    }

    public boolean isbCanChooseSameDay() {
        return builder.isbCanChooseSameDay();
    }

    public boolean isbIsLeft() {
        return builder.isbIsLeft();
    }

    public int getMaxNumber() {
        return builder.getMaxNumber();
    }

    public int getNumber() {
        return builder.getNumber();
    }

    public String getDepartCityCode() {
        return builder.getDepartCityCode();
    }

    public String getArriveCityCode() {
        return builder.getArriveCityCode();
    }

    public boolean getIsOnlyUpToDepartCityTimeZone() {
        return builder.getIsOnlyUpToDepartCityTimeZone();
    }

    public boolean getIsOpenCalendarView() {
        return builder.getIsOpenCalendarView();
    }

    public boolean isShowToday() {
        return builder.isShowToday();
    }

    public int getCalendarTheme() {
        return builder.getCalendarTheme();
    }

    public String getTag() {
        return builder.getTag();
    }

    public String getId() {
        return builder.getId();
    }

    public String getTipsMessage() {
        return builder.getTipsMessage();
    }

    public String getSubTitleColorType() {
        return builder.getSubTitleColorType();
    }

    public Boolean isGMT08() {
        return builder.isGMT08();
    }

    public Map<String, String> getFirstSubTitlesForDates() {
        return builder.getFirstSubTitlesForDates();
    }

    public Map<String, String> getFirstSubTitlesColorForDates() {
        return builder.getFirstSubTitlesColorForDates();
    }

    public Map<String, String> getDateColors() {
        return builder.getDateColors();
    }

    public ConfirmSelectedTypeEnum getConfirmSelectedTypeEnum() {
        return builder.getConfirmSelectedTypeEnum();
    }

    public Serializable getViewData() {
        return builder.getViewData();
    }

    public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
        return builder.getBussinessSendExchangeModel();
    }

    public Serializable getExtraData() {
        return builder.getExtraData();
    }

    public static class CalendarSelectExchangeModelBuilder implements Serializable {

        protected int calendarType;
        protected Class<?> calendarFragment;
        protected Calendar mMinDate;
        protected Calendar mMaxDate;
        protected Calendar mSelectedDate;
        protected Calendar mDepartSelectedDate;
        protected Calendar mReturnSelectedDate;
        protected Calendar mOrderDate;
        protected int nTotalMonth;
        protected int nDelayOffset;
        protected String mTitleText;
        protected int mDepartTitle;
        protected int mArriveTitle;
        protected String mDepartText;
        protected String mArriveText;
        protected boolean bCanChooseSameDay;
        protected boolean bIsLeft;
        protected int maxNumber;
        protected int number;
        protected String departCityCode;
        protected String arriveCityCode;
        protected boolean isOnlyUpToDepartCityTimeZone;
        protected boolean isOpenCalendarView;
        protected boolean showToday;
        protected int calendarTheme;
        protected String tag;
        protected String id;
        protected String tipsMessage;
        protected String subTitleColorType;
        protected Boolean isGMT08;
        protected Map<String, String> firstSubTitlesForDates;
        protected Map<String, String> firstSubTitlesColorForDates;
        protected Map<String, String> dateColors;
        protected ConfirmSelectedTypeEnum confirmSelectedTypeEnum;
        protected Serializable viewData;
        protected CtripBussinessExchangeModel bussinessSendExchangeModel;
        protected Serializable extraData;
        protected Map<String, ?> dayConfig;
        protected boolean isSlidingSelection;
        protected boolean isUnSelectedClose;

        public CalendarSelectExchangeModelBuilder() {
        }

        public CalendarSelectExchangeModelBuilder(int calendarType) {
            this.calendarType = calendarType;
        }

        public CalendarSelectExchangeModelBuilder setCalendarType(int value) {
            this.calendarType = value;
            return this;
        }

        public int getCalendarType() {
            return calendarType;
        }

        public CalendarSelectExchangeModelBuilder setCalendarFragment(Class<?> value) {
            this.calendarFragment = value;
            return this;
        }

        public Class<?> getCalendarFragment() {
            return calendarFragment;
        }

        public CalendarSelectExchangeModelBuilder setmMinDate(Calendar value) {
            this.mMinDate = value;
            return this;
        }

        public Calendar getmMinDate() {
            return mMinDate;
        }

        public CalendarSelectExchangeModelBuilder setmMaxDate(Calendar value) {
            this.mMaxDate = value;
            return this;
        }

        public Calendar getmMaxDate() {
            return mMaxDate;
        }

        public CalendarSelectExchangeModelBuilder setmSelectedDate(Calendar value) {
            this.mSelectedDate = value;
            return this;
        }

        public Calendar getmSelectedDate() {
            return mSelectedDate;
        }

        public CalendarSelectExchangeModelBuilder setmDepartSelectedDate(Calendar value) {
            this.mDepartSelectedDate = value;
            return this;
        }

        public Calendar getmDepartSelectedDate() {
            return mDepartSelectedDate;
        }

        public CalendarSelectExchangeModelBuilder setmReturnSelectedDate(Calendar value) {
            this.mReturnSelectedDate = value;
            return this;
        }

        public Calendar getmReturnSelectedDate() {
            return mReturnSelectedDate;
        }

        public CalendarSelectExchangeModelBuilder setmOrderDate(Calendar value) {
            this.mOrderDate = value;
            return this;
        }

        public Calendar getmOrderDate() {
            return mOrderDate;
        }

        public CalendarSelectExchangeModelBuilder setnTotalMonth(int value) {
            this.nTotalMonth = value;
            return this;
        }

        public int getnTotalMonth() {
            return nTotalMonth;
        }

        public CalendarSelectExchangeModelBuilder setnDelayOffset(int value) {
            this.nDelayOffset = value;
            return this;
        }

        public int getnDelayOffset() {
            return nDelayOffset;
        }

        public CalendarSelectExchangeModelBuilder setmTitleText(String value) {
            this.mTitleText = value;
            return this;
        }

        public String getmTitleText() {
            return mTitleText;
        }

        public CalendarSelectExchangeModelBuilder setmDepartTitle(int value) {
            this.mDepartTitle = value;
            return this;
        }

        public int getmDepartTitle() {
            return mDepartTitle;
        }

        public CalendarSelectExchangeModelBuilder setmArriveTitle(int value) {
            this.mArriveTitle = value;
            return this;
        }

        public int getmArriveTitle() {
            return mArriveTitle;
        }

        public CalendarSelectExchangeModelBuilder setmDepartText(String value) {
            this.mDepartText = value;
            return this;
        }

        public String getmDepartText() {
            return mDepartText;
        }

        public CalendarSelectExchangeModelBuilder setmArriveText(String value) {
            this.mArriveText = value;
            return this;
        }

        public String getmArriveText() {
            return mArriveText;
        }

        public CalendarSelectExchangeModelBuilder setbCanChooseSameDay(boolean value) {
            this.bCanChooseSameDay = value;
            return this;
        }

        public boolean isbCanChooseSameDay() {
            return bCanChooseSameDay;
        }

        public CalendarSelectExchangeModelBuilder setbIsLeft(boolean value) {
            this.bIsLeft = value;
            return this;
        }

        public boolean isbIsLeft() {
            return bIsLeft;
        }

        public CalendarSelectExchangeModelBuilder setMaxNumber(int value) {
            this.maxNumber = value;
            return this;
        }

        public int getMaxNumber() {
            return maxNumber;
        }

        public CalendarSelectExchangeModelBuilder setNumber(int value) {
            this.number = value;
            return this;
        }

        public int getNumber() {
            return number;
        }

        public CalendarSelectExchangeModelBuilder setDepartCityCode(String value) {
            this.departCityCode = value;
            return this;
        }

        public String getDepartCityCode() {
            return departCityCode;
        }

        public CalendarSelectExchangeModelBuilder setArriveCityCode(String value) {
            this.arriveCityCode = value;
            return this;
        }

        public String getArriveCityCode() {
            return arriveCityCode;
        }

        public CalendarSelectExchangeModelBuilder setIsOnlyUpToDepartCityTimezone(boolean value) {
            this.isOnlyUpToDepartCityTimeZone = value;
            return this;
        }

        public boolean getIsOnlyUpToDepartCityTimeZone() {
            return isOnlyUpToDepartCityTimeZone;
        }

        public CalendarSelectExchangeModelBuilder setIsOpenViewCalendar(boolean value) {
            this.isOpenCalendarView = value;
            return this;
        }

        public boolean getIsOpenCalendarView() {
            return isOpenCalendarView;
        }

        public CalendarSelectExchangeModelBuilder setShowToday(boolean value) {
            this.showToday = value;
            return this;
        }

        public boolean isShowToday() {
            return showToday;
        }

        public CalendarSelectExchangeModelBuilder setCalendarTheme(int value) {
            this.calendarTheme = value;
            return this;
        }

        public int getCalendarTheme() {
            return calendarTheme;
        }

        public CalendarSelectExchangeModelBuilder setTag(String value) {
            this.tag = value;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public CalendarSelectExchangeModelBuilder setId(String value) {
            this.id = value;
            return this;
        }

        public String getId() {
            return id;
        }

        public CalendarSelectExchangeModelBuilder setTipsMessage(String value) {
            this.tipsMessage = value;
            return this;
        }

        public String getTipsMessage() {
            return tipsMessage;
        }

        public CalendarSelectExchangeModelBuilder setSubTitleColorType(String value) {
            this.subTitleColorType = value;
            return this;
        }

        public String getSubTitleColorType() {
            return subTitleColorType;
        }

        public CalendarSelectExchangeModelBuilder setIsGMT08(Boolean value) {
            this.isGMT08 = value;
            return this;
        }

        public Boolean isGMT08() {
            return isGMT08;
        }

        public CalendarSelectExchangeModelBuilder setFirstSubTitlesForDates(Map<String, String> value) {
            this.firstSubTitlesForDates = value;
            return this;
        }

        public Map<String, String> getFirstSubTitlesForDates() {
            return firstSubTitlesForDates;
        }

        public CalendarSelectExchangeModelBuilder setFirstSubTitlesColorForDates(Map<String, String> value) {
            this.firstSubTitlesColorForDates = value;
            return this;
        }

        public Map<String, String> getFirstSubTitlesColorForDates() {
            return firstSubTitlesColorForDates;
        }

        public CalendarSelectExchangeModelBuilder setDateColors(Map<String, String> value) {
            this.dateColors = value;
            return this;
        }

        public Map<String, String> getDateColors() {
            return dateColors;
        }

        public CalendarSelectExchangeModelBuilder setConfirmSelectedTypeEnum(ConfirmSelectedTypeEnum value) {
            this.confirmSelectedTypeEnum = value;
            return this;
        }

        public ConfirmSelectedTypeEnum getConfirmSelectedTypeEnum() {
            return confirmSelectedTypeEnum;
        }

        public CalendarSelectExchangeModelBuilder setViewData(Serializable value) {
            this.viewData = value;
            return this;
        }

        public Serializable getViewData() {
            return viewData;
        }

        public CalendarSelectExchangeModelBuilder setBussinessSendExchangeModel(CtripBussinessExchangeModel value) {
            this.bussinessSendExchangeModel = value;
            return this;
        }

        public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
            return bussinessSendExchangeModel;
        }

        public CalendarSelectExchangeModelBuilder setExtraData(Serializable value) {
            this.extraData = value;
            return this;
        }

        public Serializable getExtraData() {
            return extraData;
        }

        public CalendarSelectExchangeModelBuilder setDayConfig(Map<String, ?> config) {
            dayConfig = config;
            return this;
        }

        /** Dates are picked by sliding across the month grid. */
        public CalendarSelectExchangeModelBuilder setIsSlidingSelection(boolean value) {
            this.isSlidingSelection = value;
            return this;
        }

        public boolean isSlidingSelection() {
            return isSlidingSelection;
        }

        /** The calendar closes when a selection is cleared. */
        public CalendarSelectExchangeModelBuilder setIsUnSelectedClose(boolean value) {
            this.isUnSelectedClose = value;
            return this;
        }

        public boolean isUnSelectedClose() {
            return isUnSelectedClose;
        }

        public CtripCalendarModel creat() {
            return new CtripCalendarModel(this);
        }
    }
}
