/*
 * Models the BoardListShowSearch response: the board list stays null when absent, and token and
 * service code match the request's.
 */
package com.ctrip.flight.kmm.shared.business.model

import kotlinx.serialization.Serializable

/**
 * BoardListShowSearch 服务响应KMM数据类
 *
 * @property boardMusterList 看板集合列表
 */
@Serializable
data class BoardListShowSearchResponseKMM(
    val boardMusterList: List<FlightCityPageDataBoardMusterModelKMM>? = null
) : NetworkContract<BoardListShowSearchResponseKMM> {
    override val token: String get() = "BoardListShowSearch"
    /**
     * Supplies this class's generated serializer for the contract to decode responses.
     */
    override val serializer get() = serializer()
    override val serviceCode: String get() = "13002307"
}
