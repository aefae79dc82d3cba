package ctrip.android.flight.model.intl;

public enum FlightSegmentType {
	/**
	 * There are no numeric codes here, and ordinals start with TRAIN at 0.
	 */
	TRAIN,//火车
	FLIGHT,//航班
	BUS,//巴士
	RIVERFLIGHT//水路飞机
}
