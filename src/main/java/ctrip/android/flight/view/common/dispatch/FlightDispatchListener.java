package ctrip.android.flight.view.common.dispatch;

public interface FlightDispatchListener {
}
