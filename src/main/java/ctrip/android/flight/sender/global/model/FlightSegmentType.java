package ctrip.android.flight.sender.global.model;

/**
 * ordinal() follows this declaration order; reordering the constants changes it.
 */
public enum FlightSegmentType {

	TRAIN, //火车
	FLIGHT, BUS, RIVERFLIGHT
}
