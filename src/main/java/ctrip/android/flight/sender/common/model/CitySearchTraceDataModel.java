/*
 * Carries a POI id and POI type pair, both defaulting to 0.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

public class CitySearchTraceDataModel extends ViewModel {
    public long poiId = 0;
    public long poiType = 0;
}
