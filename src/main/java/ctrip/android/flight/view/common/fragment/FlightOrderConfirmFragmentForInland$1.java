/*
 * Handles server replies for the inland order-confirm fragment, branching on whether the request
 * tag contains sendModifyOrder or sendGetPaymentInfo. A successful order change either refreshes
 * the address text or starts payment, then closes the confirm-to-pay trace. A successful
 * payment-info request starts payment. Failures show a no-network dialog, an error dialog or a
 * toast, depending on the tag and the response.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightOrderConfirmFragmentForInland$1
  extends CtripServerInterfaceNormal
{
  final FlightOrderConfirmFragmentForInland fragment;
  
  FlightOrderConfirmFragmentForInland$1(FlightOrderConfirmFragmentForInland paramFlightOrderConfirmFragmentForInland)
  {
    this.fragment = paramFlightOrderConfirmFragmentForInland;
  }
  
  @Override
  public void bussinessFail(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    // The sendModifyOrder test comes first, so a tag containing both names takes this branch. A
    // tag containing neither is ignored.
    if (paramString.contains("sendModifyOrder"))
    {
      // The error code is marked on the trace for every failed order change, even when
      // paramResponseModel is null and no dialog follows.
      FlightLogTraceManager.getInstance().mark(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogCodes.formatErrorCode("10401002"));
      // Error code 90001 gets the no-network dialog. Any other non-null response gets a
      // single-button dialog showing its error info.
      if ((paramResponseModel != null) && (paramResponseModel.getErrorCode() == 90001))
      {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
        builder.setBackable(false).setSpaceable(false);
        CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), builder.creat(), this.fragment, null);
      }
      else if (paramResponseModel != null)
      {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
        builder.setBackable(false).setSpaceable(false).setDialogContext(paramResponseModel.getErrorInfo());
        CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), builder.creat(), this.fragment, null);
      }
    }
    else if (paramString.contains("sendGetPaymentInfo"))
    {
      // Without a response there is no error text, so no toast is shown.
      if (paramResponseModel != null) {
        CommonUtil.showToast(paramResponseModel.getErrorInfo());
      }
    }
  }
  
  @Override
  public void bussinessSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    if (paramString.contains("sendModifyOrder"))
    {
      // This is reset before branching, so it is 0 whether payment starts or the address is
      // refreshed.
      this.fragment.cacheBean.mOperateType = 0;
      // Any sold-out type string containing "100" refreshes the address text instead of paying.
      // For example, "200,100" gives indexOf 4.
      if (this.fragment.cacheBean.flightOrderResultInfoModel.soldOutXProductTypeString.indexOf("100") > -1) {
        this.fragment.refreshAddressText();
      } else {
        this.fragment.startPay();
      }
      // These four marks and the commit run on both branches above, after refreshAddressText or
      // startPay returns.
      FlightLogTraceManager.getInstance().mark(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "jumpFinishTime");
      FlightLogTraceManager.getInstance().mark(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "viewReloadFinishTime");
      FlightLogTraceManager.getInstance().mark(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceEndTime");
      FlightLogTraceManager.getInstance().mark(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "pageEndTime");
      FlightLogTraceManager.getInstance().commit(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
    }
    else if (paramString.contains("sendGetPaymentInfo"))
    {
      this.fragment.startPay();
    }
  }
}
