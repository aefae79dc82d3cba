/*
 * Holds payment details for an order. The repay type starts as ALREADY_PAY, the amount as a new
 * PriceType, the time as 0 and the risk flag as true.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.enumclass.FlightRepayTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightDetailPaymentViewModel
        extends ViewModel
{
    public FlightRepayTypeEnum flightDetailPayType = FlightRepayTypeEnum.ALREADY_PAY;

    public String externalNo = "";
    public String billNo = "";
    public PriceType payAmount = new PriceType();
    public long repayTime = 0L;
    public String checkNo = "";
    public String guid;
    public boolean isOpenPayRiskFlag = true;


    /**
     * guid is set here rather than where it is declared, so after construction it is an empty
     * string, not null.
     */
    public FlightDetailPaymentViewModel() {
        this.guid = "";
    }
}
