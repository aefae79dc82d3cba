/*
 * Lays out a flight fare summary: a price breakdown line, an optional promotion line and a total
 * price, plus three tappable entries whose taps go to a registered FlightSpaceInfoClickListener.
 * setPriceInfo drives everything. It picks which policy models to use, then feeds the same
 * selection to buildPriceDetailText, buildPromotionText and calculateTotalPrice, so the breakdown,
 * promotions and total all describe the same legs. Views are inflated and click handlers attached
 * once, in initView, from both constructors. Each of those constructors then keeps the application
 * instance as the context for inflation and string lookup.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;

public class FlightSpaceInfoViewV2 extends LinearLayout {
    private TextView pkgPriceText;
    private TextView additionalText;
    private TextView priceText;
    private TextView refAndReturnText;
    private TextView ticketNoticeText;
    /**
     * Holds the application instance, not the constructor argument; every getString and the layout
     * inflation go through it.
     */
    private Context context;
    private View rootView;
    private View airlineDetailView;
    /**
     * May stay null; taps are then ignored instead of dispatched.
     */
    FlightSpaceInfoClickListener spaceInfoClickListener;

    public void setSpaceInfoClickListener(FlightSpaceInfoClickListener spaceInfoClickListener) {
        this.spaceInfoClickListener = spaceInfoClickListener;
    }

    public FlightSpaceInfoViewV2(Context context) {
        super(context);
        this.context = CtripBaseApplication.getInstance();
        initView();
    }


    public FlightSpaceInfoViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = CtripBaseApplication.getInstance();
        initView();
    }

    /**
     * Inflates into this view, so the layout's children become children of this LinearLayout, then
     * caches the text views. It attaches the shared clickListener to the detail view, the
     * refund/change text and the ticket notice text; the listener tells them apart by view id.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.flight_transition_spaceinfo_layout_v2, this);
        pkgPriceText = (TextView) rootView.findViewById(R.id.flight_segment_pkg_price);
        additionalText = (TextView) rootView.findViewById(R.id.flight_segment_free_additional);
        priceText = (TextView) rootView.findViewById(R.id.price_text);
        airlineDetailView = rootView.findViewById(R.id.flight_airline_detail);
        airlineDetailView.setOnClickListener(clickListener);
        refAndReturnText = (TextView) rootView.findViewById(R.id.flight_ref_and_return);
        refAndReturnText.setOnClickListener(clickListener);
        ticketNoticeText = (TextView) rootView.findViewById(R.id.flight_ticket_notice);
        ticketNoticeText.setOnClickListener(clickListener);
    }

    /**
     * Does nothing for a null varargs array. With three or more models, only the first two are
     * read and any later ones are ignored. With fewer, all given models are used, including zero
     * models, which yields an empty breakdown, no promotion line unless basicActInfo has an
     * activity title, and a total of 0.
     */
    public void setPriceInfo(BasicActivityInfoViewModel basicActInfo, boolean isRounTrip, FlightPolicyInfoViewModel... viewModelList) {
        if (null == viewModelList) {
            return;
        }
        int totalPrice = 0;
        if (viewModelList.length >= 3) {
            FlightPolicyInfoViewModel firstFlightPolicyInfo = viewModelList[0];
            FlightPolicyInfoViewModel outBoundFlightPolicyInfo = viewModelList[1];
            pkgPriceText.setText(buildPriceDetailText(firstFlightPolicyInfo, outBoundFlightPolicyInfo));
            String realPromotionStr = buildPromotionText(basicActInfo, firstFlightPolicyInfo, outBoundFlightPolicyInfo);
            // An empty promotion string hides the line with GONE, so it takes no layout space
            // instead of leaving a blank row.
            if (!StringUtil.emptyOrNull(realPromotionStr)) {
                additionalText.setVisibility(View.VISIBLE);
                additionalText.setText(realPromotionStr);
            } else {
                additionalText.setVisibility(GONE);
            }
            totalPrice = totalPrice + calculateTotalPrice(firstFlightPolicyInfo, outBoundFlightPolicyInfo);
        } else {
            pkgPriceText.setText(buildPriceDetailText(viewModelList));
            String realPromotionStr = buildPromotionText(basicActInfo, viewModelList);
            if (!StringUtil.emptyOrNull(realPromotionStr)) {
                additionalText.setVisibility(View.VISIBLE);
                additionalText.setText(realPromotionStr);
            } else {
                additionalText.setVisibility(GONE);
            }
            totalPrice = totalPrice + calculateTotalPrice(viewModelList);
        }
        // The total is an int built from int-cast components, so it is shown without any
        // fractional part carried through the sums.
        String totalPriceStr = StringUtil.toDecimalString(totalPrice);
        priceText.setText(totalPriceStr);
    }

    /**
     * Sums Rebate and AddRebate amounts and counts GiftPackage entries across all non-null models,
     * skipping models with an empty promotion list. It then joins up to three parts with ", ": the
     * combined rebate (only when logged in and a rebate sum is positive), the gift package count,
     * and the activity amount when basicActveViewModel has a non-empty title. basicActveViewModel
     * is read without a null check. Example: rebates 30 and 20 on two legs plus two gift packages
     * give the rebate label with 50, then ", ", then the gift text formatted with 2.
     */
    private String buildPromotionText(BasicActivityInfoViewModel basicActveViewModel, FlightPolicyInfoViewModel... viewModelList) {
        Boolean isLogin;
        int rebateTotal = 0;
        int addRebateTotal = 0;
        String realPromotionStr = "";
        int promotionToalCount = 0;
        for (FlightPolicyInfoViewModel viewModel : viewModelList) {
            if (null == viewModel) {
                continue;
            }
            if (viewModel.flightPromotionList.size() == 0) continue;
            for (FlightInlandPromotionViewModel flightPromotion : viewModel.flightPromotionList) {

                if (flightPromotion.promotionType == FlightInlandPromotionTypeEnum.Rebate.getValue()) {
                    rebateTotal += flightPromotion.promotionPrice.priceValue;
                }
                if (flightPromotion.promotionType == FlightInlandPromotionTypeEnum.AddRebate.getValue()) {
                    addRebateTotal += flightPromotion.promotionPrice.priceValue;
                }
                if (flightPromotion.promotionType == FlightInlandPromotionTypeEnum.GiftPackage.getValue()) {
                    promotionToalCount += 1;
                }
            }
        }

        ApplicationCache.LoginStatusEnum loginStatus = ApplicationCache.getInstance().getLoginStatus();
        // Only NonMemberLogin counts as not logged in; every other login status is treated as
        // logged in and may show rebates.
        isLogin = loginStatus == ApplicationCache.LoginStatusEnum.NonMemberLogin ? false : true;

        // Rebate and AddRebate are merged into one displayed amount; either being positive is
        // enough to show it.
        if (isLogin && (rebateTotal > 0 || addRebateTotal > 0)) {
            realPromotionStr = context.getString(R.string.flight_text_fanxian) + context.getString(R.string.yuan_symbol)
                    + StringUtil.toDecimalString(rebateTotal + addRebateTotal);
        }
        if (promotionToalCount > 0) {
            if (!StringUtil.emptyOrNull(realPromotionStr)) {
                // The separator is added only when something precedes it, so the result never
                // starts with ", ".
                realPromotionStr = realPromotionStr + ", ";
            }
            realPromotionStr = realPromotionStr + new String(context.getString(R.string.flight_gift_pkg_name, promotionToalCount));
        }
        if (!StringUtil.emptyOrNull(basicActveViewModel.activityTitle)) {
            if (!StringUtil.emptyOrNull(realPromotionStr)) {
                realPromotionStr = realPromotionStr + ", ";
            }
            realPromotionStr = realPromotionStr + new String(context.getString(R.string.flight_f2_lipinka_amount, basicActveViewModel.activityPrice.getPriceValueForDisplay()));
        }

        return realPromotionStr;
    }

    /**
     * Adds the adult ticket, fuel and tax prices of each non-null model, casting each component to
     * int before adding. It emits the ticket, tax and fuel labels, each followed by the currency
     * symbol and its sum, separated and ended by two spaces. Example: two legs with ticket 800 and
     * 600, fuel 0 and 0, tax 50 and 50 give ticket 1400, tax 100, fuel 0.
     */
    private String buildPriceDetailText(FlightPolicyInfoViewModel... viewModelList) {
        if (null == viewModelList || 0 == viewModelList.length) {
            return "";
        }
        int ticketPriceCount = 0;
        int fuelPriceCount = 0;
        int taxPriceCount = 0;
        for (FlightPolicyInfoViewModel viewModel : viewModelList) {
            if (null == viewModel) continue;
            FlightPriceViewModel priceViewModel = viewModel.flightPolicyPriceModel.adultPriceModel;
            ticketPriceCount = ticketPriceCount + (int) priceViewModel.ticketPrice.priceValue;
            fuelPriceCount = fuelPriceCount + (int) priceViewModel.fuelChargePrice.priceValue;
            taxPriceCount = taxPriceCount + (int) priceViewModel.taxPrice.priceValue;

        }
        String ticketPriceStr = new String(context.getString(R.string.flight_f3_label_flight_price)
                + context.getString(R.string.yuan_symbol) + StringUtil.toDecimalString(ticketPriceCount));
        String taxPriceStr = new String(context.getString(R.string.flight_f3_label_CARNOC) + context.getString(R.string.yuan_symbol)
                + StringUtil.toDecimalString(taxPriceCount));
        String fuelPriceStr = new String(context.getString(R.string.ReBooking_dialog_title_fuel_tax) + context.getString(R.string.yuan_symbol)
                + StringUtil.toDecimalString(fuelPriceCount));
        String priceDetailStr = "";
        priceDetailStr = priceDetailStr + ticketPriceStr;
        priceDetailStr = priceDetailStr + "  ";
        priceDetailStr = priceDetailStr + taxPriceStr;
        priceDetailStr = priceDetailStr + "  ";
        priceDetailStr = priceDetailStr + fuelPriceStr;
        priceDetailStr = priceDetailStr + "  ";

        // Extra entries come from DispatchEditDialogButtons for the same models. Empty ones are
        // skipped, so no doubled spacing appears. Each kept entry is followed by two spaces like
        // the fixed parts.
        List<String> extraTexts = DispatchEditDialogButtons.getExtraTexts(viewModelList);
        for (String extraText : extraTexts) {
            if (!StringUtil.emptyOrNull(extraText)) {
                priceDetailStr = priceDetailStr + extraText;
                priceDetailStr += "  ";
            }
        }

        return priceDetailStr;
    }

    /**
     * Repeats the per-model summing of buildPriceDetailText so the total matches the breakdown. It
     * then adds the extra price from DispatchEditDialogButtons for the same models. Example: 1400
     * + 0 + 100 plus an extra of 30 returns 1530; an empty or null array returns 0 before any
     * extra price is asked for.
     */
    private int calculateTotalPrice(FlightPolicyInfoViewModel... viewModelList) {
        if (null == viewModelList || 0 == viewModelList.length) {
            return 0;
        }
        int ticketPriceCount = 0;
        int fuelPriceCount = 0;
        int taxPriceCount = 0;
        for (FlightPolicyInfoViewModel viewModel : viewModelList) {
            if (null == viewModel) continue;
            FlightPriceViewModel priceViewModel = viewModel.flightPolicyPriceModel.adultPriceModel;
            ticketPriceCount = ticketPriceCount + (int) priceViewModel.ticketPrice.priceValue;
            fuelPriceCount = fuelPriceCount + (int) priceViewModel.fuelChargePrice.priceValue;
            taxPriceCount = taxPriceCount + (int) priceViewModel.taxPrice.priceValue;
        }

        int totalPrice = 0;

        totalPrice = totalPrice + ticketPriceCount + fuelPriceCount + taxPriceCount;

        totalPrice += DispatchEditDialogButtons.getExtraPrice(viewModelList);

        return totalPrice;
    }

    /**
     * One listener serves all three tappable views and dispatches on the view id set in initView.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped before dispatch, so a callback is not fired twice for
            // one intended tap.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (v.getId() == R.id.flight_airline_detail) {
                if (spaceInfoClickListener != null) {
                    spaceInfoClickListener.onDetailClicked();
                }
            } else if (v.getId() == R.id.flight_ref_and_return) {
                if (spaceInfoClickListener != null) {
                    spaceInfoClickListener.onChangeInfoClicked();
                }
            } else if (v.getId() == R.id.flight_ticket_notice) {
                if (spaceInfoClickListener != null) {
                    spaceInfoClickListener.onBuyNoticeClicked();
                }
            }
        }
    };
}
