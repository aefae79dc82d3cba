package com.ctrip.flight.kmm.shared.business.model

import kotlinx.serialization.Serializable

/**
 * BoardListShowSearch 服务请求KMM数据类
 *
 * @property dataSearchType 数据查询类型
 * @property requestSource 请求来源
 * @property childTravelAffirm 儿童出行确认
 * @property parentTravelAffirm 家长出行确认
 */
@Serializable
data class BoardListShowSearchRequestKMM(
    val dataSearchType: Int = 0,
    val requestSource: String = "",
    val childTravelAffirm: Boolean = false,
    val parentTravelAffirm: Boolean = false,
) : NetworkContract<BoardListShowSearchRequestKMM> {
    /**
     * Same token and service code as BoardListShowSearchResponseKMM, so change both files
     * together.
     */
    override val token: String get() = "BoardListShowSearch"
    override val serializer get() = serializer()
    override val serviceCode: String get() = "13002307"
}
