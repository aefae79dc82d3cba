/*
 * Price and bundled-product rules for the order page, keyed by ticket type. getPackagePrice
 * chooses which of a package's prices applies to a passenger, falling back to the adult price when
 * the package carries no child or baby price. getFlightPackageViewModelList uses isPackageSelected
 * and isAdultTicketType to decide whether a segment's bound packages are shown in full, cut down
 * to travel coupons, or hidden. isShowFreePackageItem matches a package to its promotion to read
 * the free-display flag.
 */
package ctrip.android.flight.view.common.util;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackagePriceModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下单页价格工具类
 */

public class FlightOrderPriceDetailUtil {
    /**
     * 根据机票类型获取票面价
     */
    public static FlightPackagePriceModel getPackagePrice(FlightPackageViewModel packageViewModel, FlightTicketTypeEnum flightTicketType) {
        // Ticket types not listed in the cases leave this null.
        FlightPackagePriceModel ticketPrice = null;
        switch (flightTicketType) {
            case AdultBuyAdultTicket://成人票
            case ChildChangeClassTicket://儿童占座票
            case ChildBuyAdultTicket://成人票(小儿不单独显示)
            case BabyBuyAdultTicket://成人票(婴儿不单独显示)
                ticketPrice = packageViewModel.adultPrice;
                break;
            case ChildBuyChildTicket://儿童票
            case BabyBuyChildTicket:
                // Example: a child on a package whose isContainChildPrice is false is charged the
                // adult price.
                ticketPrice = packageViewModel.isContainChildPrice ? packageViewModel.childPrice : packageViewModel.adultPrice;
                break;
            case BabyBuyBabyTicket://婴儿票
                ticketPrice = packageViewModel.isContainBabyPrice ? packageViewModel.babyPrice : packageViewModel.adultPrice;
                break;
        }
        return ticketPrice;
    }

    /**
     * 获取打包productList
     */
    public static List<FlightPackageViewModel> getFlightPackageViewModelList(FlightPolicyInfoViewModel policyInfoViewModel, FlightTicketTypeEnum flightTicketType) {
        List<FlightPackageViewModel> flightPackageViewModelList = new ArrayList<>();
        // A null policy yields an empty list, never null.
        if (policyInfoViewModel == null) {
            return flightPackageViewModelList;
        }

        if (isPackageSelected(policyInfoViewModel, flightTicketType)) {
            // Every bound package is copied, travel coupons included.
            flightPackageViewModelList.addAll(policyInfoViewModel.bindingPackageModelList);
        } else if (policyInfoViewModel.tagInfoModel.isTravelPackage) {
            if (isAdultTicketType(flightTicketType)) {
                for (FlightPackageViewModel flightPackageViewModel : policyInfoViewModel.bindingPackageModelList) {
                    if (flightPackageViewModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_TRAVELCOUPON.getValue()) {
                        flightPackageViewModelList.add(flightPackageViewModel);
                    }
                }
            }
        }
        return flightPackageViewModelList;
    }

    /**
     * 根据乘客和选择价格的选取，判断是否展示打包产品
     *
     * 如果是婴儿 or 儿童，则判断该航段所选的价格类型(胜券) or 该航段绑定套餐类型(非胜券)
     *
     * @param flightPolicyInfoViewModel
     * @param flightTicketType
     * @return
     */
    private static boolean isPackageSelected(FlightPolicyInfoViewModel flightPolicyInfoViewModel, FlightTicketTypeEnum flightTicketType) {
        //绑定打包产品 且 用户没选择打包产品时，屏蔽打包产品
        if (flightPolicyInfoViewModel != null && flightPolicyInfoViewModel.tagInfoModel.isSelectPackage()) {
            // Reached only when the segment has packages selected; any ticket type not listed
            // below, such as AdultBuyAdultTicket, falls through to show them.
            switch (flightTicketType) {
                case ChildChangeClassTicket://儿童占座票
                case ChildBuyAdultTicket://成人票(小儿不单独显示)
                case BabyBuyAdultTicket://成人票(婴儿不单独显示)
                case ChildBuyChildTicket://儿童票
                case BabyBuyChildTicket:
                case BabyBuyBabyTicket://婴儿票
                    //如果绑定非担保产品套餐，则不显示儿童绑定套餐
                    if (flightPolicyInfoViewModel.tagInfoModel.isBindOnePkg) {
                        return false;
                    }

                    if (flightPolicyInfoViewModel.tagInfoModel.isMultiplePackage) {
                        //该航段婴儿、儿童价格展示为胜券价格
                        return flightPolicyInfoViewModel.isChildBabyBuyTransitionPackage;
                    }

                    // A child or baby with neither flag set sees the selected packages.
                    return true;
                default:
                    break;
            }

            return true;
        }
        // No policy or no package selection hides the packages.
        return false;
    }

    /**
     * 系统票类型是否包含 成人票
     *
     * @param flightTicketType ..
     * @return ..
     */
    private static boolean isAdultTicketType(FlightTicketTypeEnum flightTicketType) {
        // True for the same four types that getPackagePrice prices at the adult fare.
        switch (flightTicketType) {
            case AdultBuyAdultTicket://成人票
            case ChildChangeClassTicket://儿童占座票
            case ChildBuyAdultTicket://成人票(小儿不单独显示)
            case BabyBuyAdultTicket://成人票(婴儿不单独显示)
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断打包产品是否免费
     *
     * @param packageViewModel   打包产品
     * @param policyInfoViewModel 航段信息
     * @return
     */
    public static boolean isShowFreePackageItem(@NonNull FlightPackageViewModel packageViewModel, @NonNull FlightPolicyInfoViewModel policyInfoViewModel) {
        boolean isShowFreePriceLogic = false;
        // A null or empty promotion list gives false.
        if (policyInfoViewModel.flightPromotionList != null && policyInfoViewModel.flightPromotionList.size() > 0) {
            for (FlightInlandPromotionViewModel promotionViewModel : policyInfoViewModel.flightPromotionList) {
                //根据打包产品的index，找出对应的打包产品
                if (packageViewModel.promotionIndex == promotionViewModel.promotionType) {
                    isShowFreePriceLogic = promotionViewModel.isShowFreePackage;
                    break;
                }
            }
        }
        return isShowFreePriceLogic;
    }
}
