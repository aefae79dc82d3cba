/*
 * FlightPassengerListView fires this after a row tap, after the card request.
 */
package ctrip.android.flight.view.passengerlist;

/**
 * 点了乘机人列表里的一行
 */
public interface OnItemViewClicked {

    void onItemViewClicked();
}
