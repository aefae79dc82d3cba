/*
 * Holds a departure and arrival city code pair and tells whether another pair matches it exactly.
 */
package ctrip.android.flight.model.common;

import ctrip.business.ViewModel;

public class FlightUseDefaultPsgerConditionModel extends ViewModel {
    private String departCityCode = "";
    private String arriveCityCode = "";

    public FlightUseDefaultPsgerConditionModel() {
        departCityCode = "";
        arriveCityCode = "";
    }

    public FlightUseDefaultPsgerConditionModel(String departCityCode, String arriveCityCode) {
        this.departCityCode = departCityCode;
        this.arriveCityCode = arriveCityCode;
    }

    /**
     * True only for a non-null argument whose two codes both equal this one's, compared
     * case-sensitively with String.equals.
     */
    public boolean compareCondition(FlightUseDefaultPsgerConditionModel other) {
        return other != null && departCityCode.equals(other.departCityCode) && arriveCityCode.equals(other.arriveCityCode);
    }
}
