/*
 * Bundles three title-and-description blocks for purchase notes, each created at construction; the
 * announcements model fills baggageDescModel and standingAndValidityDescModel from note types 1
 * and 2.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.business.ViewModel;

public class IntlFlightPurchaseExplainViewModel extends ViewModel {
    public BasicDescriptionViewModel baggageDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel diffAirportDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel standingAndValidityDescModel = new BasicDescriptionViewModel();
}
