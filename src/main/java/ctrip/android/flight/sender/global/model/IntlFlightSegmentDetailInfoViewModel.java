/*
 * Groups the list of segment view models with one announcements view model for a flight detail
 * screen.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class IntlFlightSegmentDetailInfoViewModel extends ViewModel {
    public ArrayList<IntlFlightSegmentViewModel> intFlightInforItemList = new ArrayList<>();
    public IntlFlightAnnouncementsViewModel flightAnnouncementsModel = new IntlFlightAnnouncementsViewModel();
}
