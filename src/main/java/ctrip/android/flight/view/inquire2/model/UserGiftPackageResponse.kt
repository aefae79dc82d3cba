package ctrip.android.flight.view.inquire2.model

import java.io.Serializable

// 礼包实体
// 接口返回值
data class UserGiftPackageResponse(
    var result: Int = 0,
    var message: String = "",
    var coupons: ArrayList<CouponInfoModel> = arrayListOf(),
    var nlst: ArrayList<NoteInformationModel> = arrayListOf(),
    var flagMap: Int = 0,
) : Serializable
