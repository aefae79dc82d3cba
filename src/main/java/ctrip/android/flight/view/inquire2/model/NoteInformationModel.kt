/*
 * Serializable note pairing an integer ntype with the string nconent.
 */
package ctrip.android.flight.view.inquire2.model

import java.io.Serializable

data class NoteInformationModel(
        var ntype: Int = 0,
        var nconent: String = ""
) : Serializable
