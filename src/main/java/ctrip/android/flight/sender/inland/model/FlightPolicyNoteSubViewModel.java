/*
 * Carries one note sub-entry: a second-level title, two integer flags, a description and its list
 * of extended title/content items.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 子功能信息
 */
public class FlightPolicyNoteSubViewModel extends ViewModel {
    public String noteSecondTitle = "";
    public int noteFlag = 0;
    public int secondTitleType = 0;
    public String desc = "";

    /**
     * Starts as an empty list, never null, so callers can add to it or iterate it without a null
     * check.
     */
    public ArrayList<FlightPolicyNoteExtendViewModel> extendInforList = new ArrayList<FlightPolicyNoteExtendViewModel>();
}
