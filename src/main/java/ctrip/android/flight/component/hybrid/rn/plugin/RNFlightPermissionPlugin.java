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
    private boolean hasInitialized = false;
    private Callback permissionCallback = null;
    private String permissionName = "";
    private RNFlightMethodBridge rnFlightPageBridge;

    public RNFlightPermissionPlugin(RNFlightMethodBridge rNFlightMethodBridge) {
        this.rnFlightPageBridge = rNFlightMethodBridge;
    }

    /**
     * Idempotent: the flag makes repeat calls bind nothing.
     */
    public void install() {
        if (this.hasInitialized) {
            return;
        }
        Map<String, RNFlightNativeMethod> hashMap = new HashMap<>();
        hashMap.put("flight_rn_request_permission", this.requestPermission);
        this.rnFlightPageBridge.bindPageBusiness("flight_rn_request_permission", hashMap);
        Map<String, RNFlightNativeMethod> hashMap2 = new HashMap<>();
        hashMap2.put("flight_rn_check_permission", this.checkPermission);
        this.rnFlightPageBridge.bindPageBusiness("flight_rn_check_permission", hashMap2);
        this.hasInitialized = true;
    }

    private RNFlightNativeMethod requestPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jSONObject, final Callback callback) {
            // The JSON value gets the "android." prefix, so "permission.CAMERA" becomes
            // "android.permission.CAMERA".
            final String str = "android." + ((String) FlightJsonParser.getFromJSON(jSONObject, "permission", String.class));
            // Stored so onRequestPermissionsResult can answer the same callback; a newer request
            // overwrites it.
            RNFlightPermissionPlugin.this.permissionCallback = callback;
            RNFlightPermissionPlugin.this.permissionName = str;
            PermissionListener permissionListener = new PermissionListener() {
                public void onPermissionsGranted(int i, int[] iArr, String... strArr) {
                    // Every outcome reports the success map, and the boolean carries the grant
                    // state.
                    callback.invoke(FlightRNConfig.buildSuccessMap(""), true);
                }

                public void onPermissionsDenied(int i, int[] iArr, String... strArr) {
                    callback.invoke(FlightRNConfig.buildSuccessMap(""), false);
                }

                public void onShowRequestPermissionRationale(int i, boolean z, String... strArr) {
                    // Asks again with the same request code so the result still matches code 3.
                    PermissionsDispatcher.requestPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), i, str);
                }

                public void onPermissionsError(int i, int[] iArr, String str2, String... strArr) {
                    callback.invoke(FlightRNConfig.buildSuccessMap(""), false);
                }
            };
            // Must be registered before checkPermissions so a system result can reach this plugin.
            RNFlightPermissionPlugin.this.setPermissionListener();
            // Request code 3 has to match the check in onRequestPermissionsResult.
            PermissionsDispatcher.checkPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), 3, permissionListener, str);
        }
    };
    private RNFlightNativeMethod checkPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jSONObject, Callback callback) {
            String str = "android." + ((String) FlightJsonParser.getFromJSON(jSONObject, "permission", String.class));
            boolean z = false;
            // Matching is case-insensitive. If the name is not in the granted list, the answer is
            // false.
            Iterator it = PermissionUtils.getGrantedPermissions().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (str.equalsIgnoreCase((String) it.next())) {
                    z = true;
                    break;
                }
            }
            callback.invoke(FlightRNConfig.buildSuccessMap(""), Boolean.valueOf(z));
        }
    };

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only the first permission is read. The code, a pending callback and a matching name are
        // all required.
        if (i == 3 && this.permissionCallback != null && strArr.length > 0 && iArr.length > 0 && this.permissionName.equalsIgnoreCase(strArr[0])) {
            // Android reports granted as 0 and denied as -1, so >= 0 means granted.
            this.permissionCallback.invoke(FlightRNConfig.buildSuccessMap(""), Boolean.valueOf(iArr[0] >= 0));
            // Cleared so a later result cannot answer this callback a second time.
            this.permissionCallback = null;
        }
    }

    private void setPermissionListener() {
        // Other activity types never forward results here; only the PermissionListener answers
        // then.
        if (CtripBaseApplication.getInstance().getCurrentActivity() instanceof CRNBaseActivity) {
            ((CRNBaseActivity) CtripBaseApplication.getInstance().getCurrentActivity()).setPermissionResultListener(this);
        }
    }
}
