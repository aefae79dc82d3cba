/*
 * Receives the server's answer to a seat-selection submit. Both outcomes first cancel pending
 * loading messages, hide the loading layout and restore the seat views. Failure shows a no-network
 * dialog for error code 90001, and for any other code a one-button dialog with the server's error
 * text. Success either opens the result page or hands the cache bean to showSubmitResultFor,
 * depending on the result code and the airline's co-check-in limit.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class CheckInSeatSelectSubmitServerCallback extends CtripServerInterfaceNormal
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectSubmitServerCallback(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  @Override
  public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache)
  {
    // Cancelling queued loading messages first stops a late progress message from updating the
    // loading text after the reply has arrived.
    this.outerFragment.cancelLoadingMessages();
    this.outerFragment.loadingLayout.setVisibility(View.GONE);
    this.outerFragment.restoreSeatViews();
    // Error code 90001 selects the no-network dialog; every other code shows the server's error
    // text with a single button.
    if (responseModel.getErrorCode() == 90001)
    {
      CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
      builder.setBackable(false).setSpaceable(false);
      CtripDialogManager.showNoNetworkDialogFragment(this.outerFragment.getFragmentManager(), builder.creat(), this.outerFragment, null);
    }
    else
    {
      CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(ctrip.android.activity.model.CtripDialogType.SINGLE, "submit_network_fail");
      builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo()).setSingleText(this.outerFragment.getResources().getString(2131300163));
      // This dialog goes through the activity's support fragment manager, while the no-network
      // dialog above uses the fragment's own manager.
      CtripDialogManager.showDialogFragment(this.outerFragment.getActivity().getSupportFragmentManager(), builder.creat(), this.outerFragment, null);
    }
  }

  @Override
  public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
  {
    // Same cleanup as on failure, so loading is hidden and the seat views are restored before
    // either navigation branch runs.
    this.outerFragment.cancelLoadingMessages();
    this.outerFragment.loadingLayout.setVisibility(View.GONE);
    this.outerFragment.restoreSeatViews();
    FlightCheckInChooseCacheBean chooseCacheBean = this.outerFragment.chooseCacheBean;
    // Opens the result page unless result is non-zero and the airline allows at most one
    // co-check-in. Only that case goes to showSubmitResultFor. For example, result 2 with maxCoCheckInNum 1
    // calls showSubmitResultFor, while result 2 with maxCoCheckInNum 3 still opens the result page.
    if ((chooseCacheBean.result != 0) && (this.outerFragment.chooseCacheBean.currentAirlineModel.maxCoCheckInNum <= 1))
      CheckInSeatSelectFragment.showSubmitResultFor(this.outerFragment, chooseCacheBean);
    else
      this.outerFragment.goToResultPage();
  }
}
