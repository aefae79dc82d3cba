/*
 * Supplies the share model requested by the share component for a given share type. For Sina Weibo
 * with no network, it shows a two-button dialog and returns null instead of a model. Every other
 * share type, and Weibo when the network is up, gets the model from the fragment's
 * buildShareModel. If the application resources are null, it returns null without showing
 * anything.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.res.Resources;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.share.CTShare.CTShareDataSourceListener;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.CTShareModel;
import ctrip.foundation.util.NetworkStateUtil;

class SeatSelectListShareDataSource implements CTShareDataSourceListener {
    final SeatSelectListFragment outerFragment;

    SeatSelectListShareDataSource(final SeatSelectListFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public CTShareModel getShareModel(final CTShareType ctShareType) {
        // Null stays the result both in the no-network dialog case and when the resources are
        // missing.
        CTShareModel buildShareModel = null;
        final Resources resources = CtripBaseApplication.getInstance().getResources();
        if (resources != null) {
            // Only Weibo is checked for connectivity; other share types go to buildShareModel even
            // when offline.
            if (ctShareType == CTShareType.CTShareTypeSinaWeibo && !NetworkStateUtil.checkNetworkState()) {
                final CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, "SINA_SHARE_NO_NETWORK");
                // Title, body and both button labels come from raw resource ids in the application
                // resources.
                ctripDialogExchangeModelBuilder.setDialogTitle(resources.getString(2131296663));
                ctripDialogExchangeModelBuilder.setDialogContext(resources.getString(2131296662));
                ctripDialogExchangeModelBuilder.setPostiveText(resources.getString(2131298163));
                ctripDialogExchangeModelBuilder.setNegativeText(resources.getString(2131300163));
                ctripDialogExchangeModelBuilder.setSpaceable(false);
                ctripDialogExchangeModelBuilder.setBackable(false);
                // The fragment's mCtripBaseActivityV2 is passed as the host, and the fragment as
                // the dialog's owner.
                CtripDialogManager.showDialogFragment(this.outerFragment.getFragmentManager(),
                        ctripDialogExchangeModelBuilder.creat(), this.outerFragment, this.outerFragment.mCtripBaseActivityV2);
            }
            else {
                buildShareModel = this.outerFragment.buildShareModel(ctShareType);
            }
        }
        return buildShareModel;
    }
}
