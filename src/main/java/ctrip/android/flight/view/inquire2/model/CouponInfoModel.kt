/*
 * Describes a coupon as a mutable, serializable data class whose notes are kept as a list of
 * CouponNoteInformationModel2 entries.
 */
package ctrip.android.flight.view.inquire2.model

import java.io.Serializable

data class CouponInfoModel(
        var code: String = "",
        var name: String = "",
        var amount: String = "",
        var pstr: String = "",
        var flag: Int = 0,
        var cnotes: ArrayList<CouponNoteInformationModel2> = arrayListOf(),
        var ctype: Int = 0,
        var cimage: String = "",
        var duration: Long = 0,
        var endTime: Long = 0
) : Serializable
