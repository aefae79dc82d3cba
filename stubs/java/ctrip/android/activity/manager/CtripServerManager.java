// Stand-in for the host app's request/page manager under its old name (ctrip.android.activity.manager.CtripServerManager);
// the real stand-in is ctrip.business.sotp.CtripServerManager. Old pages also jump by activity code
// (ActivityInfoConfig).
package ctrip.android.activity.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.basebusiness.pagedata.CacheBean;

public class CtripServerManager extends ctrip.business.sotp.CtripServerManager {

    public static void goNext(int activityCode, CacheBean cacheBean, ctrip.business.sotp.CtripBussinessExchangeModel model, Fragment fragment, FragmentActivity activity) {
        goNext(ActivityInfoConfig.getInstance().getActivityClass(activityCode), cacheBean, model, fragment, activity);
    }
}
