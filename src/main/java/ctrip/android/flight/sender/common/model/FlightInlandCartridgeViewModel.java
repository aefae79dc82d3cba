/*
 * A plain holder for one package choice, with a type that starts as FLIGHT_PACKAGE_NONE, a name, a
 * link, a selection flag and a fresh price. It does not extend ViewModel.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.business.handle.PriceType;

public class FlightInlandCartridgeViewModel
{
    public FlightPackageTypeEnum type = FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE;
    public String name = "";
    public String url = "";
    public boolean isSelected = false;
    public PriceType price = new PriceType();
}
