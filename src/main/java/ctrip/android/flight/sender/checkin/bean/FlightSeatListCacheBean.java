/*
 * Keeps the list of seat sequences and the one currently selected as a cache bean.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.sender.checkin.model.FlightSeatSequenceViewModel;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;

 public class FlightSeatListCacheBean extends FlightCacheBean
{
    public ArrayList<FlightSeatSequenceViewModel> seatSequenceInfoList;
    public FlightSeatSequenceViewModel selectedFlightSeatSequenceViewModel;
    
    /**
     * Both fields start as empty objects, never null.
     */
    public FlightSeatListCacheBean() {
        this.seatSequenceInfoList = new ArrayList<FlightSeatSequenceViewModel>();
        this.selectedFlightSeatSequenceViewModel = new FlightSeatSequenceViewModel();
    }
    
    /**
     * Only delegates to the superclass, so saving behaves exactly as it does in FlightCacheBean.
     */
    @Override
    public void saveViewData(final String tag, final FlightCacheBean bean) {
        super.saveViewData(tag, bean);
    }
}
