/*
 * Cancels a flight check-in for one passenger after an SMS verification code is entered.
 * onCreateView inflates the screen and finds its views, then calls the initData hook, where
 * subclasses fill checkInInformation, passengerInformation and serverInterface, and only then
 * calls bindInfo, which reads those models. A tap on submit reads the typed code and marks the
 * verify bar. If the code is non-empty, it sends the cancel request, and serverInterface receives
 * the outcome. A tap on the get-code view starts the bar's countdown and requests a new code
 * through an inline callback that reacts only to failures.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInListSender;
import ctrip.android.flight.view.checkin.FlightCheckInCancelSmsVerifyBar;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

public class FlightCheckInCancelBaseFragment extends CtripBaseFragmentV2 implements View.OnClickListener {

    private ImageView companyIconView;
    private TextView companyNameText;
    private CtripInfoBar passengerPhoneBar;
    private RelativeLayout submitButtonLayout;
    private FlightCheckInCancelSmsVerifyBar smsVerifyBar;
    private TextView getVerifyCodeView;

    private String verifyCode;

    /**
     * Filled by subclasses in initData; must be non-null before bindInfo runs.
     */
    protected FlightCheckInInformationViewModel checkInInformation;
    protected FlightCheckInPassengerInformationViewModel passengerInformation;
    /**
     * Receives the result of the cancel request; each subclass decides what success and failure
     * do.
     */
    protected BaseServerInterface serverInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PageCode = "flight_checkin_identifycode";
        View contentView = inflater.inflate(R.layout.flight_check_in_cancel, null);
        companyNameText = (TextView) contentView.findViewById(R.id.company_name);
        companyIconView = (ImageView) contentView.findViewById(R.id.company_icon);
        passengerPhoneBar = (CtripInfoBar) contentView.findViewById(R.id.checkin_cancel_passenger_phone);
        smsVerifyBar = (FlightCheckInCancelSmsVerifyBar) contentView.findViewById(R.id.checkin_cancel_sms_verify);
        submitButtonLayout = (RelativeLayout) contentView.findViewById(R.id.checkin_cancel_btn_submit);
        // Looked up inside the verify bar rather than the root view; onClick matches this view's
        // id as the request-code action.
        getVerifyCodeView = (TextView) smsVerifyBar.findViewById(R.id.tvFlightCheckInCancelGetVerifyCode);
        // initData must come before bindInfo, because bindInfo dereferences both models. The base
        // hook is empty, so without a subclass they stay null.
        initData();
        bindInfo();
        smsVerifyBar.setSendButtonClickListener(this);
        submitButtonLayout.setOnClickListener(this);
        return contentView;
    }

    // Subclasses set the view models and the submit callback here
    protected void initData() {
    }

    private void bindInfo() {
        // Airline name and flight number are joined with no separator, so "AirA" and "CA1234"
        // display as "AirACA1234".
        companyNameText.setText(checkInInformation.airlineName + checkInInformation.flightNo);
        passengerPhoneBar.setValueText(passengerInformation.mobileNumber);
        // 60 dp is converted to pixels for the current screen density before it is used as the
        // label width.
        passengerPhoneBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(60.0F));
        passengerPhoneBar.setValueGravity(Gravity.LEFT);
        AgeRangeUtil.loadImage("FlightCheckInCancelActivity", companyIconView, checkInInformation.airlineLogoUrl);

        // The get-code view is shown only for the NewAuthCode auth type; otherwise its visibility
        // stays as the layout defines it.
        if (checkInInformation.authType == FlightCancelCheckInAuthCodeTypeEnum.NewAuthCode)
            getVerifyCodeView.setVisibility(View.VISIBLE);
    }

    private void updateVerifyCodeState() {
        // The selected state is true when the code is null or empty and false once something was
        // typed, so the bar reflects the last submit attempt.
        if (StringUtil.emptyOrNull(verifyCode))
            smsVerifyBar.setSelected(true);
        else
            smsVerifyBar.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.checkin_cancel_btn_submit) {
            CtripActionLogUtil.logCode("c_cancel");
            // The code is re-read from the bar on every submit and kept in the field, so
            // updateVerifyCodeState and isVerifyCodeEntered judge the same value.
            verifyCode = smsVerifyBar.getVerifyCode();
            updateVerifyCodeState();
            if (isVerifyCodeEntered()) {
                // The request is non-cancellable, shows errors, and covers the screen with a
                // progress indicator that has an empty message; serverInterface from the subclass
                // handles the reply.
                SenderResultModel resultModel = FlightCheckInListSender.getInstance().sendlightCheckInCancelSubmit(null, checkInInformation, passengerInformation, verifyCode);
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
                builder.setbIsCancleable(false)
                        .setbIsShowErrorInfo(true)
                        .setJumpFirst(false)
                        .setProcessText("")
                        .setbShowProcess(true)
                        .setbShowCover(true);
                builder.addServerInterface(serverInterface);
                // The cast requires the hosting activity to be of that base activity type.
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());

            } else {
                // With an empty code no request is sent; only a toast asks for input.
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_cancel_sms_input_value));
            }
        } else if (v.getId() == R.id.tvFlightCheckInCancelGetVerifyCode) {
            CtripActionLogUtil.logCode("c_sms_credential");
            // The countdown starts before the request and regardless of its outcome.
            smsVerifyBar.startCountdown();
            requestVerifyCode();
        }
    }

    private boolean isVerifyCodeEntered() {
        return (!StringUtil.emptyOrNull(verifyCode));
    }

    protected void requestVerifyCode() {
        SenderResultModel resultModel = FlightCheckInListSender.getInstance().sendFlightAuthCodeSearch(null, checkInInformation, passengerInformation);
        CtripBussinessExchangeModel.BussinessSendModelBuilder b = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        b.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setProcessText("").setbShowCover(true).setbShowProcess(true);
        CtripBussinessExchangeModel exchangeModel = b.create();
        // Unlike submit, this callback is attached to the built model rather than to the builder.
        // Success does nothing here.
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String id, ResponseModel rsponseModel, boolean fromCache) {
            }

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessFail(String id, ResponseModel rsponseModel, boolean fromCache) {
                // Error code 90001 gets the no-network dialog. Any other failure with a response
                // shows its error text in a single-button dialog. A null response shows nothing.
                if (rsponseModel != null && rsponseModel.getErrorCode() == 90001) {
                    CtripDialogManager.showNoNetworkDialogFragment(FlightCheckInCancelBaseFragment.this, null, null);
                } else {
                    if (rsponseModel != null) {
                        CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog").setBackable(false).setSpaceable(false)
                                .setDialogContext(rsponseModel.getErrorInfo()).creat();
                        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, FlightCheckInCancelBaseFragment.this, null);
                    }
                }
            }

            @Override
            public void bussinessCancel(String id, ResponseModel rsponseModel) {

            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

}
