/*
 * Holds the attmap number and spermk text, zero and empty by default.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

//商品信息
public class FlightIntlProductViewModel extends ViewModel {
    public int attmap = 0;
    public String spermk = "";


}
