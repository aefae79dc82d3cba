/*
 * A toggle row on the flight inquiry page for adding a hotel to the flight search. Its layout is
 * inflated when the view is built, and a click flips the hotel choice in InquireMainViewModel,
 * logs whether a hotel is now chosen or cancelled, and sends the FLIGHT_HOTEL search type through
 * ChannelRegistry in the fragment's lifecycle scope. initObserver must run before any click or
 * render, because it sets the lateinit fragment and view model. It also binds the button's
 * selected state and hotel URL opening to LiveData, and loads the title and subtitle from a static
 * setting. render then shows or hides the row based on the view model.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.constants.FlightActionCodeConstant
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.flight.view.inquire2.viewmodel.InquireMainViewModel
import ctrip.android.view.h5.CtripH5Manager
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2
import kotlinx.coroutines.launch

class FlightInquireHotelChoiceView : LinearLayout {

    private val hotelButton: ImageView
    private val titleView: TextView
    private val iconView: TextView

    private lateinit var parentFragment: Fragment
    private lateinit var flightInquireMainViewModel: InquireMainViewModel

    /**
     * Defaults used when the setting is missing or a piece of it is blank; initObserver may
     * overwrite them, and render displays them.
     */
    private var titleText = "机票+酒店"
    private var subtitleText = "更优惠"

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr)

    private companion object {
        const val DEFAULT_SETTING = "机票+酒店|更优惠"
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.flight_ih_page_inquiry_flight_hotel_choice, this)
        hotelButton = view.findViewById(R.id.flight_to_hotel_button)
        titleView = view.findViewById(R.id.flight_to_hotel_title)
        iconView = view.findViewById(R.id.flight_to_hotel_icon)
        // A click before initObserver would throw, since the lateinit properties are not yet set.
        // The log code is picked after the toggle, so it reflects the new state.
        view.setOnClickListener {
            flightInquireMainViewModel.toggleHotelChoice()
            FlightActionLogUtil.logCodeForPrediction(
                if (flightInquireMainViewModel.isHotelChosen()) FlightActionCodeConstant.c_choose_hotel else FlightActionCodeConstant.c_cancel_hotel
            )
            parentFragment.lifecycleScope.launch {
                ChannelRegistry.sendSearchType(FlightHomeBottomGuideView.MainSearchType.FLIGHT_HOTEL)
            }
        }
    }

    fun initObserver(owner: Fragment) {
        parentFragment = owner
        // The provider is scoped to the fragment, so other views using the same owner get this
        // same view model instance.
        val vm = ViewModelProvider(owner).get(InquireMainViewModel::class.java)
        vm.hotelUrlLiveData().observe(owner) {
            openHotelUrl(it.first, it.second)
        }
        vm.hotelSelectedLiveData().observe(owner) {
            hotelButton.isSelected = it
        }
        flightInquireMainViewModel = vm
        // Setting format: "<title>|<subtitle>"
        val setting = IncrementDBUtil.getTableFlightStaticDataByKey("InquirePageFlightHotelSetting")
        // Example: "A|B" gives title A and subtitle B; "A" keeps the default subtitle; "|B" splits
        // to an empty first piece, so the default title stays and the subtitle becomes B.
        val split = if (setting.isNullOrBlank()) DEFAULT_SETTING else setting
        val settings = split.split("\\|".toRegex())
        if (settings.isNotEmpty() && !settings[0].isBlank()) {
            titleText = settings[0]
        }
        if (settings.size > 1 && !settings[1].isBlank()) {
            subtitleText = settings[1]
        }
    }

    private fun openHotelUrl(url: String, urlParams: String) {
        CtripH5Manager.openUrl(context, url, "")
        FlightActionLogUtil.logDevTrace("dev_inquire_flight_hotel_url_params", urlParams)
    }

    /**
     * Text is only set while the row is visible; a hidden row keeps whatever text it had.
     */
    fun render() {
        if (flightInquireMainViewModel.isHotelChoiceVisible()) {
            titleView.text = titleText
            iconView.text = subtitleText
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    /**
     * Click handler for a dialog button that continues without a hotel. It either clears the hotel
     * choice or runs searchWithoutHotel with the given mode and flags in the fragment's lifecycle
     * scope, then dismisses the dialog if one was given.
     */
    internal class DialogDismissClickListener(
        private val view: FlightInquireHotelChoiceView,
        private val clearSelection: Boolean,
        private val mode: Int,
        private val keepHotel: Boolean,
        private val notifyOnly: Boolean,
        private val dialog: CtripBaseDialogFragmentV2?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            FlightActionLogUtil.logAction("c_dialog_without_hotel")
            if (clearSelection) {
                view.flightInquireMainViewModel.clearHotelChoice()
            } else {
                // Tied to the fragment's lifecycle, so this coroutine is cancelled if the fragment
                // is destroyed.
                view.parentFragment.lifecycleScope.launch {
                    view.flightInquireMainViewModel.searchWithoutHotel(mode, keepHotel, notifyOnly)
                }
            }
            // Dismissal happens right after the launch and does not wait for the search to finish.
            dialog?.dismiss()
        }
    }
}
