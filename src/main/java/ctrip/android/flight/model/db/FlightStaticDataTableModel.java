/*
 * Key, numeric type and content record; the constructor makes both strings empty so a fresh
 * instance never prints null, and toString lists all three fields.
 */
package ctrip.android.flight.model.db;

public class FlightStaticDataTableModel
{
    public String itemKey;
    public int itemDataType;
    public String itemContent;

    public FlightStaticDataTableModel()
    {
        itemKey = "";
        itemContent = "";
    }

    @Override
    public String toString()
    {
        return "FlightStaticDataTableModel{" +
                "itemKey='" + itemKey + '\'' +
                ", itemDataType=" + itemDataType +
                ", itemContent='" + itemContent + '\'' +
                '}';
    }
}
