/*
 * Serializable request holding two optional lists, channel types and A/B test entries, that
 * supplies a fixed service code, token and serializer via NetworkContract.
 */
package com.ctrip.flight.kmm.shared.business.model.button

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetHomePageChannelConfigRequestKMM(
    val channelList: List<ChannelTypeModelKMM>? = null,
    val abTestList: List<AbTestTypeModelKMM>? = null,
) : NetworkContract<GetHomePageChannelConfigRequestKMM> {
    /**
     * Same service code and token as the response class.
     */
    override val serviceCode: String get() = "13009103"
    override val token: String get() = "HomePageChannelConfig"
    override val serializer: KSerializer<GetHomePageChannelConfigRequestKMM> get() = serializer()
}
