/*
 * A filter option whose defaults form the "不限" entry, with ID "-1" and an empty value.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.model.common.PrototypeSimpleDataModel;

public class FlightFilterSimpleDataModel extends PrototypeSimpleDataModel {
    public FlightFilterSimpleDataModel() {
        super();
        dataID = "-1";
        dataName = "不限";
        dataValue = "";
    }
}
