/*
 * Collects boolean tags that describe one fare policy, each false unless something sets it. Two
 * answers are derived from them: whether the fare is a package that allows several selections, and
 * whether its child and baby flags cover the passenger types chosen. isSupportTicketType reads
 * only the child and baby flags, so a choice that includes neither of them returns false.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class FlightPolicyTagViewModel extends ViewModel {

    public FlightPolicyTagViewModel() {

    }

    /**
     * 火爆返
     */
    @Deprecated
    public boolean isHot;
    /**
     * 特惠包
     */
    @Deprecated
    public boolean isHuiFeiBao = false;
    /**
     * 旅游包
     */
    public boolean isTravelPackage = false;
    @Deprecated
    public boolean isMobilePrivate = false;
    @Deprecated
    public boolean isBusinessProduct = false;
    /**
     * 限时抢
     */
    public boolean isFlashSale = false;
    /**
     * 候补
     */
    public boolean isInWaiting = false;

    /**
     * 快易办
     */
    public boolean isKweiApply = false;
    /**
     * 多种优惠包
     */
    public boolean isMultiplePackage = false;
    @Deprecated
    public boolean isLihePackage = false;
    /**
     * OTA比价
     */
    public boolean isComparePrice = false;

    /**
     * 省钱尊享
     */
    public boolean isYouth = false;

    /**
     * 航司专享
     */
    public boolean isAirlineMarket = false;
    /**
     * 专享促销
     */
    public boolean isXFltPromo = false;
    /**
     * 叠加返利
     */
    public boolean isAddRebate = false;

    public boolean isBindOnePkg = false;

    public boolean isAirlinePrivilege = false;
    /**
     * 儿童可购
     */
    public boolean isSupportChildTicket = false;
    /**
     * 婴儿可购
     */
    public boolean isSupportBabyTicket = false;

    public boolean isFreeActivity = false;


    /**
     * @return 机票套餐标签，表示可以多选
     */

    public boolean isSelectPackage() {
        // Either package tag makes the fare a package that allows several selections.
        return isMultiplePackage || isBindOnePkg;
    }

    /**
     * @param chooseChildNew
     * @param chooseBabyNew
     * @return 判断当前选择的乘机人中的类型是否都支持
     */
    public boolean isSupportTicketType(boolean chooseChildNew, boolean chooseBabyNew) {
        boolean isSupport;
        // When both types are chosen, both flags are needed; for example, child support true and
        // baby support false gives false.
        if (chooseChildNew && chooseBabyNew) {
            isSupport = isSupportChildTicket && isSupportBabyTicket;
        } else if (chooseChildNew) {
            isSupport = isSupportChildTicket;
        } else if (chooseBabyNew) {
            isSupport = isSupportBabyTicket;
        } else {
            // With neither a child nor a baby chosen, the answer is false whatever the other tags
            // say.
            isSupport = false;
        }
        return isSupport;
    }

    /**
     * 是否升舱
     */
    public boolean isUpgradeClass = false;

    /**
     * 降薪舱位 服务协议
     */
    public boolean isAgreementGRSLPromotion = false;
}
