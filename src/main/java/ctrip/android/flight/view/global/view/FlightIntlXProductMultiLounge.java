/*
 * Shows an airport-lounge add-on row in a package booking list. In full mode it inflates a panel
 * holding one selectable card per lounge package, listens to every card, and rebuilds the price,
 * passenger count and tip text whenever a card toggles or the row refreshes. In simple mode it
 * hides that panel and copies the row's own checkbox onto the first package. setArguments must
 * follow initView, because the panel is attached to the container found there. Amounts, invoice
 * totals and price-detail lines all use the selected price times the valid passenger count.
 */
package ctrip.android.flight.view.global.view;

import ctrip.android.flight.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroup;
import ctrip.android.flight.view.common.view.FlightPackageDynamicItem;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.viewmodel.global.FlightIntlMultiLoungeItemViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlMultiLoungeViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class FlightIntlXProductMultiLounge extends FlightPackageDynamicItem implements FlightIntlXProductMultiLoungeItem.ItemSelectChangeListener {
    /**
     * Host frame found in initView; the inflated lounge panel is added to it only in full mode,
     * and it is hidden in simple mode.
     */
    private ViewGroup loungeContainer;
    private View arrowView;
    private View toggleView;
    private TextView optionTipView;
    private LinearLayout loungeItemsLayout;
    /**
     * True until the first setFinishStatus call, so the model's default-expand choice applies only
     * to the first check; later checks always expand the list.
     */
    private boolean isFirstFinish = true;
    private FlightIntlMultiLoungeViewModel loungeModel = null;

    public FlightIntlXProductMultiLounge(Context context) {
        super(context);
    }

    public FlightIntlXProductMultiLounge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        loungeContainer = (FrameLayout)contentView.findViewById(R.id.lounge_container);
    }

    @Override
    public void setArguments(CtripBaseFragmentV2 fragment, FlightPackageDynamicGroup allView, FlightPackageViewModel viewModel, ArrayList<CtripPassengerModel> passengerList, String depDate, boolean isom, ArrayList<String> fightNoList) {
        super.setArguments(fragment, allView, viewModel, passengerList, depDate, isom, fightNoList);
        // Builds the lounge panel only after the superclass has stored the package view model,
        // because initFromModel reads it through getPackageViewModel().
        initFromModel();
    }

    private void initFromModel() {
        // Inflated without a parent; in simple mode its child views are still looked up but the
        // panel is never attached or shown.
        View loungeView = ((LayoutInflater)CtripBaseApplication.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ih_xproduct_multi_lounge, null);
        arrowView = loungeView.findViewById(R.id.lounge_arrow_icon);
        toggleView = loungeView.findViewById(R.id.lounge_toggle_container);
        optionTipView = (TextView) loungeView.findViewById(R.id.lounge_option_tip);
        loungeItemsLayout = (LinearLayout)loungeView.findViewById(R.id.lounge_items_layout);
        loungeModel = getPackageViewModel().flightIntlMultiLoungeModel;
        // Simple mode builds no cards; prices and tips still come from the same model.
        if (loungeModel.isUseSimpleMode) {
            loungeContainer.setVisibility(View.GONE);
        } else {
            toggleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow is visible only while the row is checked, so tapping the header
                    // toggles the card list only in that state.
                    if (arrowView.getVisibility() == View.VISIBLE) {
                        setIsShowLoungeItems(loungeItemsLayout.getVisibility() != View.VISIBLE);
                    }
                }
            });
            // Each card gets the list's own item view model, so a tap writes isSelectBuy straight
            // into the entry that loungeModel reads for prices and names.
            for (FlightIntlMultiLoungeItemViewModel viewModel : loungeModel.getLoungePackageList()) {
                FlightIntlXProductMultiLoungeItem item = new FlightIntlXProductMultiLoungeItem(getContext());
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = DeviceInfoUtil.getPixelFromDip(10);
                loungeItemsLayout.addView(item, lp);
                item.setViewModel(viewModel);
                item.setItemSelectChangeListener(this);
            }
            loungeContainer.addView(loungeView);
            loungeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelectChanged(FlightIntlXProductMultiLoungeItem item, boolean isChecked) {
        // Any card toggle recomputes the price, count and tip through refreshItemView.
        refreshItemView();
    }

    @Override
    public void refreshItemView() {
        super.refreshItemView();
        applyDefaultSwitch();
    }

    @Override
    protected void resetSellLimitInfo() {
        super.resetSellLimitInfo();
        // In simple mode the sell-info text shows the no-default tip in place of whatever the
        // superclass set.
        if (loungeModel != null && loungeModel.isUseSimpleMode) {
            setTextView(this.packageSellInfo, loungeModel.noDefaultOptionTip);
        }
    }

    @Override
    public void setFinishStatus() {
        super.setFinishStatus();
        if (loungeModel.isUseSimpleMode) {
            // Only the first package entry is touched here, and it takes the row's checked state
            // as its buy flag.
            loungeModel.getLoungePackageList().get(0).isSelectBuy = isChecked();
        } else {
            if (isChecked()) {
                // On the first finish a checked row opens only if isDefaultShowMultiLounge is
                // true; after that, each check opens the list.
                setIsShowLoungeItems(isFirstFinish ? loungeModel.isDefaultShowMultiLounge : true);
                arrowView.setVisibility(View.VISIBLE);
            } else {
                setIsShowLoungeItems(false);
                // INVISIBLE keeps the arrow's space in the header, and it also stops the header
                // click from toggling the list.
                arrowView.setVisibility(View.INVISIBLE);
            }
        }
        isFirstFinish = false;
    }

    /**
     * Shows or hides the card list and swaps the arrow image to match: up when open, down when
     * closed.
     */
    public void setIsShowLoungeItems(boolean show) {
        if (show) {
            loungeItemsLayout.setVisibility(View.VISIBLE);
            arrowView.setBackgroundResource(R.drawable.icon_flight_arrow_up_blue);
        } else {
            loungeItemsLayout.setVisibility(View.GONE);
            arrowView.setBackgroundResource(R.drawable.icon_flight_arrow_down_blue);
        }
    }

    private void applyDefaultSwitch() {
        // With the switch on and at least one lounge chosen, the selected per-person price is
        // shown; otherwise the lowest price is shown, with an extra suffix in full mode because
        // several prices are possible.
        if (getSwitchChecked() && loungeModel.hasLoungeItemSelected()) {
            this.packagePrice.setText("￥" + loungeModel.getSelectedPrice().getPriceValueForDisplay() + "/人");
            this.passengerNum.setText("×" + getValidPassengerNum());
            if (loungeModel.isChangedDefaultSettings()) {
                // The "{0}" placeholder in customOptionTip is replaced by the selected name, so
                // "…{0}…" with name X becomes "…X…".
                optionTipView.setText(loungeModel.customOptionTip.replace("{0}", loungeModel.getSelectedName()));
            } else {
                optionTipView.setText(loungeModel.defaultOptionTip);
            }
        } else {
            this.packagePrice.setText("￥" + loungeModel.getLowestPrice().getPriceValueForDisplay() + "/人" + (loungeModel.isUseSimpleMode? "" : "起"));
            this.passengerNum.setText("×" + getValidPassengerNum());
            optionTipView.setText(loungeModel.noDefaultOptionTip);
        }
        // The model keeps the passenger count that matches the figures just displayed.
        loungeModel.passengerAmount = getValidPassengerNum();
    }

    @Override
    protected long getPackageAmount() {
        // For example, a selected priceValue of 5000 and 3 valid passengers gives 15000, in the
        // same unit as priceValue.
        return loungeModel.getSelectedPrice().priceValue * getValidPassengerNum();
    }

    @Override
    protected long getNeedInvoicePackageAmount() {
        // Gives zero when this package type needs no invoice; otherwise it gives the full package
        // amount.
        return FlightCommUtil.ispackageTypeNeedInvoice(getPackageViewModel().packageType, this.pkgTypeIdList) ? getPackageAmount() : 0L;
    }

    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel parentDetailModel) {
        // Adds a payment sub-line only when the switch is on and a lounge is chosen, with a value
        // such as "price x count份".
        if (getSwitchChecked() && loungeModel.hasLoungeItemSelected()) {
            PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
            model.name = getPackageViewModel().packageName ;
            model.value = loungeModel.getSelectedPrice().getPriceValueForDisplay() + "x" + getValidPassengerNum() + "份";
            parentDetailModel.subDetailInfoList.add(model);
        }
    }

    public void addPackageDetail(ArrayList<FlightOrderPriceDetailModel> detailList) {
        // Uses the same condition as addPaymentDetail, so both lists either include the lounge or
        // both leave it out.
        if (getSwitchChecked() && loungeModel.hasLoungeItemSelected()) {
            FlightOrderPriceDetailModel priceDetailModel = new FlightOrderPriceDetailModel();
            priceDetailModel.labelStr = getPackageViewModel().packageName;
            priceDetailModel.valueStr = loungeModel.getSelectedPrice().getPriceValueForDisplay();
            priceDetailModel.countStr = "x" + getValidPassengerNum() + "份";
            priceDetailModel.type = 2;
            detailList.add(priceDetailModel);
        }
    }
}
