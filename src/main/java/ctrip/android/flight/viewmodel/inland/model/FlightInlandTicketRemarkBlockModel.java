package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;

/**
 * 票面说明浮层区块中的一条说明
 */
public class FlightInlandTicketRemarkBlockModel extends ViewModel {
    public String title = "";
    public String content = "";
    public String iconUrl = "";
}
