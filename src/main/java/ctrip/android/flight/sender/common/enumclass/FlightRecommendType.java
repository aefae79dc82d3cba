/*
 * Recommendation kinds, each with a numeric code and a fixed description. Null carries code 0 and
 * an empty description.
 */
package ctrip.android.flight.sender.common.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightRecommendType implements IEnum {
    Null(0, ""),
    NearDepartCity(1, "临近城市出发推荐"),
    NearArriveCity(2, "临近城市到达推荐"),
    NearDateOther(3, "临近日期其他日期"),
    NearDateAlternate(4, "临近日期候补申请"),
    Itinerary(5, "中转推荐");

    private int value = 0;
    private String description = "";

    FlightRecommendType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * setValue changes the shared constant for every user, while description has no setter and
     * keeps its declared text.
     */
    public void setValue(int v) {
        this.value = v;
    }

    public String getDescription() {
        return this.description;
    }
}
