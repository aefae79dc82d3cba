// Stand-in for the flight dispatch bundle on the bus (host name "flightDispatch"), a bundle of the host app that is not
// part of this module: flightDispatch/getInlandDispatchInstance gives the inland fill-in page its delivery section
// (how the reimbursement voucher is sent, the address it goes to and the invoice title), built from the page's
// arguments bundle. The host application registers it at start.
package ctrip.android.flightdispatch;

import android.content.Context;
import android.os.Bundle;

import ctrip.android.bus.BusObject;

public class FlightDispatchBusObject extends BusObject {

    public FlightDispatchBusObject() {
        super("flightDispatch");
    }

    @Override
    public Object doDataJob(Context context, String bizName, Object... param) {
        if ("flightDispatch/getInlandDispatchInstance".equalsIgnoreCase(bizName)
                && param != null && param.length > 0 && param[0] instanceof Bundle) {
            InlandDispatchFragment fragment = new InlandDispatchFragment();
            fragment.setArguments((Bundle) param[0]);
            return fragment;
        }
        return null;
    }
}
