/*
 * Plain holder for one static data item: its key, content and data type.
 */
package ctrip.android.flight.model.common.dbtable;

public class FlightStaticDataTableModel {

    public String itemKey;
    public String itemContent;
    public int itemDataType;
}
