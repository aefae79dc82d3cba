/*
 * Plain field holder with no logic; unset fields stay zero or null.
 */
package ctrip.android.flight.model.db;

public class FlightIncrementVersionTableModel
{
    public int tableType;
    public String tableName;
    public String version;
    public int serverVersion;
    public int isNeedUpdate;
}
