/*
 * Runs an ID card or passport camera scan for a React Native caller and returns the outcome
 * through its Callback. requestCardScan opens the scanner at once when camera permission is held;
 * otherwise it registers a CameraPermissionListener on the activity and asks for the permission,
 * and that listener later calls openCardScan or reports failure. openCardScan configures CTScanner
 * for the card type and routes both completion and cancel into callbackRNWithScanResult, the one
 * place that invokes the callback.
 */
package ctrip.android.flight.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.facebook.react.bridge.Callback
import ctrip.android.reactnative.CRNBaseActivity
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.business.scan.CTScanIDCardResultModel
import ctrip.business.scan.CTScanParamsModel
import ctrip.business.scan.CTScanPassportResultModel
import ctrip.business.scan.CTScanResultCallback
import ctrip.business.scan.CTScanResultModel
import ctrip.business.scan.CTScanner
import ctrip.foundation.util.StringUtil
import org.json.JSONArray
import org.json.JSONObject

class FlightCardScanForRNUtil {
    companion object {

        const val PERMISSON_REQUEST_IDCARD_SCAN = 0x00001001
        const val PERMISSON_REQUEST_PASSPORT_SCAN = 0x00001002

        fun requestCardScan(activity: Activity, param: JSONObject, callback: Callback) {
            // getInt throws JSONException if cardType is absent or not numeric; 0 means ID card,
            // and any other value takes the passport request code.
            val cardType = param.getInt("cardType")
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCardScan(activity, cardType, callback)
            } else {
                // Runtime permission requests exist only from API 23; on older releases, or when
                // the activity is not a CRNBaseActivity, the method returns without scanning or
                // calling back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissionRequestCode: Int = if (cardType == 0) {
                        PERMISSON_REQUEST_IDCARD_SCAN
                    } else {
                        PERMISSON_REQUEST_PASSPORT_SCAN
                    }

                    if (activity is CRNBaseActivity) {
                        // The listener is set before the request so that the permission result
                        // reaches it.
                        activity.setPermissionResultListener(CameraPermissionListener(activity, cardType, callback))
                        activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
                    }
                }
            }
        }

        fun openCardScan(activity: Activity, cardType: Int, callback: Callback) {
            val scanner = CTScanner(activity)

            val model: CTScanParamsModel = CTScanParamsModel()
            model.setBizCode("FLT")

            // Values other than 0 and 1 leave the scanner's default card type and UI.
            if (cardType == 0)  {  //身份证
                model.setDefaultCardType(CTScanParamsModel.CTScanCardType.IDCARD)
                model.setScannerUI(CTScanParamsModel.CTScannerUI.IDCARD_ONLY)
            } else if (cardType == 1) { //护照
                model.setScannerUI(CTScanParamsModel.CTScannerUI.PASSPORT_ONLY)
                model.setDefaultCardType(CTScanParamsModel.CTScanCardType.PASSPORT)
            }
            scanner.scanFromCamera(model, object : CTScanResultCallback {
                override fun onComplete(resultModel: CTScanResultModel?) {
                    callbackRNWithScanResult(resultModel, true, callback)
                }

                override fun onCancel() {
                    callbackRNWithScanResult(null, false, callback)
                }
            })
        }

        /**
         * Builds a JSON string with isSucceed and, for a successful non-null result, the non-empty
         * image paths plus the fields of the passport or ID card model; cancel and denied
         * permission send only isSucceed false. The bridge call itself is always reported as
         * success, with the JSON as the second argument.
         */
        fun callbackRNWithScanResult(resultModel: CTScanResultModel?, isSucceed: Boolean, callback: Callback) {
            val rnResult = JSONObject()
            rnResult.put("isSucceed", isSucceed)

            if (isSucceed && (resultModel != null)) {
                val bmpPaths = JSONArray()

                for (path in resultModel.bmpPathList) {
                    if (StringUtil.isNotEmpty(path)) {
                        bmpPaths.put(path)
                    }
                }
                rnResult.put("bmpPathList", bmpPaths)

                if (resultModel is CTScanPassportResultModel) {
                    rnResult.put("surName", resultModel.surname)
                    rnResult.put("givenName", resultModel.givenname)
                    rnResult.put("birthday", resultModel.birthday)
                    rnResult.put("gender", resultModel.gender)
                    rnResult.put("cardNo", resultModel.passportNO)
                    rnResult.put("invalidDate", resultModel.invalidDay)
                } else if (resultModel is CTScanIDCardResultModel) {
                    rnResult.put("fullName", resultModel.fullName)
                    rnResult.put("birthday", resultModel.birthday)
                    rnResult.put("cardNo", resultModel.idCardNo)
                }
            }

            val cbResult = CRNPluginManager.buildSuccessMap("")
            callback.invoke(cbResult, rnResult.toString())
        }
    }
}
