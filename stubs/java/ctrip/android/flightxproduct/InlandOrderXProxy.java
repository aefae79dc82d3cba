// Stand-in for the flight X-product bundle's inland fill-in page section (what flightXProduct/getInlandOrderPageXProxy
// gives FlightOrderFragment): it lists the order's add-on packages (the policy's packages on sale, such as the flight
// accident insurance) in the page's X-product area, each with a switch showing its price per passenger. A package
// switched on goes into the order's selectedPackageList; its amount (per passenger, or once per order) goes into the
// page's order amount and price detail. Coupons bound to packages, dispatch conflicts, clauses and the bundle's own
// logging are the host bundle's business and are not played here.
package ctrip.android.flightxproduct;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXLogInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethodManager;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.view.rn.RNFlightNativeMethodManager;
import ctrip.android.flight.viewmodel.inland.model.FlightDispatchDetailXProductModel;
import ctrip.android.flight.viewmodel.inland.model.FlightProductClauseModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InlandOrderXProxy implements FlightInlandXProxyInterface {

    private FlightOrderViewModel orderViewModel;
    private FlightOrderFragment orderFragment;
    private FrameLayout packageArea;
    private FlightPackageDynamicItemClick packageItemClick;

    private final FlightInlandXLogInterface logManager = new FlightInlandXLogInterface() {
        public void logXProductSaleState(String state) {
        }

        public void logXProductPreOrderState(String state) {
        }

        public void logXProductLeavePageState(String state) {
        }

        public void logConflictSelectResult(boolean mode) {
        }

        public void commitHybridInvokeLog(String state) {
        }
    };

    /** How many of a package an order of this many passengers buys. */
    static int countOf(FlightPackageViewModel pkg, int passengers) {
        return pkg.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder ? 1 : passengers;
    }

    @Override
    public void setDataArguments(FlightDetailBaseCacheBean cacheBean, FlightOrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
    }

    @Override
    public void setViewArguments(FlightOrderFragment orderFragment, FrameLayout leftArea, FlightProxyScrollView middleArea, FrameLayout rightArea) {
        this.orderFragment = orderFragment;
        this.packageArea = leftArea;
    }

    @Override
    public void setInterfaces(RNFlightNativeMethodManager rnMethodManager, H5FlightNativeMethodManager h5MethodManager, FlightPackageDynamicItemClick listener) {
        this.packageItemClick = listener;
    }

    /** One switch per package on sale; those the policy buys by default start switched on. */
    @Override
    public void initXProduct() {
        orderViewModel.selectedPackageList.clear();
        packageArea.removeAllViews();
        LinearLayout rows = new LinearLayout(packageArea.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (final FlightPackageViewModel pkg : orderViewModel.flightPackageList) {
            pkg.isSelectBuy = pkg.isDefaultBuy;
            if (pkg.isSelectBuy) {
                orderViewModel.selectedPackageList.add(pkg);
            }
            CheckBox row = new CheckBox(packageArea.getContext());
            row.setText(pkg.packageName + " ¥" + pkg.adultPrice.price.getPriceValueForDisplay() + "/人");
            row.setChecked(pkg.isSelectBuy);
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    pkg.isSelectBuy = isChecked;
                    if (isChecked) {
                        orderViewModel.selectedPackageList.add(pkg);
                    } else {
                        orderViewModel.selectedPackageList.remove(pkg);
                    }
                    orderFragment.savePackageSwitch(pkg.packageType, isChecked);
                    orderFragment.amountChangeOnPackageSwitch(getPackageAmount(), getNeedInvoicePackageAmount());
                    if (packageItemClick != null) {
                        packageItemClick.onPackageItemSwitchClick(isChecked, pkg);
                    }
                }
            });
            rows.addView(row);
        }
        packageArea.addView(rows);
        packageArea.setVisibility(orderViewModel.flightPackageList.isEmpty() ? FrameLayout.GONE : FrameLayout.VISIBLE);
    }

    @Override
    public FlightInlandXLogInterface getLogManager() {
        return logManager;
    }

    @Override
    public boolean isMember() {
        return CtripLoginManager.isMemberLogin();
    }

    @Override
    public boolean isAutoBindCoupon(int packageCode) {
        return false;
    }

    @Override
    public boolean notifyInsuranceDetention() {
        return false;
    }

    /** The passengers changed: the packages bought per passenger cost more or less. */
    @Override
    public void notifyPassengerChange() {
        if (orderFragment != null && orderViewModel != null) {
            orderFragment.amountChangeOnPackageSwitch(getPackageAmount(), getNeedInvoicePackageAmount());
        }
    }

    @Override
    public void notifyUsedUseCarCouponNum() {
    }

    @Override
    public ArrayList<Integer> getSelectedPackageList() {
        ArrayList<Integer> types = new ArrayList<Integer>();
        for (FlightPackageViewModel pkg : orderViewModel.selectedPackageList) {
            types.add(pkg.packageType);
        }
        return types;
    }

    @Override
    public ArrayList<Integer> getSelectedPackageList4Dispatch() {
        return getSelectedPackageList();
    }

    @Override
    public ArrayList<FlightDispatchDetailXProductModel> getSelectedPackageList4DispatchDetail() {
        return new ArrayList<FlightDispatchDetailXProductModel>();
    }

    @Override
    public boolean isHasBuyDelayInsurance() {
        return getSelectedPackageList().contains(3);
    }

    @Override
    public boolean isHasBuyUseCarProduct() {
        return false;
    }

    @Override
    public boolean isHasBuyInlandUseCarCoupon() {
        return getSelectedPackageList().contains(23);
    }

    @Override
    public HashMap<Integer, Long> getSelectedPackageAmount() {
        HashMap<Integer, Long> amounts = new HashMap<Integer, Long>();
        int passengers = passengerCount(orderViewModel.passengerListV2);
        for (FlightPackageViewModel pkg : orderViewModel.selectedPackageList) {
            amounts.put(pkg.packageType, pkg.adultPrice.price.priceValue * countOf(pkg, passengers));
        }
        return amounts;
    }

    @Override
    public ArrayList<Integer> getPackageTypeList() {
        ArrayList<Integer> types = new ArrayList<Integer>();
        for (FlightPackageViewModel pkg : orderViewModel.flightPackageList) {
            types.add(pkg.packageType);
        }
        return types;
    }

    @Override
    public int calcCouponRefCountByPackage(FlightAdditionalCouponViewModel couponViewModel) {
        return 0;
    }

    @Override
    public void bindCouponWithPackage(int packageCode, FlightAdditionalCouponViewModel couponViewModel, boolean isBind) {
    }

    @Override
    public void notifyCouponStateChange(FlightAdditionalCouponViewModel couponViewModel) {
    }

    @Override
    public long getPackageAmount() {
        return getTempPackageAmount(orderViewModel.passengerListV2);
    }

    @Override
    public long getTempPackageAmount(ArrayList<CtripPassengerModel> passengers) {
        long amount = 0;
        for (FlightPackageViewModel pkg : orderViewModel.selectedPackageList) {
            amount += pkg.adultPrice.price.priceValue * countOf(pkg, passengerCount(passengers));
        }
        return amount;
    }

    private static int passengerCount(ArrayList<CtripPassengerModel> passengers) {
        return passengers == null ? 0 : passengers.size();
    }

    /** A line per package switched on: its name, unit price and count. */
    @Override
    public ArrayList<FlightOrderPriceDetailModel> addOrderPackageDetail(ArrayList<FlightOrderPriceDetailModel> priceDetailList, boolean isForPrice) {
        int passengers = passengerCount(orderViewModel.passengerListV2);
        for (FlightPackageViewModel pkg : orderViewModel.selectedPackageList) {
            FlightOrderPriceDetailModel line = new FlightOrderPriceDetailModel();
            line.type = FlightOrderPriceDetailModel.ORDERPRICEDETAIL_ITEM;
            line.labelStr = pkg.packageName;
            line.valueStr = "¥" + pkg.adultPrice.price.getPriceValueForDisplay();
            line.countStr = "x" + countOf(pkg, passengers);
            priceDetailList.add(line);
        }
        return priceDetailList;
    }

    @Override
    public void addPayPackageDetail(PayOrderAdditionalDetailInfoModel detailInfo, boolean isForPrice) {
        int passengers = passengerCount(orderViewModel.passengerListV2);
        for (FlightPackageViewModel pkg : orderViewModel.selectedPackageList) {
            PayOrderAdditionalDetailInfoModel line = new PayOrderAdditionalDetailInfoModel();
            line.name = pkg.packageName;
            line.value = "¥" + new PriceType(pkg.adultPrice.price.priceValue * countOf(pkg, passengers)).getPriceValueForDisplay();
            detailInfo.subDetailInfoList.add(line);
        }
    }

    @Override
    public long getNeedInvoicePackageAmount() {
        return 0;
    }

    @Override
    public void addPayMemberRightsDetail(PayOrderAdditionalDetailInfoModel detailInfo, boolean isForPrice) {
    }

    @Override
    public List<FlightOrderPriceDetailModelV2> addMemberRightsDetail(List<FlightOrderPriceDetailModelV2> priceDetailList, boolean isForPrice) {
        return priceDetailList;
    }

    @Override
    public String setDispatchConflictXProduct(ArrayList<Integer> packageList, Object data) {
        return "";
    }

    @Override
    public void closeDispatchConflictXProduct() {
    }

    @Override
    public void recordCreateOrderXProductInfo() {
    }

    @Override
    public void setSubmitViewDesc() {
    }

    @Override
    public void notifyLogInitState(String tag) {
    }

    /** The section is set up at once (initXProduct), so the task runs now. */
    @Override
    public void promiseOnXProductInitFinish(Runnable task) {
        task.run();
    }

    @Override
    public void removeSoldOutProduct(String[] productCodes) {
    }

    @Override
    public void clearAllBindCoupon() {
    }

    @Override
    public void onDoubleBtnDialogCallback(boolean isSure, String tag) {
    }

    @Override
    public void onDoubleBtnDialogCallback(boolean isSure) {
    }

    @Override
    public void onSingleBtnDialogCallback() {
    }

    @Override
    public ArrayList<FlightProductClauseModel> parseSelectProductClause() {
        return new ArrayList<FlightProductClauseModel>();
    }
}
