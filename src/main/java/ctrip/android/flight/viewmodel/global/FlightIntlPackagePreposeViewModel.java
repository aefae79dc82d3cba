/*
 * Works out ticket prices when a fare is tied to a prepose package. Callers set the package id and
 * texts, then call updatePricePolicy to learn from the add-on proxy whether the package is bought
 * and which passengers get the discount. notifyQTEChange switches all later pricing to the
 * re-quoted standPrice. Every price method goes through getTicketPrice and isDiscountPassenger, so
 * until updatePricePolicy reports a purchase, all passengers are priced at the original fare.
 */
package ctrip.android.flight.viewmodel.global;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightIntlXProxyInterface;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.StringUtil;

/**
 * 先购产品（前插套餐）政策：运价带先购产品促销时，购买该产品（preposePackageId）的乘机人按优惠票价
 * （extendInfo.discountPrice）计价，其余乘机人按原票价（extendInfo.originPrice）。接受追价后以追价后的
 * standPrice 为原价，优惠乘机人再减去报价里的优惠额。
 */
public class FlightIntlPackagePreposeViewModel extends ViewModel {

    /**
     * policyEnable is only stored and read back; none of the price calculations here check it.
     */
    private boolean policyEnable = false;
    private String preposePackageId = "";
    private String promotionText = "";
    /** 先购产品已选购 */
    private boolean usingDiscountPrice = false;
    /** 已接受追价 */
    private boolean qteChanged = false;
    /** 享受优惠的乘机人；null 表示全部乘机人 */
    private List<CtripPassengerModel> discountPassengerList = null;

    public boolean isPolicyEnable() {
        return policyEnable;
    }

    public void setPolicyEnable(boolean policyEnable) {
        this.policyEnable = policyEnable;
    }

    public String getPreposePackageId() {
        return preposePackageId;
    }

    public void setPreposePackageId(String preposePackageId) {
        this.preposePackageId = preposePackageId == null ? "" : preposePackageId;
    }

    public String getPromotionText() {
        return promotionText;
    }

    public void setPromotionText(String promotionText) {
        this.promotionText = promotionText == null ? "" : promotionText;
    }

    /**
     * 中间页在有促销文案时展示先购优惠。
     */
    public boolean isShowMiddlePageDiscount() {
        return !StringUtil.emptyOrNull(promotionText);
    }

    public boolean isUsingDiscountPrice() {
        return usingDiscountPrice;
    }

    public void notifyQTEChange() {
        qteChanged = true;
    }

    /**
     * 从 X 产品代理查先购产品的选购状态与可享优惠的乘机人；fixpi 为空时保留上次的状态。
     * 返回报价是否仍然有效（未接受追价）。
     */
    public boolean updatePricePolicy(List<CtripPassengerModel> passengerList, FlightIntlXProxyInterface fixpi) {
        // A null proxy skips the lookup, so the last known selection and passenger list stay in
        // effect.
        if (fixpi != null) {
            ProductInfo info = fixpi.queryProductInfo(preposePackageId);
            usingDiscountPrice = info != null && info.isSelected;
            // A missing product clears both values. Without a passenger limit, the list is null,
            // which means all passengers; with a limit, the valid list is copied into a new
            // ArrayList.
            discountPassengerList = info != null && info.hasLimitedPsg ? new ArrayList<>(info.validPassengerList) : null;
        }
        // Returns false once notifyQTEChange has been called, and no method here resets that flag.
        return !qteChanged;
    }

    public PriceType getAdultTicketPrice4OrderInfo(FlightPriceViewModel adultPriceModel) {
        return getTicketPrice(adultPriceModel, isUsingDiscountPrice());
    }

    public PriceType getChildTicketPrice4OrderInfo(FlightPriceViewModel childPriceModel) {
        return getTicketPrice(childPriceModel, isUsingDiscountPrice());
    }

    public PriceType getTotalTicketPrice4OrderInfo(FlightPriceViewModel adultPriceModel, int adultCount, FlightPriceViewModel childPriceModel, int childCount,
                                                   FlightPriceViewModel babyPriceModel, int babyCount) {
        // Type indexes are 0 for adult, 1 for child and 2 for infant, matching the split used in
        // getTypeTotal.
        return new PriceType(getTypeTotal(adultPriceModel, adultCount, 0)
                + getTypeTotal(childPriceModel, childCount, 1)
                + getTypeTotal(babyPriceModel, babyCount, 2));
    }

    private long getTypeTotal(FlightPriceViewModel priceModel, int count, int typeIndex) {
        int discountCount = 0;
        if (isUsingDiscountPrice()) {
            // A null list means every passenger of this type is discounted.
            if (discountPassengerList == null) {
                discountCount = count;
            } else {
                for (CtripPassengerModel passenger : discountPassengerList) {
                    int type = passenger.passengerExtendModel.flightTicketType;
                    // Any ticket type other than 1 or 2 is counted as adult. For example, listed
                    // types 0, 1 and 3 give 2 discounted adults and 1 child.
                    if ((type == 1 || type == 2 ? type : 0) == typeIndex) {
                        discountCount++;
                    }
                }
                // The cap keeps count minus discountCount from going negative. For example, 3
                // listed adults with adultCount 2 gives 2.
                discountCount = Math.min(discountCount, count);
            }
        }
        // For example, count 3, 1 discounted, a discount price of 800 and an original price of
        // 1000 give 800 + 2 × 1000 = 2800.
        return getTicketPrice(priceModel, true).priceValue * discountCount
                + getTicketPrice(priceModel, false).priceValue * (count - discountCount);
    }

    /**
     * 下单用的单人票价。
     */
    public PriceType getPrice4CreateOrder(FlightPriceViewModel priceModel) {
        return getTicketPrice(priceModel, isUsingDiscountPrice());
    }

    /**
     * 按每位乘机人的类型与是否享受优惠累计：票价减 otherDiscount，加 promoteAmount，includeTax 时加税费与燃油。
     */
    public PriceType calcTotalPrice(FlightPriceViewModel adultPriceModel, FlightPriceViewModel childPriceModel, FlightPriceViewModel babyPriceModel,
                                    List<CtripPassengerModel> passengerList, long otherDiscount, long promoteAmount, boolean includeTax) {
        long total = 0;
        if (passengerList != null) {
            for (CtripPassengerModel passenger : passengerList) {
                FlightPriceViewModel priceModel = priceModelOf(passenger, adultPriceModel, childPriceModel, babyPriceModel);
                // For each passenger, otherDiscount is subtracted inside getUnitPrice and
                // promoteAmount is added once. A null or empty list gives 0.
                total += getUnitPrice(priceModel, isDiscountPassenger(passenger), otherDiscount, includeTax) + promoteAmount;
            }
        }
        return new PriceType(total);
    }

    /**
     * 支付页的票价明细：该类型乘机人按享受优惠与否分成两行（人数为 0 的行不出）。
     */
    public List<PayOrderAdditionalDetailInfoModel> getPayAdditionalInfo(FlightPriceViewModel priceModel, int typeIndex, List<CtripPassengerModel> passengerList,
                                                                         String prefix, long otherDiscount, long specialPrice) {
        int discountCount = 0;
        int originCount = 0;
        if (passengerList != null) {
            for (CtripPassengerModel passenger : passengerList) {
                // Here flightTicketType must equal typeIndex exactly, unlike getTypeTotal, which
                // maps unknown types to adult.
                if (passenger.passengerExtendModel.flightTicketType != typeIndex) {
                    continue;
                }
                if (isDiscountPassenger(passenger)) {
                    discountCount++;
                } else {
                    originCount++;
                }
            }
        }
        // A null prefix is treated as "".
        String name = (prefix == null ? "" : prefix) + FlightIntlUtil.getName4PayAdditionalInfo(typeIndex);
        List<PayOrderAdditionalDetailInfoModel> list = new ArrayList<>();
        if (discountCount > 0) {
            // Both rows always include tax and fuel, plus specialPrice, in the unit price.
            list.add(FlightIntlUtil.getOrderTicketPayAdditionalInfo(name, getUnitPrice(priceModel, true, otherDiscount, true) + specialPrice, discountCount));
        }
        if (originCount > 0) {
            list.add(FlightIntlUtil.getOrderTicketPayAdditionalInfo(name, getUnitPrice(priceModel, false, otherDiscount, true) + specialPrice, originCount));
        }
        return list;
    }

    /**
     * 人均先购优惠额：享受优惠的乘机人的优惠额之和除以乘机人数。
     */
    public PriceType calcAverageTicketDiscountByPsg(List<CtripPassengerModel> passengers, FlightPriceViewModel adultPriceModel, FlightPriceViewModel childPriceModel,
                                                    FlightPriceViewModel babyPriceModel) {
        if (passengers == null || passengers.isEmpty()) {
            return new PriceType();
        }
        long discount = 0;
        for (CtripPassengerModel passenger : passengers) {
            if (isDiscountPassenger(passenger)) {
                // Each discounted passenger adds the discount amount from the price model of their
                // own type.
                discount += priceModelOf(passenger, adultPriceModel, childPriceModel, babyPriceModel).extendInfo.getDiscountAmount();
            }
        }
        // Divides by all passengers, not only the discounted ones, and long division truncates.
        // For example, 100 over 3 passengers gives 33.
        return new PriceType(discount / passengers.size());
    }

    /**
     * 下单埋点用：先购产品 id、是否已选购、享受优惠的乘机人数（-1 为全部）、是否已接受追价。
     */
    public String getPreposeInfo4Log() {
        // For example, a bought package with no passenger limit and no re-quote logs
        // "...;selected=true;discountPsg=-1;qteChanged=false".
        return "packageId=" + preposePackageId + ";selected=" + usingDiscountPrice
                + ";discountPsg=" + (discountPassengerList == null ? -1 : discountPassengerList.size()) + ";qteChanged=" + qteChanged;
    }

    private boolean isDiscountPassenger(CtripPassengerModel passenger) {
        // Always false when the package is not bought. Otherwise, a null list means everyone
        // qualifies, and a non-null list is checked with contains.
        return isUsingDiscountPrice() && (discountPassengerList == null || discountPassengerList.contains(passenger));
    }

    private PriceType getTicketPrice(FlightPriceViewModel priceModel, boolean discount) {
        // After a re-quote, the price is computed from standPrice. For example, a standPrice of
        // 1200 and a discount amount of 100 give 1100 for a discounted passenger and 1200 for
        // others.
        if (qteChanged) {
            return new PriceType(priceModel.standPrice.priceValue - (discount ? priceModel.extendInfo.getDiscountAmount() : 0));
        }
        // Before any re-quote, the result is the PriceType held in extendInfo itself, not a new
        // one.
        return discount ? priceModel.extendInfo.discountPrice : priceModel.extendInfo.originPrice;
    }

    private long getUnitPrice(FlightPriceViewModel priceModel, boolean discount, long otherDiscount, boolean includeTax) {
        // otherDiscount is taken off the ticket price before fuel and tax are added. For example,
        // 1000 − 50 + 20 + 30 gives 1000.
        long price = getTicketPrice(priceModel, discount).priceValue - otherDiscount;
        if (includeTax) {
            price += priceModel.fuelChargePrice.priceValue + priceModel.taxPrice.priceValue;
        }
        return price;
    }

    private static FlightPriceViewModel priceModelOf(CtripPassengerModel passenger, FlightPriceViewModel adult, FlightPriceViewModel child, FlightPriceViewModel baby) {
        int type = passenger.passengerExtendModel.flightTicketType;
        // Type 1 maps to child, type 2 to infant, and any other value to adult.
        return type == 1 ? child : type == 2 ? baby : adult;
    }

    /**
     * X 产品代理答复的一个产品：是否选购，以及可购买的乘机人（hasLimitedPsg 时只有 validPassengerList 里的乘机人）。
     */
    public static class ProductInfo extends ViewModel {
        public String packageName = "";
        public boolean isSelected = false;
        public boolean hasLimitedPsg = false;
        public List<CtripPassengerModel> validPassengerList = new ArrayList<>();
    }
}
