package ctrip.android.flight.sender.board.bean;

import ctrip.android.flight.bean.common.FlightCacheBean;

public class FlightBoardCacheBean extends FlightCacheBean {
}
