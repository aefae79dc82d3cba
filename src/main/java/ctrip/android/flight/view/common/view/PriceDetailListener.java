package ctrip.android.flight.view.common.view;

public interface PriceDetailListener {
}
