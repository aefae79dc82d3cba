package ctrip.android.flight.view.common.passenger;

public class FlightPassengerUtil {
}
