/*
 * A plain holder for an order's seat selection state: whether seats can be chosen, reasons when
 * they cannot, where the booking came from, and which passengers have or lack seats.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.enumclass.SeatBookSourceEnum;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightOrderDetailSeatInfoViewModel
        extends ViewModel
{
    public boolean canChooseSeat = false;

    public String noChooseSeatSummary = "";
    public String noChooseSeatDetail = "";
    public SeatBookSourceEnum bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_OTHER;
    public ArrayList<FlightSeatBookedInformationViewModel> bookedSeatPassengerList = new ArrayList();
    public ArrayList<String> unBookedSeatPassengerList = new ArrayList();
}
