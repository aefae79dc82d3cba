// Stand-in for the flight X-product bundle on the bus (host name "flightXProduct"), a bundle of the host app that is
// not part of this module: flightXProduct/getInlandOrderPageXProxy gives the inland fill-in page its add-on section
// (the order's packages, such as the flight accident insurance, each with a switch), and
// flightXProduct/getInlandOrderDataConnector puts the packages switched on into the order-create request. Other
// jobs of the bundle answer null here. The host application registers it at start.
package ctrip.android.flightxproduct;

import android.content.Context;

import ctrip.android.bus.BusObject;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;

public class FlightXProductBusObject extends BusObject {

    public FlightXProductBusObject() {
        super("flightXProduct");
    }

    @Override
    public Object doDataJob(Context context, String bizName, Object... param) {
        if ("flightXProduct/getInlandOrderPageXProxy".equalsIgnoreCase(bizName)) {
            return new InlandOrderXProxy();
        }
        if ("flightXProduct/getInlandOrderDataConnector".equalsIgnoreCase(bizName)
                && param != null && param.length > 0 && param[0] instanceof FlightDetailBaseCacheBean) {
            return new InlandOrderDataConnector((FlightDetailBaseCacheBean) param[0]);
        }
        return null;
    }
}
