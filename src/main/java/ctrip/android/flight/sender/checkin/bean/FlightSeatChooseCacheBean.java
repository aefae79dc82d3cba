/*
 * Holds the state of a seat-choosing step as a cache bean: the seat columns, the selected seat
 * sequence, the original seat list, the passengers to submit, and result codes with a message.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.business.flight.model.FlightOriginalSeatInformationModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatColumnViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatInfoViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatSequenceViewModel;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;

 public class FlightSeatChooseCacheBean extends FlightCacheBean
{
    public int result;
    public ArrayList<FlightSeatColumnViewModel> seatColumnList;
    public FlightSeatSequenceViewModel selectedFlightSeatSequenceViewModel;
    public int submitResult;
    public int operateType;
    public ArrayList<FlightOriginalSeatInformationModel> originalSeatList;
    public ArrayList<FlightSeatInfoViewModel> submitBookPassangerList;
    public String resultMsg;
    
    /**
     * Every list and the selected sequence start as empty objects rather than null, so code can
     * iterate or read them without null checks; result starts at 0, while submitResult and
     * operateType both start at 1.
     */
    public FlightSeatChooseCacheBean() {
        this.result = 0;
        this.seatColumnList = new ArrayList<FlightSeatColumnViewModel>();
        this.selectedFlightSeatSequenceViewModel = new FlightSeatSequenceViewModel();
        this.submitResult = 1;
        this.operateType = 1;
        this.originalSeatList = new ArrayList<FlightOriginalSeatInformationModel>();
        this.submitBookPassangerList = new ArrayList<FlightSeatInfoViewModel>();
        this.resultMsg = "";
    }
}
