/*
 * Declares a travel ticket view. setup binds it to a host fragment, the page cache, a container
 * view and a view model, render draws it, and a listener hears state changes. setup's return type
 * lets render be chained onto it.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import android.view.ViewGroup;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;

public interface FlightTravelTicketViewInterface {
    public void render();
    public FlightTravelTicketViewInterface setup(FlightBaseServiceFragment fragment,
                                                 CacheBean cacheBean, ViewGroup itemView,
                                                 FlightTravelTicketViewModelInterface viewModel);
    void setStateChangeListener(FlightTravelTicketInterface.TravelTicketStateChangeListener listener);
}
