// Stand-in for the host app's request-sending Fragment under its old name (ctrip.android.fragment.CtripServiceFragment):
// like ctrip.base.component.CtripServiceFragment, with old-name listeners for CtripServerManager.
package ctrip.android.fragment;

import java.util.ArrayList;

import ctrip.android.activity.interfaces.BaseServerInterface;

public class CtripServiceFragment extends CtripBaseFragmentV2 {

    /** The callbacks besides the request's own that hear of the request with this token. */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        return new ArrayList<BaseServerInterface>();
    }
}
