/*
 * Abstract base for the flight passenger list page: a service fragment that subclasses must let
 * callers bind to a parent fragment with an int id and to a passenger-operation callback.
 */
package ctrip.android.flight.view.common.passenger;

import android.support.v4.app.Fragment;

import ctrip.base.component.CtripServiceFragment;

/**
 * 机票乘机人列表页的抽象基类
 */

public abstract class FlightPersonListMainFragment extends CtripServiceFragment {

    /**
     * 绑定父fragment及请求码
     */
    public abstract void setParentFrgt(Fragment parentFragment, int orderid);

    public abstract void setFlightPassengerOperateInterface(FlightPassengerOperateInterface flightPassengerOperateInterface);
}
