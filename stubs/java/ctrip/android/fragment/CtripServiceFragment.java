// Stand-in for the host app's request-sending Fragment under its old name (ctrip.android.fragment.CtripServiceFragment):
// like ctrip.base.component.CtripServiceFragment, with old-name listeners for CtripServerManager; one live request per
// session key is kept by its activity (CtripBaseActivity.cancelOtherSession).
package ctrip.android.fragment;

import java.util.ArrayList;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class CtripServiceFragment extends CtripBaseFragmentV2 {

    /** The callbacks besides the request's own that hear of the request with this token. */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        return new ArrayList<BaseServerInterface>();
    }

    private boolean jumpFirstHandedIn;

    /** A page opened before its request was answered (jump first) hands its callbacks to the request, as the new-name fragment does. */
    @Override
    public void onStart() {
        super.onStart();
        if (!jumpFirstHandedIn && getActivity() != null && getActivity().getIntent() != null) {
            String token = getActivity().getIntent().getStringExtra(ctrip.business.sotp.CtripServerManager.JUMP_FIRST_TOKEN);
            if (token != null) {
                jumpFirstHandedIn = true;
                ctrip.business.sotp.CtripServerManager.pageStarted(token, getServerInterfaces(token));
            }
        }
    }

    /** The request filed before under the key is cancelled for the new token (through the page's activity). */
    public void cancelOtherSession(String sessionKey, String token) {
        if (getActivity() instanceof CtripBaseActivity) {
            ((CtripBaseActivity) getActivity()).cancelOtherSession(sessionKey, token);
        }
    }
}
