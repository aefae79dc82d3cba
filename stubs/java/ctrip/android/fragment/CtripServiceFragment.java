// Stand-in for the host app's request-sending Fragment under its old name (ctrip.android.fragment.CtripServiceFragment):
// like ctrip.base.component.CtripServiceFragment, with old-name listeners for CtripServerManager.
package ctrip.android.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.android.activity.interfaces.BaseServerInterface;

public class CtripServiceFragment extends CtripBaseFragmentV2 {

    /** The callbacks besides the request's own that hear of the request with this token. */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        return new ArrayList<BaseServerInterface>();
    }

    private final HashMap<String, String> sessionTokens = new HashMap<String, String>();

    /** One live request per session key: the request filed before under the key is cancelled for the new token. */
    public void cancelOtherSession(String sessionKey, String token) {
        String old = sessionTokens.put(sessionKey, token);
        if (old != null && !old.equals(token)) {
            ctrip.business.sotp.CtripServerManager.cancelToken(old);
        }
    }
}
