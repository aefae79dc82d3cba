/*
 * Shows a passenger's info message in a one-button dialog when the passenger row is clicked, but
 * only if the model carries a non-empty message. The listener keeps the result fragment and the
 * model it was built for. It passes the dialog to the dialog manager with that fragment as the
 * owner.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.business.flight.model.FlightCheckInResultInformationsModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;

class CheckInResultPassengerInfoClickListener
  implements View.OnClickListener
{
  final CheckInResultFragment outerFragment;
  final FlightCheckInResultInformationsModel model;

  CheckInResultPassengerInfoClickListener(CheckInResultFragment outerFragment, FlightCheckInResultInformationsModel model)
  {
    this.outerFragment = outerFragment;
    this.model = model;
  }

  @Override
  public void onClick(View view)
  {
    // A null or empty infoMsg makes the click do nothing, so no blank dialog appears.
    if (!StringUtil.emptyOrNull(this.model.infoMsg))
    {
      CtripDialogExchangeModel.CtripDialogExchangeModelBuilder localCtripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(ctrip.android.activity.model.CtripDialogType.SINGLE, "");
      // Back and outside taps are turned off, so the dialog closes only through its single button.
      localCtripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false).setSingleText("知道了").setDialogContext(this.model.infoMsg);
      // The cast assumes the fragment's host activity is a CtripBaseActivityV2; any other host
      // type throws ClassCastException here.
      CtripDialogManager.showDialogFragment(this.outerFragment.getFragmentManager(), localCtripDialogExchangeModelBuilder.creat(), this.outerFragment, (CtripBaseActivityV2)this.outerFragment.getActivity());
    }
  }
}
