package ctrip.android.flight.view.inland;

/**
 * Subclass of FlightListActivity that adds no members and inherits all behavior.
 */
public class FlightListActivityForOpenJawFirst extends FlightListActivity {
}
