/*
 * Adds a label and an EType to a city-list entry, marking it as one of two special entries.
 */
package ctrip.android.flight.model.city;

public class SpecialFunctionCityModel extends CityModelForFlightCityList {

    public enum EType {
        MORE_BIN_HISTORY, // 搜索历史更多
        MORE_BIN_HOT
    }

    public String label;
    public EType type;
}
