// Stand-in for the host app's Fragment that sends requests (ctrip.base.component.CtripServiceFragment): it hands
// CtripServerManager the callbacks (getServerInterfaces) for a request it started.
package ctrip.base.component;

import java.util.ArrayList;

import ctrip.android.basebusiness.sotp.BaseServerInterface;

public class CtripServiceFragment extends CtripBaseFragment {

    /** The callbacks besides the request's own that hear of the request with this token. */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        return new ArrayList<BaseServerInterface>();
    }
}
