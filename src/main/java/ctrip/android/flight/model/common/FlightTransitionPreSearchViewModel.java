package ctrip.android.flight.model.common;

import ctrip.business.ViewModel;

/**
 * 国内中页的预请求状态，由订单子包（flightOrder/getInLandMiddlePagePreSearchViewModel）给出
 */
public class FlightTransitionPreSearchViewModel extends ViewModel {
}
