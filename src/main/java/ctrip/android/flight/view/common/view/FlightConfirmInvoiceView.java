/*
 * Shows an invoice section on a flight order confirmation page and keeps a
 * FlightInlandConfirmInvoiceViewModel in step with what the user enters. A switch turns the
 * invoice details on or off, and two options choose a personal invoice (type 1) or a company
 * invoice (type 2), each with its own title and tax-number fields. The caller hands in the model
 * with setInvoiceModel, the container fragment with setContainerFragment, and order data through
 * onXProductStateChanged, which works out whether the price threshold is met. Text watchers and a
 * title-selection callback write the user's input back into the shared model. checkInvoice then
 * decides whether the order may be submitted.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandConfirmInvoiceViewModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;

public class FlightConfirmInvoiceView extends FrameLayout implements View.OnClickListener{

    /**
     * Bundle key for the title type that openTitleSelect sends to the title list page.
     */
    public static final String KEY_OF_TITLE_TYPE_DATA = "key_of_title_type_data";
    // data
    private FlightInlandConfirmInvoiceViewModel invoiceViewModel = new FlightInlandConfirmInvoiceViewModel();
    /**
     * Field initializers run before the constructor body, so both flags are already set when
     * initViews reads them to show or hide the tax-number rows.
     */
    private boolean showPersonalTaxNo = FlightUtil.isShowPersonalTaxNOEdit();
    private boolean showCompanyTaxNo = FlightUtil.isShowCompanyTaxNOEdit();
    /**
     * Set by updateByOrder. While false, isConfirmNeedInvoice stays false and the title layout
     * stays hidden.
     */
    private boolean reachedThreshold = false;

    // view
    protected View rootView;
    protected Context context;

    private CtripFlightSimpleSwitch invoiceSwitch;
    private View switchDetailView;
    private View personalOption;
    private View personalDetailView;
    private View companyOption;
    private View companyDetailView;
    private View companyTitleSelectView;

    private EditText personalTitleEdit;
    private EditText personalTaxNumEdit;
    private TextView companyTitleText;
    private EditText companyTaxNumEdit;
    private TextView useCarNoteView;
    private TextView titleErrorText;

    private View invoiceSection;
    private RelativeLayout tipLayout;
    private LinearLayout invoiceTitleLayout;

    /**
     * Must be set before a tax field loses focus, before a company title is picked, and before
     * checkInvoice shows an error, because each of these uses it.
     */
    private Fragment containerFragment;

    public FlightConfirmInvoiceView(Context context) {
        super(context);
        initViews();
    }

    public FlightConfirmInvoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightConfirmInvoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The model is assigned before the click below so that the personal option's listener writes
     * confirmInvoiceType = 1 into this new model and not into the old one.
     */
    public void setInvoiceModel(FlightInlandConfirmInvoiceViewModel invoiceViewModel) {
        this.invoiceViewModel = invoiceViewModel;

        if (invoiceViewModel.isOrderNeedInvoice == false) {
            // 本单不需要报销了，肯定不能再展示发票控件了
            hide();
        }
        // select personal invoice by default
        personalOption.performClick();
    }

    /**
     * The fragment is used to hide the keyboard, to open the title list through Bus, and to show
     * checkInvoice errors.
     */
    public void setContainerFragment(Fragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = getContext();

        // With attachToRoot true, inflate returns this view itself, so rootView.findViewById and
        // findViewById search the same tree.
        rootView = inflater.inflate(R.layout.flight_confirm_invoice_view, this, true);

        invoiceSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.invoice_switch);
        switchDetailView = rootView.findViewById(R.id.invoice_switch_detail);

        personalOption = rootView.findViewById(R.id.personal_option);
        personalDetailView = rootView.findViewById(R.id.personal_invoice_detail);
        companyOption = rootView.findViewById(R.id.company_option);
        companyDetailView = rootView.findViewById(R.id.company_invoice_detail);
        companyTitleSelectView = rootView.findViewById(R.id.title_select);

        personalTitleEdit = (EditText) rootView.findViewById(R.id.invoice_title_personal);
        personalTaxNumEdit = (EditText) rootView.findViewById(R.id.invoice_tax_num_personal);

        companyTitleText = (TextView) rootView.findViewById(R.id.invoice_title_company);
        companyTaxNumEdit = (EditText) rootView.findViewById(R.id.invoice_tax_num_company);

        useCarNoteView = (TextView) rootView.findViewById(R.id.use_car_note);

        invoiceSection = rootView.findViewById(R.id.invoice_section);
        tipLayout = (RelativeLayout) rootView.findViewById(R.id.tip_layout);
        invoiceTitleLayout = (LinearLayout) rootView.findViewById(R.id.invoice_title_layout);
        titleErrorText = (TextView) rootView.findViewById(R.id.input_error_text);

        // Each tax-number field is shown or hidden together with its label, based on the flags
        // read at construction.
        if (showPersonalTaxNo) {
            personalTaxNumEdit.setVisibility(View.VISIBLE);
            findViewById(R.id.personal_tax_num_title).setVisibility(View.VISIBLE);
        } else {
            personalTaxNumEdit.setVisibility(View.GONE);
            findViewById(R.id.personal_tax_num_title).setVisibility(View.GONE);
        }

        if (showCompanyTaxNo) {
            companyTaxNumEdit.setVisibility(View.VISIBLE);
            findViewById(R.id.company_tax_num_title).setVisibility(View.VISIBLE);
        } else {
            companyTaxNumEdit.setVisibility(View.GONE);
            findViewById(R.id.company_tax_num_title).setVisibility(View.GONE);
        }

        // Runs only after every view reference has been found, because the listeners use them.
        bindListeners();
    }

    /**
     * Takes an error message from DispatchUtil and shows it when it is not empty. This differs
     * from the typing check, which shows a fixed message when a boolean check fails.
     */
    private void checkTitleValidity(String title) {
        String errorInfo = DispatchUtil.checkInvoiceTitleValid(title);
        if (!StringUtil.emptyOrNull(errorInfo)) {
            titleErrorText.setVisibility(View.VISIBLE);
            titleErrorText.setText(errorInfo);
        } else {
            titleErrorText.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        // Logs the open or close action, shows or hides the details, and then recomputes
        // isConfirmNeedInvoice, because that value follows the switch only when the other
        // conditions hold.
        invoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CtripActionLogUtil.logCode("c_dispatch_open");
                    switchDetailView.setVisibility(View.VISIBLE);
                } else {
                    CtripActionLogUtil.logCode("c_dispatch_close");
                    switchDetailView.setVisibility(View.GONE);
                }
                updateConfirmNeedInvoice();
            }
        });

        // Type 1 means personal. Besides showing the personal details, this sets the type that
        // taxNumWatcher and checkInvoice use to choose a field.
        personalOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceViewModel.confirmInvoiceType = 1;

                personalDetailView.setVisibility(VISIBLE);
                companyDetailView.setVisibility(GONE);

                personalOption.setSelected(true);
                companyOption.setSelected(false);
            }
        });

        // Type 2 means company. The company details are shown and the option is marked as
        // selected.
        companyOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceViewModel.confirmInvoiceType = 2;

                companyDetailView.setVisibility(VISIBLE);
                personalDetailView.setVisibility(GONE);

                personalOption.setSelected(false);
                companyOption.setSelected(true);
            }
        });

        // Both tax-number fields share one watcher, which chooses its target by confirmInvoiceType
        // and not by which field changed.
        personalTitleEdit.addTextChangedListener(personalTitleWatcher);
        personalTitleEdit.setOnFocusChangeListener(titleFocusListener);
        personalTaxNumEdit.addTextChangedListener(taxNumWatcher);
        personalTaxNumEdit.setOnFocusChangeListener(taxFocusListener);

        companyTaxNumEdit.addTextChangedListener(taxNumWatcher);
        companyTaxNumEdit.setOnFocusChangeListener(taxFocusListener);

        companyTitleSelectView.setOnClickListener(this);
    }

    private TextWatcher personalTitleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (invoiceViewModel != null) {
                // The trimmed text is stored, so a title typed as "  abc " is saved as "abc".
                invoiceViewModel.personInvoiceTitle = s.toString().trim();

                String title = s.toString();

                // strip angle brackets; the check below still runs on the typed text
                if (title.contains("<") || title.contains(">")) {
                    // setText calls this watcher again with the stripped text. That nested call
                    // finishes first, so the error visibility set afterwards by this outer call is
                    // what stays on screen.
                    personalTitleEdit.setText(title.replace("<", "").replace(">", ""));
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start.
                    personalTitleEdit.setSelection(personalTitleEdit.getText().length());
                }

                // The error is hidden for empty input, and also while the personal title field is
                // not visible.
                if (StringUtil.emptyOrNull(title) || personalTitleEdit.getVisibility() != View.VISIBLE) {
                    titleErrorText.setVisibility(View.GONE);
                } else {
                    if (DispatchUtil.checkInvoiceTitleValidity(title) == false) {
                        titleErrorText.setVisibility(View.VISIBLE);
                        titleErrorText.setText("请填写正确的发票抬头");
                    } else {
                        titleErrorText.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnFocusChangeListener titleFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // When the title field loses focus, the keyboard is closed and the stored trimmed
            // title is validated.
            if (!hasFocus) {
                CtripInputMethodManager.hideSoftInput(personalTitleEdit);
                checkTitleValidity(invoiceViewModel.personInvoiceTitle);
            }
        }
    };

    private View.OnFocusChangeListener taxFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // Hides the keyboard through the container fragment, so containerFragment must
                // already be set.
                CtripInputMethodManager.hideSoftInput(containerFragment);
            }
        }
    };

    private TextWatcher taxNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (invoiceViewModel != null) {
                // Example: while the company option is selected (type 2), any tax-number edit
                // writes to companyTaxNum.
                if (invoiceViewModel.confirmInvoiceType == 1) {
                    invoiceViewModel.personTaxNum = s.toString().trim();
                } else {
                    invoiceViewModel.companyTaxNum = s.toString().trim();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * A heavy refresh replaces the switch and its details with a tip text. Otherwise the order
     * data is applied, the switch is restored, and the details reappear only if the switch is on.
     */
    public void onXProductStateChanged(FlightOrderConfirmCacheBean data, boolean isHeavyRefreshByXproductState) {
        if(isHeavyRefreshByXproductState) {
            //前置条件 invoiceViewModel不为空
            showInvoiceSection();
            tipLayout.setVisibility(VISIBLE);
            invoiceSwitch.setVisibility(GONE);
            switchDetailView.setVisibility(GONE);
            TextView invoiceTipTextView = (TextView) rootView.findViewById(R.id.invoice_tip_text);
            invoiceTipTextView.setVisibility(VISIBLE);
            Resources resources = getResources();
            if(resources!=null){
                invoiceTipTextView.setText(resources.getString(R.string.inland_begin_use_title_tip));
            }
        }else {
            // Goes through the one-argument overload to updateByOrder, so data must not be null.
            onXProductStateChanged(data);
            tipLayout.setVisibility(GONE);
            invoiceSwitch.setVisibility(VISIBLE);
            // Restores the details to match the current switch state instead of always showing
            // them.
            switchDetailView.setVisibility(invoiceSwitch.isChecked() ? VISIBLE : GONE);
            TextView invoiceTipTextView = (TextView) rootView.findViewById(R.id.invoice_tip_text);
            invoiceTipTextView.setVisibility(GONE);
        }
    }

    /**
     * The result is true only when the order needs an invoice, has no order-level title, has
     * reached the threshold, and the switch is on. Any other case forces it to false.
     */
    private void updateConfirmNeedInvoice() {
        if (!invoiceViewModel.isOrderNeedInvoice || invoiceViewModel.hasOrderInvoiceTitle || !reachedThreshold) {
            invoiceViewModel.isConfirmNeedInvoice = false;
            return;
        }
        invoiceViewModel.isConfirmNeedInvoice = invoiceSwitch.isChecked();
    }

    /**
     * Example: an order amount of 80 plus a car-product total of 30 gives 110, which is at least a
     * threshold of 100, so reachedThreshold becomes true. The comparison is inclusive, so an exact
     * match also counts.
     */
    private void updateByOrder(FlightOrderConfirmCacheBean data) {
        reachedThreshold = invoiceViewModel.orderXAmount.priceValue + data.useCarGroupViewModel.getProductTotalPrice() >=
                invoiceViewModel.thresholdPrice.priceValue;
        // Runs after reachedThreshold is updated, because it reads that flag.
        updateConfirmNeedInvoice();

        showInvoiceSection();

        // 用车的话是否显示报销note
        showUseCarNote();

        // 是否显示抬头填写
        if (invoiceViewModel.hasOrderInvoiceTitle) {
            hideTitleLayout();
        } else {
            if (reachedThreshold) {
                showTitleLayout();
            } else {
                hideTitleLayout();
            }
        }
    }

    /**
     * Public entry point that reapplies order data without changing the switch's visibility.
     */
    public void onXProductStateChanged(FlightOrderConfirmCacheBean data) {
        updateByOrder(data);
    }

    private void showInvoiceSection() {
        invoiceSection.setVisibility(VISIBLE);
    }

    /**
     * Always shows the note, using whatever text the model returns.
     */
    private void showUseCarNote(){
        useCarNoteView.setVisibility(VISIBLE);
        String note = invoiceViewModel.getUseCarInvoiceNoteText();
        useCarNoteView.setText(note);
    }

    private void showTitleLayout() {
        invoiceTitleLayout.setVisibility(VISIBLE);
    }

    private void hideTitleLayout() {
        invoiceTitleLayout.setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the company title selector is handled here.
        switch (v.getId()) {
            case R.id.title_select:
                // Passes the current company title so the list page can start from it.
                openTitleSelect(companyTitleText.getText().toString());
                break;
        }
    }

    /**
     * Receives the company title that the user picks on the list page. Only onTitleSelected does
     * anything.
     */
    private FlightDispatchProxyInterface.InvoiceTitleSelectInterface titleSelectCallback =
            new FlightDispatchProxyInterface.InvoiceTitleSelectInterface() {
        @Override
        public void onTitleSelected(String invoiceTitle, String taxNum, long invoiceTitleId) {
            companyTitleText.setText(invoiceTitle);
            // Calling setText also fires taxNumWatcher. The assignment below then sets
            // companyTaxNum directly, whatever the current invoice type is.
            companyTaxNumEdit.setText(taxNum);

            invoiceViewModel.companyInvoiceTitle = invoiceTitle;
            invoiceViewModel.companyInvoiceTitleId = invoiceTitleId;
            invoiceViewModel.companyTaxNum = taxNum;
        }

        @Override
        public void onTitleEdited(String invoiceName, String invoiceTaxNO, String invoiceAddress) {

        }

        @Override
        public void onTitleTaxNOAssociated(String taxNO) {

        }
    };

    private void openTitleSelect(String state) {
        Bundle bundle = new Bundle();
        // The show type goes into the bundle as the enum's ordinal.
        bundle.putInt("key_of_show_type", DispatchTypeUtil.ShowType.SELECT.ordinal());
        bundle.putString("key_of_title_data", state);
        // 公司
        bundle.putString(KEY_OF_TITLE_TYPE_DATA, "B");

        // Opens the title list with the bundle and the callback. It uses containerFragment's
        // activity, so containerFragment must be set first.
        Bus.callData(containerFragment.getActivity(), "flightDispatch/goFlightInvoiceTitleListFrgt", new Object[]{bundle, titleSelectCallback});
    }

    /**
     * Returns true when no invoice is needed at order level, when an order-level title exists,
     * when the user has not asked for an invoice, or when the title for the chosen type is filled
     * in. It returns false only after showing an error dialog because the title for type 1 or type
     * 2 is empty.
     */
    public boolean checkInvoice() {
        if (invoiceViewModel.isOrderNeedInvoice == false) {
            return true;
        } else if (invoiceViewModel.hasOrderInvoiceTitle) {
            // 用户在订单级上选择了带发票抬头
            return true;
        } else if (!invoiceViewModel.isConfirmNeedInvoice) {
            return true;
        } else if (invoiceViewModel.confirmInvoiceType == 1 && personalTitleEdit.getText().toString().isEmpty()) {
            FlightCommonUtil.showErrorInfo(containerFragment, "", "请填写个人发票抬头", "知道了", false, false, "");
        } else if (invoiceViewModel.confirmInvoiceType == 2 && companyTitleText.getText().toString().isEmpty()) {
            FlightCommonUtil.showErrorInfo(containerFragment, "", "请选择公司发票抬头", "知道了", false, false, "");
        } else {
            return true;
        }
        return false;
    }
}
