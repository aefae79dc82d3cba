/*
 * Holds one comfort detail row's title, content and detail text, and each defaults to an empty
 * string.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.ViewModel;

/**
 * Description : 舒适度详情条目展示所需的数据.
 */
public class FlightComfortDetailInfoViewModel extends ViewModel {

    public String title = "";
    public String content = "";
    public String detail = "";
}
