// Stand-in for the host app's request/page manager under its old name (ctrip.android.activity.manager.CtripServerManager);
// the real stand-in is ctrip.business.sotp.CtripServerManager. Old pages also jump by code: an activity code
// (ActivityInfoConfig) starts that page, a fragment code (FragmentInfoConfig) shows that fragment over the current
// page with the CacheBean as its data.
package ctrip.android.activity.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.helper.FragmentInfoConfig;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;

public class CtripServerManager extends ctrip.business.sotp.CtripServerManager {

    public static void goNext(int activityCode, CacheBean cacheBean, ctrip.business.sotp.CtripBussinessExchangeModel model, Fragment fragment, FragmentActivity activity) {
        Class<?> fragmentClass = FragmentInfoConfig.getInstance().getFragmentClass(activityCode);
        if (fragmentClass == null) {
            goNext(ActivityInfoConfig.getInstance().getActivityClass(activityCode), cacheBean, model, fragment, activity);
            return;
        }
        if (activity == null) {
            return;
        }
        Fragment page;
        try {
            page = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Bundle args = new Bundle();
        if (model != null) {
            args.putAll(model.getExtraBundle());
        }
        CtripPageExchangeModel pageModel = cacheBean instanceof ctrip.business.cache.CacheBean
                ? new ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel() : new CtripPageExchangeModel();
        pageModel.setViewData(cacheBean);
        args.putParcelable("CtripBaseExchangeModel", pageModel);
        page.setArguments(args);
        CtripFragmentExchangeController.addFragment(activity.getSupportFragmentManager(), page, fragmentClass.getName());
    }
}
