package ctrip.android.flight.view.inquire2.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import androidx.fragment.app.FragmentActivity
import ctrip.android.flight.R
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.DateUtil

/**
 * Texts of the home page's city/date form.
 */
object FlightTextFormatter {

    /**
     * A date as "MM月dd日" followed, in the 14 size, by its label: for an inland inquire the near-day word
     * (today, tomorrow ...), else the holiday, else the weekday. An unparseable date gives its own text.
     */
    @JvmStatic
    fun formatDate(date: String?, params: FlightInquireParams): CharSequence = formatDate(date, params.isInland)

    /** As above, for an inland inquire or not. */
    @JvmStatic
    fun formatDate(date: String?, isInland: Boolean): CharSequence {
        val calendar = DateUtil.getCalendarByDateTimeStr(date) ?: return date ?: ""
        val builder = SpannableStringBuilder()
        builder.append(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 11))
        var dateFlag = ""
        if (isInland) {
            dateFlag = DateUtil.getFiveDateStrCompareToDay(date) ?: ""
        }
        if (TextUtils.isEmpty(dateFlag)) {
            dateFlag = DateUtil.getHolidayString(date) ?: ""
            if (TextUtils.isEmpty(dateFlag)) {
                dateFlag = DateUtil.getShowWeekByCalendar2(calendar) ?: ""
            }
        }
        builder.append(dateFlag)
        builder.setSpan(TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_text_size_14),
            builder.length - dateFlag.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * While a city list is open over the page, a tap elsewhere on the form closes it (the top page of the
     * activity) and is used up; returns whether it was.
     */
    @JvmStatic
    fun tryCloseCityPage(type: FlightCityPageGeneralInfo.CloseTypeEnum, activity: FragmentActivity): Boolean {
        if (!CityListHelper.isEnabled()) {
            return false
        }
        val closed = activity.supportFragmentManager.popBackStackImmediate()
        if (closed) {
            CityListHelper.bizType = CityListHelper.BizType.NONE
        }
        return closed
    }

    @JvmStatic
    fun checkCityPageClose(type: FlightCityPageGeneralInfo.CloseTypeEnum, activity: FragmentActivity): Boolean =
        tryCloseCityPage(type, activity)
}
