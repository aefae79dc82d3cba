/*
 * One title, content and detail entry for the comfort sections; the comfort part models and
 * FlightComfortInfoViewModel fill lists of it.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class FlightComfortDetailInfoViewModel extends ViewModel {
    public String title;
    public String content;
    public String detail;

    public FlightComfortDetailInfoViewModel() {
        this.title = "";
        this.content = "";
        this.detail = "";//备注信息
    }
}
