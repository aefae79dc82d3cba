package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * One line of a ticket-remark block: a table, plain/point/numbered text or a timeline, made of
 * detail rows; an expandable line opens and closes on a tap.
 */
public class FlightInlandTicketRemarkLineModel extends ViewModel {
    public String title = "";
    public String desc = "";
    public boolean isTable = false;
    public boolean isPlainText = false;
    public boolean isPointText = false;
    public boolean isNumberText = false;
    public boolean isTimeline = false;
    public boolean isExpandable = false;
    public boolean isExpanded = false;
    public ArrayList<FlightInlandTicketRemarkDetailModel> noteList = new ArrayList<>();
}
