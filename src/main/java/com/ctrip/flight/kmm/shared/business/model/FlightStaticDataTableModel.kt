/*
 * Mutable key, type and content row; @JvmOverloads lets Java callers omit trailing constructor
 * arguments.
 */
package com.ctrip.flight.kmm.shared.business.model

data class FlightStaticDataTableModel @JvmOverloads constructor(
    var itemKey: String? = "",
    var itemDataType: Int = 0,
    var itemContent: String? = ""
)
