/*
 * Describes one sub-class fare option: index, product ID, prompt, class grade and its display
 * text, sub-class code, price, discount text and count. Each field starts as a non-null object, an
 * empty string or zero.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightSubClassViewModel extends ViewModel {

    public FlightSubClassViewModel() {

    }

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
