/*
 * Customer-service button handler that logs "c_customer_service" and opens the customer-service
 * URL in the H5 container of the fragment's activity.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightReturnTicketCustomerServiceClickListener implements View.OnClickListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketCustomerServiceClickListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_customer_service");
        // The URL is fetched from FlightH5UrlUtil on every click.
        CtripH5Manager.goToH5Container(this.fragment.getActivity(), FlightH5UrlUtil.getCustomerServiceUrl(), "");
    }
}
