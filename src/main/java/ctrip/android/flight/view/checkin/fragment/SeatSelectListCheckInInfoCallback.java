/*
 * Handles the response to a check-in info request for the seat-select list. Failures follow the
 * same pattern as the other callbacks: 90001 shows the no-network dialog, and any other non-null
 * error shows its text. On success, the result depends on whether the cache bean's airlineList has
 * entries. With airlines, toDetail chooses between opening FlightCheckInDetailActivity and
 * building a FlightCheckInConfirmFragment that carries the cache bean. After either path, a
 * travel-schedule host may be finished. With no airlines, a fixed dialog appears and nothing
 * navigates.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.view.checkin.FlightCheckInDetailActivity;
import ctrip.android.flight.view.checkin.FlightCheckinMainActivity;
import ctrip.android.flight.view.checkin.SeatSelectForTravelScheduleActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class SeatSelectListCheckInInfoCallback extends CtripServerInterfaceNormal {
    final FlightCheckInInfoCacheBean cacheBean;
    /**
     * Fixed at construction, this flag selects the detail activity (true) or the in-place confirm
     * fragment (false) once airlines are present.
     */
    final boolean toDetail;
    final SeatSelectListFragment outerFragment;

    SeatSelectListCheckInInfoCallback(final SeatSelectListFragment outerFragment, final FlightCheckInInfoCacheBean cacheBean, final boolean toDetail) {
        this.outerFragment = outerFragment;
        this.cacheBean = cacheBean;
        this.toDetail = toDetail;
    }

    @Override
    public void bussinessFail(final String s, final ResponseModel bizError,
            final boolean b) {
        if (bizError != null && bizError.getErrorCode() == 90001) {
            final CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, "error dialog no network");
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(
                    this.outerFragment.getFragmentManager(),
                    ctripDialogExchangeModelBuilder.creat(), this.outerFragment, null);
        }
        else if (bizError != null) {
            final CtripDialogExchangeModelBuilder errorDialogBuilder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "error dialog");
            errorDialogBuilder.setBackable(false).setSpaceable(false).setDialogContext(bizError.getErrorInfo());
            CtripDialogManager.showDialogFragment(this.outerFragment.getFragmentManager(), errorDialogBuilder.creat(), this.outerFragment, null);
        }
    }

    @Override
    public void bussinessSuccess(final String s, final ResponseModel responseModel,
            final boolean b) {
        final Bundle extraData = new Bundle();
        // A null list and an empty list both fall to the no-airline dialog.
        if (this.cacheBean.airlineList != null && !this.cacheBean.airlineList.isEmpty()) {
            if (this.toDetail) {
                // The same mapping as the detail callback applies: fromTravelSchedule true gives
                // backOptsSetResult, and false gives backOptsReturnList.
                extraData.putInt("key_back_opts_type", this.outerFragment.fromTravelSchedule ?
                        FlightCheckInDetailActivity.backOptsSetResult : FlightCheckInDetailActivity.backOptsReturnList);
                this.outerFragment.goToActivity(extraData, FlightCheckInDetailActivity.class, this.cacheBean);
            }
            else {
                // The business model wraps a fresh SenderResultModel and carries extraData. On
                // this path that bundle stays empty, because putInt runs only in the toDetail
                // branch.
                final BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(new SenderResultModel());
                bussinessSendModelBuilder.setExtraData(extraData);
                final Bundle bundle = new Bundle();
                final CtripPageExchangeModel ctripPageExchangeModel = new CtripPageExchangeModel();
                // The cache bean travels to the confirm fragment as the page model's view data.
                ctripPageExchangeModel.setViewData(this.cacheBean);
                // The two parcelables are stored under fixed string keys, which must match the
                // keys the arguments are read back with.
                bundle.putParcelable("CtripBaseExchangeModel", ctripPageExchangeModel);
                bundle.putParcelable("CtripBussinessExchangeModel", bussinessSendModelBuilder);
                final FlightCheckInConfirmFragment flightCheckInConfirmFragment = new FlightCheckInConfirmFragment();
                flightCheckInConfirmFragment.setArguments(bundle);
                // The main check-in screen pushes the confirm fragment (the inquire screen has no
                // check-in tab in this version). Any other host builds the fragment but never shows it.
                if (this.outerFragment.getActivity() instanceof FlightCheckinMainActivity) {
                    CtripFragmentExchangeController.initFragment(this.outerFragment.getFragmentManager(), flightCheckInConfirmFragment, FlightCheckInConfirmFragment.class
                            .getName());
                }
            }
            // This runs after the navigation above, so the next screen is already requested before
            // the host closes. For example, with fromTravelSchedule true, showNoDataHint false and
            // a SeatSelectForTravelScheduleActivity host, the host is finished. If showNoDataHint
            // is true, the host stays.
            if (this.outerFragment.fromTravelSchedule && !this.outerFragment.showNoDataHint) {
                final CtripBaseActivityV2 ctripBaseActivityV2 = (CtripBaseActivityV2)this.outerFragment.getActivity();
                // Only this host activity type is finished; any other host is left open.
                if (ctripBaseActivityV2 instanceof SeatSelectForTravelScheduleActivity) {
                    ctripBaseActivityV2.finish();
                }
            }
        }
        else {
            // The message and button label are hard-coded Chinese text rather than resources. Back
            // dismissal is allowed and outside taps are not, and the host activity is passed in
            // where the failure dialogs pass null.
            final CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "dialog_no_airline");
            ctripDialogExchangeModelBuilder.setDialogContext("抱歉，在线值机临时关闭，请稍候再试。").setSingleText("知道了").setSpaceable(false).setBackable(true);
            CtripDialogManager.showDialogFragment(this.outerFragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.outerFragment,
                    (CtripBaseActivityV2)this.outerFragment.getActivity());
        }
    }
}
