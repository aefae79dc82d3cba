package ctrip.android.flight.view.inquire2.model

/**
 * A change the home page's main view model asks its fragment to pass on.
 */
sealed class InquireFragmentUpdate {
    /** The trip's cities changed: the page's RN parts are told the new trip info. */
    object CityInfo : InquireFragmentUpdate()
}
