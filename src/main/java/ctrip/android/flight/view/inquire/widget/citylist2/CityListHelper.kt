package ctrip.android.flight.view.inquire.widget.citylist2

/**
 * The city list that opens over the inquire page. [bizType] is the business it is open for; while it is
 * [BizType.NONE] (no city list over the page) the inquire page scrolls as usual.
 */
class CityListHelper {

    enum class BizType {
        NONE, INQUIRE;

        fun isEnabled(): Boolean = this != NONE
    }

    companion object {
        @JvmField
        var bizType: BizType = BizType.NONE
    }
}
