/*
 * A plain holder for the texts and links of one car product, each starting as an empty string.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

public class FlightCarProductViewModel
        extends ViewModel
{
    public String title = "";
    public String subTitle = "";
    public String imrUrl = "";
    public String hrefUrl = "";

    public String showPrice = "";
}
