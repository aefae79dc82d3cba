package ctrip.android.flight.sender.board.model;

import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;

import ctrip.business.ViewModel;

/**
 * Groups the display data for a flight's take-off and landing, with a flag for whether to show
 * them at all.
 */
public class TakeOffAndLandingStateViewModel extends ViewModel {
    /**
     * 是否显示起飞、和到达信息
     */
    public boolean isNeedDisplay = false;
    /**
     * 起飞跨越几天
     */
    public String takeOffFlightCrossDate4Display = "";
    /**
     * 到达跨越几天
     */
    public String arrivelFlightCrossDate4Display = "";
    /**
     * 出发时间字符串
     */
    public String departDateTime = "";
    /**
     * 到达时间字符串
     */
    public String arriveDateTime = "";
    /**
     * Both description blocks are created with the object, so they are non-null unless a caller
     * replaces them.
     */
    public BasicDescriptionViewModel takeOffTimeDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel landingTimeDescModel = new BasicDescriptionViewModel();
}
