package ctrip.android.flight.view.model;

import ctrip.business.ViewModel;

/**
 * One line of the confirm page's price detail: name, price text, quantity text ("x1份") and line
 * type (2 = additional product).
 */
public class FlightOrderDetailModel extends ViewModel {
    public String name = "";
    public String price = "";
    public String quantity = "";
    public int type = 0;
}
