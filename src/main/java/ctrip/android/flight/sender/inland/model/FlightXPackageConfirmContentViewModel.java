/*
 * Carries one confirmation content row as three strings: a description, an amount and a tag.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class FlightXPackageConfirmContentViewModel extends ViewModel {
    public String desc;//描述
    public String price;//金额
    public String tag;//标签
}
