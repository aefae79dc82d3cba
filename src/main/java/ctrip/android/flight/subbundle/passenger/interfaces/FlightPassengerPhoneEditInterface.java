/*
 * Controls the passenger phone editing layer: popPhoneAnim animates it in or out, and
 * OperationCallback reports a cancel or a confirm that carries the edited passenger.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

public interface FlightPassengerPhoneEditInterface {

    public static final String TAG = "FlightPassengerPhoneEditInterface";

    //控制弹出收回浮层时动画
    public void popPhoneAnim(boolean isPop);

    public interface OperationCallback {

        public void onPhoneEditCancel();

        public void onPhoneEditOk(CtripPassengerModel passenger);
    }
}
