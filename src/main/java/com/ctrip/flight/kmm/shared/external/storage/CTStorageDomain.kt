/*
 * Domain names that group keys stored through CTStorage.
 */
package com.ctrip.flight.kmm.shared.external.storage

const val DOMAIN_FLIGHT_INQUIRE_MAIN = "DomainFlightInquireMain"
const val DOMAIN_FLIGHT_LOW_PRICE="DomainFlightInquireMain"
