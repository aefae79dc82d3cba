// Stand-in for the host's permission utilities (ctrip.android.basebusiness.permission.PermissionUtils): the
// permissions the app asks for in its manifest that are granted now.
package ctrip.android.basebusiness.permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ctrip.foundation.FoundationContextHolder;

public class PermissionUtils {

    public static List<String> getGrantedPermissions() {
        List<String> granted = new ArrayList<String>();
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return granted;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return granted;
    }
}
