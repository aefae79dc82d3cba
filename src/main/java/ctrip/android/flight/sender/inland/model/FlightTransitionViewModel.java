/*
 * Holds view state for choosing a multi-segment flight: its segments, the chosen policy, a default
 * and a total policy list, the sort order, the class index and a comfort flag. Every list, the
 * selected policy and each string start as empty objects, not null, so readers can iterate over
 * them or read them without null checks.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class FlightTransitionViewModel extends ViewModel {

    public List<FlightSegmentTransitionViewModel> flightSegmentList = new ArrayList<FlightSegmentTransitionViewModel>();
    public FlightPolicyInfoViewModel selectedPolicyModel = new FlightPolicyInfoViewModel();
    public List<FlightPolicyInfoViewModel> defaultPolicyInfoList = new ArrayList<FlightPolicyInfoViewModel>();
    public List<FlightPolicyInfoViewModel> totalPolicyInfoList = new ArrayList<FlightPolicyInfoViewModel>();
    /**
     * Sorting starts at FLIGHT_TIME_UP until a caller sets another value.
     */
    public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
    public String classIndex = "";
    public boolean isComfort = false;
    // 政府采购（公务）政策，与普通政策分开展示
    public List<FlightPolicyInfoViewModel> governmentPolicyInfoList = new ArrayList<FlightPolicyInfoViewModel>();
    // 是否展示普通/公务政策的切换标题
    public boolean isShowListTitleSelector = false;
    // 公务政策的标题
    public String governmentTitle = "";

}
