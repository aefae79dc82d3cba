/*
 * Shows or hides the result fragment's appointment container according to the outcome of the
 * car-service loading request. Success shows the container only when the car product model has a
 * non-blank link. Failure hides the loading error view and the container, and under narrow
 * conditions shows a no-network dialog. Cancellation only logs.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

class CheckInResultUseCarLoadingListener
  implements CtripLoadingCallBackListener
{
  final CheckInResultFragment outerFragment;

  CheckInResultUseCarLoadingListener(CheckInResultFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  /**
   * The container's visibility is left as it was on cancellation.
   */
  public void businessCancel(String tag, ResponseModel responseModel)
  {
    LogUtil.e("用车取消");
  }

  public void businessFail(String tag, ResponseModel responseModel, boolean isFromCache)
  {
    LogUtil.e("用车失败");
    // The loading layout's error view is hidden, so a failure shows up only through the optional
    // dialog below and the hidden container.
    this.outerFragment.loadingLayout.hideError();
    // The dialog needs all of these: a FlightInquireActivity host, a resumed fragment, a non-null
    // response and error code 90001. Missing any one skips the dialog. The null check on
    // responseModel comes before getErrorCode, so a null response is never dereferenced.
    if ((this.outerFragment.getActivity() != null) && ((this.outerFragment.getActivity() instanceof FlightInquireActivity)) && (this.outerFragment.isResumed()) && (responseModel != null) && (responseModel.getErrorCode() == 90001))
    {
      CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
      builder.setBackable(false).setSpaceable(false);
      CtripDialogManager.showNoNetworkDialogFragment(this.outerFragment.getFragmentManager(), builder.creat(), this.outerFragment, null);
    }
    // Runs whether or not the dialog was shown, so a failed request always hides the container.
    this.outerFragment.appointmentContainer.setVisibility(View.GONE);
  }

  public void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
  {
    LogUtil.e("用车成功" + this.outerFragment.resultCacheBean.isShowUseCar);
    // A blank or null hrefUrl hides the container. The early return keeps the GONE call below from
    // undoing VISIBLE.
    if (StringUtil.isNotBlank(this.outerFragment.carProductModel.hrefUrl))
    {
      this.outerFragment.appointmentContainer.setVisibility(View.VISIBLE);
      return;
    }
    this.outerFragment.appointmentContainer.setVisibility(View.GONE);
  }
}
