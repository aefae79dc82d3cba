// Stand-in for the host's client id service (ctrip.android.service.clientinfo.ClientID): the id the server gave this
// install. The stand-in makes one on first use from the local id and keeps it in the app's preferences.
package ctrip.android.service.clientinfo;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.FoundationContextHolder;

public class ClientID {

    private static String clientID;

    public static synchronized String getClientID() {
        if (clientID == null) {
            Context context = FoundationContextHolder.getContext();
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences("host_client_info", Context.MODE_PRIVATE);
            String saved = prefs == null ? null : prefs.getString("client_id", null);
            if (saved == null) {
                // the server's client ids are digits
                saved = String.valueOf(Math.abs(LocalGeneratedClientID.getLocalGeneratedClientID().hashCode()) % 100000000L + 32000000000L);
                if (prefs != null) {
                    prefs.edit().putString("client_id", saved).apply();
                }
            }
            clientID = saved;
        }
        return clientID;
    }
}
