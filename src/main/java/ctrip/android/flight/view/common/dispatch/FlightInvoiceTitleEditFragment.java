/*
 * Lets the user add a new invoice title or edit an existing one, then sends the result back to the
 * calling activity. onCreate reads the invoice model, the add/edit flag and a cache bean from the
 * arguments. onCreateView wires the editor and buttons, seeds the text and slides the container
 * in. As the user types, angle brackets are removed and checkTitleValid sets the Done button and
 * error label. Done sends an add or edit request with the cache bean, and serverListener reads
 * that bean to set the activity result and finish.
 */
package ctrip.android.flight.view.common.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class FlightInvoiceTitleEditFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack {
    /**
     * KEY_INVOICE_TITLE carries a serialized CustomerUserInvoiceModel, not a string.
     * KEY_IS_ADD_TITLE chooses between the add request and the edit request.
     */
    public static String KEY_INVOICE_TITLE = "key_invoice_title";
    public static String KEY_IS_ADD_TITLE = "key_is_add_title";
    private CtripEditableInfoBar infoBar;
    private TextView errorView;
    /**
     * Seeded from the model's title, then replaced on Done by the space-stripped editor text; this
     * is the value returned in the result intent.
     */
    private String title = "";
    /**
     * Defaults to an empty model so the edit path can read inforID even when no model was passed.
     */
    private CustomerUserInvoiceModel invoiceModel = new CustomerUserInvoiceModel();
    private TextView doneButton;
    private boolean isAddTitle = false;
    /**
     * Assigned only when arguments exist, otherwise left null. The bean is handed to the sender
     * and later read for isExecuteSuccess and result.
     */
    private InvoiceTitleManagerCacheBean cacheBean;

    /**
     * 承载编辑内容并执行进出动画的容器
     */
    protected ViewGroup layoutContainer;

    /**
     * onButtonClick is also called directly by clickListener when the Done button is tapped.
     */
    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {


        @Override
        public void onLogoClick(View v) {
            if (infoBar != null) {
                CtripInputMethodManager.hideSoftInput(infoBar.getmEditText());
            }
        }

        @Override
        public void onButtonClick(View v) {
            CtripActionLogUtil.logCode("c_finish");
            // All spaces are removed, so "AB Co Ltd" is validated and sent as "ABCoLtd".
            title = infoBar.getEditorText().replace(" ", "");
            if (infoBar != null) {
                CtripInputMethodManager.hideSoftInput(infoBar.getmEditText());
            }
            // Besides returning the verdict, checkTitleValid updates the error label and the Done
            // button.
            if (checkTitleValid(title)) {
                SenderResultModel result;
                if (isAddTitle) {
                    result = InvoiceTitleManagerSender.getInstance().sendAddInvoiceTitle(cacheBean, title);
                } else {
                    // An edit is keyed by the inforID of the model passed in the arguments.
                    result = InvoiceTitleManagerSender.getInstance().sendEditInvoiceTitle(cacheBean, title, invoiceModel.inforID);
                }
                CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result)
                        .setJumpFirst(false)
                        .setProcessText("保存中…").setbIsShowErrorInfo(true).setbShowCover(true).create();

                // The listener is attached before getTargetNow dispatches, so the response is
                // routed to serverListener.
                exchangeModel.addServerInterface(serverListener);
                CtripServerManager.getTargetNow(exchangeModel,
                        FlightInvoiceTitleEditFragment.this, (CtripBaseActivityV2) getActivity());
            }
        }

        @Override
        public void onTitleClick(View v) {
        }
    };

    private CtripServerInterfaceNormal serverListener = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // With no cache bean only a toast is shown and the activity stays open.
            if (cacheBean == null) {
                CommonUtil.showToast("保存失败，请稍后再试");
            } else {
                // Both outcomes return RESULT_OK, so the caller must check the "success" extra. On
                // failure the title extra is empty and cacheBean.result is toasted after finish is
                // requested.
                if (cacheBean.isExecuteSuccess) {
                    Intent intent = new Intent();
                    intent.putExtra("invoice_title", title);
                    intent.putExtra("success", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("invoice_title", "");
                    intent.putExtra("success", false);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                    CommonUtil.showToast(cacheBean.result);
                }
            }

        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            // Error code 90001 shows a no-network dialog that calls back to this fragment. Other
            // failures toast the error info when it is present, and otherwise nothing happens.
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, null);
                modelBuilder.setBackable(true).setSpaceable(true);
                CtripDialogExchangeModel dialogModel = modelBuilder.creat();
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), dialogModel, FlightInvoiceTitleEditFragment.this, null);
            } else if (responseModel != null && responseModel.getErrorInfo() != null) {
                CommonUtil.showToast(responseModel.getErrorInfo());
            }
        }
    };


    /**
     * Attached to the Done button and to the root view. Any click whose view id is not Done's,
     * including a tap on the root outside the container, hides the keyboard and closes the
     * activity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.flight_invoice_edit_done) {
                titleClickListener.onButtonClick(v);
            } else {
                if (infoBar != null) {
                    CtripInputMethodManager.hideSoftInput(infoBar.getmEditText());
                }
                getActivity().finish();
            }
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This local shadows the title field, so typing never changes the value that gets
            // saved.
            String title = s.toString();
            if (title.contains("<") || title.contains(">")) {
                EditText editText = infoBar.getmEditText();
                // Calling setText fires afterTextChanged again with the cleaned text. setSelection
                // then puts the cursor back at the end, because it would otherwise jump.
                editText.setText(title.replace("<", "").replace(">", ""));
                editText.setSelection(editText.getText().length());
            }
            checkTitleValid(title);
        }
    };

    /**
     * The bundle becomes the fragment arguments that onCreate reads.
     */
    public static FlightInvoiceTitleEditFragment getNewInstance(Bundle argument) {
        FlightInvoiceTitleEditFragment instance = new FlightInvoiceTitleEditFragment();
        instance.setArguments(argument);
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // The title is taken from the model only when the key is present; otherwise title
            // stays "".
            if (arguments.getSerializable(KEY_INVOICE_TITLE) != null) {
                invoiceModel = (CustomerUserInvoiceModel) arguments.getSerializable(KEY_INVOICE_TITLE);
                if (invoiceModel == null) {
                    invoiceModel = new CustomerUserInvoiceModel();
                }
                title = invoiceModel.title;
            }
            isAddTitle = arguments.getBoolean(KEY_IS_ADD_TITLE);
            // mViewData, when present, is reused as the cache bean, so the request writes its
            // state into that shared object.
            if (mViewData != null) {
                cacheBean = (InvoiceTitleManagerCacheBean) mViewData;
            } else {
                cacheBean = new InvoiceTitleManagerCacheBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_invoice_edit_layout, null);
        // The keyboard starts hidden and the window resizes when it appears. onResume then
        // requests focus on the editor.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        doneButton  = (TextView) view.findViewById(R.id.flight_invoice_edit_done);
        infoBar = (CtripEditableInfoBar) view.findViewById(R.id.flight_invoice_edit_info_bar);
        errorView = (TextView) view.findViewById(R.id.flight_invoice_edit_error);
        layoutContainer = (ViewGroup) view.findViewById(R.id.flight_invoice_edit_container);
        doneButton.setOnClickListener(clickListener);
        // The root view gets the same listener, so tapping around the container closes the screen.
        view.setOnClickListener(clickListener);

        infoBar.showTitleTextView(false);
        // The watcher is registered before the title is seeded, so edits to the text go through
        // bracket stripping and validation.
        infoBar.getmEditText().addTextChangedListener(textWatcher);
        infoBar.setEditorText(title);

        // startAnim needs layoutContainer, so it must run after the lookups above.
        startAnim();
        return view;
    }

    @Override
    public void onResume() {
        if(infoBar!=null){
            infoBar.requestEditFocus();
        }
        super.onResume();
    }

    /**
     * Handles three cases. Null or empty text hides the error but disables Done and returns false.
     * Text accepted by checkInvoiceTitleValidity hides the error, enables Done and returns true.
     * Any other text shows the error, disables Done and returns false.
     */
    private boolean checkTitleValid(String title) {
        boolean validFlag = false;
        if (StringUtil.emptyOrNull(title)) {
            errorView.setVisibility(View.GONE);
            doneButton.setEnabled(false);

        } else if (InvoiceTitleManagerCacheBean.checkInvoiceTitleValidity(title)) {
            validFlag = true;
            errorView.setVisibility(View.GONE);
            doneButton.setEnabled(true);

        } else {
            errorView.setVisibility(View.VISIBLE);
            doneButton.setEnabled(false);

        }
        return validFlag;
    }

    /**
     * Both dialog callbacks are empty, so closing the no-network dialog only dismisses it.
     */
    @Override
    public void onPositiveBtnClick(String tag) {

    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * setFillAfter keeps the final frame during playback, and clearAnimation on end removes the
     * animation so the container rests at its laid-out position.
     */
    public void startAnim() {
        Animation mShowAction = AnimationUtils.loadAnimation(getActivity(),
                R.anim.flight_ft_push_up_in);
        mShowAction.setFillAfter(true);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutContainer.clearAnimation();
            }
        });
        layoutContainer.startAnimation(mShowAction);

    }

    /**
     * Called from the activity's finish. setFillAfter holds the container at its pushed-down
     * position, and nothing runs when the animation ends.
     */
    public void closeAnim() {
        Animation mCloseAction = AnimationUtils.loadAnimation(getActivity(),
                R.anim.flight_ft_push_down_out);
        mCloseAction.setFillAfter(true);
        mCloseAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        layoutContainer.startAnimation(mCloseAction);

    }
}
