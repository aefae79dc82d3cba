/*
 * Static helpers for car booking alongside a flight. They cover three jobs: choosing which vehicle
 * a product shows by default, tracking which coupons are taken through each coupon's isUsed flag,
 * and deriving selectable car times from a flight time and a rule string. Coupon lists are shared
 * between products, so getDefaultCoupon and setCouponCodeStatus lock on the list while they claim
 * or release a code. The initCouponStatusFromHistory methods mark codes that products already
 * carry. The time helpers read hours or minutes from the rule with parseUseCarTimeRule, shift a
 * flight time by them, then round up to the next ten minutes.
 */
package ctrip.android.flight.view.common.util;

import android.support.annotation.Nullable;

import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarProductViewModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarSelectInfoModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarCardViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandUseCarCityViewModelV2;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FlightUseCarUtil {
    /**
     * These are the level argument of parseUseCarTimeRule and map to split fields 0, 2, 1 and 3 in
     * that order, so start hours come from the third field and end hours from the second.
     */
    public static final int USE_CAR_TIME_RULE_HOUR_DEFAULT = 1;
    public static final int USE_CAR_TIME_RULE_HOUR_START = 2;
    public static final int USE_CAR_TIME_RULE_HOUR_END = 3;
    public static final int USE_CAR_TIME_RULE_MINUTE_RESERVED = 4;


    /**
     * Chooses the card's vehicle in three steps: the last chosen vehicle type if it is still in
     * the results, else chooseCarTypeByRule, else a blank model. oldPrice keeps the price before
     * the swap and newPrice the price after it, so vehicleInfoModel must be non-null on entry.
     */
    public static void pickDefaultCarType(FlightUseCarCardViewModel singleProduct) {
        FlightVehicleInfoModel tempCarType = null;
        // 记忆上次选择车型
        singleProduct.oldPrice = singleProduct.vehicleInfoModel.salePrice;
        // A vehicle type of 0 means there is no earlier choice to restore.
        if (singleProduct.lastSelectedVehicleType.vehicleType != 0) {
            for (FlightVehicleInfoModel item : singleProduct.queryResultInfoModelList) {
                if (item.vehicleType == singleProduct.lastSelectedVehicleType.vehicleType) {
                    tempCarType = item;
                    break;
                }
            }
        }
        //  没有“上一次”选车记录，选择产品经理规定的车类型
        if (tempCarType == null) {
            tempCarType = chooseCarTypeByRule(singleProduct);
        }
        if (tempCarType != null) {
            singleProduct.vehicleInfoModel = tempCarType;
        } else {
            singleProduct.vehicleInfoModel = new FlightVehicleInfoModel();
        }
        singleProduct.newPrice = singleProduct.vehicleInfoModel.salePrice;
    }


    /**
     * Takes the first vehicle flagged isDefault; otherwise takes the lowest price, with ties
     * keeping the earlier vehicle. Returns null on an empty list. Example: an air bus at 30 per
     * seat for 3 seats totals 90 and loses to a car at 80.
     */
    private static FlightVehicleInfoModel chooseCarTypeByRule(FlightUseCarCardViewModel singleProduct) {
        FlightVehicleInfoModel tempCarType = null;
        for (FlightVehicleInfoModel type : singleProduct.queryResultInfoModelList) {
            if (type.isDefault) {
                tempCarType = type;
                break;
            }
        }

        if (tempCarType == null) {
            long lastPrice = Integer.MAX_VALUE;
            for (FlightVehicleInfoModel carType : singleProduct.queryResultInfoModelList) {
                // The per-seat price is multiplied only when there is a seat count; with
                // airBusCount 0 an air bus competes on its unit price.
                if (carType.isAirBus() && singleProduct.airBusCount > 0) {
                    long totalPrice = carType.salePrice.priceValue * singleProduct.airBusCount;
                    if (totalPrice < lastPrice) {
                        lastPrice = totalPrice;
                        tempCarType = carType;
                    }
                } else {
                    if (carType.salePrice.priceValue < lastPrice) {
                        lastPrice = carType.salePrice.priceValue;
                        tempCarType = carType;
                    }
                }
            }
        }
        return tempCarType;
    }


    /**
     * The older confirm page's car: the first vehicle flagged isDefault, else the cheapest (the
     * earlier one on equal prices); an empty result list leaves a blank vehicle.
     */
    public static void pickDefaultCarType(FlightUseCarViewModel car) {
        FlightVehicleInfoModel picked = null;
        for (FlightVehicleInfoModel item : car.queryResultInfoModelList) {
            if (item.isDefault) {
                picked = item;
                break;
            }
        }
        if (picked == null) {
            for (FlightVehicleInfoModel item : car.queryResultInfoModelList) {
                if (picked == null || item.salePrice.priceValue < picked.salePrice.priceValue) {
                    picked = item;
                }
            }
        }
        car.vehicleInfoModel = picked != null ? picked : new FlightVehicleInfoModel();
    }

    /**
     * Uses the same order as the card version (last type, then isDefault, then cheapest) but on a
     * bare list, with no seat totals. Returns null rather than a blank model when nothing matches,
     * for example on an empty list.
     */
    @Nullable
    public static FlightVehicleInfoModel pickDefaultCarType(List<FlightVehicleInfoModel> carList, int lastSelectedVehicleType) {
        FlightVehicleInfoModel tempCarType = null;

        if (lastSelectedVehicleType != 0) {
            for (FlightVehicleInfoModel car : carList) {
                if (car.vehicleType == lastSelectedVehicleType) {
                    tempCarType = car;
                    break;
                }
            }

        }
        if (tempCarType == null) {
            for (FlightVehicleInfoModel car : carList) {
                if (car.isDefault) {
                    tempCarType = car;
                    break;
                }
            }
        }
        if (tempCarType == null) {
            long cheapest = Integer.MAX_VALUE;
            for (FlightVehicleInfoModel car : carList) {
                if (car.salePrice.priceValue < cheapest) {
                    cheapest = car.salePrice.priceValue;
                    tempCarType = car;
                }
            }
        }
        return tempCarType;
    }

    /**
     * Claims the first free coupon and marks it used while holding the list lock, so callers
     * locking the same list never claim the same coupon. List order decides which coupon is taken,
     * so sorting first makes it the largest deduction. With none free it returns a new blank
     * coupon, not null.
     */
    public static FlightUseCarCouponInfoModel getDefaultCoupon(ArrayList<FlightUseCarCouponInfoModel> couponInfoModels) {
        FlightUseCarCouponInfoModel coupon = new FlightUseCarCouponInfoModel();
        synchronized (couponInfoModels) {
            for (FlightUseCarCouponInfoModel item : couponInfoModels) {
                if (!item.isUsed) {
                    item.isUsed = true;
                    coupon = item;
                    break;
                }
            }
        }
        return coupon;
    }

    // 优惠券按优惠金额降序排序
    public static void sortUseCarCoupon(ArrayList<FlightUseCarCouponInfoModel> couponInfoModels) {
        // The raw Comparator casts both sides; the sort is stable, so equal deductions keep their
        // order. Example: deductions 5, 20, 10 become 20, 10, 5.
        Collections.sort(couponInfoModels, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareDeductionAmount((FlightUseCarCouponInfoModel) lhs, (FlightUseCarCouponInfoModel) rhs);
            }

            public int compareDeductionAmount(FlightUseCarCouponInfoModel lhs, FlightUseCarCouponInfoModel rhs) {
                // Only the sign of rhs minus lhs is returned: lhs 5 and rhs 20 give 1, which
                // places 20 ahead.
                return rhs.deductionAmount.priceValue - lhs.deductionAmount.priceValue > 0 ? 1 : rhs.deductionAmount.priceValue - lhs.deductionAmount.priceValue == 0 ? 0 : -1;
            }
        });
    }


    /**
     * Marks each coupon whose code any card already carries. It only ever sets isUsed to true, so
     * earlier marks are never cleared. Each card's coupon code must be non-null because equals is
     * called on it.
     */
    public static void initCouponStatusFromHistory(ArrayList<FlightUseCarCardViewModel> usedPrducts, ArrayList<FlightUseCarCouponInfoModel> coupons) {
        for (FlightUseCarCouponInfoModel coupon : coupons) {
            for (FlightUseCarCardViewModel usedCar : usedPrducts) {
                if (usedCar.couponInfoModel.couponCode.equals(coupon.couponCode)) {
                    coupon.isUsed = true;
                }
            }
        }
    }

    public static void initIntlCouponStatusFromHistory(ArrayList<FlightIntlConfirmUseCarProductViewModel> usedProducts, ArrayList<FlightUseCarCouponInfoModel> coupons) {
        // Indexing by code means a later duplicate code replaces the earlier one in the map.
        HashMap<String, FlightUseCarCouponInfoModel> couponInfoModelHashMap = new HashMap<>();
        for (FlightUseCarCouponInfoModel model : coupons) {
            couponInfoModelHashMap.put(model.couponCode, model);
        }
        // Each operated sub-product is relinked to the list's own coupon instance and that coupon
        // is marked used. A code the list lacks is replaced with a blank coupon, so the
        // sub-product drops it.
        for (FlightIntlConfirmUseCarProductViewModel productViewModel : usedProducts) {
            List<FlightIntlConfirmUseCarSelectInfoModel> subProductList = productViewModel.getOperatedUseCarList();
            for (FlightIntlConfirmUseCarSelectInfoModel subProduct : subProductList) {
                FlightUseCarCouponInfoModel couponInfoModel = couponInfoModelHashMap.get(subProduct.selectCoupon.couponCode);
                if (couponInfoModel == null) {
                    subProduct.selectCoupon = new FlightUseCarCouponInfoModel();
                } else {
                    subProduct.selectCoupon = couponInfoModel;
                    couponInfoModel.isUsed = true;
                }
            }
        }
    }

    /**
     * Returns true at the first free coupon; an empty list gives false.
     */
    public static boolean hasAvailableCoupon(ArrayList<FlightUseCarCouponInfoModel> couponInfoModels) {
        for (FlightUseCarCouponInfoModel item : couponInfoModels) {
            if (!item.isUsed) {
                return true;
            }
        }
        return false;
    }

    /**
     * The older confirm page's cars, with the same rule as for the cards.
     */
    public static void initCouponStatusFromHistory(List<FlightUseCarViewModel> usedCars, ArrayList<FlightUseCarCouponInfoModel> coupons) {
        for (FlightUseCarCouponInfoModel coupon : coupons) {
            for (FlightUseCarViewModel usedCar : usedCars) {
                if (usedCar.couponInfoModel.couponCode.equals(coupon.couponCode)) {
                    coupon.isUsed = true;
                }
            }
        }
    }

    /**
     * The older confirm page's cars, with the same rule as for the cards.
     */
    public static boolean hasUsedCoupon(List<FlightUseCarViewModel> usedCars) {
        for (FlightUseCarViewModel item : usedCars) {
            if (item.isSelected && !(item.priceMark.isEmpty() || item.couponInfoModel.couponCode.isEmpty())) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasUsedCoupon(ArrayList<FlightUseCarCardViewModel> usedPrducts) {
        for (FlightUseCarCardViewModel item : usedPrducts) {
            // A coupon counts only on a selected product that has both a price mark and a coupon
            // code; an empty string on either side means no coupon.
            if (item.isSelected && !(item.priceMark.isEmpty() || item.couponInfoModel.couponCode.isEmpty())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets every coupon with a matching code, not just the first, under the same lock as
     * getDefaultCoupon; a code absent from the list changes nothing.
     */
    public static void setCouponCodeStatus(ArrayList<FlightUseCarCouponInfoModel> couponInfoModels, String couponCode, boolean isUsed) {
        synchronized (couponInfoModels) {
            for (FlightUseCarCouponInfoModel item : couponInfoModels) {
                if (item.couponCode.equals(couponCode)) {
                    item.isUsed = isUsed;
                }
            }
        }
    }

    /**
     * Strips full-width brackets, splits on the bar and needs exactly five fields; otherwise every
     * level gives 0, as does an unknown level. The fifth field is never read, and a non-numeric
     * field throws NumberFormatException. Example: "（2|1|3|30|0）" gives level 1 → 2, level 2 → 3,
     * level 3 → 1, level 4 → 30.
     */
    public static int parseUseCarTimeRule(String useCarTimeRule, int level) {
        String[] useCarTimeRuleArray = useCarTimeRule.replace("（", "").replace("）", "").split("\\|");
        int result = 0;
        if (useCarTimeRuleArray.length == 5) {
            switch (level) {
                case 1:
                    result = Integer.parseInt(useCarTimeRuleArray[0]);
                    break;
                case 2:
                    result = Integer.parseInt(useCarTimeRuleArray[2]);
                    break;
                case 3:
                    result = Integer.parseInt(useCarTimeRuleArray[1]);
                    break;
                case 4:
                    result = Integer.parseInt(useCarTimeRuleArray[3]);
                    break;
                default:
            }
        }
        return result;
    }

    /**
     * Rounds up in place to a multiple of ten minutes and returns the same Calendar: 14:23 becomes
     * 14:30, 14:57 becomes 15:00, and 14:40 stays. Seconds are left as they are.
     */
    private static Calendar adjustDateTime(Calendar ca) {
        int minuteOfHour = ca.get(Calendar.MINUTE);
        if (minuteOfHour % 10 != 0) {
            ca.add(Calendar.MINUTE, 10 - minuteOfHour % 10);
        }
        return ca;
    }

    /**
     * Subtracts the rule's default hours from the takeoff time and rounds: takeoff 18:05 with 2
     * hours gives 16:10.
     */
    public static String getDefaultUseCarTime(String takeOffTime, String useCarTimeRule) {
        Calendar defaultSelectedTime = DateUtil.getCalendarByDateTimeStr(takeOffTime);
        defaultSelectedTime.add(Calendar.HOUR, parseUseCarTimeRule(useCarTimeRule, USE_CAR_TIME_RULE_HOUR_DEFAULT) * -1);
        return DateUtil.getCalendarStrBySimpleDateFormat(adjustDateTime(defaultSelectedTime), 1);
    }

    /**
     * The earliest choice is the later of two times: now plus the reserved minutes, or takeoff
     * minus the start hours. Example: now 15:12 plus 30 minutes gives 15:42, while takeoff 18:00
     * minus 3 hours gives 15:00. 15:42 is later, so the result is 15:50.
     */
    public static String getEarliestUseCarTime(String takeOffTime, String useCarTimeRule) {
        Calendar now = DateUtil.getCurrentCalendar();
        now.add(Calendar.MINUTE, parseUseCarTimeRule(useCarTimeRule, USE_CAR_TIME_RULE_MINUTE_RESERVED));
        Calendar startTime = DateUtil.getCalendarByDateTimeStr(takeOffTime);
        startTime.add(Calendar.HOUR, parseUseCarTimeRule(useCarTimeRule, USE_CAR_TIME_RULE_HOUR_START) * -1);

        // On equal times startTime is formatted, which is the same instant.
        if (now.compareTo(startTime) > 0) {
            return DateUtil.getCalendarStrBySimpleDateFormat(adjustDateTime(now), 1);
        } else {
            return DateUtil.getCalendarStrBySimpleDateFormat(adjustDateTime(startTime), 1);
        }
    }

    /**
     * Subtracts the rule's end hours from the given time, then rounds up like the other time
     * helpers.
     */
    public static String getLatestUseCarTime(String dateTime, String useCarTimeRule) {
        Calendar latestSelectedTime = DateUtil.getCalendarByDateTimeStr(dateTime);
        latestSelectedTime.add(Calendar.HOUR, parseUseCarTimeRule(useCarTimeRule, USE_CAR_TIME_RULE_HOUR_END) * -1);
        return DateUtil.getCalendarStrBySimpleDateFormat(adjustDateTime(latestSelectedTime), 1);
    }

    /**
     * Keeps only the digits by splitting on each non-digit and joining the pieces, so "12:30"
     * becomes "1230"; empty or null input gives an empty string.
     */
    public static String getUseCarTimeFromBusSkuBeginTime(String beginTime) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.emptyOrNull(beginTime)) {
            String[] beginTimeArr = beginTime.split("[^0-9]");
            if (beginTimeArr != null) {
                for (String value : beginTimeArr) {
                    sb.append(value);
                }
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * Applies the hasUsedCoupon rule to each product's operated sub-products, testing the strings
     * with StringUtil.emptyOrNull instead of isEmpty.
     */
    public static boolean hasIntlUseCarUsedCoupon(ArrayList<FlightIntlConfirmUseCarProductViewModel> usedProducts) {
        for (FlightIntlConfirmUseCarProductViewModel productViewModel : usedProducts) {
            List<FlightIntlConfirmUseCarSelectInfoModel> subProductList = productViewModel.getOperatedUseCarList();
            for (FlightIntlConfirmUseCarSelectInfoModel subProduct : subProductList) {
                if (subProduct.selected && !StringUtil.emptyOrNull(subProduct.priceMark) && !StringUtil.emptyOrNull(subProduct.selectCoupon.couponCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts cities in the FlightCoverManager singleton's list whose pick-up product is selected
     * and carries a used coupon of type 2. Drop-off products are not looked at.
     */
    public static int getUsedUseCarCouponCount() {
        int count = 0;
        for (FlightInlandUseCarCityViewModelV2 useCarProduct : FlightCoverManager.getInstance().getUseCarCityList()) {
            if (useCarProduct.pickUpUseCarProduct.isSelected() && useCarProduct.pickUpUseCarProduct.useCarCardViewModel.couponInfoModel.isUsed && useCarProduct.pickUpUseCarProduct.useCarCardViewModel.couponInfoModel.type == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins with an underscore, so code "A1" with suffix "7" gives "A1_7".
     */
    public static String addSuffixForCouponCode(String couponCode, String suffix) {
        return couponCode + "_" + suffix;
    }

    /**
     * Keeps the text before the first underscore, so "A1_7" gives "A1" and "A_B_7" gives "A".
     * Split drops trailing empty pieces, so "A1_" has one piece and comes back unchanged, as does
     * a code with no underscore.
     */
    public static String delSuffixForCouponCode(String couponCodeWithSuffix) {
        String[] arr = couponCodeWithSuffix.split("_");
        String sourceCouponCode = couponCodeWithSuffix;
        if (arr.length >= 2) {
            sourceCouponCode = arr[0];
        }
        return sourceCouponCode;
    }
}
