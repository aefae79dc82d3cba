/*
 * Continues a card scan after the camera permission dialog: on a grant it opens the scanner,
 * otherwise it reports a failed scan to the React Native callback.
 */
package ctrip.android.flight.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import ctrip.android.reactnative.CRNBaseActivity

internal class CameraPermissionListener(private val activity: Activity, private val cardType: Int, private val callback: Callback) : CRNBaseActivity.PermissionResultListener {

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (permissions.contains(Manifest.permission.CAMERA)) {
            // Only CAMERA is requested, so the first result is the one read; the request code is
            // not checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FlightCardScanForRNUtil.openCardScan(activity, cardType, callback)
            } else {
                FlightCardScanForRNUtil.callbackRNWithScanResult(null, false, callback)
            }
        }
    }
}
