/*
 * Describes one ticket type for a given passenger type, with its availability, the passenger types
 * allowed to buy it, and a tip shown when it is unavailable.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.ViewModel;

public class FlightTicketTypeViewModel extends ViewModel {

    public BasicPassengerTypeEnum type = BasicPassengerTypeEnum.NULL;

    public boolean isAvailable;

    public boolean isAdultCanBuy;

    public boolean isChildCanBuy;

    public boolean isBabyCanBuy;

    /**
     * 不可用提示文案
     */
    public String unAvailableTip;

    public FlightTicketTypeViewModel(BasicPassengerTypeEnum type) {
        this.type = type;
    }

    public boolean isSupportTicket(int passengerType) {
        // Passenger type 1 reads the child flag; every other value, including adult codes, reads
        // the baby flag.
        return (passengerType == 1) ? isChildCanBuy : isBabyCanBuy;
    }

}
