package ctrip.android.flight.view.inquire2.viewmodel

// Bound reference to the holder's cache bean property
internal fun getAllRecordMapCacheBeanRef(holder: FlightInquireStateHolder) = holder::cacheBean
