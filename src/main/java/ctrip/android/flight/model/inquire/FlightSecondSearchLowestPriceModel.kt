package ctrip.android.flight.model.inquire

/***********************************
 * 二次搜索最低价模型
 ***********************************/
data class FlightSecondSearchLowestPriceModel(
        var lowPrice: String = "",
        var rateNote: String = ""
)
