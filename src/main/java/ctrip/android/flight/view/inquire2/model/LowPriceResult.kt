package ctrip.android.flight.view.inquire2.model

/**
 * The low price search that could not be started: the message that says why (no departure, no arrival, the same
 * city on both sides).
 */
class LowPriceResult(val message: String)
