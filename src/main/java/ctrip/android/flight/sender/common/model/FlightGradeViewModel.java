/*
 * Holds one flight's cabin-grade data as plain public fields, with empty-string defaults and a
 * class grade of YS until a caller assigns values.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.ViewModel;

public class FlightGradeViewModel extends ViewModel {
    public String flightNo = "";
    public String classGrade4Display = "";
    public String displayClass4Display = "";
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.YS;
    public String subClass = "";
}
