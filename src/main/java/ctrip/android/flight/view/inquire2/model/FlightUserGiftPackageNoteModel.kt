/*
 * Holds one gift package note: integer type plus title and content strings.
 */
package ctrip.android.flight.view.inquire2.model

import java.io.Serializable

data class FlightUserGiftPackageNoteModel(
        var noteType: Int = 0,
        var noteTitle: String = "",
        var noteContent: String = ""
) : Serializable
