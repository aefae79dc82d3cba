package ctrip.android.flight.view.inquire2.viewmodel

// Bound reference to the holder's cache bean property
internal fun isCacheBeanInitializedRef(holder: FlightInquireStateHolder) = holder::cacheBean
