/*
 * Shows a compact top card for a flight search, filled from the shared cached inquiry bean each
 * time the view is attached. It shows the departure and arrival cities, an icon for the trip type
 * and a date line. Each constructor inflates the layout and binds the child views before any other
 * call can use them. Callers supply the container and back-button handlers as Kotlin lambdas,
 * which are wrapped in ClickListenerAdapter.
 */
package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ctrip.android.flight.R
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.foundation.util.DateUtil

class FlightTopCardReturnView : LinearLayout {

    /**
     * Each icon is loaded on first use and reused on later attaches; the value can be null if the
     * drawable cannot be resolved.
     */
    private val drawableOWLazy: Lazy<Drawable?> = lazy {
        context.getDrawable(1510080770)
    }
    private val drawableRTLazy: Lazy<Drawable?> = lazy {
        context.getDrawable(1510080768)
    }

    /**
     * These lateinit fields are set only by initViews, which every constructor calls, so setters
     * and onAttachedToWindow can use them safely after construction.
     */
    private lateinit var ivBack: ImageView
    private lateinit var tvDepartCity: TextView
    private lateinit var tvArrivalCity: TextView
    private lateinit var tvDate: TextView
    private lateinit var clContentContainer: ConstraintLayout
    private lateinit var ivCityIcon: ImageView

    constructor(context: Context) : super(context) {
        // Inflating with this as the root adds the layout's views directly as children of this
        // LinearLayout.
        val view = LayoutInflater.from(context).inflate(1510146185, this)
        initViews(view)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(1510146185, this)
        initViews(view)
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(1510146185, this)
        initViews(view)
    }

    private fun initViews(view: View) {
        ivBack = view.findViewById(R.id.iv_back)
        tvDepartCity = view.findViewById(R.id.tv_depart_city)
        tvArrivalCity = view.findViewById(R.id.tv_arrival_city)
        tvDate = view.findViewById(R.id.tv_date)
        ivCityIcon = view.findViewById(R.id.iv_city_icon)
        clContentContainer = view.findViewById(R.id.cl_content_container)
    }

    /**
     * A tap anywhere on the content container calls the caller's handler.
     */
    fun setScrollToTopListener(clickListener: (View) -> Unit) {
        clContentContainer.setOnClickListener(ClickListenerAdapter(clickListener))
    }

    fun setFinishActivityListener(clickListener: (View) -> Unit) {
        ivBack.setOnClickListener(ClickListenerAdapter(clickListener))
    }

    /**
     * The labels are rebuilt on every attach, so changes made to the cached bean while detached
     * appear the next time the view is shown.
     */
    override fun onAttachedToWindow() {
        val bean = ChannelRegistry.instance.getInquireCacheBean()

        super.onAttachedToWindow()

        if (bean.tripType == TripTypeEnum.MT) {
            // Multi-trip searches take both cities from the first segment; first() throws
            // NoSuchElementException if segmentList is empty.
            bean.segmentList.first().let {
                tvDepartCity.text = FlightCommonUtil.getCityNameForDisplay(it.departCity.cityModel)
                tvArrivalCity.text = FlightCommonUtil.getCityNameForDisplay(it.arriveCity.cityModel)
            }
        } else {
            // If there is no departure city model, the departure label keeps whatever text it had
            // before.
            bean.departCity.cityModel?.let {
                tvDepartCity.text = FlightCommonUtil.getCityNameForDisplay(it)
            }
            bean.arriveCity.let {
                tvArrivalCity.text =
                    if (bean.isMultiCitySelMode) {
                        FlightCommonUtil.getMultiCityDisplayName(bean.arriveMultiCities)
                    } else {
                        it.cityModel?.let {
                            FlightCommonUtil.getCityNameForDisplay(it)
                        } ?: ""
                    }
            }
        }

        // Only round trips get the RT icon; one-way, multi-trip and any other type get the OW
        // icon.
        ivCityIcon.setImageDrawable(if (bean.tripType == TripTypeEnum.RT) getDrawableRT() else getDrawableOW())

        val tripType = ChannelRegistry.instance.getInquireCacheBean().tripType
        StringBuilder().apply {
            // For example, a round trip gives "去: <depart> 返: <return>", with both dates formatted
            // by style 11; an unhandled type, or a multi-trip with no segments, sets the date
            // label to an empty string.
            when (tripType) {
                TripTypeEnum.OW -> {
                    append(DateUtil.CalendarStrBySimpleDateFormat(bean.departDate, 11))
                    append("出发")
                }
                TripTypeEnum.RT -> {
                    append("去: ")
                    append(DateUtil.CalendarStrBySimpleDateFormat(bean.departDate, 11))
                    append(" ")
                    append("返: ")
                    append(DateUtil.CalendarStrBySimpleDateFormat(bean.returnDate, 11))
                }
                TripTypeEnum.MT -> {
                    if (bean.segmentList.isNotEmpty()) {
                        append("第1程: ")
                        append(
                            DateUtil.CalendarStrBySimpleDateFormat(
                                bean.segmentList.first().departDate,
                                11
                            )
                        )
                        append("出发等")
                    }
                }
                else -> {}
            }
        }.let { tvDate.text = it.toString() }
    }

    private fun getDrawableOW(): Drawable? {
        return drawableOWLazy.value
    }

    private fun getDrawableRT(): Drawable? {
        return drawableRTLazy.value
    }
}
