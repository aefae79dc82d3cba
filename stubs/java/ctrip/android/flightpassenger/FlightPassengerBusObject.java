// Stand-in for the flight passenger bundle on the bus (host name "flightPassenger"), a bundle of the host app that is
// not part of this module: flightPassenger/getInlandPassengerFrgtInstance gives the inland fill-in page its passenger
// section. The host application registers it at start.
package ctrip.android.flightpassenger;

import android.content.Context;

import ctrip.android.bus.BusObject;

public class FlightPassengerBusObject extends BusObject {

    public FlightPassengerBusObject() {
        super("flightPassenger");
    }

    @Override
    public Object doDataJob(Context context, String bizName, Object... param) {
        if ("flightPassenger/getInlandPassengerFrgtInstance".equalsIgnoreCase(bizName)) {
            return new InlandPassengerFragment();
        }
        return null;
    }
}
