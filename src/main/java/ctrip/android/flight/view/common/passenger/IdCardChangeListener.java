/*
 * A single callback; the listener reads the chosen card from the passenger model.
 */
package ctrip.android.flight.view.common.passenger;

/**
 * 证件列表页选中一种证件后回调；选中的证件已写进乘机人的 idCardChildModel
 */
public interface IdCardChangeListener {
    void onIdCardSelected();
}
