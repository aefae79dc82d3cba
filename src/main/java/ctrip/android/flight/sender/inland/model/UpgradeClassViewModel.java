/*
 * Holds the upgrade offer for a booking plus the most and the chosen number of passengers who can
 * take it. The four getters read straight from the wrapped promotion model, so they reflect
 * whatever that model holds when called.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 升舱信息（升舱优惠及所选升舱的人数）
 */
public class UpgradeClassViewModel extends ViewModel {
    // 升舱优惠
    public FlightInlandPromotionViewModel upgradeClassPromotionViewModel = new FlightInlandPromotionViewModel();
    // 最多可升舱的人数
    public int saleMaxCount = 0;
    // 已选升舱人数
    public int upgradeClassCount = 0;
    // 升舱扩展信息（提交时回传）
    public String extendInfor = "";

    // 每人升舱价格
    public PriceType getUpgradeClassPrice() {
        // Returns the promotion's own price object, so changes made through it alter the
        // promotion.
        return upgradeClassPromotionViewModel.promotionPrice;
    }

    // 升舱说明
    public String getUpgradeClassNote() {
        return upgradeClassPromotionViewModel.promotionDescription;
    }

    // 升舱条款名称
    public String getUpgradeClassClauseNote() {
        return upgradeClassPromotionViewModel.promotionClauseName;
    }

    // 升舱说明浮层的key
    public String getUpgradeClassDescriptionKey() {
        return upgradeClassPromotionViewModel.promotionDescKey;
    }
}
