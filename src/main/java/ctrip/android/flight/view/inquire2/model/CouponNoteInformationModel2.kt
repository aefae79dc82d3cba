/*
 * Holds one coupon note: an integer ntype and string ncontent, both defaulted.
 */
package ctrip.android.flight.view.inquire2.model

import java.io.Serializable

data class CouponNoteInformationModel2(
    var ntype: Int = 0 ,
    var ncontent: String = ""
) : Serializable
