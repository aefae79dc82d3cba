/*
 * Lets React Native pages request and check Android runtime permissions. install binds two native
 * methods on the bridge, once only. The request method stores the callback and the full permission
 * name, registers this object as the result listener of the current CRNBaseActivity, then asks
 * PermissionsDispatcher to check with request code 3. The answer arrives either through the inline
 * PermissionListener or through onRequestPermissionsResult, which matches code and name before
 * answering.
 */
package ctrip.android.flight.component.hybrid.rn.plugin;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.flight.component.hybrid.rn.bridge.FlightRNConfig;
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightMethodBridge;
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.base.component.CtripBaseApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RNFlightPermissionPlugin implements CRNBaseActivity.PermissionResultListener {
    /**
     * Makes install idempotent, so repeated calls do not bind the methods a second time.
     */
    private boolean hasInitialized = false;
    /**
     * Shared between requestPermission and onRequestPermissionsResult; only the latest request is
     * held, so a second request before an answer replaces the first callback.
     */
    private Callback permissionCallback = null;
    private String permissionName = "";
    private RNFlightMethodBridge rnFlightPageBridge;

    public RNFlightPermissionPlugin(RNFlightMethodBridge methodBridge) {
        this.rnFlightPageBridge = methodBridge;
    }

    public void install() {
        if (this.hasInitialized) {
            return;
        }
        Map<String, RNFlightNativeMethod> requestMethods = new HashMap<>();
        requestMethods.put("flight_rn_request_permission", this.requestPermission);
        this.rnFlightPageBridge.bindPageBusiness("flight_rn_request_permission", requestMethods);
        Map<String, RNFlightNativeMethod> checkMethods = new HashMap<>();
        checkMethods.put("flight_rn_check_permission", this.checkPermission);
        this.rnFlightPageBridge.bindPageBusiness("flight_rn_check_permission", checkMethods);
        this.hasInitialized = true;
    }

    /**
     * Field initializers run when the object is constructed, so both method objects already exist
     * whenever install reads them.
     */
    private RNFlightNativeMethod requestPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject params, final Callback callback) {
            // The JS side sends the name without its prefix: {"permission":"permission.CAMERA"}
            // becomes "android.permission.CAMERA".
            final String permission = "android." + FlightJsonParser.getFromJSON(params, "permission", String.class);
            RNFlightPermissionPlugin.this.permissionCallback = callback;
            RNFlightPermissionPlugin.this.permissionName = permission;
            PermissionListener permissionListener = new PermissionListener() {
                public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
                    // Every outcome is reported with a success map; whether the permission was
                    // granted is carried only by the boolean second argument.
                    callback.invoke(FlightRNConfig.buildSuccessMap(""), true);
                }

                public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
                    callback.invoke(FlightRNConfig.buildSuccessMap(""), false);
                }

                public void onShowRequestPermissionRationale(int requestCode, boolean isShow, String... permissions) {
                    // When a rationale is due, the same permission is requested again from
                    // whatever activity is current, reusing the dispatcher's request code.
                    PermissionsDispatcher.requestPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), requestCode, permission);
                }

                public void onPermissionsError(int requestCode, int[] grantResults, String errorMessage, String... permissions) {
                    callback.invoke(FlightRNConfig.buildSuccessMap(""), false);
                }
            };
            // Registration comes before checkPermissions, so a system result delivered to the
            // activity already finds this listener.
            RNFlightPermissionPlugin.this.setPermissionListener();
            PermissionsDispatcher.checkPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), 3, permissionListener, permission);
        }
    };
    private RNFlightNativeMethod checkPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject params, Callback callback) {
            String permission = "android." + FlightJsonParser.getFromJSON(params, "permission", String.class);
            boolean granted = false;
            // The granted set is scanned case-insensitively and the scan stops at the first match;
            // an empty set leaves granted false.
            Iterator it = PermissionUtils.getGrantedPermissions().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (permission.equalsIgnoreCase((String) it.next())) {
                    granted = true;
                    break;
                }
            }
            callback.invoke(FlightRNConfig.buildSuccessMap(""), Boolean.valueOf(granted));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is matched on request code 3 and on the first permission name, so results for
        // other requests are ignored, and only the first entry of a multi-permission result
        // counts.
        if (requestCode == 3 && this.permissionCallback != null && permissions.length > 0 && grantResults.length > 0 && this.permissionName.equalsIgnoreCase(permissions[0])) {
            // Android reports PERMISSION_GRANTED as 0 and PERMISSION_DENIED as -1, so a value of 0
            // or more means granted. The callback is cleared afterwards so this path answers at
            // most once.
            this.permissionCallback.invoke(FlightRNConfig.buildSuccessMap(""), Boolean.valueOf(grantResults[0] >= 0));
            this.permissionCallback = null;
        }
    }

    private void setPermissionListener() {
        // If the current activity is not a CRNBaseActivity, no listener is set, and only the
        // PermissionListener callbacks can answer.
        if (CtripBaseApplication.getInstance().getCurrentActivity() instanceof CRNBaseActivity) {
            ((CRNBaseActivity) CtripBaseApplication.getInstance().getCurrentActivity()).setPermissionResultListener(this);
        }
    }
}
