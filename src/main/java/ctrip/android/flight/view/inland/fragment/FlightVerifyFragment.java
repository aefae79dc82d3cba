/*
 * Shows a dialog that the user cannot cancel, in which they get a verify code sent to a phone
 * number and then confirm it before paying. Arguments read in onCreate supply the cache bean,
 * whose phone number pre-fills the layout built in onCreateDialog. Every click from the layout and
 * from the dialog's own views goes through onClick, which either requests a code through the
 * server manager or hands the entered code to whichever listeners are set. The showing flag is
 * raised by show(FragmentManager, String) and lowered by dismissSelf, and getInstance can reuse
 * one shared static instance until that instance is destroyed.
 */
package ctrip.android.flight.view.inland.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.common.view.FlightOrderVerifyLayout;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.personinfo.passenger.PersonUtil;

public class FlightVerifyFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "FlightVerifyFragment";
    /**
     * Shared object returned by getInstance; it lives across calls until that same fragment is
     * destroyed.
     */
    private static FlightVerifyFragment instance;
    /**
     * Starts as an empty bean so onCreateDialog and sendVerifyCode have one even when no arguments
     * carry exchange data.
     */
    private FlightOrderVerifyCacheBean cacheBean = new FlightOrderVerifyCacheBean();
    private SVGImageView closeButton;
    private Button sendButton;
    private FlightOrderVerifyLayout verifyLayout;
    /**
     * True only between show(FragmentManager, String) and dismissSelf; the transaction-based show
     * overloads and a plain dialog dismissal do not change it.
     */
    private boolean showing = false;
    private GoSendListener goSendListener;
    private CheckCodeListener checkCodeListener;

    /**
     * Creates the shared fragment on the first call, then returns that same object each time,
     * replacing its arguments.
     */
    public static FlightVerifyFragment getInstance(Bundle args) {
        if (instance == null) {
            instance = new FlightVerifyFragment();
        }
        instance.setArguments(args);
        return instance;
    }

    /**
     * A new dialog for each call, unlike getInstance.
     */
    public static FlightVerifyFragment newInstance(Bundle args) {
        FlightVerifyFragment fragment = new FlightVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an exchange model under the key, cacheBean stays the default bean; with one, the
        // model's view data is cast to the verify cache bean, so it must be of that type.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            CtripPageExchangeModel model = new CtripPageExchangeModel();
            if (bundle.getParcelable("CtripBaseExchangeModel") != null) {
                model = bundle.getParcelable("CtripBaseExchangeModel");
                cacheBean = (FlightOrderVerifyCacheBean) model.getViewData();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), 2131165209);
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View verifyView = inflater.inflate(R.layout.flight_order_verify_layout, null, false);
        verifyLayout = (FlightOrderVerifyLayout) verifyView.findViewById(R.id.flight_order_verify_edit);
        // The layout's own send control reports its clicks to this fragment's onClick.
        verifyLayout.setSendButtonClickListener(this);
        verifyLayout.setVerifyCodeEditTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isNotBlank(verifyLayout.getVerifyCode())) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotBlank(verifyLayout.getVerifyCode())) {
                }
            }
        });
        closeButton = (SVGImageView) verifyView.findViewById(R.id.flight_verify_dialog_close);
        closeButton.setOnClickListener(this);
        sendButton = (Button) verifyView.findViewById(R.id.flight_go_send_btn);
        sendButton.setOnClickListener(this);
        // The pay button starts disabled; onClick enables it only after a valid phone number has
        // been submitted for a code.
        setSendButtonEnabled(false);
        // The phone number is pre-filled only when the bean holds a non-blank one.
        if (cacheBean != null && StringUtil.isNotBlank(cacheBean.phoneNum)) {
            verifyLayout.setPhoneNum(cacheBean.phoneNum);
        }
        dialog.setContentView(verifyView);
        // Back presses and outside touches cannot close the dialog; it leaves through the close
        // button or dismissSelf.
        setCancelable(false);
        return dialog;
    }

    /**
     * A null manager is ignored and leaves showing false; the commit goes through the two-argument
     * overload, which allows state loss.
     */
    public void show(FragmentManager manager, String tag) {
        if (manager != null) {
            FragmentTransaction ft = manager.beginTransaction();
            show(ft, tag);
            showing = true;
        }
    }

    public int show(FragmentTransaction transaction, String tag) {
        return show(transaction, tag, true);
    }

    /**
     * Returns the id of the committed transaction; with allowStateLoss true the commit does not
     * throw if the activity state was already saved.
     */
    public int show(FragmentTransaction transaction, String tag, boolean allowStateLoss) {
        transaction.add(this, tag);
        int nowTransaction = allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
        return nowTransaction;
    }

    @Override
    public void onClick(View v) {
        // Each branch logs its action code before it acts.
        int id = v.getId();
        if (id == R.id.flight_send_text) {
            CtripActionLogUtil.logCode("c_graydialog_get");
            // A result of 0 from isMobileNumber counts as an invalid number and only shows a
            // toast; any other value enables pay, starts the resend timer and requests the code.
            if (PersonUtil.isMobileNumber(verifyLayout.getVerifyPhoneNum()) == 0) {
                CommonUtil.showToast(getString(R.string.flight_f3_text_phone_num_error));
            } else {
                setSendButtonEnabled(true);
                verifyLayout.startVerifyCodeTimer();
                sendVerifyCode();
            }
        } else if (id == R.id.flight_verify_dialog_close) {
            CtripActionLogUtil.logCode("c_graydialog_close");
            // The fragment is removed before the listener hears onDismiss.
            dismissSelf();
            if (checkCodeListener != null) {
                checkCodeListener.onDismiss();
            }
        } else if (id == R.id.flight_go_send_btn) {
            CtripActionLogUtil.logCode("c_graydialog_pay");
            // A blank code shows a toast and leaves the field and button enabled.
            if (StringUtil.isNotBlank(verifyLayout.getVerifyCode())) {
                // Editing and the pay button are locked before the callback runs, so repeated taps
                // cannot submit twice. The inland page listens with goSendListener, the intl page with checkCodeListener.
                setClickEnable(false);
                if (goSendListener != null) {
                    goSendListener.onGoSend();
                }
                if (checkCodeListener != null) {
                    checkCodeListener.onCheckCodeCompleted();
                }
            } else {
                CommonUtil.showToast(getString(R.string.flight_verify_code_empty));
            }
        }
    }

    /**
     * Stops the resend timer before removing the fragment. This needs onCreateDialog to have run
     * first, since verifyLayout is set there.
     */
    public void dismissSelf() {
        showing = false;
        verifyLayout.stopVerifyCodeTimer();
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
    }

    /**
     * Receives server replies for requests this fragment sends. Tags are matched by substring, so
     * one listener serves both the request for a code and the submission of a code.
     */
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessCancel(String serverTag, ResponseModel responseModel) {

        }

        @Override
        public void bussinessFail(String serverTag, ResponseModel responseModel, boolean showDialog) {
            if (serverTag.contains("sendGetVerifyCodeService")) {

            } else if (serverTag.contains("sendFlightTellVerifyCode")) {
                // A failed submission of the code unlocks editing again; the pay button is not
                // re-enabled here.
                verifyLayout.setEditEnable(true);
            }

        }

        @Override
        public void bussinessSuccess(String serverTag, ResponseModel responseModel, boolean showDialog) {
            if (serverTag.contains("sendGetVerifyCodeService")) {

            }
        }
    };

    /**
     * Builds the get-code request from the cache bean and the phone number now in the layout, and
     * attaches serverInterface for the replies. It sends the request only while the fragment has
     * an activity, which must be a CtripBaseActivityV2 or the cast fails.
     */
    private void sendVerifyCode() {
        SenderResultModel sendModel =
                FlightDetailBaseSender.getInstance().sendFlightGetVerifyCode(cacheBean,
                        verifyLayout.getVerifyPhoneNum());
        CtripBussinessExchangeModel model =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendModel).create();
        model.addServerInterface(serverInterface);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(model, FlightVerifyFragment.this,
                    (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Keeps the button background in step with its enabled state: the normal color when enabled,
     * the holo color when disabled.
     */
    private void setSendButtonEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
        if (enabled) {
            sendButton.setBackgroundResource(R.color.flight_go_send_bg);
        } else {
            sendButton.setBackgroundResource(R.color.flight_go_send_bg_holo);
        }
    }

    /**
     * Locks or unlocks the code field and the pay button together; onClick passes false before
     * calling listeners, and callers can pass true to allow another try.
     */
    public void setClickEnable(boolean sendClick) {
        verifyLayout.setEditEnable(sendClick);
        setSendButtonEnabled(sendClick);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setGoSendClickListener(GoSendListener listener) {
        goSendListener = listener;
    }

    public interface GoSendListener {
        void onGoSend();
    }

    public void setCheckCodeListener(CheckCodeListener listener) {
        checkCodeListener = listener;
    }

    /**
     * The intl fill-in page's listener: the code was entered and sent, the close button was tapped,
     * the dialog went away.
     */
    public interface CheckCodeListener {
        void onCheckCodeCompleted();

        void onDismiss();

        void onDialogDismiss();
    }

    /**
     * Fires on any dismissal of the dialog itself, apart from the close-button onDismiss callback
     * sent from onClick.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (checkCodeListener != null) {
            checkCodeListener.onDialogDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment made with newInstance is never the shared one, so destroying it leaves
        // getInstance's object in place.
        if (instance == this) {
            instance = null;
        }
    }

    /*
     * Returns the phone number and the entered verify code, separated by ';'.
     */
    public String getVerifyCode() {
        // For phone 555 and code 1234 this returns "555;1234"; a blank code still yields the phone
        // followed by ';'.
        return verifyLayout.getVerifyPhoneNum() + ";" + verifyLayout.getVerifyCode();
    }
}
