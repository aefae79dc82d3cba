package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.business.model.ChannelBubbleTypeModel

/**
 * One bottom tab as shown: its title and icon (iconType 1 an image, 2 a lottie animation; iconSizeType 2 the big
 * size), the default icon, and the bubble the service gave it.
 */
class TabBarItemModel(val tabCode: String) {
    var title: String = ""
    var iconType: Int = 0
    var iconSizeType: Int = 0
    var iconUrl: String = ""
    var defaultIcon: Int = 0
    private var bubble: ChannelBubbleTypeModel? = null

    fun getCode(): String = tabCode

    fun getBubbleModel(): ChannelBubbleTypeModel? = bubble

    fun setBubbleModel(model: ChannelBubbleTypeModel?) {
        bubble = model
    }
}
