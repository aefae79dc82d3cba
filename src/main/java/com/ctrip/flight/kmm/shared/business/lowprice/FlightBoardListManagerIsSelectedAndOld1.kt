/*
 * Reports whether storage holds a non-blank value for a given key under one fixed domain.
 */
package com.ctrip.flight.kmm.shared.business.lowprice

import com.ctrip.flight.kmm.shared.external.storage.CTStorage

internal object FlightBoardListManagerIsSelectedAndOld1 : Function1<String, Boolean> {
    /**
     * Values of only whitespace count as unset, because isBlank treats them like empty ones.
     */
    override fun invoke(key: String): Boolean =
        !CTStorage.get("common_flight_child_or_old_selected_domain", key, "").isBlank()
}
