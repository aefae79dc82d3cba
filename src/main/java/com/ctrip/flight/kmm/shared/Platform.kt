/*
 * Names the two supported platforms, each with its display name string.
 */
package com.ctrip.flight.kmm.shared

enum class Platform {
    ANDROID {
        override val platformName: String = "Android"
    },
    IOS {
        override val platformName: String = "iOS"
    };

    abstract val platformName: String
}
