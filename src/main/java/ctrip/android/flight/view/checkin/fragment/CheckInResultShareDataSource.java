/*
 * Supplies the share model that the share component asks for when the user picks a share target on
 * the check-in result page. It reads the application's resources first. For Sina Weibo with no
 * network, it shows a two-button dialog and returns null instead of a model. In every other case
 * with resources present, it delegates to the fragment's buildShareModel.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.res.Resources;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.foundation.util.NetworkStateUtil;

class CheckInResultShareDataSource
  implements CTShare.CTShareDataSourceListener
{
  final CheckInResultFragment outerFragment;

  CheckInResultShareDataSource(CheckInResultFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  public CTShareModel getShareModel(CTShare.CTShareType shareType)
  {
    // Stays null when resources are unavailable or when the no-network dialog is shown, so the
    // caller gets no model in those cases.
    CTShareModel localCTShareModel = null;
    Resources localResources = CtripBaseApplication.getInstance().getResources();
    // A null Resources from the application skips both branches and returns null.
    if (localResources != null)
    {
      // Sina Weibo sharing needs a network connection, so ask the user to enable it first
      if ((shareType == CTShare.CTShareType.CTShareTypeSinaWeibo) && (!NetworkStateUtil.checkNetworkState()))
      {
        // The EXCUTE type carries both a positive and a negative button, and the string passed
        // here is the dialog's tag.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder localCtripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "SINA_SHARE_NO_NETWORK");
        localCtripDialogExchangeModelBuilder.setDialogTitle(localResources.getString(2131296663));
        localCtripDialogExchangeModelBuilder.setDialogContext(localResources.getString(2131296662));
        localCtripDialogExchangeModelBuilder.setPostiveText(localResources.getString(2131298163));
        localCtripDialogExchangeModelBuilder.setNegativeText(localResources.getString(2131300163));
        // Back and outside taps are disabled, so the user has to choose one of the two buttons.
        localCtripDialogExchangeModelBuilder.setSpaceable(false);
        localCtripDialogExchangeModelBuilder.setBackable(false);
        CtripDialogManager.showDialogFragment(this.outerFragment.getFragmentManager(), localCtripDialogExchangeModelBuilder.creat(), this.outerFragment, this.outerFragment.mCtripBaseActivityV2);
      }
      else
      {
        // Any other share target, or Weibo while the network is up, gets its model built by the
        // fragment.
        localCTShareModel = this.outerFragment.buildShareModel(shareType);
      }
    }
    return localCTShareModel;
  }
}
