/*
 * Describes one flight list entry as its ordered segments and sub-class offers, plus a stop city
 * and sub-transaction number, all starting empty.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.sender.inland.model.FlightSubClassViewModel;

import java.util.ArrayList;

public class FlightListItemViewModel {
	public ArrayList<FlightListSegmentViewModel> segments = new ArrayList<>();
	public ArrayList<FlightSubClassViewModel> subClassList = new ArrayList<>();
	public String stopCity = "";
	public String subTransactionNo = "";
}
