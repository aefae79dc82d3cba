/*
 * Builds one FlightPackageDynamicItem child per shown package model, links items whose models name
 * each other as related, and spreads switch states along those links with a breadth search.
 * setArguments stores the fragment, packages, passengers, date and type ids, adds the item views,
 * builds the edges, then starts an initial pass that runs one search per item in child order, each
 * finished search starting the next while initDealing is set. After searches, passenger updates
 * and sold-out removals, the checked and purchasable items' amounts are summed and handed to the
 * subclass through amountChangeOnPackageSwitch. Subclasses supply switch persistence, error
 * display and price or payment detail rows.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightRelatePackageViewModel;
import ctrip.android.flight.view.common.util.FlightBreadthSearchObject;
import ctrip.android.flight.view.common.util.BreadthSearchListener;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class FlightPackageDynamicGroup extends LinearLayout {
    protected List<FlightPackageViewModel> flightPackageList = new ArrayList<>();
    protected ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
    protected String departDateTime = "";
    protected CtripBaseFragmentV2 targetFragment;
    protected boolean isInland = false;

    /**
     * Adapts the generic breadth search to package items; children that are not
     * FlightPackageDynamicItem are never connected and are never changed on visit.
     */
    private class RelatedSearchHelper extends BreadthSearchListener {

        @Override
        public boolean isConnected(FlightBreadthSearchObject sourceFBSO, FlightBreadthSearchObject targetFBSO) {
            if (sourceFBSO instanceof FlightPackageDynamicItem && targetFBSO instanceof FlightPackageDynamicItem) {
                // An edge is followed only when the source yields non-null excute content for that
                // target, so a linked pair can still be skipped.
                return ((FlightPackageDynamicItem) sourceFBSO).getExcuteContent((FlightPackageDynamicItem) targetFBSO) != null;
            }

            return false;
        }

        @Override
        public void onVisit(FlightBreadthSearchObject sourceFBSO, FlightBreadthSearchObject targetFBSO) {
            if (sourceFBSO instanceof FlightPackageDynamicItem && targetFBSO instanceof FlightPackageDynamicItem) {
                // The target takes the state the source reports for the target's package type, and
                // its relate status and switch are both set to that value.
                boolean excuteTurnon = ((FlightPackageDynamicItem) sourceFBSO).getRelateSwitchChecked(((FlightPackageDynamicItem) targetFBSO).getPackageType());
                ((FlightPackageDynamicItem) targetFBSO).setRelateStatus(excuteTurnon);
                ((FlightPackageDynamicItem) targetFBSO).setSwitchChecked(excuteTurnon);
            }
        }

        @Override
        public void onSearchFinished() {
            // The search that just ended no longer has a source item.
            sourceItem = null;
            amountChangeOnPackageSwitch(getPackageAmount(), getNeedInvoicePackageAmount());

            // During the initial pass, each finished search starts the next item's search. Once
            // searchNextItem has moved past the last child, initDealing is false and the chain
            // stops.
            if (initDealing) {
                searchNextItem();
            }
        }

        /**
         * 设置有联动关系的item抽象figure关系
         */
        public void linkRelatedItems() {
            // For each related entry of each item, an edge is added to the first other item with
            // that package type; break means later items of the same type get no edge, and an
            // entry with no matching child adds nothing.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                    FlightPackageDynamicItem source = (FlightPackageDynamicItem) getChildAt(i);
                    for (FlightRelatePackageViewModel relatePackage : source.getPackageViewModel().relatedList) {
                        int relatePackageType = relatePackage.packageType;
                        for (int j = 0; j < getChildCount(); j++) {
                            if (i == j) {
                                continue;
                            }

                            if (getChildAt(j) instanceof FlightPackageDynamicItem) {
                                FlightPackageDynamicItem searchItem = (FlightPackageDynamicItem) getChildAt(j);
                                if (searchItem.getPackageType() == relatePackageType) {
                                    searchHelper.addEdge(source, searchItem);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Index of the next child the initial pass will examine; it is only ever advanced.
     */
    private int childIndex = 0;
    /**
     * True while the initial pass is running; subclasses read it through isInitDeal.
     */
    private boolean initDealing = false;
    private RelatedSearchHelper searchHelper = new RelatedSearchHelper();
    /**
     * The item whose search is in progress; set before the initial-pass searches or from outside,
     * and cleared when a search finishes.
     */
    private FlightPackageDynamicItem sourceItem = null;
    protected ArrayList<String> pkgTypeIdList = new ArrayList<>();
    public FlightPackageDynamicGroup(Context context) {
        super(context);
    }

    public FlightPackageDynamicGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void initPackageField() {
        for (FlightPackageViewModel packageModel : flightPackageList) {
            // Items are built with the fragment's activity as context, so with no fragment or
            // activity nothing is added, and hidden models are skipped.
            if (targetFragment != null && targetFragment.getActivity() != null && packageModel.isShow) {
                addPackageItem(packageModel);
            }
        }
    }

    protected void addPackageItem(FlightPackageViewModel packageModel) {
        FlightPackageDynamicItem packageItem = new FlightPackageDynamicItem(targetFragment.getActivity());
        packageItem.setItemClick(flightPackageDynamicItemClick);
        packageItem.setArguments(targetFragment, this, packageModel, passengerList, departDateTime, isInland, pkgTypeIdList);
        addView(packageItem, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The item for the last model in the list hides its divider; indexOf finds the first equal
        // model, and if the last model is not shown, no item hides its divider.
        if (flightPackageList.indexOf(packageModel) == flightPackageList.size() - 1) {
            packageItem.setDividerVisibility(false);
        }
    }

    /**
     * Example: children [header, itemA, itemB]; the first call skips header, starts A's search and
     * leaves childIndex at 2; the next call starts B and leaves childIndex at 3, which equals the
     * child count, so initDealing turns false and B's finished search does not chain further.
     */
    private void searchNextItem() {
        initDealing = true;

        // 跳过不是产品item的子view，从下一个产品item开始搜索
        if (childIndex < getChildCount()) {
            while (childIndex < getChildCount() && !(getChildAt(childIndex) instanceof FlightPackageDynamicItem))
                childIndex++;
            if (childIndex < getChildCount() && getChildAt(childIndex) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem item = (FlightPackageDynamicItem) getChildAt(childIndex++);
                setSourceItem(item);
                searchHelper.startSearch(item);
            }
        }

        if (childIndex >= getChildCount()) {
            initDealing = false;
        }
    }

    public void setSourceItem(FlightPackageDynamicItem sourceItem) {
        this.sourceItem = sourceItem;
    }

    public FlightPackageDynamicItem getSourceItem() {
        return sourceItem;
    }

    /**
     * Starts a search from the given item without changing sourceItem or the initial-pass
     * position.
     */
    public void excuteSearch(FlightPackageDynamicItem source) {
        searchHelper.startSearch(source);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
    }

    /**
     * The order matters: items must exist before linkRelatedItems can add edges, and edges must
     * exist before searchNextItem starts the searches. packages must not be null, because
     * initPackageField iterates it.
     */
    public void setArguments(CtripBaseFragmentV2 targetFragment, List<FlightPackageViewModel> packages,
                             ArrayList<CtripPassengerModel> passengers, String date, ArrayList<String> pkgTypeIdList) {
        this.targetFragment = targetFragment;
        this.flightPackageList = packages;
        this.pkgTypeIdList = pkgTypeIdList;
        // A null passenger list is replaced by an empty one, so items never receive null.
        if (passengers != null) {
            this.passengerList = passengers;
        } else {
            this.passengerList = new ArrayList<>();
        }
        this.departDateTime = date;
        // Decided by the runtime subclass, not by any argument.
        isInland = this instanceof FlightPackageDynamicGroupForInland;

        initPackageField();

        searchHelper.linkRelatedItems();

        searchNextItem();
    }

    public void relatedItemPositive() {
        searchHelper.onPositive();
    }

    public void relatedItemNegative() {
        searchHelper.onNegative();
    }

    protected boolean isInitDeal() {
        return initDealing;
    }

    protected abstract boolean isPolicySame();

    /**
     * Every item with the model's package type is unchecked and redrawn. No search is run and the
     * totals are not recomputed here.
     */
    public void deselectPackage(FlightPackageViewModel packageModel) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                if (packageItem.getPackageType() == packageModel.packageType) {
                    packageItem.setSwitchChecked(false);
                    packageItem.refreshItemView();
                }
            }
        }
    }

    /**
     * Same match as deselectPackage, but checks the items, again without recomputing totals.
     */
    public void selectPackage(FlightPackageViewModel packageModel) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                if (packageItem.getPackageType() == packageModel.packageType) {
                    packageItem.setSwitchChecked(true);
                    packageItem.refreshItemView();
                }
            }
        }
    }

    public void refreshAll() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                ((FlightPackageDynamicItem) getChildAt(i)).refreshItemView();
            }
        }
    }

    /**
     * Example: A is checked with amount 30 and buy count 2, and B is checked with buy count 0;
     * only A counts, so the result is 30. Unchecked items never count.
     */
    public long getPackageAmount() {
        long amount = 0l;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                // 开关选中且产品有购买权限
                if (packageItem.getSwitchChecked() && packageItem.getPackageBuyCount() > 0)
                    amount += packageItem.getPackageAmount();
            }
        }

        return amount;
    }

    /**
     * Uses the same filter as getPackageAmount but sums each item's invoice-requiring amount, so
     * it is at most the items' own figures for the same set.
     */
    public long getNeedInvoicePackageAmount() {
        long amount = 0l;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                // 开关选中且产品有购买权限
                if (packageItem.getSwitchChecked() && packageItem.getPackageBuyCount() > 0)
                    amount += packageItem.getNeedInvoicePackageAmount();
            }
        }

        return amount;
    }

    public void updatePackage(ArrayList<CtripPassengerModel> passengerList) {
        // A null list is ignored entirely, including the totals update.
        if (passengerList != null) {
            updatePackageForSubClass(passengerList);

            amountChangeOnPackageSwitch(getPackageAmount(), getNeedInvoicePackageAmount());
        }
    }

    /**
     * 用新的乘客列表更新每个产品item，并重置售卖限制信息
     */
    protected void updatePackageForSubClass(ArrayList<CtripPassengerModel> passengerList) {
        // Keeps the caller's list reference; each item is then given the same list and has its
        // sell-limit info reset.
        this.passengerList = passengerList;

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                packageItem.updatePassengers(passengerList);
                packageItem.resetSellLimitInfo();
            }
        }
    }

    protected abstract void amountChangeOnPackageSwitch(long payAmount, long needInvoiceAmount);


    public abstract ArrayList<FlightOrderPriceDetailModel> addPackageDetail(ArrayList<FlightOrderPriceDetailModel> list);

    public abstract void addPaymentDetail(PayOrderAdditionalDetailInfoModel model);

    protected abstract void savePackageSwitch(int packageType, boolean isSwitchOn);

    protected abstract void saveSubPackageSwitch(int packageType, int subPackageType, boolean isSwitchOn);

    protected abstract String getPackageSwitch(int packageType);

    protected abstract String getSubPackageSwitch(int packageType, int subPackageType);

    protected abstract void showErrorInfo(String error);

    protected abstract void showSellLimitInfo();

    protected abstract void showExcute(String content);

    /**
     * Handed to each item when it is created in addPackageItem, so setItemClick must be called
     * before setArguments; items created earlier keep the listener they received.
     */
    protected FlightPackageDynamicItem.PackageItemListener flightPackageDynamicItemClick;

    /**
     * Builds one price-detail row from the given label, value, count and type, for subclasses
     * filling addPackageDetail.
     */
    protected FlightOrderPriceDetailModel generatePriceDetailModel(String labelStr, String valueStr, String countStr, int type) {
        FlightOrderPriceDetailModel insurancePriceDetail = new FlightOrderPriceDetailModel();
        insurancePriceDetail.labelStr = labelStr;
        insurancePriceDetail.valueStr = valueStr;
        insurancePriceDetail.countStr = countStr;
        insurancePriceDetail.type = type;

        return insurancePriceDetail;
    }

    /**
     * Forwards updateSelectBuy to every package item and skips any other children.
     */
    public void updateSelectBuy() {
        for (int i = 0; i < this.getChildCount(); i++) {
            if (this.getChildAt(i) instanceof FlightPackageDynamicItem) {
                ((FlightPackageDynamicItem) this.getChildAt(i)).updateSelectBuy();
            }
        }
    }

    public void setItemClick(FlightPackageDynamicItem.PackageItemListener flightPackageDynamicItemClick) {
        this.flightPackageDynamicItemClick = flightPackageDynamicItemClick;
    }

    /**
     * 从产品view中移除刚刚下架了的产品
     */
    public void removeSoldOutItemView(ArrayList<FlightPackageViewModel> nowSoldOutPackages) {
        // Removal goes by package type, so every item of a sold-out type is removed, including
        // duplicates.
        HashSet<Integer> nowSoldOutPackageTypes = new HashSet<>();
        for(FlightPackageViewModel model : nowSoldOutPackages){
            nowSoldOutPackageTypes.add(model.packageType);
        }
        // Iterating from the end keeps the indices of unvisited children unchanged as views are
        // removed.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (this.getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem item = (FlightPackageDynamicItem)this.getChildAt(i);
                if(nowSoldOutPackageTypes.contains(item.getPackageType())){
                    this.removeView(item);
                }
            }
        }

        // The group hides only when no children of any kind remain; a leftover non-item child
        // keeps it visible.
        if (getChildCount() == 0)
            this.setVisibility(GONE);

        // Totals are recomputed so removed items stop counting toward the amounts.
        amountChangeOnPackageSwitch(getPackageAmount(), getNeedInvoicePackageAmount());
    }
}
