/*
 * Reports the Android platform; both accessors return the same constant.
 */
package com.ctrip.flight.kmm.shared

/**
 * 当前运行平台；本模块是 Android 端，两种叫法返回同一个值
 */
object PlatformProvider {
    @JvmStatic
    fun platform(): Platform = Platform.ANDROID

    @JvmStatic
    fun currentPlatform(): Platform = platform()
}
