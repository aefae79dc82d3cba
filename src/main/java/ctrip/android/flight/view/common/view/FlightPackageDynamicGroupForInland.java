/*
 * Specializes the shared package-option group for the inland order page. Most hooks forward to the
 * hosting fragment only when it is a FlightOrderFragment; otherwise they do nothing or return "".
 * When fields are initialized it can insert an extra multi-price package row among the children.
 * Several methods walk the child FlightPackageDynamicItem rows to answer questions about selected
 * packages and to build price lines for the payment detail and the order price breakdown. Only
 * rows that are switched on and have a buy count above zero add to any amount or price line.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.inland.manager.FlightPolicyManager;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class FlightPackageDynamicGroupForInland extends FlightPackageDynamicGroup {

    public FlightPackageDynamicGroupForInland(Context context) {
        super(context);
    }

    public FlightPackageDynamicGroupForInland(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The multi-price (park) package row, shown among the package items at parkIndex. */
    private FlightMultiPricePackageItem parkItem;
    /**
     * Insert position for parkItem; it is clamped to the current child range when the row is
     * added, so any int is accepted.
     */
    private int parkIndex = 0;

    /**
     * Must come before setArguments, which lays the items out.
     */
    public void setParkProductInfo(FlightMultiPricePackageItem parkItem, int parkIndex) {
        this.parkItem = parkItem;
        this.parkIndex = parkIndex;
    }

    @Override
    protected void initPackageField() {
        // The base items are built first, so getChildCount below already counts them when the
        // insert position is clamped.
        super.initPackageField();
        if (parkItem != null) {
            // addView throws if the view still has a parent, which happens when initPackageField
            // runs again on the same parkItem, so it is detached first.
            if (parkItem.getParent() instanceof ViewGroup) {
                ((ViewGroup) parkItem.getParent()).removeView(parkItem);
            }
            // Clamps the position into [0, childCount]; with 3 children, parkIndex 5 gives 3
            // (appended last) and parkIndex -2 gives 0 (first).
            int index = Math.max(0, Math.min(parkIndex, getChildCount()));
            addView(parkItem, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 选择套餐后，价格变化后事件
     */
    @Override
    protected void amountChangeOnPackageSwitch(long totalAmount, long packageDetailListPrice) {
        // The travel note is refreshed before the fragment receives the new amounts.
        dealInsuranceEvent();
        if (targetFragment instanceof FlightOrderFragment)
            ((FlightOrderFragment) targetFragment).amountChangeOnPackageSwitch(totalAmount, packageDetailListPrice);
    }

    /**
     * 保单是否相同
     */
    @Override
    protected boolean isPolicySame() {
        // The answer comes from the FlightPolicyManager singleton, not from this group's rows.
        return FlightPolicyManager.getInstance().isPolicySame();
    }

    //套餐被选中
    @Override
    protected String getPackageSwitch(int packageType) {
        // Returns "" when the group is not hosted by a FlightOrderFragment, so callers must accept
        // an empty switch value.
        if (targetFragment instanceof FlightOrderFragment)
            return ((FlightOrderFragment) targetFragment).getPackageSwitch(packageType);
        return "";
    }

    // 子套餐在本次生单中是否被选中
    @Override
    protected String getSubPackageSwitch(int packageType, int uniqueCode) {
        if (targetFragment instanceof FlightOrderFragment)
            return ((FlightOrderFragment) targetFragment).getSubPackageSwitch(packageType, uniqueCode);
        return "";
    }


    @Override
    protected void saveSubPackageSwitch(int packageType, int uniqueCode, boolean isChecked) {
        if (targetFragment instanceof FlightOrderFragment)
            ((FlightOrderFragment) targetFragment).saveSubPackageSwitch(packageType, uniqueCode, isChecked);
    }

    @Override
    protected void savePackageSwitch(int packageType, boolean isChecked) {
        if (targetFragment instanceof FlightOrderFragment)
            ((FlightOrderFragment) targetFragment).savePackageSwitch(packageType, isChecked);
    }

    @Override
    protected void showSellLimitInfo() {
        // Only FlightPackageDynamicItem children are reset; other children, such as the inserted
        // parkItem, are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                ((FlightPackageDynamicItem) getChildAt(i)).resetSellLimitInfo();
            }
        }
    }

    @Override
    protected void showErrorInfo(String errorInfo) {

        // A null or empty message shows no dialog at all.
        if (!StringUtil.emptyOrNull(errorInfo)) {
            if (targetFragment instanceof FlightOrderFragment) {
                ((FlightOrderFragment) targetFragment).showErrorInfo("", errorInfo, "知道了", false, false, "relate_alert_single");
            }
        }
    }

    @Override
    protected void showExcute(String errorInfo) {

        // With a message, the user confirms through a two-button dialog; with no message,
        // relatedItemPositive runs at once as if confirmed.
        if (!StringUtil.emptyOrNull(errorInfo)) {
            if (targetFragment instanceof FlightOrderFragment) {
                ((FlightOrderFragment) targetFragment).showExcute("", errorInfo, "确定", "取消", false, false, "relate_alert_dialog");
            }
        } else {
            relatedItemPositive();
        }
    }

    //处理保险事件
    public void dealInsuranceEvent() {
        if (targetFragment instanceof FlightOrderFragment) {
            ((FlightOrderFragment) targetFragment).setTravelNote();
        }
    }

    public boolean hasBuyDelayInsurance() {
        boolean hasBuy = false;
        // The switch state of the last delayed-insurance row found wins, because each match
        // overwrites hasBuy; with no such row the result is false.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem view = (FlightPackageDynamicItem) getChildAt(i);
                if (view.getPackageType() == FlightPackageTypeEnum.FLIGHT_PACKAGE_DELAYINSURANCE.getValue()) {
                    hasBuy = view.getSwitchChecked();
                }
            }
        }
        return hasBuy;
    }

    public long getTempPackageAmount(ArrayList<CtripPassengerModel> arrayList) {
        long amount = 0L;
        FlightPackageDynamicItem item;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                item = (FlightPackageDynamicItem) getChildAt(i);
                // Sums each selected row's own temporary amount for the given passengers; with no
                // children or no selected rows the total is 0.
                if (item.getSwitchChecked() && item.getPackageBuyCount() > 0) {
                    amount = amount + item.getTempPackageAmount(arrayList);
                }
            }

        }
        return amount;
    }


    /**
     * Appends one payment sub-detail per selected package price line to
     * detailInfoModel.subDetailInfoList, which must already exist; nothing is cleared first.
     */
    @Override
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel detailInfoModel) {
        FlightPackageDynamicItem item;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                item = (FlightPackageDynamicItem) getChildAt(i);
                if (item.getSwitchChecked() && item.getPackageBuyCount() > 0) {
                    // Per-order packages produce one line: total adult price times
                    // adultPrice.minCount, followed by the buy count. For example, a total adult
                    // price of 3000 with minCount 2 gives a price of 6000, shown as "￥" plus the
                    // decimal string of 6000, "x", and the count.
                    if (item.getPackageViewModel().pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {
                        PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
                        long totalPrice = item.getPackageViewModel().getTotalAdultPrice() * item.getPackageViewModel().adultPrice.minCount;
                        model.name = item.getPackageViewModel().packageName;
                        model.value = "￥" + StringUtil.toDecimalString(totalPrice) + "x" + item.getPackageBuyCount();
                        detailInfoModel.subDetailInfoList.add(model);
                    } else {
                        // Other packages produce one line per distinct price, counted by the view
                        // model from this row's passengers and the departure time; lines follow
                        // the map's iteration order.
                        Map<Long, Integer> priceCountMap = item.getPackageViewModel().getPriceWithCountMap(item.passengerList, departDateTime);
                        Iterator<Map.Entry<Long, Integer>> iterator = priceCountMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
                            Map.Entry<Long, Integer> next = iterator.next();
                            Long price = next.getKey();
                            Integer count = next.getValue();
                            model.name = item.getPackageViewModel().getOrderDetailName(price);
                            model.value = "￥" + StringUtil.toDecimalString(price) + "x" + count;
                            detailInfoModel.subDetailInfoList.add(model);
                        }
                    }
                }
            }

        }

    }

    /**
     * Uses the same row selection and price rules as addPaymentDetail, but builds price-detail
     * models with a "份" quantity suffix and type 2. It appends to and returns the same list that
     * was passed in.
     */
    @Override
    public ArrayList<FlightOrderPriceDetailModel> addPackageDetail(ArrayList<FlightOrderPriceDetailModel> models) {
        FlightPackageDynamicItem item;
        FlightPackageViewModel viewModel;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                item = (FlightPackageDynamicItem) getChildAt(i);
                if (item.getSwitchChecked() && item.getPackageBuyCount() > 0) {
                    viewModel = item.getPackageViewModel();
                    if (viewModel.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {
                        StringBuilder amount = new StringBuilder();
                        // The per-order price is again total adult price times
                        // adultPrice.minCount; the buy count is shown only in the quantity text.
                        long totalPrice = viewModel.getTotalAdultPrice() * viewModel.adultPrice.minCount;
                        amount.append("￥").append(StringUtil.toDecimalString(totalPrice));
                        models.add(generatePriceDetailModel(viewModel.packageName, amount.toString(), "x" + item.getPackageBuyCount() + "份", 2));
                    } else {
                        Map<Long, Integer> priceCountMap = viewModel.getPriceWithCountMap(item.passengerList, departDateTime);
                        Iterator<Map.Entry<Long, Integer>> iterator = priceCountMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            StringBuilder amount = new StringBuilder();
                            Map.Entry<Long, Integer> next = iterator.next();
                            Long price = next.getKey();
                            Integer count = next.getValue();
                            amount.append("￥").append(StringUtil.toDecimalString(price));
                            // For per-passenger pricing, each distinct price gets its own named
                            // line with its passenger count as the quantity.
                            models.add(generatePriceDetailModel(viewModel.getOrderDetailName(price), amount.toString(), "x" + count + "份", 2));
                        }
                    }
                }
            }
        }
        return models;
    }


}
