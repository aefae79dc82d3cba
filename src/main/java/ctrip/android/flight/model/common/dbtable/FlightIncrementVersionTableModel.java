/*
 * Plain holder for one table's update record: its flag, name, versions and type.
 */
package ctrip.android.flight.model.common.dbtable;

public class FlightIncrementVersionTableModel {

	public int isNeedUpdate;
    public String tableName;
    public int serverVersion;
    public int tableType;
    public String version;
}
