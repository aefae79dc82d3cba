/*
 * Invoice switch listener for the refund screen. Switching it on opens the invoice form only when
 * the fragment's returnFee is positive. Otherwise a centered toast explains why and the switch is
 * turned back off. Switching it off hides the form and shows the toggle row.
 */
package ctrip.android.flight.view.inland.fragment;

import android.widget.CompoundButton;
import android.widget.Toast;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

class FlightReturnTicketFragment$8 implements CompoundButton.OnCheckedChangeListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketFragment$8(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            CtripActionLogUtil.logCode("c_open_invoice");
            Toast toast;
            // The order of checks decides the message: missing passenger selection is reported
            // first, then an unknown fee of -1, and a fee of exactly 0 reaches the last branch.
            if (this.fragment.returnFee > 0) {
                // showRefundPolicy is a one-shot flag, so the invoice title is filled in only on
                // the first successful opening and later toggles don't overwrite it.
                if (this.fragment.showRefundPolicy) {
                    this.fragment.showRefundPolicy = false;
                    String lastInvoiceOwnerName = this.fragment.getLastInvoiceTitle();
                    // Title priority is the merged title already on the dispatch model, then the
                    // last invoice title, then the first refundable passenger's name.
                    if (StringUtil.emptyOrNull(this.fragment.orderCacheBean.dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle)) {
                        if (StringUtil.emptyOrNull(lastInvoiceOwnerName)) {
                            FlightReturnTicketFragment.updateInvoiceTitle(this.fragment, true, this.fragment.getFirstRefundablePassengerName());
                        } else {
                            FlightReturnTicketFragment.updateInvoiceTitle(this.fragment, true, lastInvoiceOwnerName);
                        }
                    } else {
                        FlightReturnTicketFragment.updateInvoiceTitle(this.fragment, true, this.fragment.orderCacheBean.dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle);
                    }
                }
                this.fragment.needInvoiceLayout.setVisibility(0);
                this.fragment.invoiceLayoutToggleView.setVisibility(8);
                // Writes the same total and "[sharefee]" remark as the segment refresh, so the
                // form shows current amounts when it opens.
                this.fragment.invoiceTotalView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.returnFee), 0));
                if (((this.fragment.lastShareFee + this.fragment.lastHotelCouponFee) + this.fragment.lastCarCouponFee) + this.fragment.lastOtherCouponFee > 0) {
                    this.fragment.invoiceFeiXiangFeeView.setText(this.fragment.shareFeeRemark.replace("[sharefee]", StringUtil.toDecimalString((((this.fragment.lastShareFee + this.fragment.lastHotelCouponFee) + this.fragment.lastCarCouponFee) + this.fragment.lastOtherCouponFee))));
                } else {
                    this.fragment.invoiceFeiXiangFeeView.setText("");
                }
            } else if (!this.fragment.hasSelectedRefundable()) {
                toast = Toast.makeText(this.fragment.getActivity(), "请选择退票乘机人", 0);
                toast.setGravity(17, 0, 0);
                toast.show();
                // Unchecking fires this listener again with checked false, which hides the form
                // and logs "c_close_invoice".
                button.setChecked(false);
            } else if (this.fragment.returnFee < 0) {
                toast = Toast.makeText(this.fragment.getActivity(), "退票费待确认,无法提供退票发票,稍后客服会联系您", 0);
                toast.setGravity(17, 0, 0);
                toast.show();
                button.setChecked(false);
            } else {
                toast = Toast.makeText(this.fragment.getActivity(), "退票费为0,无法提供退票发票", 0);
                toast.setGravity(17, 0, 0);
                toast.show();
                button.setChecked(false);
            }
        } else {
            CtripActionLogUtil.logCode("c_close_invoice");
            this.fragment.needInvoiceLayout.setVisibility(8);
            this.fragment.invoiceLayoutToggleView.setVisibility(0);
        }
    }
}
