/*
 * Lists the read-only accessors a transition view model offers for its selected fare policy and
 * its segments; the segment type comes from sender.inland.model, not from the model.inland type
 * used by the mask layer interface.
 */
package ctrip.android.flight.subbundle.interfaces;

import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.business.handle.PriceType;

import java.util.List;

public interface FlightTransitionViewModelInterface {
    String getSelectedPolicyExtendString();

    String getSelectedPolicyProductId();

    boolean isAddRebate();

    boolean isXFitPromo();

    String getSelectedPolicySubClass();

    PriceType getSelectedPolicyTicketPrice();

    String getSelectedPolicyRecommendString();

    List<FlightSegmentBaseViewModel> getSegmentList();

}
