/*
 * Supplies the share model for each share target. It returns null when resources are unavailable,
 * or when Sina Weibo is chosen without a network; otherwise it asks the fragment to build the
 * model for that share type.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.content.res.Resources;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.foundation.util.NetworkStateUtil;

class FlightDynamicDetailShareDataSource implements CTShare.CTShareDataSourceListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailShareDataSource(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        // Without application resources no text can be loaded, so the method returns null before
        // any other check.
        if (resources == null) {
            return null;
        }
        // Only Sina Weibo is checked for connectivity; other share types go straight to the
        // fragment even when the device is offline.
        if (CTShare.CTShareType.CTShareTypeSinaWeibo == shareType && !NetworkStateUtil.checkNetworkState()) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "SINA_SHARE_NO_NETWORK");
            ctripDialogExchangeModelBuilder.setDialogTitle(resources.getString(2131296663));
            ctripDialogExchangeModelBuilder.setDialogContext(resources.getString(2131296662));
            ctripDialogExchangeModelBuilder.setPostiveText(resources.getString(2131298163));
            ctripDialogExchangeModelBuilder.setNegativeText(resources.getString(2131300163));
            ctripDialogExchangeModelBuilder.setSpaceable(false);
            ctripDialogExchangeModelBuilder.setBackable(false);
            // Unlike the other dialogs in this package, this one passes the fragment's activity as
            // the last argument as well as the fragment.
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.fragment, this.fragment.getActivity());
            // Null is returned after the dialog is shown, the same value as in the
            // missing-resources case.
            return null;
        }
        return this.fragment.createShareModel(shareType);
    }
}
