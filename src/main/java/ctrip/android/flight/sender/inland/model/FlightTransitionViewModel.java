package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields start non-null and the lists start empty; the sort order defaults to FLIGHT_TIME_UP.
 */
public class FlightTransitionViewModel extends ViewModel {

    /**
     * Senders read element 0 as the first segment for its flight number and arrival time.
     */
    public List<FlightSegmentTransitionViewModel> flightSegmentList = new ArrayList<FlightSegmentTransitionViewModel>();
    public FlightPolicyInfoViewModel selectedPolicyModel = new FlightPolicyInfoViewModel();
    public List<FlightPolicyInfoViewModel> defaultPolicyInfoList = new ArrayList<FlightPolicyInfoViewModel>();
    public List<FlightPolicyInfoViewModel> totalPolicyInfoList = new ArrayList<FlightPolicyInfoViewModel>();
    public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
    public String classIndex = "";
    public boolean isComfort = false;

}
