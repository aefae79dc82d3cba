package ctrip.android.flight.view.inquire2.view

/**
 * Whether the user books the inland or the international flights as a business traveller (the passenger row then
 * reads "travellers" rather than "staff").
 */
class FlightIntlAndInlandUserModel private constructor() {

    var inlandIsTravel = false

    var intlIsTravel = false

    fun inlandOrIntlIsTravel(): Boolean = inlandIsTravel || intlIsTravel

    companion object {
        private val instance = FlightIntlAndInlandUserModel()

        fun getInstance(): FlightIntlAndInlandUserModel = instance
    }
}
