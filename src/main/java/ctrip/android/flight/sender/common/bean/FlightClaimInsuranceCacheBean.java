/*
 * Plain data holder for the claim flow. Its text fields start as "", the price starts at 0 and the
 * applicant flag starts false.
 */
package ctrip.android.flight.sender.common.bean;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 * 航意险理赔model
 *
 */
public class FlightClaimInsuranceCacheBean extends FlightCacheBean {

    public String claimMaterialSubmitMsg = "";
    public String riskSubmitID = "";    // 材料提交返回
    public String claimTips = "";
    public String claimRefuseTips = "";
    public String proxySampleUrl = "";
    public int claimPrice = 0;
    public boolean hasApplicant = false;
    /**
     * orderId and uploadToken have no initializer, so they start as 0 and null rather than "".
     */
    public long orderId;
    public String uploadToken;

    public FlightClaimInsuranceCacheBean() {

    }
}
