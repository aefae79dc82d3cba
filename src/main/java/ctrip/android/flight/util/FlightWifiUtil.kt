/*
 * Reads the connected Wi-Fi network's SSID and BSSID and stores each non-empty one through
 * FlightUtil.setCookie, as FLT_SSID and FLT_BSSID. On API 27 (O_MR1) and above it reads them only
 * when ACCESS_FINE_LOCATION is already granted, and otherwise does nothing. On lower API levels it
 * reads them without checking.
 */
package ctrip.android.flight.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build

import androidx.core.content.ContextCompat

import ctrip.base.component.CtripBaseApplication

fun Activity.addWifiInfoIfHavePermission() {
    // Both values fall back to an empty string when there is no WifiManager or connection info,
    // and empty strings are never written as cookies.
    val saveWifiInfo = {
        //ssid
        val wifiManager = CtripBaseApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ssid = wifiManager?.connectionInfo?.ssid ?: ""
        val bssid = wifiManager?.connectionInfo?.bssid ?: ""
        if (ssid.length > 0) {
            FlightUtil.setCookie("FLT_SSID", ssid)
        }
        if (bssid.length > 0) {
            FlightUtil.setCookie("FLT_BSSID", bssid)
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            //读取wifi信息
            saveWifiInfo()
        }
    } else {
        // below SDK O_MR1, direct call
        saveWifiInfo()
    }
}
