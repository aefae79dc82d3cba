/*
 * Carries an order's payment parameters as public fields, defaulting payExpired to 30, the risk
 * flag on and real-time pay off.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 * 支付Info
 */
public class FlightOrderPaymentInfoViewModel extends ViewModel {

    public String externalNo = "";
    public int payExpired = 30;
    public String guid ="";
    public boolean isOpenPayRiskFlag = true;
    public boolean isOpenRealTimePay = false;
}
