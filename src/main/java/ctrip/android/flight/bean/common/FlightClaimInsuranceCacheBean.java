/*
 * Carries insurance-claim state as public fields of a FlightCacheBean; most strings start empty,
 * uploadToken starts null, and claimPrice and hasApplicant start at zero and false.
 */
package ctrip.android.flight.bean.common;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

public class FlightClaimInsuranceCacheBean extends FlightCacheBean {
    public String claimMaterialSubmitMsg = "";
    public String riskSubmitID = "";
    public String uploadToken;
    public long orderId;
    public String claimTips = "";
    public String claimRefuseTips = "";
    public String proxySampleUrl = "";
    public int claimPrice = 0;
    public boolean hasApplicant = false;
}
