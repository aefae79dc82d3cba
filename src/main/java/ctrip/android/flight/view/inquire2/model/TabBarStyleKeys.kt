package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.business.model.ChannelBubbleTypeModel
import ctrip.foundation.util.StringUtil

/**
 * The home page's bottom tabs: their codes in display order, the theme style each takes, and when a tab's bubble
 * may show.
 */
object TabBarStyleKeys {

    /** Where a bubble's show/close records are kept. */
    const val BUBBLE_PAGE_TAG = "inquire_bar_pop"

    private val tabCodes = arrayListOf("FlightStatus", "FlightTravelerProduct", "FlightLowPrice", "FlightHelper", "FlightMyOrder")

    @JvmStatic
    fun getTabCodes(): List<String> = tabCodes

    /** busBtnBottom1..5 in tab order; an unknown code takes the first. */
    @JvmStatic
    fun styleIdForTag(tag: String): String = "busBtnBottom" + (tabCodes.indexOf(tag).coerceAtLeast(0) + 1)

    /**
     * A bubble needs an activity code, a resUrl for types 1 and 2 or a content for types 3 and 4, and its show
     * control must still allow it.
     */
    @JvmStatic
    fun isBubbleValid(model: ChannelBubbleTypeModel): Boolean {
        return !StringUtil.isBlank(model.activityCode) &&
                (((model.type == 1 || model.type == 2) && StringUtil.isNotBlank(model.resUrl)) ||
                        ((model.type == 3 || model.type == 4) && StringUtil.isNotBlank(model.content))) &&
                FlightInquireCacheBean.isShowActivity(model.activityCode, BUBBLE_PAGE_TAG, model)
    }
}
