/*
 * Plain data holder for a backup policy on the international fill-in page. It keeps flags for
 * whether the policy is recommended, fetched or sold out, its product and policy IDs, the price
 * threshold, eight tip texts and the old and new totals. Every field starts as false, empty or 0,
 * and the class has no logic of its own.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.business.ViewModel;

/**
 * 国际填写页的备选政策：预订查询推荐的备选产品/政策，是否已取到或售完，变价提示的阈值和提示语（%1$s为价格），新旧总价
 */
public class FlightIntlBackupPolicyInfoModel extends ViewModel {
    public boolean isRecommendBackupPolicy = false;
    public boolean isGotBackupPolicy = false;
    public boolean isBackupPolicySoldOut = false;
    public String productID = "";
    public String policyID = "";
    // 变价提示的阈值（分）
    public long priceTag = 0;
    public String adultUpLessTagTips = "";
    public String adultDownLessTagTips = "";
    public String allUpLessTagTips = "";
    public String allDownLessTagTips = "";
    public String adultUpMoreTagTips = "";
    public String adultDownMoreTagTips = "";
    public String allUpMoreTagTips = "";
    public String allDownMoreTagTips = "";
    public long oldPrice = 0;
    public long newPrice = 0;
}
