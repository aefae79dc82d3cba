// Stands in for the host's ctrip.business.database.DatabaseHandler: a bundle's handler of its own
// database file, which the host asks at start to create/upgrade it and on "clear cache" to empty it.
package ctrip.business.database;

import android.content.Context;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

public class DatabaseHandler {
    protected DbManage.DBType dbType;
    protected String dbFileName;

    public DatabaseHandler(DbManage.DBType dbType, String dbFileName) {
        this.dbType = dbType;
        this.dbFileName = dbFileName;
    }

    public boolean upgradeDatabase(Context context) {
        return true;
    }

    public boolean cleanDatabaseCache(Context context) {
        return true;
    }

    /** The host's user-info database. */
    public static DB getUserInfoDB(Context context) {
        return DbManage.getInstance(DbManage.DBType.ctripUserInfo);
    }
}
