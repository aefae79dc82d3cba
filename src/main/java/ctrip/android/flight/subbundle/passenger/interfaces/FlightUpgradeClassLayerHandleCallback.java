/*
 * One-method callback that fires when the confirm button on the upgrade-class layer is clicked.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

/**
 * 升舱浮层回调
 * 
 */
public interface FlightUpgradeClassLayerHandleCallback {
    public void onConfirmBtnClick();
}
