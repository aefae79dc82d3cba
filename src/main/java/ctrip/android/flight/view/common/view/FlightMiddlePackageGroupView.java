/*
 * Builds a grid of selectable travel-package tiles for one flight policy, two or three per row,
 * and keeps the package models' isSelectBuy flags in step with the tiles. In bind-one mode it
 * copies the policy's packages, appends a synthetic "旅行套餐" tile, acts like a radio group that
 * can't be emptied, and rewrites the policy's adult ticket price on each pick. In DIY
 * single-select mode picking a tile clears the others without touching the price; otherwise tiles
 * toggle freely. A tile click stores the clicked model and view in shared fields, then either
 * calls processPackageClick directly or asks the PackageSelectCallback to show a confirm dialog.
 * That callback later calls processPackageClick or processConfirmDialogBtnClick. After each change
 * the price text and total are pushed back through the callback.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.Interface.FlightPackageGroupInterface;
import ctrip.android.flight.view.Interface.PackageSelectCallback;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.inland.model.FlightInland3XSelectInfoStyleModel;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightMiddlePackageGroupView extends LinearLayout implements FlightPackageGroupInterface {
    private FlightPolicyInfoViewModel policyInfo;
    private ArrayList<FlightPackageViewModel> packageList;
    private PackageSelectCallback packageListener;
    private FlightPackageViewModel selectedPackage;
    private FlightMiddlePackageItemView selectedItemView;
    /**
     * True in bind-one mode; switches processPackageClick to radio-style selection with price
     * recalculation.
     */
    private boolean bindOnePackage = false;
    private String extraKey = "";
    /**
     * Set only when the DIY promotion asks for single selection; clicks then clear the other
     * tiles.
     */
    private boolean packageSingleSelect = false;
    private FlightInland3XSelectInfoStyleModel styleModel;
    private boolean twoPerRow = false;
    private boolean confirmDialogEnabled = false;
    /**
     * Short form: three tiles per row, no confirm dialog, no style model.
     */
    public FlightMiddlePackageGroupView(Context context, FlightPolicyInfoViewModel policyInfo, PackageSelectCallback packageSelectCallback, String extraKey) {
        this(context, policyInfo, packageSelectCallback, extraKey, false, false, null);
    }


    public FlightMiddlePackageGroupView(Context context, FlightPolicyInfoViewModel policyInfo, PackageSelectCallback packageSelectCallback, String extraKey, boolean twoPerRow, boolean confirmDialogEnabled, FlightInland3XSelectInfoStyleModel styleModel) {
        super(context);
        this.extraKey = extraKey;
        this.twoPerRow = twoPerRow;
        this.confirmDialogEnabled = confirmDialogEnabled;
        this.policyInfo = policyInfo;
        this.styleModel = styleModel;
        // policyInfo and its tagInfoModel must be non-null. The list is copied, so the appended
        // tile never enters policyInfo.bindingPackageModelList. noPackageSelected checks the copy,
        // including the new tile, and preselects the new tile when nothing else is chosen.
        if (this.policyInfo.tagInfoModel.isBindOnePkg) {
            this.packageList = new ArrayList<>(this.policyInfo.bindingPackageModelList);
            FlightPackageViewModel bindOnePackage = new FlightPackageViewModel();
            bindOnePackage.packageName = "旅行套餐";
            this.packageList.add(bindOnePackage);
            if (noPackageSelected()) {
                bindOnePackage.isSelectBuy = true;
            }
            this.bindOnePackage = true;
        } else if (this.policyInfo.tagInfoModel.isMultiplePackage) {
            FlightInlandPromotionViewModel DIYViewModel = this.policyInfo.getPromotionViewModel(FlightInlandPromotionTypeEnum.DIYPackage);
            if (DIYViewModel != null) {
                if (DIYViewModel.isPackageSingleSelect) {
                    packageSingleSelect = true;
                    keepOnlyFirstSelected(this.policyInfo.bindingPackageModelList);
                }
            }
            this.packageList = this.policyInfo.bindingPackageModelList;
        }
        this.packageListener = packageSelectCallback;
        init(context);
    }

    /**
     * Splits the list into rows of stride tiles. For example, five models with stride 3 flush a
     * row of 3 when index reaches 3, and the last 2 are added by the final call after the loop.
     * Null models are skipped and not counted. Reusing and clearing row works because
     * addPackageRow builds its views at once and keeps no reference to the list. On an exact
     * multiple the final call gets an empty row and returns early.
     */
    protected void init(Context context) {
        if (context == null || packageList == null || packageList.size() <= 0) {
            return;
        }
        this.setOrientation(VERTICAL);
        ArrayList<FlightPackageViewModel> row = new ArrayList<>();
        int index = 1;
        int stride = twoPerRow ? 2 : 3;
        for (final FlightPackageViewModel model : packageList) {
            if (model == null) {
                continue;
            }
            row.add(model);
            if (index == stride) {
                addPackageRow(context, row);
                index = 1;
                row.clear();
                continue;
            }
            index++;
        }
        addPackageRow(context, row);
        equalizeItemHeights();
    }

    /**
     * Sums price × minCount over selected packages; e.g. one selected at 30 × 2 and one at 50 × 1
     * gives 110.
     */
    private long calcSelectedPrice(ArrayList<FlightPackageViewModel> packageList) {
        long sum = 0;
        for (FlightPackageViewModel item : packageList) {
            if (item.isSelectBuy) {
                sum += item.adultPrice.price.priceValue * item.adultPrice.minCount;
            }
        }
        return sum;
    }

    private void addPackageRow(Context context, ArrayList<FlightPackageViewModel> rowList) {
        if (context == null || rowList == null || rowList.size() <= 0) {
            return;
        }
        LinearLayout horizontalBox = new LinearLayout(context);
        horizontalBox.setOrientation(HORIZONTAL);
        int index = 0;
        for (final FlightPackageViewModel model : rowList) {
            if (model == null) {
                continue;
            }
            // index is the tile's position within this row, restarting at 0 for each row.
            final FlightMiddlePackageItemView itemView = new FlightMiddlePackageItemView(context, model, policyInfo, index++, twoPerRow);
            itemView.setSelected(model.isSelectBuy);
            // The tag carries the model so updateSelection can map tiles back to packages.
            itemView.setTag(model);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before any dialog so processPackageClick, whether called now or later
                    // by the callback, acts on this tile.
                    selectedPackage = model;
                    selectedItemView = itemView;
                    // Package type 10 is the XXS card
                    if (model.packageType == 10) {
                        CtripActionLogUtil.logCode("c_middle_xxscard");
                    }
                    // The dialog is shown only for a tile that is currently selected, so only
                    // deselection can be confirmed; selecting goes straight through. A clause key
                    // is preferred as a web script; otherwise the description URL is opened as a
                    // web URL.
                    if (confirmDialogEnabled && model.isShowConfirmDialog && packageListener != null && itemView.isSelected()) {
                        packageListener.showPackageDialog(FlightMiddlePackageGroupView.this, !StringUtil.isEmpty(model.packageClauseKey) ? model.packageClauseKey : model.packageDescriptionURL, !StringUtil.isEmpty(model.packageClauseKey) ? FlightDynamicFloatUtil.SourcePathType.WEB_SCRIPT : FlightDynamicFloatUtil.SourcePathType.WEB_URL, model.packageType);
                    } else {
                        processPackageClick();
                    }
                }
            });
            horizontalBox.addView(itemView);
        }
        if (horizontalBox.getChildCount() > 0) {
            this.addView(horizontalBox);
        }
    }

    private void onPackageSelected(FlightPackageViewModel selected) {
        updateSelection(selected, true);
    }

    /**
     * Walks every row. Each tile whose model is not equal to selected is cleared in both model and
     * view, and the matching tile triggers a price recalculation when asked.
     */
    private void updateSelection(FlightPackageViewModel selected, boolean recalculatePrice)
    {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == null || !(getChildAt(i) instanceof LinearLayout)) {
                continue;
            }
            LinearLayout row = (LinearLayout) getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) == null || row.getChildAt(j).getTag() == null) {
                    continue;
                }
                FlightPackageViewModel packageModel = (FlightPackageViewModel) row.getChildAt(j).getTag();
                if (packageModel != null && !packageModel.equals(selected)) {
                    packageModel.isSelectBuy = false;
                    row.getChildAt(j).setSelected(packageModel.isSelectBuy);
                } else if (recalculatePrice && packageModel != null && packageModel.equals(selected)) {
                    recalcTicketPrice(selected);
                }
            }
        }
    }


    /**
     * Ticket price = original − package price × minCount + bindOneExtraPrice; e.g. 1000 − 200 × 1
     * + 50 = 850. It always starts from the original price, so repeated picks never accumulate.
     */
    private void recalcTicketPrice(FlightPackageViewModel selectedModel) {
        policyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = policyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue - selectedModel.adultPrice.price.priceValue * selectedModel.adultPrice.minCount + selectedModel.bindOneExtraPrice.priceValue;
    }


    /**
     * Returns true for a null or empty list.
     */
    private boolean noPackageSelected() {
        if (packageList != null) {
            for (FlightPackageViewModel model : packageList) {
                if (model != null && model.isSelectBuy) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * The first selected item keeps its flag and every later one is cleared; e.g. [true, false,
     * true] becomes [true, false, false].
     */
    private void keepOnlyFirstSelected(List<FlightPackageViewModel> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        boolean hasSelected = false;
        for (FlightPackageViewModel item : list) {
            if (!hasSelected && item.isSelectBuy) {
                hasSelected = true;
            } else {
                item.isSelectBuy = false;
            }
        }
    }

    /**
     * Requires selectedPackage and selectedItemView from a prior tile click. In bind-one mode an
     * unselected tile becomes selected, a selected one stays selected, and then the others are
     * cleared and the price recalculated.
     */
    @Override
    public void processPackageClick() {
        policyInfo.isOperated = true;
        if (bindOnePackage) {
            if (!selectedPackage.isSelectBuy) {
                selectedItemView.setSelected(!selectedPackage.isSelectBuy);
                selectedPackage.isSelectBuy = selectedItemView.isSelected();
            }
            onPackageSelected(selectedPackage);
        } else {
            // The view is flipped first and the model copied from it, so tile and model always
            // agree.
            selectedItemView.setSelected(!selectedPackage.isSelectBuy);
            selectedPackage.isSelectBuy = selectedItemView.isSelected();
            if (packageSingleSelect) {
                updateSelection(selectedPackage, false);
            }
        }
        // The "¥" gets the bold hint style and the amount gets the highlight style, followed by
        // the order-button text for the current mode.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String displayTextStr = "¥" + policyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
        spannableStringBuilder.append(displayTextStr);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getContext(), R.style.textStyleBoldHint), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getContext(), R.style.textStyleBoldMainHighlight), 1, displayTextStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bindOnePackage) {
            spannableStringBuilder.append(FlightUtil.getBindOneOrderButtonDisplay(policyInfo.bindingPackageModelList));
        } else {
            spannableStringBuilder.append(FlightUtil.getOrderButtonDisplay(false, packageList));
        }
        if (packageListener != null) {
            // The total reported is the recalculated ticket price plus calcSelectedPrice over the
            // tiles, including the synthetic tile in bind-one mode.
            packageListener.setPriceSpannable(FlightUtil.getSelectedInfo(policyInfo.bindingPackageModelList, policyInfo, styleModel), spannableStringBuilder, new PriceType(policyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue + calcSelectedPrice(packageList)));
        }
        // Logs whether the clicked package ended up selected or unselected, with its name.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("content", selectedPackage.packageName);
        if (selectedPackage.isSelectBuy) {
            CtripActionLogUtil.logCode("c_package_select", logMap);
        } else {
            CtripActionLogUtil.logCode("c_package_unselect", logMap);
        }
    }

    /**
     * Sets every tile's minimum height to the tallest tile's itemHeight so rows line up.
     */
    private void equalizeItemHeights() {
        int maxHeight = getMaxItemHeight();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == null || !(getChildAt(i) instanceof LinearLayout)) {
                continue;
            }
            LinearLayout row = (LinearLayout) getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) == null || !(row.getChildAt(j) instanceof FlightMiddlePackageItemView)) {
                    continue;
                }
                ((FlightMiddlePackageItemView) row.getChildAt(j)).setMinimumHeight(maxHeight);
            }
        }
    }

    /**
     * Reads each tile's itemHeight; returns 0 when there are no tiles.
     */
    private int getMaxItemHeight() {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == null || !(getChildAt(i) instanceof LinearLayout)) {
                continue;
            }
            LinearLayout row = (LinearLayout) getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) == null || !(row.getChildAt(j) instanceof FlightMiddlePackageItemView)) {
                    continue;
                }
                maxHeight = Math.max(maxHeight, ((FlightMiddlePackageItemView) row.getChildAt(j)).itemHeight);
            }
        }
        return maxHeight;
    }

    @Override
    public void processConfirmDialogBtnClick(boolean isSelectPkgBtn) {
        if (!confirmDialogEnabled) {
            return;
        }
        FlightInlandPromotionViewModel promotionViewModel;
        if (policyInfo.tagInfoModel.isBindOnePkg) {
            promotionViewModel = policyInfo.getPromotionViewModel(FlightInlandPromotionTypeEnum.BindingOne);
        } else {
            promotionViewModel = policyInfo.getPromotionViewModel(FlightInlandPromotionTypeEnum.DIYPackage);
        }
        if (promotionViewModel == null || packageListener == null) {
            return;
        }
        Map<String, Object> logMap = new HashMap<>();
        if (selectedPackage != null) {
            logMap.put("content", selectedPackage.packageName);
        }
        if (isSelectPkgBtn) {
            CtripActionLogUtil.logCode("c_package_need", logMap);
            if (promotionViewModel.isPackageOkBtnCloseGroup) {
                packageListener.onPackageListRefresh();
            }
        } else {
            CtripActionLogUtil.logCode("c_package_noneed", logMap);
            if (promotionViewModel.isPackageCancelBtnCloseGroup) {
                packageListener.onPackageListRefresh();
            }
        }
    }
}
