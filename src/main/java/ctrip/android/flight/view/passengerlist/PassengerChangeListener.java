/*
 * FlightPassengerListView.showIn calls this with the count for each type and the list size.
 */
package ctrip.android.flight.view.passengerlist;

/**
 * 已选乘机人数变化监听：乘机人列表每次重新显示后通知
 */
public interface PassengerChangeListener {

    void onPassengerCountChanged(int adultCount, int childCount, int infantCount, int totalCount);
}
