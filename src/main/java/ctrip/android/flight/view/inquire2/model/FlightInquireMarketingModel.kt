package ctrip.android.flight.view.inquire2.model

/**
 * The home page's marketing pop-up as the service gave it: icon config, poster (id, image), button (image, link),
 * notification config, and where it jumps (channel, URL, coupon).
 */
class FlightInquireMarketingModel {
    var iconConfigJson: String? = ""
    var posterId: String? = ""
    var posterFile: String? = ""
    var buttonFile: String? = ""
    var buttonUrl: String? = ""
    var notificationJson: String? = ""
    var jumpChannel: String? = ""
    var jumpUrl: String? = ""
    var couponId: String? = ""
}
