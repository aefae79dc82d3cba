package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;

/**
 * One row of a ticket-remark line: a title and its content.
 */
public class FlightInlandTicketRemarkDetailModel extends ViewModel {
    public String title = "";
    public String content = "";
}
