/*
 * Shows one fare policy inside a LinearLayout: a policy block rendered by
 * FlightIntlUtil.renderMaskView and, when showOrderButton is set, an order section with price and
 * cabin text. All rendering happens in the constructor. Click handlers are attached only when
 * setClickInterface is called, and clicks reach the caller only through RefundViewCallback.
 */
package ctrip.android.flight.view.global.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.util.FlightSpannableUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

public class GlobalFlightRefundView extends LinearLayout {
    private View contentView;
    private RefundViewCallback callback;
    private IntlFlightPolicyInfoViewModel policyInfo;
    /**
     * Fixed at construction, this flag decides whether the order section is shown, whether its
     * button gets a listener, and feeds isDirectLogin.
     */
    private boolean showOrderButton = false;

    public GlobalFlightRefundView(Context context, IntlFlightPolicyInfoViewModel policyInfo,
                                  boolean showOrderButton) {
        super(context);
        this.policyInfo = policyInfo;
        this.showOrderButton = showOrderButton;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.flight_global_transition_space_info, null);
        RelativeLayout orderContentView = (RelativeLayout) contentView.findViewById(R.id.order_layout);
        if (!showOrderButton) {
            orderContentView.setVisibility(View.GONE);
        } else {
            orderContentView.setVisibility(View.VISIBLE);
            // renderPriceText reads policyInfo without a null check, so showOrderButton true
            // requires a non-null policyInfo.
            renderPriceText();
        }
        LinearLayout flightInfoLayout = (LinearLayout) contentView.findViewById(R.id.flight_info_layout);
        if (policyInfo != null) {
            bindPolicyInfo(flightInfoLayout, policyInfo);
        }
        addView(contentView);
    }

    public RefundViewCallback getClickInterface() {
        return callback;
    }

    /**
     * Setting the callback also attaches the listeners; calling this again replaces them. The
     * listeners read the callback field at click time, so a later null callback silences clicks.
     */
    public void setClickInterface(RefundViewCallback refundViewCallback) {
        this.callback = refundViewCallback;
        initListener();
    }

    public void initListener() {
        contentView.findViewById(R.id.flight_detail_scroll_content).setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (callback != null) {
                    callback.onDetailClick();
                }
            }
        });
        // The order button gets a listener only when its section is visible.
        if (showOrderButton) {
            contentView.findViewById(R.id.order_btn).setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    if (callback != null) {
                        callback.onOrderClick(policyInfo);
                        // Both trace timestamps are recorded back to back, after the callback has
                        // returned.
                        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                                "touchBeginTime");
                        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                                "touchEndTime");
                    }
                }
            });
        }
    }


    public interface RefundViewCallback {
        void onDetailClick();

        void onOrderClick(IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel);
    }



    private void bindPolicyInfo(LinearLayout flightInfoLayout, IntlFlightPolicyInfoViewModel policyInfo) {
        renderMaskView(flightInfoLayout, policyInfo);
    }


    private void renderMaskView(LinearLayout flightInfoLayout, IntlFlightPolicyInfoViewModel policyInfo) {
        if (policyInfo != null && flightInfoLayout != null) {
            // The layout is cleared first, so each bind holds a single policy block.
            flightInfoLayout.removeAllViews();
            // Login is treated as direct when the order button is shown, or when the current login
            // is not a non-member login.
            boolean isDirectLogin = showOrderButton
                    || !CtripLoginManager.isNonMemberLogin();
            View contentView =
                    FlightIntlUtil.renderMaskView(getContext(), policyInfo, isDirectLogin);
            flightInfoLayout.addView(contentView);
        }
    }

    private void renderPriceText() {
        TextView priceTextView = (TextView) contentView.findViewById(R.id.price_text);
        PriceType totalPrice = new PriceType();
        if (policyInfo.isIncludeTax) {
            // The price shown is the chosen base price minus the three-select-one discount. The
            // total price is used when tax is included, the ticket price otherwise. For example,
            // 1500 minus 200 displays 1300.
            totalPrice.priceValue = policyInfo.midPageTotalPrice.priceValue - policyInfo.threeSelectOneDiscountPrice;
        } else {
            totalPrice.priceValue = policyInfo.midPageTicketPrice.priceValue - policyInfo.threeSelectOneDiscountPrice;
        }
        // The tax suffix is "+" plus the tax text when that text already contains the prefix
        // character passed as the first argument. Otherwise the tax text is wrapped as " (tax)",
        // and it is empty when there is no tax text. The three trailing numbers are passed through
        // as raw resource ids.
        priceTextView.setText(FlightSpannableUtil.getSpannableString("\uffe5", totalPrice.getPriceValueForDisplay(),
                !StringUtil.emptyOrNull(policyInfo.taxPrice4DetailDisplay)
                        ? (policyInfo.taxPrice4DetailDisplay.contains("\uffe5") ? "+" + policyInfo.taxPrice4DetailDisplay
                        : " (" + policyInfo.taxPrice4DetailDisplay + ")") : "",
                2131428200,
                2131428872, 2131428366));
        TextView spaceTextView = (TextView) contentView.findViewById(R.id.space_text);
        // The cabin text comes straight from the policy's order display field.
        spaceTextView.setText(policyInfo.flightClass4OrderDisplay);
    }
}
