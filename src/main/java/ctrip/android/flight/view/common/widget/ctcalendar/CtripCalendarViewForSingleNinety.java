/*
 * Shows a single-date low-price calendar whose title can carry a second, styled line and whose day
 * cells show a price or a 查看 prompt. When the view data is a FlightListBaseCacheBean, loadData
 * writes prices into the month grid from CalendarSelectViewHelper.getInstance().getArrayList() and
 * then scrolls to the selected date. onDestroyView resets that grid to empty prices and the
 * default color. prepareData drops a preselected date outside the min/max range, and each picked
 * date is logged before the superclass handles it.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ninety days low price calendar
 */
public class CtripCalendarViewForSingleNinety extends CtripCalendarViewForSingle {

    public static CtripCalendarViewForSingleNinety newInstance(Bundle bundle) {
        CtripCalendarViewForSingleNinety fg = new CtripCalendarViewForSingleNinety();
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * Every cell's text is cleared first, but its color stays as it was unless a match is found.
     * For a current-month cell, its date in format 1 must equal an entry's whole departDate. The
     * first match shows 查看 when priceValue is exactly 0, and otherwise ¥ plus the display value.
     * It then sets the highlight color for flag 1 and the default color for any other flag.
     */
    private void applyLowestPrices(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPrices, ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> calendarList) {
        if (calendarList == null || lowestPrices == null || lowestPrices.size() <= 0) {
            return;
        }
        int size = calendarList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> subCalendarList = calendarList.get(i);
            int subSize = subCalendarList.size();
            for (int j = 0; j < subSize; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = subCalendarList.get(j);
                calendarModel.setPrice("");
                if (!calendarModel.isWithinCurrentMonth()) {
                    continue;
                }
                String departDate = DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.getCalendar(), 1);
                for (int k = 0; k < lowestPrices.size(); k++) {
                    FlightIntlAndInlandLowestPriceModel aModel = lowestPrices.get(k);
                    if (aModel.departDate.equals(departDate)) {
                        if (aModel.price.priceValue == 0) {
                            calendarModel.setPrice("查看");
                        } else {
                            calendarModel.setPrice("¥" + aModel.price.getPriceValueForDisplay());
                        }
                        if (aModel.flag == 1) {
                            calendarModel.setPriceColor(0xffff3513);
                        } else {
                            calendarModel.setPriceColor(0xff999999);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (mViewData instanceof FlightListBaseCacheBean) {
            FlightListBaseCacheBean inquireBean = (FlightListBaseCacheBean) mViewData;
            applyLowestPrices(inquireBean.mIntlAndInlandLowestPricelist, CalendarSelectViewHelper.getInstance().getArrayList());
        }
        if (mSelectedDate != null) {
            this.scrollTo(mSelectedDate);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (mTitleView != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The first line is a string resource; when mTitleStr is not empty, it is added on a
            // new line.
            builder.append(CtripBaseApplication.getInstance().getResources().getString(1510539591));
            if (!StringUtil.emptyOrNull(mTitleStr)) {
                builder.append('\n');
                builder.append(mTitleStr);
                // The span covers only the appended mTitleStr. With a 4-character first line and a
                // 3-character mTitleStr, the builder has length 8 and the span runs from 5 to 8.
                builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131428250), builder.length() - mTitleStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTitleView.setTitleText(builder);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPartProcessLayout.removeProcess();
    }

    @Override
    public void onDestroyView() {
        // Resets every cell of the grid, including those outside the current month.
        clearPrices(CalendarSelectViewHelper.getInstance().getArrayList());
        super.onDestroyView();
    }

    protected void doBusinessFail(String tag, ResponseModel responseModel, boolean isCancel) {

    }

    protected void finishAnimation() {
        Activity activity = getActivity();
        if (activity != null) {
            // Passing 0 as the enter animation means none; only the exit animation resource is
            // played.
            activity.overridePendingTransition(0, 2130968634);
        }
    }

    /**
     * 日期选中回调
     */
    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel model) {
        if (model != null) {
            HashMap map = new HashMap<>();
            // The picked date, in format 6, is logged under c_calendar_item before the superclass
            // handles the selection.
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(), 6));
            CtripActionLogUtil.logCode("c_calendar_item", map);
        }
        super.onDateSelected(model);
    }

    private void clearPrices(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> calendarList) {
        int size = calendarList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> subCalendarList = calendarList.get(i);
            int subSize = subCalendarList.size();
            for (int j = 0; j < subSize; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = subCalendarList.get(j);
                calendarModel.setPriceColor(0xff999999);
                calendarModel.setPrice("");
            }
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        if (mSelectedDate == null || mMinDate == null || mMaxDate == null) {
            return;
        }
        // Both checks compare at level 2. A selected date before mMinDate or after mMaxDate is
        // cleared, so loadData does not scroll to it.
        if (DateUtil.firstCalendarBeforeSecondCalendar(mSelectedDate, mMinDate, 2)
                || DateUtil.firstCalendarAfterSecondCalendar(mSelectedDate, mMaxDate, 2)) {
            mSelectedDate = null;
        }
    }

}
