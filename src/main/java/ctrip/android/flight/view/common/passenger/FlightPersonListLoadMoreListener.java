/*
 * Requests the next page of passengers when the list asks for more, but not while the passenger
 * manager reports a read in progress. The fragment records its last current row as scroll position
 * and registers itself for the result before the request is sent.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.business.cache.SessionCache;

class FlightPersonListLoadMoreListener implements CtripBottomRefreshListView.OnLoadMoreListener
{


    FlightPersonListLoadMoreListener(FlightPersonListBaseFragment fragment)
    {
      super();
      this.fragment = fragment;
    }

    final FlightPersonListBaseFragment fragment;

    @Override
    public void onLoadMore()
    {
        CtripPassengerManager.DownloaderStateEnum state = CtripPassengerManager.getInstance().getLoadingState(CtripPassengerManager.OperateStateEnum.Read, null);
        if(CtripPassengerManager.DownloaderStateEnum.isLoading != state)
        {
            Integer cachedPageIndex = (Integer)SessionCache.getInstance().get(SessionCache.SessionCacheEnum.passengerListPageIndex);
            // With no cached index page 0 is requested; a cached index of 2 requests page 3.
            int page = 0;
            if(cachedPageIndex != null)
                page = cachedPageIndex.intValue() + 1;
            fragment.scrollPosition = fragment.allPassengers.size() - 1;
            // The state is set to isLoading only around the registration call, then restored to
            // the value read above.
            CtripPassengerManager.getInstance().getLoadingState(CtripPassengerManager.OperateStateEnum.Update, CtripPassengerManager.DownloaderStateEnum.isLoading);
            CtripPassengerManager.getInstance().registGetPersonData(fragment);
            CtripPassengerManager.getInstance().getLoadingState(CtripPassengerManager.OperateStateEnum.Update, state);
            CtripPassengerManager.getInstance().sendGetPassengerList(Integer.valueOf(page));
        }
    }
}
