// Stands in for the host's ctrip.business.orm.DbManage: hands out the app's databases by type, one
// instance per type (see DB for the statements).
package ctrip.business.orm;

import java.util.EnumMap;
import java.util.Map;

public class DbManage extends DB {

    public enum DBType {
        DB_Flight("ctrip_flight.db"),
        ctripBusiness("ctrip_business.db"),
        ctripUserInfo("ctrip_userinfo.db");

        final String fileName;

        DBType(String fileName) {
            this.fileName = fileName;
        }
    }

    private static final Map<DBType, DbManage> instances = new EnumMap<DBType, DbManage>(DBType.class);

    private DbManage(DBType type) {
        super(type.name(), type.fileName);
    }

    public static synchronized DbManage getInstance(DBType type) {
        DbManage db = instances.get(type);
        if (db == null) {
            db = new DbManage(type);
            instances.put(type, db);
        }
        return db;
    }
}
