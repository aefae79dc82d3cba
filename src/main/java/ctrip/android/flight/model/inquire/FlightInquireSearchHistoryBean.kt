/*
 * Mutable data holder for one searched trip: its type, two cities and two date strings.
 */
package ctrip.android.flight.model.inquire

import ctrip.android.flight.model.city.CityModelForFlightCityList

/**
 * Defaults are trip type 1, a new city object for each end and empty dates.
 */
data class FlightInquireSearchHistoryBean(var tripType: Int = 1, var departCity: CityModelForFlightCityList = CityModelForFlightCityList(), var arriveCity: CityModelForFlightCityList = CityModelForFlightCityList(),
                                          var departDate: String = "", var returnDate: String = "")
