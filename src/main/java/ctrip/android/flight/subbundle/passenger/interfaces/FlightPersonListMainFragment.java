/*
 * Abstract fragment for the passenger list; the caller passes in the parent fragment with a data
 * source code, and a FlightPassengerOperateInterface that serves as the listener.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

import android.support.v4.app.Fragment;

import ctrip.base.component.CtripServiceFragment;

public abstract class FlightPersonListMainFragment extends CtripServiceFragment {
    /**
     * 设置上个页面的监听
     * @param frgt
     * @param dataSource
     */
    public abstract void setParentFrgt(Fragment frgt, int dataSource);

    /**
     * 设置上个页面的监听
     * @param flightPassengerCheckInterface
     */
    public abstract void setFlightPassengerOperateInterface(FlightPassengerOperateInterface flightPassengerCheckInterface);

}
