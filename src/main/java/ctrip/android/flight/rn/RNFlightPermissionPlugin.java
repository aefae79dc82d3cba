/*
 * Exposes permission checking and requesting to React Native through two bridge tags. install
 * binds each handler under a tag equal to its only method name, which is how invokeNativeMethod
 * finds them. checkPermission answers straight from the granted-permission list. requestPermission
 * stores its callback and permission name in fields and registers this object with the current CRN
 * activity. It then starts a check with request code 3. Replies can come from the listener given
 * to the dispatcher or from onRequestPermissionsResult, and each sends the success map followed by
 * a boolean.
 */
package ctrip.android.flight.rn;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.base.component.CtripBaseApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RNFlightPermissionPlugin implements CRNBaseActivity.PermissionResultListener {

    /**
     * Prefixes the JavaScript value with android., so permission.CAMERA becomes
     * android.permission.CAMERA, and stores both the callback and that full name; a second request
     * before a result arrives overwrites the pending pair.
     */
    private RNFlightNativeMethod requestPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject args, final Callback successCallback) {
            final String permission = "android." + FlightCommUtil.getFromJSON(args, "permission", String.class);
            permissionCallback = successCallback;
            permissionName = permission;
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
                    successCallback.invoke(FlightRNConfig.buildSuccessMap(""), true);
                }

                @Override
                public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
                    successCallback.invoke(FlightRNConfig.buildSuccessMap(""), false);
                }

                @Override
                public void onShowRequestPermissionRationale(int requestCode, boolean userForbidden, String... permissions) {
                    // Invokes no callback here; instead it requests the same permission again with
                    // the same request code, the only code onRequestPermissionsResult accepts.
                    PermissionsDispatcher.requestPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), requestCode, permission);
                }

                @Override
                public void onPermissionsError(int requestCode, int[] grantResults, String packageName, String... permissions) {
                    successCallback.invoke(FlightRNConfig.buildSuccessMap(""), false);
                }
            };
            // Runs before the check starts; when the current activity is not a CRNBaseActivity,
            // nothing is registered and only the listener above can reply.
            setPermissionListener();
            PermissionsDispatcher.checkPermissions(CtripBaseApplication.getInstance().getCurrentActivity(),
                    3, permissionListener, permission);
        }
    };
    /**
     * Scans PermissionUtils.getGrantedPermissions() case-insensitively for the prefixed name and
     * replies false when it is absent; it never prompts the user.
     */
    private RNFlightNativeMethod checkPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject args, Callback successCallback) {
            String permission = "android." + FlightCommUtil.getFromJSON(args, "permission", String.class);
            boolean isAuthorized = false;
            for (String auth : PermissionUtils.getGrantedPermissions()) {
                if (permission.equalsIgnoreCase(auth)) {
                    isAuthorized = true;
                    break;
                }
            }
            successCallback.invoke(FlightRNConfig.buildSuccessMap(""), isAuthorized);
        }
    };
    private RNFlightMethodBridge rnFlightPageBridge;

    public RNFlightPermissionPlugin(RNFlightMethodBridge rnFlightPageBridge) {
        this.rnFlightPageBridge = rnFlightPageBridge;
    }

    private boolean hasInitialized = false;

    public void install() {
        if (!hasInitialized) {
            Map<String, RNFlightNativeMethod> methods = new HashMap<>();
            methods.put("flight_rn_request_permission", requestPermission);
            rnFlightPageBridge.bindPageBusiness("flight_rn_request_permission", methods);

            Map<String, RNFlightNativeMethod> checkAuthorities = new HashMap<>();
            checkAuthorities.put("flight_rn_check_permission", checkPermission);
            rnFlightPageBridge.bindPageBusiness("flight_rn_check_permission", checkAuthorities);

            hasInitialized = true;
        }
    }

    /**
     * Set by requestPermission and cleared after a single use, so any later result for that
     * request is ignored.
     */
    private Callback permissionCallback = null;
    private String permissionName = "";

    /**
     * Ignores results with another request code, no pending callback, empty arrays, or a first
     * permission that differs from permissionName; only index 0 is read, and since
     * PERMISSION_GRANTED is 0 and denial is negative, >= counts exactly grants.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != 3) {
            return;
        }
        if (permissionCallback == null) {
            return;
        }
        if (permissions.length > 0 && grantResults.length > 0 && permissionName.equalsIgnoreCase(permissions[0])) {
            boolean isAuthorities = false;
            if (grantResults[0] >= PackageManager.PERMISSION_GRANTED) {
                isAuthorities = true;
            }
            permissionCallback.invoke(FlightRNConfig.buildSuccessMap(""), isAuthorities);
            permissionCallback = null;
        }

    }

    private void setPermissionListener() {
        if (CtripBaseApplication.getInstance().getCurrentActivity() instanceof CRNBaseActivity) {
            ((CRNBaseActivity) CtripBaseApplication.getInstance().getCurrentActivity()).setPermissionResultListener(this);
        }
    }
}
