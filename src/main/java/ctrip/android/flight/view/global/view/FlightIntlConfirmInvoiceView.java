/*
 * Builds the invoice block of the international flight order-confirm screen: the user picks a
 * personal or company invoice and enters a title and tax number, and each edit is written into a
 * FlightIntlConfirmInvoiceViewModel. The constructors inflate the layout and wire the listeners.
 * setArguments then swaps in the host's model, selects the personal option and stores the fragment
 * and trace counters; hostFragment and invoiceListener stay null until it runs.
 * onXProductStateChanged recomputes whether the invoiceable amount passes the threshold, which
 * sets isConfirmNeedInvoice and shows or hides the title rows. checkInvoice reads that flag and
 * the selected type to decide whether a title is still missing.
 */
package ctrip.android.flight.view.global.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightIntlOrderConfirmCacheBean;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.global.fragment.FlightOrderConfirmFragmentIntl;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmInvoiceViewModel;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;

public class FlightIntlConfirmInvoiceView extends FrameLayout implements View.OnClickListener {
    protected Context context;
    protected View rootView;
    /**
     * Default instance so the watchers and click handlers have a model before setArguments
     * replaces it with the caller's.
     */
    private FlightIntlConfirmInvoiceViewModel viewModel = new FlightIntlConfirmInvoiceViewModel();
    /**
     * Both flags are read once, when the view is constructed, and only decide in initViews whether
     * each tax-number input and its label are shown.
     */
    private boolean showPersonalTaxNo = FlightUtil.isShowPersonalTaxNOEdit();
    private boolean showCompanyTaxNo = FlightUtil.isShowCompanyTaxNOEdit();
    private Fragment hostFragment;
    private TextView invoiceErrorView;
    private TextView invoiceLabel;
    private EditText personalTitleInput;
    private EditText personalTaxNumInput;
    private TextWatcher personalTitleWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        // Stores the trimmed title, then strips angle brackets. Calling setText re-enters this
        // method with the cleaned text, so for "A<B" the nested call overwrites personInvoiceTitle
        // with "AB", and the cursor is moved to the end. The live error uses only the boolean
        // validity check, and only while the field is visible and non-empty.
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (viewModel != null) {
                viewModel.personInvoiceTitle = charSequence.toString().trim();
                String keyword = charSequence.toString();

                /*去掉输入中的尖括号*/
               if(keyword.contains("<") || keyword.contains(">")){
                   personalTitleInput.setText(keyword.replace("<","").replace(">", ""));
                   personalTitleInput.setSelection(personalTitleInput.getText().length());
               }

                //更新错误提示信息
                if (!StringUtil.emptyOrNull(keyword) && personalTitleInput.getVisibility() == View.VISIBLE) {
                    if (!DispatchUtil.checkInvoiceTitleValidity(keyword)) {
                        invoiceErrorView.setVisibility(View.VISIBLE);
                        invoiceErrorView.setText("请填写正确的发票抬头");
                    } else {
                        invoiceErrorView.setVisibility(View.GONE);
                    }
                } else {
                    invoiceErrorView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private OnFocusChangeListener titleFocusListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On blur the stricter check showTitleError runs on the stored, trimmed title. It
            // returns a message rather than a boolean.
            if (!hasFocus) {
                CtripInputMethodManager.hideSoftInput(personalTitleInput);
                showTitleError(viewModel.personInvoiceTitle);
            }
        }
    };

    private OnFocusChangeListener taxFocusListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // Relies on hostFragment, which is only set by setArguments.
                CtripInputMethodManager.hideSoftInput(hostFragment);
            }
        }
    };
    /**
     * One watcher serves both tax inputs. The value is routed by the selected type (1 is personal,
     * any other value is company), so it follows the radio choice rather than the field that
     * changed.
     */
    private TextWatcher taxNumWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (viewModel != null) {
                if (viewModel.confirmInvoiceType == 1) {//个人发票
                    viewModel.personTaxNum = charSequence.toString().trim();
                } else {
                    viewModel.companyTaxNum = charSequence.toString().trim();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private View personalInvoiceOption;
    private View companyInvoiceOption;
    private View personalInvoiceSection;
    private View companyInvoiceSection;
    private EditText companyTaxNumInput;
    private View companyTitleSelector;
    private TextView companyTitleText;
    private FlightDispatchProxyInterface.InvoiceTitleSelectInterface titleSelectCallback = new FlightDispatchProxyInterface.InvoiceTitleSelectInterface() {
        // Called back from the title list screen with the chosen company title. Setting the tax
        // input also fires taxNumWatcher. The model fields, including the title id, are assigned
        // here directly.
        @Override
        public void onTitleSelected(String title, String taxNum, long id) {
            companyTitleText.setText(title);
            companyTaxNumInput.setText(taxNum);
            viewModel.companyInvoiceTitle = title;
            viewModel.companyInvoiceTitleId = id;
            viewModel.companyTaxNum = taxNum;
        }

        @Override
        public void onTitleTaxNOAssociated(String taxNum) {

        }

        @Override
        public void onTitleEdited(String title, String taxNum, String invoiceTitleID) {

        }
    };
    /**
     * Stays false until refreshInvoiceVisibility has run, and is reset on each run before being
     * recomputed.
     */
    private boolean exceedsThreshold = false;
    /**
     * Counts option clicks for tracing. It is null-checked because clicks can happen before
     * setArguments assigns it.
     */
    private FlightOrderConfirmFragmentIntl.ConfirmTraceState invoiceListener = null;
    private View invoiceSectionView;
    private LinearLayout invoiceTitleLayout;
    public static final String KEY_OF_TITLE_TYPE_DATA = "key_of_title_type_data";

    public FlightIntlConfirmInvoiceView(Context context) {
        super(context);
        initViews();
    }

    public FlightIntlConfirmInvoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightIntlConfirmInvoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setArguments(FlightIntlConfirmInvoiceViewModel viewModel, Fragment hostFragment, FlightOrderConfirmFragmentIntl.ConfirmTraceState listener) {
        this.viewModel = viewModel;
        // An order that needs no dispatch hides the whole view but still gets the default
        // selection below.
        if (!viewModel.isOrderNeedDispatch) {
            hide();
        }
        // Goes through the click handler, so confirmInvoiceType becomes 1 and the sections toggle.
        // invoiceListener is assigned after this, so the default click is not counted.
        personalInvoiceOption.performClick();//默认选中个人发票
        this.hostFragment = hostFragment;
        this.invoiceListener = listener;
    }

    private void initViews() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = getContext();
        // With attachToRoot true the inflated layout becomes a child of this FrameLayout, and the
        // returned view is this view itself.
        rootView = mInflater.inflate(R.layout.layout_intl_confirm_invoice, this, true);

        personalInvoiceOption = rootView.findViewById(R.id.rg_invoice_personal);
        personalInvoiceSection = rootView.findViewById(R.id.personal_invoice_layout);
        companyInvoiceOption = rootView.findViewById(R.id.rg_invoice_company);
        companyInvoiceSection = rootView.findViewById(R.id.company_invoice_layout);
        companyTitleSelector = rootView.findViewById(R.id.company_invoice_title_select);

        personalTitleInput = rootView.findViewById(R.id.ed_invoice_title_personal);
        personalTaxNumInput = rootView.findViewById(R.id.company_invoice_code);
        companyTitleText = rootView.findViewById(R.id.company_invoice_name);
        companyTaxNumInput = rootView.findViewById(R.id.company_invoice_taxno);
        invoiceLabel = rootView.findViewById(R.id.need_invoice_label);
        invoiceSectionView = rootView.findViewById(R.id.invoice_container);
        invoiceTitleLayout = rootView.findViewById(R.id.need_invoice_title_label);
        invoiceErrorView = rootView.findViewById(R.id.personal_invoice_title_error);

        if (showPersonalTaxNo) {
            personalTaxNumInput.setVisibility(View.VISIBLE);
            findViewById(R.id.personal_invoice_inshan_label).setVisibility(View.VISIBLE);
        } else {
            personalTaxNumInput.setVisibility(View.GONE);
            findViewById(R.id.personal_invoice_inshan_label).setVisibility(View.GONE);
        }
        if (showCompanyTaxNo) {
            companyTaxNumInput.setVisibility(View.VISIBLE);
            findViewById(R.id.company_invoice_taxno_label).setVisibility(View.VISIBLE);
        } else {
            companyTaxNumInput.setVisibility(View.GONE);
            findViewById(R.id.company_invoice_taxno_label).setVisibility(View.GONE);
        }

        bindListeners();
    }

    private void showTitleError(String invoiceTitle) {
        // An empty or null message means the title is valid and the error is hidden.
        String errorString = DispatchUtil.checkInvoiceTitleValid(invoiceTitle);
        if (!StringUtil.emptyOrNull(errorString)) {
            invoiceErrorView.setVisibility(View.VISIBLE);
            invoiceErrorView.setText(errorString);
        } else {
            invoiceErrorView.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        personalInvoiceOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option handler records the type (1 or 2) that the watchers and checkInvoice
                // branch on, shows only its own section and keeps the two options' selected states
                // exclusive.
                if(invoiceListener!= null){
                    invoiceListener.personalInvoiceClicks++;
                }
                viewModel.confirmInvoiceType = 1;
                personalInvoiceSection.setVisibility(View.VISIBLE);
                companyInvoiceSection.setVisibility(View.GONE);
                personalInvoiceOption.setSelected(true);
                companyInvoiceOption.setSelected(false);
            }
        });
        companyInvoiceOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(invoiceListener!= null){
                    invoiceListener.corpInvoiceClicks++;
                }
                viewModel.confirmInvoiceType = 2;
                companyInvoiceSection.setVisibility(View.VISIBLE);
                personalInvoiceSection.setVisibility(View.GONE);
                personalInvoiceOption.setSelected(false);
                companyInvoiceOption.setSelected(true);
            }
        });

        personalTitleInput.addTextChangedListener(personalTitleWatcher);
        personalTitleInput.setOnFocusChangeListener(titleFocusListener);
        personalTaxNumInput.addTextChangedListener(taxNumWatcher);
        personalTaxNumInput.setOnFocusChangeListener(taxFocusListener);
        companyTaxNumInput.addTextChangedListener(taxNumWatcher);
        companyTaxNumInput.setOnFocusChangeListener(taxFocusListener);
        // The company title is not typed in. Tapping the selector goes through onClick to open the
        // title list.
        companyTitleSelector.setOnClickListener(this);
    }

    private void updateNeedInvoice() {
        // An invoice is required only when the order needs dispatch, no title already exists on
        // the order and the amount passed the threshold. If any of these fails, the flag is
        // cleared.
        if (viewModel.isOrderNeedDispatch && !viewModel.hasOrderInvoiceTitle && exceedsThreshold) {
            viewModel.isConfirmNeedInvoice = true;
        } else {
            viewModel.isConfirmNeedInvoice = false;
        }
    }

    /* 根据开票金额重新设置是否要发票 */
    private void refreshInvoiceVisibility(final FlightIntlOrderConfirmCacheBean confirmCacheBean) {
        //根据模板产品包计算模板产品包价值
        long templateProductPriceValue = 0;
        // The car price counts toward the invoice amount only when the model says package type 998
        // needs an invoice.
        if (viewModel.isPackageTypeNeedInvoice(998)) {
            templateProductPriceValue += confirmCacheBean.getUseCarPrice();
        }

        //计算总价格
        long totalPrice = viewModel.orderXAmount.priceValue + templateProductPriceValue;
        // Reset first so a stale true does not survive when needCalcXInvoice is off.
        exceedsThreshold = false;

        if (viewModel.needCalcXInvoice) {
            // 总开票金额 > threshold
            exceedsThreshold = (viewModel.thresholdPrice.priceValue > 0 && totalPrice > viewModel.thresholdPrice.priceValue);
        }

        // Must run after exceedsThreshold is recomputed, since it reads that field.
        updateNeedInvoice();

        // The outer section is always shown here. Only the title rows depend on the result.
        showInvoiceSection();

        // These branches mirror updateNeedInvoice's conditions apart from the dispatch check, so
        // the title rows are visible only when a new title is needed.
        if (viewModel.hasOrderInvoiceTitle) {
            hideTitleSection();
        } else if (exceedsThreshold) {
            showTitleSection();
        } else {
            hideTitleSection();
        }
    }

    // 动态改变发票模板
    public void onXProductStateChanged(FlightIntlOrderConfirmCacheBean confirmCacheBean) {
        // Public entry point for when the selected extra products change. It recomputes the
        // amount, the need flag and the visibility together.
        refreshInvoiceVisibility(confirmCacheBean);
    }

    private void showInvoiceSection() {
        invoiceSectionView.setVisibility(View.VISIBLE);
    }

    private void showTitleSection() {
        invoiceTitleLayout.setVisibility(View.VISIBLE);
    }

    private void hideTitleSection() {
        invoiceTitleLayout.setVisibility(View.GONE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the company title selector uses this listener. The option buttons have their own
        // handlers.
        if (view.getId() == R.id.company_invoice_title_select) {//公司发票选择
            openTitleList(companyTitleText.getText().toString());
        }
    }

    private void openTitleList(String name) {
        // Passes the current title, the show type (SELECT as its ordinal) and type "B" to the
        // title list route. The result comes back through titleSelectCallback.
        Bundle bundle = new Bundle();
        bundle.putInt("key_of_show_type", DispatchTypeUtil.ShowType.SELECT.ordinal());
        bundle.putString("key_of_title_data", name);
        bundle.putString(KEY_OF_TITLE_TYPE_DATA, "B");
        // Needs hostFragment attached to an activity, so it depends on setArguments having run.
        Bus.callData(hostFragment.getActivity(), "flightDispatch/goFlightInvoiceTitleListFrgt", bundle, titleSelectCallback);
    }

    public boolean checkInvoice() {
        // Returns true whenever no title is required: no dispatch, an existing order title, or an
        // amount under the threshold. Otherwise it is false only when the selected type's title
        // text is empty, in which case an error dialog is shown first.
        if (!viewModel.isOrderNeedDispatch) {
            return true;
        } else if (viewModel.hasOrderInvoiceTitle) {
            return true;  //已经存在了曾经的title，不需要用户再次输入
        } else if (!viewModel.isConfirmNeedInvoice) {
            return true;
        }else if (viewModel.confirmInvoiceType == 1 && personalTitleInput.getText().toString().isEmpty()) {
            FlightCommonUtil.showErrorInfo(hostFragment, "", "请填写个人发票抬头", "知道了", false, false, "");
        } else if (viewModel.confirmInvoiceType == 2 && companyTitleText.getText().toString().isEmpty()) {
            FlightCommonUtil.showErrorInfo(hostFragment, "", "请选择公司发票抬头", "知道了", false, false, "");
        } else {
            return true;
        }
        // Reached only after one of the two error dialogs above.
        return false;
    }
}
