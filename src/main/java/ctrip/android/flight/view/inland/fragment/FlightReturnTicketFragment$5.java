/*
 * Recomputes refund amounts for one flight segment, the one at visibleIndex. refreshSegmentTotals
 * sums the fees of the segment's selected passengers into fields on the fragment and writes the
 * segment's price rows. It stores the segment's results in the fragment's per-segment arrays, then
 * re-sums those arrays into the order refund total and the invoice amount. The delivery fee goes
 * to a segment whose refundable passengers are all selected, and is taken back from the previously
 * charged segment when another segment refreshes. A value of -1 marks an amount that could not be
 * computed, and any -1 segment makes the order totals -1.
 */
package ctrip.android.flight.view.inland.fragment;

import android.widget.TextView;

import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

class FlightReturnTicketFragment$5 implements SegmentSelectListener {
    final FlightReturnTicketFragment fragment;
    final TextView cardServiceFeeView;
    final TextView carcouponview;
    final TextView deliveryFeeView;
    final TextView hotelcouponview;
    final TextView insuranceHintView;
    final TextView insuranceview;
    final TextView otherCouponFeeView;
    final TextView otherFeeView;
    final TextView refundFeeView;
    final TextView refundTotalView;
    final TextView ticketPriceView;
    final TextView totalView1;
    /**
     * Index of this listener's segment in segments, segmentViewHolders and every per-segment array
     * on the fragment.
     */
    final int visibleIndex;

    FlightReturnTicketFragment$5(FlightReturnTicketFragment fragment, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.fragment = fragment;
        this.visibleIndex = i;
        this.totalView1 = textView;
        this.deliveryFeeView = textView2;
        this.insuranceHintView = textView3;
        this.insuranceview = textView4;
        this.refundFeeView = textView5;
        this.cardServiceFeeView = textView6;
        this.otherFeeView = textView7;
        this.refundTotalView = textView8;
        this.hotelcouponview = textView9;
        this.carcouponview = textView10;
        this.otherCouponFeeView = textView11;
        this.ticketPriceView = textView12;
    }

    /**
     * count multiplies the per-person refund and share fees. When count is zero or less, every
     * price row shows "--", but the totals are still computed and stored.
     */
    @Override
    public void refreshSegmentTotals(int count) {
        // Every call rebuilds the totals from zero. The last* sums and the order totals are
        // re-summed from the per-segment arrays below, so leftover values would be counted twice.
        this.fragment.totalReturnPrice = 0;
        this.fragment.returnFee = 0;
        this.fragment.lastShareFee = 0;
        this.fragment.lastHotelCouponFee = 0;
        this.fragment.lastCarCouponFee = 0;
        this.fragment.lastOtherCouponFee = 0;
        this.fragment.ticketPrice = 0;
        this.fragment.insuranceFee = 0;
        this.fragment.refundFee = 0;
        this.fragment.cardServiceFee = 0;
        this.fragment.otherFee = 0;
        this.fragment.ctripShareFee = 0;
        this.fragment.hotelCouponFee = 0;
        this.fragment.carCouponFee = 0;
        this.fragment.otherCouponFee = 0;
        this.fragment.feeValid = true;
        // Only selected passengers count. A field set to -1 stays -1 for the rest of the loop,
        // because each update first checks that the field is still non-negative.
        for (PassengerTicketInfoViewModel model : ((FlightSegmentViewModel) this.fragment.segments.get(this.visibleIndex)).passengerInfoList) {
            if (model.isSelected) {
                // The ticket price sums each passenger's totalPrice. For example, two passengers
                // at 500 give 1000. Any negative price makes it -1 and marks the segment invalid.
                if (!FlightReturnTicketFragment.isNonNegative(this.fragment, model.paymentModel.totalPrice.priceValue) || this.fragment.ticketPrice < 0) {
                    this.fragment.feeValid = false;
                    this.fragment.ticketPrice = -1;
                } else {
                    this.fragment.ticketPrice = this.fragment.ticketPrice + model.paymentModel.totalPrice.priceValue;
                }
                // Negative insurance amounts are skipped without invalidating the segment.
                if (FlightReturnTicketFragment.isNonNegative(this.fragment, model.paymentModel.insuranceAmount.priceValue) && this.fragment.insuranceFee >= 0) {
                    this.fragment.insuranceFee = this.fragment.insuranceFee + model.paymentModel.insuranceAmount.priceValue;
                }
                if (this.fragment.ctripShareFee >= 0) {
                    // The share fee is assigned, not added, so it ends as the last selected
                    // passenger's value and is later multiplied by count.
                    this.fragment.ctripShareFee = model.paymentModel.ctripShareFee.priceValue;
                }
                if (this.fragment.hotelCouponFee >= 0) {
                    this.fragment.hotelCouponFee = this.fragment.hotelCouponFee + model.paymentModel.usedHotelCouponFee.priceValue;
                }
                if (this.fragment.carCouponFee >= 0) {
                    this.fragment.carCouponFee = this.fragment.carCouponFee + model.paymentModel.usedCarCouponFee.priceValue;
                }
                if (this.fragment.otherCouponFee >= 0) {
                    this.fragment.otherCouponFee = this.fragment.otherCouponFee + model.paymentModel.usedOtherCouponFee.priceValue;
                }
                if (!FlightReturnTicketFragment.isNonNegative(this.fragment, model.paymentModel.refundFee.priceValue) || this.fragment.refundFee < 0) {
                    this.fragment.feeValid = false;
                    this.fragment.refundFee = -1;
                } else {
                    // Like the share fee, the refund fee keeps the last selected passenger's
                    // value.
                    this.fragment.refundFee = model.paymentModel.refundFee.priceValue;
                }
                // Card service and other fees are summed across passengers, and a negative value
                // marks the segment invalid.
                if (!FlightReturnTicketFragment.isNonNegative(this.fragment, model.paymentModel.cCardPayFee.priceValue) || this.fragment.cardServiceFee < 0) {
                    this.fragment.feeValid = false;
                    this.fragment.cardServiceFee = -1;
                } else {
                    this.fragment.cardServiceFee = this.fragment.cardServiceFee + model.paymentModel.cCardPayFee.priceValue;
                }
                if (!FlightReturnTicketFragment.isNonNegative(this.fragment, model.paymentModel.otherFee.priceValue) || this.fragment.otherFee < 0) {
                    this.fragment.feeValid = false;
                    this.fragment.otherFee = -1;
                } else {
                    this.fragment.otherFee = this.fragment.otherFee + model.paymentModel.otherFee.priceValue;
                }
            }
        }
        int logisticsFee = 0;
        // When this segment's refundable passengers are all selected, it takes the delivery fee
        // and is remembered in selectedSegmentIndex. A later call for another segment can then
        // move the fee away.
        boolean isSingleAllRebefundableSelect = this.fragment.isAllRefundableSelected();
        if (isSingleAllRebefundableSelect) {
            this.fragment.hasSingleRefundable = true;
            this.fragment.selectedSegmentIndex = this.visibleIndex;
            logisticsFee = this.fragment.orderCacheBean.deliveryFee.priceValue;
        }
        this.totalView1.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.ticketPrice + logisticsFee), 0));
        if (this.fragment.orderCacheBean.deliveryHasSend) {
            this.deliveryFeeView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(logisticsFee), 1));
        }
        if (this.fragment.feeValid) {
            this.insuranceHintView.setVisibility(8);
            if (this.fragment.orderCacheBean.deliveryHasSend) {
                // The refund is the ticket price minus insurance, refundFee×count, the card fee,
                // the other fee, shareFee×count and the three coupon fees. Example: ticket 1000,
                // insurance 40, refund fee 100, count 2, share 10, everything else 0 gives
                // 1000−40−200−20 = 740.
                this.fragment.totalRefundPrice = ((((((((this.fragment.ticketPrice - this.fragment.insuranceFee) - (this.fragment.refundFee * count)) - this.fragment.cardServiceFee) - this.fragment.otherFee) - (this.fragment.ctripShareFee * count)) - this.fragment.hotelCouponFee) - this.fragment.carCouponFee) - this.fragment.otherCouponFee);
            } else {
                // When deliveryHasSend is unset, this segment's delivery fee is added, so the same
                // example with a fee of 20 gives 760.
                this.fragment.totalRefundPrice = (((((((((this.fragment.ticketPrice + logisticsFee) - this.fragment.insuranceFee) - (this.fragment.refundFee * count)) - this.fragment.cardServiceFee) - this.fragment.otherFee) - (this.fragment.ctripShareFee * count)) - this.fragment.hotelCouponFee) - this.fragment.carCouponFee) - this.fragment.otherCouponFee);
            }
        } else {
            // An invalid segment gets -1. This shows the insurance hint and later forces
            // totalReturnPrice to -1.
            this.fragment.totalRefundPrice = -1;
            this.insuranceHintView.setVisibility(0);
        }
        if (count > 0) {
            this.insuranceview.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.insuranceFee), 1));
            if (FlightReturnTicketFragment.isNonNegative(this.fragment, this.fragment.refundFee)) {
                // The "×count人" suffix is added only for a non-negative refund fee.
                this.refundFeeView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.refundFee), 1) + "×" + count + "人");
            } else {
                this.refundFeeView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.refundFee), 1));
            }
            this.cardServiceFeeView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.cardServiceFee), 1));
            this.otherFeeView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.otherFee), 1));
            this.refundTotalView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.totalRefundPrice), 0));
            // The views here take values offset from their names: hotelcouponview shows the share
            // fee per person, carcouponview the hotel coupon fee, otherCouponFeeView the car
            // coupon fee, and ticketPriceView the other coupon fee.
            this.hotelcouponview.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.ctripShareFee), 1) + "×" + count + "人");
            this.carcouponview.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.hotelCouponFee), 1));
            this.otherCouponFeeView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.carCouponFee), 1));
            this.ticketPriceView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.otherCouponFee), 1));
        } else {
            this.totalView1.setText("--");
            this.insuranceview.setText("--");
            this.refundFeeView.setText("--");
            this.deliveryFeeView.setText("--");
            this.cardServiceFeeView.setText("--");
            this.otherFeeView.setText("--");
            this.hotelcouponview.setText("--");
            this.carcouponview.setText("--");
            this.otherCouponFeeView.setText("--");
            this.ticketPriceView.setText("--");
            this.refundTotalView.setText("--");
        }
        // The segment result is stored and all segments are re-summed. For example, 740 and 300
        // give 1040, but any -1 sets totalReturnPrice to -1 and stops the loop.
        this.fragment.refundTotals[this.visibleIndex] = this.fragment.totalRefundPrice;
        for (int i = 0; i < this.fragment.refundTotals.length; i++) {
            if (this.fragment.refundTotals[i] < 0) {
                this.fragment.totalReturnPrice = -1;
                break;
            }
            this.fragment.totalReturnPrice += this.fragment.refundTotals[i];
        }
        if (this.fragment.hasSelectedRefundable()) {
            this.fragment.submitPriceView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.totalReturnPrice), 0));
        } else {
            this.fragment.submitPriceView.setText("--");
        }
        // Share and coupon amounts are stored per segment and summed across segments into the
        // last* fields used by the invoice remark. Each loop runs to returnFees.length.
        this.fragment.shareFees[this.visibleIndex] = this.fragment.ctripShareFee * count;
        for (int i2 = 0; i2 < this.fragment.returnFees.length; i2++) {
            this.fragment.lastShareFee += this.fragment.shareFees[i2];
        }
        this.fragment.hotelCouponFees[this.visibleIndex] = this.fragment.hotelCouponFee;
        for (int i3 = 0; i3 < this.fragment.returnFees.length; i3++) {
            this.fragment.lastHotelCouponFee += this.fragment.hotelCouponFees[i3];
        }
        this.fragment.carCouponFees[this.visibleIndex] = this.fragment.carCouponFee;
        for (int i4 = 0; i4 < this.fragment.returnFees.length; i4++) {
            this.fragment.lastCarCouponFee += this.fragment.carCouponFees[i4];
        }
        this.fragment.otherCouponFees[this.visibleIndex] = this.fragment.otherCouponFee;
        for (int i5 = 0; i5 < this.fragment.returnFees.length; i5++) {
            this.fragment.lastOtherCouponFee += this.fragment.otherCouponFees[i5];
        }
        // The invoiceable amount is (refundFee + shareFee)×count plus the coupon fees, for example
        // 100×2 + 10×2 = 220. A -1 refund fee makes it -1.
        if (FlightReturnTicketFragment.isNonNegative(this.fragment, this.fragment.refundFee)) {
            this.fragment.returnFees[this.visibleIndex] = (((this.fragment.refundFee * count) + (this.fragment.ctripShareFee * count)) + this.fragment.hotelCouponFee) + (this.fragment.carCouponFee + this.fragment.otherCouponFee);
        } else {
            this.fragment.returnFees[this.visibleIndex] = -1;
        }
        // returnFee sums all segments and becomes -1 if any segment is -1. The invoice switch
        // listener reads it to decide whether an invoice can be issued.
        for (int i6 = 0; i6 < this.fragment.returnFees.length; i6++) {
            if (this.fragment.returnFees[i6] < 0) {
                this.fragment.returnFee = -1;
                break;
            }
            this.fragment.returnFee += this.fragment.returnFees[i6];
        }
        // With a zero or unknown fee, the invoice switch is turned off and the form is hidden.
        // Otherwise, an open form gets the new total and remark.
        if (this.fragment.returnFee <= 0) {
            CtripActionLogUtil.logCode("c_close_invoice");
            this.fragment.invoiceSwitchBar.setSwitchChecked(false);
            this.fragment.needInvoiceLayout.setVisibility(8);
            this.fragment.invoiceLayoutToggleView.setVisibility(0);
        } else if (this.fragment.invoiceSwitchBar.isSwitchChecked()) {
            this.fragment.invoiceTotalView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.returnFee), 0));
            if (((this.fragment.lastShareFee + this.fragment.lastHotelCouponFee) + this.fragment.lastCarCouponFee) + this.fragment.lastOtherCouponFee > 0) {
                // The remark template's "[sharefee]" placeholder is replaced with the summed share
                // and coupon fees. With no such fees, the remark is cleared.
                this.fragment.invoiceFeiXiangFeeView.setText(this.fragment.shareFeeRemark.replace("[sharefee]", StringUtil.toDecimalString((((this.fragment.lastShareFee + this.fragment.lastHotelCouponFee) + this.fragment.lastCarCouponFee) + this.fragment.lastOtherCouponFee))));
            } else {
                this.fragment.invoiceFeiXiangFeeView.setText("");
            }
        }
        // Entered only when this segment does not carry the delivery fee, the earlier segment in
        // selectedSegmentIndex does, and that segment's price text is longer than one character.
        // Any parse or lookup failure ends the block silently and skips its remaining steps.
        try {
            // The delivery fee moves away from the previously selected segment
            if (!isSingleAllRebefundableSelect && this.fragment.hasSingleRefundable && this.fragment.selectedSegmentIndex != this.visibleIndex && ((PriceViewHolder) this.fragment.segmentViewHolders.get(this.fragment.selectedSegmentIndex)).priceView.getText().length() > 1) {
                ((PriceViewHolder) this.fragment.segmentViewHolders.get(this.fragment.selectedSegmentIndex)).tagView.setText("-￥0");
                // The first character is dropped, the rest is parsed as an integer, the delivery
                // fee is subtracted, and "￥" is put back. For example, ￥520 with a fee of 20
                // becomes ￥500.
                int originalPrice = Integer.parseInt((String) ((PriceViewHolder) this.fragment.segmentViewHolders.get(this.fragment.selectedSegmentIndex)).priceView.getText().subSequence(1, ((PriceViewHolder) this.fragment.segmentViewHolders.get(this.fragment.selectedSegmentIndex)).priceView.getText().length()));
                originalPrice -= Integer.parseInt(StringUtil.toDecimalString(this.fragment.orderCacheBean.deliveryFee.priceValue));
                ((PriceViewHolder) this.fragment.segmentViewHolders.get(this.fragment.selectedSegmentIndex)).priceView.setText("￥" + originalPrice);
                // The stored segment total and the order total lose the fee only when they are
                // positive and delivery has not been sent, which matches where the fee was added.
                if (this.fragment.refundTotals[this.fragment.selectedSegmentIndex] > 0 && !this.fragment.orderCacheBean.deliveryHasSend) {
                    this.fragment.refundTotals[this.fragment.selectedSegmentIndex] -= this.fragment.orderCacheBean.deliveryFee.priceValue;
                    ((PriceViewHolder) this.fragment.segmentViewHolders.get(this.fragment.selectedSegmentIndex)).totalView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.refundTotals[this.fragment.selectedSegmentIndex]), 0));
                }
                if (this.fragment.totalReturnPrice > 0 && !this.fragment.orderCacheBean.deliveryHasSend) {
                    this.fragment.totalReturnPrice -= this.fragment.orderCacheBean.deliveryFee.priceValue;
                    this.fragment.submitPriceView.setText(FlightReturnTicketFragment.formatPrice(this.fragment, StringUtil.toDecimalString(this.fragment.totalReturnPrice), 0));
                }
            }
        } catch (Exception e) {
        }
        // Cleared last, after the block above has used the flag from the earlier call, so the fee
        // is moved back only once.
        if (!isSingleAllRebefundableSelect) {
            this.fragment.hasSingleRefundable = false;
        }
    }
}
