package ctrip.android.flight.viewmodel;

public class DispatchAddressModel {
}
