/*
 * Carries the price-change tip and the total order price after switching to a backup policy; the
 * price starts as a new PriceType.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 国际填写页换成推荐的备选政策后的变价结果：变价提示语、备选政策的订单总价
 */
public class FlightIntlBackupPolicyChangeViewModel extends ViewModel {
    public String backupPolicyTips = "";
    public PriceType backupPolicyTotalPrice = new PriceType();
}
