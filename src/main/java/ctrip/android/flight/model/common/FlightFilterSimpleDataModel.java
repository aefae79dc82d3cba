/*
 * A filter option that defaults to id "-1", name "不限" and empty value.
 */
package ctrip.android.flight.model.common;

public class FlightFilterSimpleDataModel extends PrototypeSimpleDataModel {
    public FlightFilterSimpleDataModel() {
        dataID = "-1";
        dataName = "不限";
        dataValue = "";
    }
}
