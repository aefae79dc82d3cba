// Stand-in for the host's locally made install id (ctrip.android.service.clientinfo.LocalGeneratedClientID): a random
// UUID made once and kept in the app's preferences.
package ctrip.android.service.clientinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import ctrip.foundation.FoundationContextHolder;

public class LocalGeneratedClientID {

    private static String localID;

    public static synchronized String getLocalGeneratedClientID() {
        if (localID == null) {
            Context context = FoundationContextHolder.getContext();
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences("host_client_info", Context.MODE_PRIVATE);
            String saved = prefs == null ? null : prefs.getString("local_client_id", null);
            if (saved == null) {
                saved = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString("local_client_id", saved).apply();
                }
            }
            localID = saved;
        }
        return localID;
    }
}
