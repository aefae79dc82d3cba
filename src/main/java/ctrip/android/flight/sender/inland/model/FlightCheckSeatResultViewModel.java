/*
 * Tracks a repeated seat check: the query count, a token, whether a result came back, and the
 * available seat, change-seat and bundled hotel room counts.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class FlightCheckSeatResultViewModel extends ViewModel {

    public final static int QUERY_TIME_INTERVAL = 3000;

    public final static int MAX_QUERY_COUNT = 3;
    public int queryCount;
    public String availTokenNo;
    public boolean hasCheckSeatResult;
    public int availSeatCount;
    public int availChangeSeatCount;
    public int availableBindedHotelRoomCount;


    /**
     * Every field starts at zero, false or empty, so no result is present yet.
     */
    public FlightCheckSeatResultViewModel() {
        queryCount = 0;
        availTokenNo = "";
        hasCheckSeatResult = false;
        availSeatCount = 0;
        availChangeSeatCount=0;
        availableBindedHotelRoomCount=0;

    }

}
