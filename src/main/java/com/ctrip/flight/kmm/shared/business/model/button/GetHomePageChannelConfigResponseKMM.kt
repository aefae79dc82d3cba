/*
 * Serializable response with one optional list of channel config entries, null when the payload
 * omits it, plus a fixed service code, token and serializer.
 */
package com.ctrip.flight.kmm.shared.business.model.button

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetHomePageChannelConfigResponseKMM(
    val channelConfigTypeList: List<ChannelConfigTypeModelKMM>? = null,
) : NetworkContract<GetHomePageChannelConfigResponseKMM> {
    override val serviceCode: String get() = "13009103"
    override val token: String get() = "HomePageChannelConfig"
    /**
     * Resolves to the companion's generated serializer, not to this property.
     */
    override val serializer: KSerializer<GetHomePageChannelConfigResponseKMM> get() = serializer()
}
