package ctrip.android.flight.sender.inland.model;

public class HotelBindedInfoViewModel {
}
