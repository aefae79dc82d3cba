/*
 * Describes one cabin sub-class offer: index, product id, grade and its display text, sub-class
 * code, price, discount text, a count and promotion flags.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.sender.inland.model.FlightListPromptViewModel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightSubClassViewModel extends ViewModel {
	public int indexNo = 0;
	public String productId = "";
	public FlightListPromptViewModel promption = new FlightListPromptViewModel();
	public int classGrade = 0;
	public String classGradeForDisplay = "";
	public String subClass = "";
	public PriceType prices = new PriceType();
	public String discount = "";
	public int count = 0;
}
