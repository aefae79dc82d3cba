/*
 * One note in an area of the ticket remark popup: its title, content, icon and its lines. noteList
 * starts empty rather than null.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 票面说明浮层区块中的一条说明
 */
public class FlightInlandTicketRemarkBlockModel extends ViewModel {
    public String title = "";
    public String content = "";
    public String iconUrl = "";
    public ArrayList<FlightInlandTicketRemarkLineModel> noteList = new ArrayList<>();
}
