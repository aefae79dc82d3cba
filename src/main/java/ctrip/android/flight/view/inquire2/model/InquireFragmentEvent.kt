package ctrip.android.flight.view.inquire2.model

/**
 * A page action the home page's main view model asks its fragment to carry out.
 */
sealed class InquireFragmentEvent {
    /** Search the flights of the current inquire (mode, keepHotel, notifyOnly as the search without hotel was asked). */
    data class Search(val mode: Int, val keepHotel: Boolean, val notifyOnly: Boolean) : InquireFragmentEvent()
}
