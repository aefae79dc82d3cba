/*
 * Holds a flight choice for the detail screen: outbound and return segment lists, the segment
 * details, the chosen outbound and return policies, and a sort order. The segment accessors return
 * the first or last item of a list. When that list is empty, they return a new empty model
 * instead, so callers need no size checks.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class FlightDetailViewModel extends ViewModel {

    public List<FlightSegmentOrderViewModel> flightSegmentListForGo;// 去程航班信息列表
    public List<FlightSegmentOrderViewModel> flightSegmentListForReturn;// 回程航班信息列表
    public ArrayList<FlightInlandSegmentInforModel> segmentList;//所有的segment信息列表，用于弹窗
    public List<FlightSegmentDetailViewModel> flightSegmentList;//航班段详情列表，用于信息条
    public FlightPolicyInfoViewModel selectedGoPolicyModel;//选中的去程Policy
    public FlightPolicyInfoViewModel selectedReturnPolicyModel;//选中的回程Policy
    public FlightSortTypeEnum flightSortType;//排序方式

    /**
     * True when either selected policy is a government policy; a null policy counts as not
     * government.
     */
    public boolean isGovernmentPolicy(){
        boolean isGovernment = false;
        if (selectedGoPolicyModel != null) {
            isGovernment |= selectedGoPolicyModel.isGovernmentPolicy;
        }
        if (selectedReturnPolicyModel != null) {
            isGovernment |= selectedReturnPolicyModel.isGovernmentPolicy;
        }
        return isGovernment;
    }

    public FlightSegmentOrderViewModel getGoFirstSegment() {
        return flightSegmentListForGo.size() > 0 ? flightSegmentListForGo.get(0) : new FlightSegmentOrderViewModel();
    }

    public FlightSegmentOrderViewModel getGoLastSegment() {
        return flightSegmentListForGo.size() > 0 ? flightSegmentListForGo.get(flightSegmentListForGo.size() - 1) : new FlightSegmentOrderViewModel();

    }

    public FlightSegmentOrderViewModel getReturnFirstSegment() {
        return flightSegmentListForReturn.size() > 0 ? flightSegmentListForReturn.get(0) : new FlightSegmentOrderViewModel();
    }


    public FlightSegmentOrderViewModel getReturnLastSegment() {
        return flightSegmentListForReturn.size() > 0 ? flightSegmentListForReturn.get(flightSegmentListForReturn.size() - 1) : new FlightSegmentOrderViewModel();
    }

    /**
     * Prefers the last return segment, then the last outbound segment, then a new empty model. For
     * example, a one-way trip with two outbound segments gives the second of them.
     */
    public FlightSegmentOrderViewModel getLastSegment() {
        return flightSegmentListForReturn.size() > 0 ? flightSegmentListForReturn.get(flightSegmentListForReturn.size() - 1) : (flightSegmentListForGo.size() > 0 ? flightSegmentListForGo.get(flightSegmentListForGo.size() - 1) : new FlightSegmentOrderViewModel());
    }


    /**
     * The one-way trip's (first) segment of flightSegmentList; a new blank one when the list is
     * empty.
     */
    public FlightSegmentDetailViewModel getOWSegment() {
        return flightSegmentList.size() > 0 ? flightSegmentList.get(0) : new FlightSegmentDetailViewModel();
    }

    /**
     * The round trip's first (outbound) segment of flightSegmentList; a new blank one when the
     * list is empty.
     */
    public FlightSegmentDetailViewModel getRTFirstSegment() {
        return flightSegmentList.size() > 0 ? flightSegmentList.get(0) : new FlightSegmentDetailViewModel();
    }

    /**
     * The policies start as new objects rather than null, and the sort order defaults to
     * FLIGHT_TIME_UP.
     */
    public FlightDetailViewModel(){
        flightSegmentListForGo = new ArrayList<>();
        flightSegmentListForReturn = new ArrayList<>();
        segmentList = new ArrayList<>();
        flightSegmentList = new ArrayList<>();
        selectedGoPolicyModel = new FlightPolicyInfoViewModel();
        selectedReturnPolicyModel = new FlightPolicyInfoViewModel();
        flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
    }



}
