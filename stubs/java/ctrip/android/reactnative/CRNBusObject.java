// Stand-in for the host's React Native bundle on the bus (host name "reactnative"): the job START_CRN_ACTIVITY opens
// the RN container (CRNBaseActivity) for a CRNURL. The host application registers it at start.
package ctrip.android.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ctrip.android.bus.BusObject;
import ctrip.base.component.CtripBaseApplication;

public class CRNBusObject extends BusObject {

    public CRNBusObject() {
        super("reactnative");
    }

    @Override
    public Object doDataJob(Context context, String bizName, Object... param) {
        if ("reactnative/START_CRN_ACTIVITY".equalsIgnoreCase(bizName) && param.length > 0 && param[0] instanceof CRNURL) {
            Context from = context != null ? context : CtripBaseApplication.getInstance();
            Intent intent = new Intent(from, CRNBaseActivity.class);
            intent.putExtra(CRNBaseFragment.CRNURL_KEY, ((CRNURL) param[0]).urlStr);
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
            return true;
        }
        return null;
    }
}
