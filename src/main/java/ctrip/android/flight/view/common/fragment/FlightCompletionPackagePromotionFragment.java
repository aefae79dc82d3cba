/*
 * Shows a promotion dialog offered after a booking is completed. The view model supplies the
 * visibility flags, texts and image URLs, and refreshViews maps them onto the views. The dialog
 * fades in, then scales up from its centre 250 ms after onStart. Tapping the entry image first
 * validates the contact phone. A valid phone sends a promotion request, and the success callback
 * reads the outcome from the view model. That outcome either opens a question page in an online
 * mask layer or redraws the dialog, and logs the result. Lifecycle and click points log tracking
 * codes, and onDestroy logs a close code that depends on the state reached.
 */
package ctrip.android.flight.view.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.sender.FlightAdSender;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.common.model.FlightCompletionPackagePromotionViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;

public class FlightCompletionPackagePromotionFragment extends FlightBaseServiceFragment {
    public static final String TAG = "FlightCompletionPackagePromotionFragment";

    private View dialogView;
    private ImageView dialogImageView;
    private ImageView entryButton;
    private View achieveContentView;
    private TextView failNoteView;
    private TextView achieveTimeView;
    private TextView achieveAddressView;
    private TextView confirmationNumberView;
    private EditText phoneEditText;

    /**
     * 答题后埋点废弃.
     */
    private boolean goQuestionTriggered = false;

    private FlightCompletionPackagePromotionViewModel viewModel;

    public FlightCompletionPackagePromotionFragment() {
        // Gives a fragment created through this constructor a non-null model. newInstance then
        // replaces it with the caller's model.
        viewModel = new FlightCompletionPackagePromotionViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A close logs one of two codes: one while the dialog is still at the entry step, another
        // after a success alert. Any other state logs nothing.
        if (!goQuestionTriggered) {
            if (viewModel.isAtEntry()) {
                CtripActionLogUtil.logCode("c_check_showclose");
            } else if (viewModel.getViewAction() == FlightCompletionPackagePromotionViewModel.PromotionViewAction.AlertSuccess) {
                CtripActionLogUtil.logCode("c_check_receivedclose");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtripActionLogUtil.logCode("c_check_show");
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        // Fades in when entering and out when leaving, both over fadeDurationMs (250 ms).
        if (enter) {
            anim = new AlphaAnimation(0f, 1f);
        } else {
            anim = new AlphaAnimation(1f, 0f);
        }
        anim.setDuration(fadeDurationMs);
        return anim;
    }

    public static FlightCompletionPackagePromotionFragment newInstance(FlightCompletionPackagePromotionViewModel viewModel) {
        final FlightCompletionPackagePromotionFragment fragment = new FlightCompletionPackagePromotionFragment();
        fragment.viewModel = viewModel;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The scale pop starts 250 ms after onStart, the same length as the fade, so the two play
        // one after the other.
        final int delay = 250;
        if (dialogView != null) {
            dialogView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playEntryAnimation();
                }
            }, delay);
        }
    }

    private void playEntryAnimation() {
        if (dialogView != null) {
            dialogView.setVisibility(View.VISIBLE);
            // Scales from 0 to full size on both axes around the view's centre (0.5 of its own
            // size). fillAfter keeps the final full size once the animation ends.
            final Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(scaleDurationMs);
            animation.setFillAfter(true);
            dialogView.startAnimation(animation);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.flight_fragment_completion_package_promotion, null);
        // The root consumes taps on the backdrop, so they do nothing instead of reaching views
        // behind the dialog.
        rootView.setOnClickListener(blankClickListener);

        dialogView = rootView.findViewById(R.id.flight_completion_promotion_dialog);
        dialogImageView = (ImageView) rootView.findViewById(R.id.flight_completion_promotion_dialog_background_iv);
        entryButton = (ImageView) rootView.findViewById(R.id.contact_received_promotion_iv);
        achieveContentView = rootView.findViewById(R.id.contact_received_content_ll);
        achieveTimeView = (TextView) rootView.findViewById(R.id.contact_received_time_tv);
        achieveAddressView = (TextView) rootView.findViewById(R.id.contact_received_address_tv);
        failNoteView = (TextView) rootView.findViewById(R.id.contact_fail_tv);
        confirmationNumberView = (TextView) rootView.findViewById(R.id.contact_received_confirmation_tv);
        phoneEditText = (EditText) rootView.findViewById(R.id.contact_received_mobile_et);

        // Brings up a numeric keyboard for the contact phone, which is prefilled from the model.
        phoneEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_NUMBER);
        phoneEditText.setText(viewModel.getContacMobile());
        FlightUtil.setFormatControllerForPhoneNumber(phoneEditText, viewModel.getContactMobileModel());

        entryButton.setOnClickListener(entryClickListener);

        final View closeBtn = rootView.findViewById(R.id.contact_received_close_iv);
        closeBtn.setOnClickListener(closeListener);

        // Runs last, once every view field is found, because refreshViews dereferences them all.
        refreshViews();
        return rootView;
    }

    private void refreshViews() {
        if (viewModel != null) {
            // The entry image is loaded only when the model makes the button visible.
            entryButton.setVisibility(viewModel.isEntryButtonVisible() ? View.VISIBLE : View.GONE);
            if (entryButton.getVisibility() == View.VISIBLE) {
                FlightCommonUtil.processImageLoad("", entryButton, viewModel.getEntryButtonUrl());
            }

            achieveContentView.setVisibility(viewModel.isAchieveContentVisible() ? View.VISIBLE : View.GONE);

            failNoteView.setVisibility(viewModel.isFailNoteContentVisible() ? View.VISIBLE : View.GONE);

            // Texts are written whatever the visibility, so a hidden view still holds the current
            // model text.
            FlightCommonUtil.updateTextView(failNoteView, viewModel.getFailNoteContent());
            FlightCommonUtil.updateTextView(achieveAddressView, viewModel.getAchieveAddressContent());
            FlightCommonUtil.updateTextView(achieveTimeView, viewModel.getAchieveTimeContent());

            FlightCommonUtil.processImageLoad("", dialogImageView, viewModel.getDialogImageUrl());

            confirmationNumberView.setVisibility(viewModel.isConfirmationNumberTextVisible() ? View.VISIBLE : View.GONE);
            FlightCommonUtil.updateTextView(confirmationNumberView, viewModel.getConfirmationNumberText());

            phoneEditText.setVisibility(viewModel.isEditPhoneNumber() ? View.VISIBLE : View.GONE);
        }
    }

    private final View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissSelf();
        }
    };

    private final View.OnClickListener entryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Joins the default and contact numbers as "default,contact" for the click log.
                // The try block keeps a logging failure from stopping the claim flow.
                final String phoneNumbers = viewModel.getDefaultMobile() + "," + viewModel.getContacMobile();
                final JSONObject extra = new JSONObject();
                extra.put("phone", phoneNumbers);
                CtripActionLogUtil.logCode("c_check_freeget", extra);
            } catch (Exception e) {
            }
            // An invalid phone sends no request. The confirmation line is reused as the error
            // prompt, shown in red (255, 119, 100) with an error background on the field.
            if (!viewModel.isContactMobileValid()) {
                final String prompt = "请正确填写" + viewModel.getContacName() + "的手机号";
                confirmationNumberView.setText(prompt);
                confirmationNumberView.setTextColor(Color.rgb(255, 119, 100));
                phoneEditText.setBackground(view.getResources().getDrawable(R.drawable.t_flight_edittext_error_bg));
            } else {
                // Notifies the view model before the request is built from that same model.
                viewModel.notifyEnterEntry();
                final SenderResultModel resultModel = FlightAdSender.getInstance().sendInlandCompleitonPackagePromotionSearch(viewModel);
                final CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
                // Shows a cover while the request runs and lets the user cancel it.
                builder.setbShowCover(true).setbIsCancleable(true);
                builder.addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {
                        // Reads the outcome only from viewModel, not from the callback arguments.
                        if (!viewModel.isServiceFailed()) {
                            if (viewModel.getViewAction() == FlightCompletionPackagePromotionViewModel.PromotionViewAction.GoQuestionTest) {
                                // The flag is set before dismissSelf, so the close logging in
                                // onDestroy is skipped on this path.
                                goQuestionTriggered = true;
                                dismissSelf();
                                final FlightDynamicFloatModel floatModel = new FlightDynamicFloatModel.Builder()
                                        .setDefaultUrl(viewModel.getGoQuestUrl())
                                        .build();
                                FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(getActivity(), floatModel);
                            } else {
                                refreshViews();
                            }
                            // Logs the result after either branch. Success and fail alerts have
                            // codes, and any other action logs nothing.
                            final FlightCompletionPackagePromotionViewModel.PromotionViewAction action = viewModel.getViewAction();
                            switch (action) {
                                case AlertSuccess:
                                    CtripActionLogUtil.logCode("c_check_received");
                                    break;
                                case AlertFail:
                                    CtripActionLogUtil.logCode("c_check_notget");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            CtripActionLogUtil.logCode("dev_package_promotion_result_failed");
                        }
                    }

                    @Override
                    public void bussinessFail(String s, ResponseModel responseModel, boolean b) {
                        // A transport failure shows only a toast and leaves the dialog as it was.
                        CommonUtil.showToast("网络开小差，请稍后再试");
                    }
                });
                // Passes this fragment and its activity to the server manager along with the built
                // request.
                CtripServerManager.getTargetNow(builder.create(), FlightCompletionPackagePromotionFragment.this, getActivity());
            }
        }
    };

    private final View.OnClickListener blankClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // just ignore
        }
    };

    /**
     * Durations of the fragment fade (250 ms) and the dialog scale pop (400 ms).
     */
    private final long fadeDurationMs = 250L;
    private final long scaleDurationMs = 400L;
}
