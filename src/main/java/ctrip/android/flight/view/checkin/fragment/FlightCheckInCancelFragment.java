/*
 * Cancels a check-in from the check-in list flow. initData takes its models from the view data,
 * which it treats as a check-in list cache bean. When there is no view data, it uses a new, empty
 * bean. Every outcome is reported through the activity result extra "result_cancel_checkin": true
 * on success, false on any failure. The screen then leaves through a simulated back press. A
 * network failure first shows a dialog tagged "network_error", and its button reports false and
 * leaves the same way.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class FlightCheckInCancelFragment extends FlightCheckInCancelBaseFragment implements CtripSingleDialogFragmentCallBack {

    private FlightCheckInListCacheBean cacheBean;

    public static FlightCheckInCancelFragment newInstance(Bundle bundle) {
        FlightCheckInCancelFragment fragment = new FlightCheckInCancelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (mViewData == null)
            cacheBean = new FlightCheckInListCacheBean();
        else
            cacheBean = (FlightCheckInListCacheBean) mViewData;
        checkInInformation = cacheBean.selectedInfoViewModel;
        // Only the first selected passenger is cancelled. With no passenger an empty model is used.
        if (cacheBean.selectedPassengerModelList != null && !cacheBean.selectedPassengerModelList.isEmpty())
            passengerInformation = cacheBean.selectedPassengerModelList.get(0);
        else
            passengerInformation = new FlightCheckInPassengerInformationViewModel();
        serverInterface = new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String id, ResponseModel responseModel, boolean fromChace) {
                // The result code is RESULT_OK on both success and failure; only the boolean extra
                // tells them apart.
                getActivity().setResult(Activity.RESULT_OK, buildResultIntent(true));
                goBack();
            }

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessFail(String id, ResponseModel responseModel, boolean fromCache) {
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    // The "network_error" tag routes the dialog's button back to onSingleBtnClick
                    // below.
                    CtripDialogManager.showNoNetworkDialogFragment(FlightCheckInCancelFragment.this, null, "network_error");
                } else {
                    // Any other failure, including a null response, reports false and closes the
                    // screen at once.
                    getActivity().setResult(Activity.RESULT_OK, buildResultIntent(false));
                    goBack();
                }
            }

            @Override
            public void bussinessCancel(String id, ResponseModel responseModel) {
            }
        };
    }

    final void goBack() {
        // A synthetic back-key press is sent to the activity's onKeyDown, so leaving goes through
        // the activity's own back handling.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK);
        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }

    private Intent buildResultIntent(boolean result) {

        Intent intent = new Intent();
        intent.putExtra("result_cancel_checkin", result);
        return intent;

    }

    @Override
    public void onSingleBtnClick(String s) {
        if (s.equals("network_error")) {
            // Skipped when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, buildResultIntent(false));
                goBack();
            }
        }
    }
}
