package ctrip.android.flight.sender.board.model;

import ctrip.business.ViewModel;

public class AttentionFlightViewModel extends ViewModel {
}
