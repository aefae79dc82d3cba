// Stand-in for the flight dispatch bundle's inland delivery section (what flightDispatch/getInlandDispatchInstance gives
// the fill-in page, under the module's FlightDispatchMainFrgt): it offers the delivery types the order supports (from
// DISPATCH_IMPORT_CONTENT_MODEL), and for a type that mails the voucher the recipient, phone and address fields, plus
// the invoice title when the order gives invoices. What is picked and typed goes into the page's DISPATCH_MODEL; the
// page's checks ask this section whether the address and title are complete. Saved addresses, invoice title lists,
// dates and airport pick-up are the host bundle's business and are not played here.
package ctrip.android.flightdispatch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.business.system.model.CustomerAddressItemModel;

public class InlandDispatchFragment extends FlightDispatchMainFrgt {

    private DispatchModel dispatchModel;
    private DispatchImportContentModel importContentModel;
    private FlightDispatchProxyInterface.RefreshDispatchFeeInterface refreshDispatchFee;
    private boolean active;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchModel = (DispatchModel) getArguments().getSerializable("DISPATCH_MODEL");
        importContentModel = (DispatchImportContentModel) getArguments().getSerializable("DISPATCH_IMPORT_CONTENT_MODEL");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        if (importContentModel.isSupportedForPJN) {
            root.addView(typeRow(EFlightDeliveryType.eNotNeedExpenseAccount, "无需报销凭证"));
        }
        if (importContentModel.isSupportedForEMS) {
            root.addView(typeRow(EFlightDeliveryType.eExpress, "快递 ¥" + importContentModel.sendFeeForEMS.getPriceValueForDisplay()));
        }
        final CustomerAddressItemModel address = dispatchModel.selectEMSAddressModel;
        root.addView(field("收件人", address.recipient, new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                address.recipient = s.toString().trim();
                active = true;
            }
        }));
        root.addView(field("手机号码", address.mobilephone, new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                address.mobilephone = s.toString().trim();
                active = true;
            }
        }));
        root.addView(field("详细地址", address.address, new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                address.address = s.toString().trim();
                active = true;
            }
        }));
        if (dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
            root.addView(field("发票抬头", dispatchModel.invoiceInfoViewModel.mergeTitleModel.getInvoiceTitle(), new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    // a title typed here is a person's (company titles need a tax number, not asked here)
                    dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitleType = FlightInvoiceTitleViewModel.INVOICE_TITLE_PERSONAL;
                    dispatchModel.invoiceInfoViewModel.mergeTitleModel.setInvoiceTitle(s.toString().trim());
                    active = true;
                }
            }));
        }
        return root;
    }

    private View typeRow(final EFlightDeliveryType type, String name) {
        TextView row = new TextView(getActivity());
        row.setText(name);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchModel.selectDispatchType = type;
                active = true;
                if (refreshDispatchFee != null) {
                    refreshDispatchFee.onSelected();
                }
            }
        });
        return row;
    }

    private View field(String hint, String text, TextWatcher watcher) {
        EditText field = new EditText(getActivity());
        field.setHint(hint);
        field.setText(text);
        field.addTextChangedListener(watcher);
        return field;
    }

    private boolean isMailed() {
        return dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress
                || dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery
                || dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress;
    }

    @Override
    public boolean getActive() {
        return active;
    }

    @Override
    public void setRefreshDispatchFeeInterface(FlightDispatchProxyInterface.RefreshDispatchFeeInterface mRefreshDispatchFeeInterface) {
        refreshDispatchFee = mRefreshDispatchFeeInterface;
    }

    /** A mailed voucher needs the recipient, the phone and the address. */
    @Override
    public String checkDispatchAddress() {
        if (!isMailed()) {
            return "";
        }
        CustomerAddressItemModel address = dispatchModel.selectEMSAddressModel;
        if (address.recipient.length() == 0 || address.mobilephone.length() == 0 || address.address.length() == 0) {
            return "请填写收件人、手机号码和详细地址";
        }
        return "";
    }

    @Override
    public String checkInvoiceTitleValid() {
        if (!isMailed() || !dispatchModel.invoiceInfoViewModel.needCheckOrSendInvoiceInfo()) {
            return "";
        }
        return dispatchModel.invoiceInfoViewModel.checkTitleValid();
    }

    @Override
    public boolean checkInvoiceTaxNumberValid() {
        return dispatchModel.invoiceInfoViewModel.checkInvoiceTaxNumberValid() == -1;
    }
}
