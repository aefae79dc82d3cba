/*
 * Holds a remark title plus separate change, refund and endorsement remark models for adult, child
 * and baby passengers, each created up front.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class FlightPolicyRemarkViewModel extends ViewModel {

    public String remarkTitle = "";

    public FlightRemarkViewModel adultRemarkModel = new FlightRemarkViewModel();

    public FlightRemarkViewModel childRemarkModel = new FlightRemarkViewModel();

    public FlightRemarkViewModel babyRemarkModel = new FlightRemarkViewModel();

}
