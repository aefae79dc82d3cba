// Stand-in for the host app's Fragment that sends requests (ctrip.base.component.CtripServiceFragment): it hands
// CtripServerManager the callbacks (getServerInterfaces) for the request that opened its page (jump first). It is a base page under the old
// name too (ctrip.base.ui.fragment.CtripBaseFragmentV2), as the pages that hold one under that name cast it back.
package ctrip.base.component;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.business.sotp.CtripServerManager;

public class CtripServiceFragment extends CtripBaseFragmentV2 {

    /** The callbacks besides the request's own that hear of the request with this token, which opened the page. */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        return new ArrayList<BaseServerInterface>();
    }

    private boolean jumpFirstHandedIn;

    /** A page opened before its request was answered (jump first) hands its callbacks to the request. */
    @Override
    public void onStart() {
        super.onStart();
        if (!jumpFirstHandedIn && getActivity() != null && getActivity().getIntent() != null) {
            String token = getActivity().getIntent().getStringExtra(CtripServerManager.JUMP_FIRST_TOKEN);
            if (token != null) {
                jumpFirstHandedIn = true;
                CtripServerManager.pageStarted(token, getServerInterfaces(token));
            }
        }
    }

    private final HashMap<String, String> sessionTokens = new HashMap<String, String>();

    /** One live request per session key: the request filed before under the key is cancelled for the new token. */
    public void cancelOtherSession(String sessionKey, String token) {
        String old = sessionTokens.put(sessionKey, token);
        if (old != null && !old.equals(token)) {
            CtripServerManager.cancelToken(old);
        }
    }
}
