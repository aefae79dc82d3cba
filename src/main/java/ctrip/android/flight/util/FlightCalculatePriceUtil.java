/*
 * Works out order-level price amounts for flight booking: agreement-fare discounts, class upgrades
 * and hotel-binding fees, plus four placeholders that return 0. Most totals multiply a per-unit
 * price from a policy or cache model by a passenger count. For promotions that count comes from
 * getBookingCountByPromotion, which reads the first promotion limit to choose between one per
 * order, the count for one passenger type, or every passenger. The varargs model arrays let one
 * call sum several policies, and null entries in them are skipped.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightPromotionLimitTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPromotionLimitViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightCalculatePriceUtil {
    /**
     * 机票总价没有同步
     */
    public static long getFlightTicketTotalFee() {
        // Returns a constant 0, as do the three placeholders below, so a caller adding these into
        // a total gets no contribution from them.
        return 0;
    }

    /**
     * 机票附加产品总价没有同步
     */
    public static long getFlightPackageTotalFee() {
        return 0;
    }

    /**
     * 机票配送总价没有同步
     */
    public static long getDispatchTotalFee() {
        return 0;
    }

    /**
     * 机票减免总价没有同步
     */
    public static long getSubtractingTotalFee() {
        return 0;
    }

    /**
     * 协议运价优惠总价
     *
     * @param passengers          乘机人列表
     * @param currentSearchType   票类型
     * @param isCalcuTotalUsePlus 是否按模板列表统计人数
     * @param models              机票政策
     */
    public static long getAgreementGRSLSubtractingTotalFee(ArrayList<CtripPassengerModel>
                                                                   passengers, String currentSearchType, boolean
                                                                   isCalcuTotalUsePlus, FlightPolicyInfoViewModel...
                                                                   models) {
        long subtractingPrice = 0;
        // A missing passenger list, search type or policy array yields 0 rather than an exception.
        if (passengers == null || passengers.isEmpty() || StringUtil.isEmpty(currentSearchType) || models ==
                null ||
                models.length == 0) {
            return subtractingPrice;
        }
        for (FlightPolicyInfoViewModel policyInfo : models) {
            // Only non-null policies flagged as agreement GRSL promotions add to the total.
            if (policyInfo != null && policyInfo.tagInfoModel.isAgreementGRSLPromotion) {
                FlightInlandPromotionViewModel inlandPromotionViewModel = policyInfo.getPromotionViewModel
                        (FlightInlandPromotionTypeEnum.AgreementGRSL);
                if (inlandPromotionViewModel != null) {
                    long promotionPrice = inlandPromotionViewModel.promotionPrice.priceValue;
                    // Adds the unit discount times the booked count for that promotion, e.g. a
                    // discount of 30 with a booked count of two adds 60, and a second policy's
                    // share is added on top.
                    subtractingPrice = subtractingPrice + promotionPrice *
                            getBookingCountByPromotion(inlandPromotionViewModel, passengers, currentSearchType,
                                    isCalcuTotalUsePlus);
                }
            }
        }
        return subtractingPrice;
    }

    /**
     * 当前升舱总价格
     */
    public static long getUpgradeClassTotalFee(ArrayList<CtripPassengerModel> passengers, FlightDetailBaseCacheBean
            cacheBean) {
        // Upgrade mode must be on and the upgrade available in the cache bean; otherwise the fee
        // is 0.
        if (passengers == null || passengers.isEmpty() || cacheBean == null || !cacheBean.isUpgradeClassMode
                || !cacheBean.calculateTicketPriceModel.isUpgradeClassAvailable) {
            return 0;
        }

        // Uses the outbound-leg upgrade price times the passenger count FlightUtil derives from
        // the passengers and departure date, e.g. 200 for three passengers gives 600.
        return cacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice().priceValue *
                FlightUtil.getUpgradeClassPassengerCount(passengers, cacheBean.departDate);
    }

    /**
     * 根据搜索类型获取当前升舱总价格
     */
    public static long getUpgradeClassTotalFeeByTicketType(FlightDetailBaseCacheBean cacheBean) {
        // Defaults to the adult-ticket search type, the only type for which the overload below
        // returns a non-zero price.
        return getUpgradeClassTotalFeeByTicketType(FlightTicketTypeEnum.AdultBuyAdultTicket, cacheBean);
    }

    public static long getUpgradeClassTotalFeeByTicketType(FlightTicketTypeEnum searchType,
                                                           FlightDetailBaseCacheBean cacheBean) {
        // Only AdultBuyAdultTicket passes this test; null, TicketNone and every other type return
        // 0, as does a bean not in an available upgrade mode.
        if (searchType == null || searchType == FlightTicketTypeEnum.TicketNone || cacheBean == null || !cacheBean
                .isUpgradeClassMode
                || !cacheBean.calculateTicketPriceModel.isUpgradeClassAvailable || searchType != FlightTicketTypeEnum
                .AdultBuyAdultTicket) {
            return 0;
        }

        // Returns the price for one passenger, with no multiplication by passenger count.
        return cacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice().priceValue;
    }

    /**
     * 绑定酒店优惠总订单价格
     */
    public static long getBindedHotelTotalFee(ArrayList<CtripPassengerModel> passengers, String
            currentSearchType, FlightPolicyInfoViewModel... models) {
        long subtractingPrice = 0;
        // Every input must be present, and FlightBindHotelUtil must judge the whole model array a
        // hotel-binding policy; otherwise 0 is returned.
        if (passengers != null && !passengers.isEmpty() && !StringUtil.isEmpty(currentSearchType) && models != null
                && models.length != 0 && FlightBindHotelUtil.isFlightBindHotelPolicy(models)) {
            for (FlightPolicyInfoViewModel policyInfo : models) {
                if (policyInfo != null) {
                    long promotionPrice = policyInfo.getBindedHotelUltimateFee();
                    // The count depends only on passengers and search type, so it is the same for
                    // every policy, e.g. ultimate fees of 50 and 40 with a count of two give 180.
                    long count = FlightBindHotelUtil.getBuyFlightBindHotelPolicyPassengerCount(passengers, currentSearchType);
                    subtractingPrice += promotionPrice * count;
                }
            }
        }

        return subtractingPrice;
    }


    /**
     * 绑定酒店优惠政策件默认价格
     */
    public static long getBindedHotelDefaultFeeByTicketType(FlightPolicyInfoViewModel... models) {
        // Defaults to the adult-ticket search type, the only type the overload below prices.
        return getBindedHotelDefaultFeeByTicketType(FlightTicketTypeEnum.AdultBuyAdultTicket, models);
    }

    public static long getBindedHotelDefaultFeeByTicketType(FlightTicketTypeEnum searchType,
                                                            FlightPolicyInfoViewModel... models) {
        long subtractingPrice = 0;
        // Only an adult-ticket search on a hotel-binding policy set gets past here; every other
        // case returns 0.
        if (searchType != null && searchType != FlightTicketTypeEnum.TicketNone && models != null && models.length != 0
                && FlightBindHotelUtil.isFlightBindHotelPolicy(models) && searchType == FlightTicketTypeEnum
                .AdultBuyAdultTicket) {
            for (FlightPolicyInfoViewModel policyInfo : models) {
                if (policyInfo != null) {
                    // Sums each policy's default fee once, with no passenger multiplier.
                    subtractingPrice += policyInfo.getBindedHotelDefaultFee();
                }
            }
        }
        return subtractingPrice;
    }


    /**
     * 中间页用于绑定酒店的政策（最低价和订酒店政策）价格
     */
    public static long getBindedHotelFeeInMiddle(FlightPolicyInfoViewModel... models) {
        long subtractingPrice = 0;
        if (models != null && models.length != 0 && FlightBindHotelUtil.isFlightBindHotelPolicy(models)) {
            for (FlightPolicyInfoViewModel policyInfo : models) {
                if (policyInfo != null) {
                    // Takes the default fee when FlightBindHotelUtil reports the bound hotel as
                    // changed and the selected fee otherwise, summed over the non-null policies.
                    subtractingPrice = subtractingPrice + ((FlightBindHotelUtil.isBindedHotelChanged(policyInfo)) ?
                            policyInfo.getBindedHotelDefaultFee() : policyInfo.getBindedHotelSelectFee());
                }
            }
        }
        return subtractingPrice;
    }

    /**
     * 根据优惠政策类型来获取各种价格的单位
     */
    public static String getFeeDetailUnitByPromotion(FlightInlandPromotionViewModel promotionModel) {
        String unit = "人";
        // With no promotion or no limits the unit stays the per-person default.
        if (promotionModel == null || promotionModel.flightPromotionLimitViewModels == null || promotionModel
                .flightPromotionLimitViewModels
                .isEmpty()) {

        } else {
            // Only the first limit decides the unit; later limits are not read.
            FlightPromotionLimitTypeEnum promotionTypeEnum = promotionModel.flightPromotionLimitViewModels.get(0)
                    .flightPromotionLimitTypeEnum;

            // An order-number limit switches to the per-order unit; age, person-type and
            // ticket-number limits, and any other type, keep the per-person unit.
            if (FlightPromotionLimitTypeEnum.ByOrderNum.equals(promotionTypeEnum)) {
                unit = "份";
            } else if (FlightPromotionLimitTypeEnum.ByAge.equals(promotionTypeEnum) || FlightPromotionLimitTypeEnum
                    .ByPersonType.equals
                            (promotionTypeEnum) || FlightPromotionLimitTypeEnum.ByTicketNum.equals(promotionTypeEnum)) {
                unit = "人";
            }
        }
        return unit;
    }

    /**
     * 各类优惠政策购买数量
     * 注意：该方法并不适合绑定酒店的支持政策,绑定酒店的数量调用 getBuyFlightBindHotelPolicyPassengerCount
     */
    public static int getBookingCountByPromotion(FlightInlandPromotionViewModel promotionViewModel,
                                                 ArrayList<CtripPassengerModel> passengers, String
                                                         currentSearchType, boolean isCalcuTotalUsePlus) {
        int count = 0;
        // A missing promotion, passenger list or search type gives 0.
        if (promotionViewModel == null || passengers == null || passengers.isEmpty() || StringUtil.isEmpty
                (currentSearchType)) {
            return count;
        }

        if (promotionViewModel.flightPromotionLimitViewModels == null || promotionViewModel
                .flightPromotionLimitViewModels.isEmpty()) {
            // Without limits every passenger counts.
            count = passengers.size();
        } else {
            FlightPromotionLimitViewModel flightPromotionLimitViewModel = promotionViewModel
                    .flightPromotionLimitViewModels
                    .get(0);
            if (flightPromotionLimitViewModel == null) {
                // A null first limit also counts every passenger.
                return passengers.size();
            }

            FlightPromotionLimitTypeEnum promotionTypeEnum = flightPromotionLimitViewModel
                    .flightPromotionLimitTypeEnum;
            BasicPassengerTypeEnum passengerTypeEnum = flightPromotionLimitViewModel.passengerType;

            if (FlightPromotionLimitTypeEnum.ByOrderNum.equals(promotionTypeEnum)) {
                // Order-number limits book one unit per order, whatever the passenger count.
                return 1;
            } else if (FlightPromotionLimitTypeEnum.ByAge.equals(promotionTypeEnum) || FlightPromotionLimitTypeEnum
                    .ByPersonType.equals
                            (promotionTypeEnum)) {
                // Age and person-type limits return FlightPersonUtil's count for the limit's
                // passenger type, passing 0, 1 or 2 for adult, child or baby; isCalcuTotalUsePlus
                // picks the template-list count over the plain count.
                if (BasicPassengerTypeEnum.Adult.equals(passengerTypeEnum)) {
                    return (isCalcuTotalUsePlus) ? FlightPersonUtil.getPassengerTypeNumFromTemplateList(0,
                            passengers,
                            currentSearchType) : FlightPersonUtil.getPassengerTypeNum(0, passengers,
                            currentSearchType);
                } else if (BasicPassengerTypeEnum.Child.equals(passengerTypeEnum)) {
                    return (isCalcuTotalUsePlus) ? FlightPersonUtil.getPassengerTypeNumFromTemplateList(1,
                            passengers,
                            currentSearchType) : FlightPersonUtil.getPassengerTypeNum(1, passengers,
                            currentSearchType);
                } else if (BasicPassengerTypeEnum.Baby.equals(passengerTypeEnum)) {
                    return (isCalcuTotalUsePlus) ? FlightPersonUtil.getPassengerTypeNumFromTemplateList(2,
                            passengers,
                            currentSearchType) : FlightPersonUtil.getPassengerTypeNum(2, passengers,
                            currentSearchType);
                } else if (BasicPassengerTypeEnum.Old.equals(passengerTypeEnum)) {
                    // An Old type, any other type and a null type all fall back to the full
                    // passenger count.
                    return passengers.size();
                }
                return passengers.size();
            } else if (FlightPromotionLimitTypeEnum.ByTicketNum.equals(promotionTypeEnum)) {
                // Ticket-number limits, and just below any unlisted limit type, count every
                // passenger.
                return passengers.size();
            }
            count = passengers.size();
        }
        return count;
    }
}
