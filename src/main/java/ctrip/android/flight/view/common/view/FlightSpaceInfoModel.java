package ctrip.android.flight.view.common.view;

/**
 * The selected space (class) on an order page and its two taps: the change/refund rules and the
 * space's own info.
 */
public interface FlightSpaceInfoModel {

    void onModifyAndRefClick();

    void onInfoClick();
}
