package ctrip.android.flight.view.common.util;

import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon binding over the native X products of the inland order page (packages and multi-price
 * packages), the native counterpart of the H5 X-product model's coupon methods.
 */
public class FlightCouponPackageUtil {

    /**
     * The bound coupon of every package is marked unused, then replaced by an empty one.
     */
    public static void clearAllBindCoupon(List<FlightPackageViewModel> packageList, List<FlightMultiPricePackageViewModel> multiPricePackageList) {
        if (packageList != null) {
            for (FlightPackageViewModel packageViewModel : packageList) {
                packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel.isUse = false;
                packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel = new FlightAdditionalCouponViewModel();
            }
        }
        if (multiPricePackageList != null) {
            for (FlightMultiPricePackageViewModel packageViewModel : multiPricePackageList) {
                packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel.isUse = false;
                packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel = new FlightAdditionalCouponViewModel();
            }
        }
    }

    /**
     * Counts the chosen packages whose type the coupon's type covers; a null coupon gives 0.
     */
    public static int calcCouponRefCount(FlightOrderViewModel orderViewModel, FlightAdditionalCouponViewModel coupon) {
        int count = 0;
        if (orderViewModel == null || coupon == null) {
            return count;
        }
        if (orderViewModel.flightPackageList != null) {
            for (FlightPackageViewModel packageViewModel : orderViewModel.flightPackageList) {
                if (packageViewModel.isSelectBuy && FlightCouponUtil.checkPackageTypeAndCouponType(packageViewModel.packageType, coupon.couponType)) {
                    count++;
                }
            }
        }
        for (FlightMultiPricePackageViewModel packageViewModel : orderViewModel.flightMultiPricePackageList) {
            if (packageViewModel.hasSelectItem() && FlightCouponUtil.checkPackageTypeAndCouponType(packageViewModel.packageType, coupon.couponType)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The packages the coupon is bound to (the same instance, not an equal one).
     */
    public static ArrayList<FlightPackageViewModel> getBindPackageList(FlightOrderViewModel orderViewModel, FlightAdditionalCouponViewModel coupon) {
        ArrayList<FlightPackageViewModel> bindList = new ArrayList<>();
        if (orderViewModel == null || coupon == null || orderViewModel.flightPackageList == null) {
            return bindList;
        }
        for (FlightPackageViewModel packageViewModel : orderViewModel.flightPackageList) {
            if (packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel == coupon) {
                bindList.add(packageViewModel);
            }
        }
        return bindList;
    }

    /**
     * The multi-price packages the coupon is bound to (the same instance, not an equal one).
     */
    public static ArrayList<FlightMultiPricePackageViewModel> getBindMultiPricePackageList(FlightOrderViewModel orderViewModel, FlightAdditionalCouponViewModel coupon) {
        ArrayList<FlightMultiPricePackageViewModel> bindList = new ArrayList<>();
        if (orderViewModel == null || coupon == null) {
            return bindList;
        }
        for (FlightMultiPricePackageViewModel packageViewModel : orderViewModel.flightMultiPricePackageList) {
            if (packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel == coupon) {
                bindList.add(packageViewModel);
            }
        }
        return bindList;
    }
}
