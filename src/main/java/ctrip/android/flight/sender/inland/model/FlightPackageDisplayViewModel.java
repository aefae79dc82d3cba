/*
 * One add-on line for display: its package type, name, total amount and count. It defaults to no
 * package, an empty name, a new PriceType and a count of 0.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightPackageDisplayViewModel extends ViewModel {
    public FlightPackageTypeEnum packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE;
    public String packageName = "";
    public PriceType totalAmount = new PriceType();
    public int count = 0;
}
