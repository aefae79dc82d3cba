package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 *
 * 航段信息
 *
 */
public class FlightPackageSegmentInforModel extends ViewModel{
    /**
     * 航段顺序
     */
    public int segmentNo = 0;
    /**
     * 航段数量
     */
    public int count = 0;
}
