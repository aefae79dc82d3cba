/*
 * Plain holder of one customer self-service entry; infoID starts at -1 and every text field starts
 * as an empty string.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.business.ViewModel;

public class FlightCustomerSelfViewModel extends ViewModel{
	
	public int infoID = -1;
	public String name = "";
	public String tagName = "";
	public String desc = "";
	public String menuTitle = "";
	public String infoTipsTitle = "";
}
