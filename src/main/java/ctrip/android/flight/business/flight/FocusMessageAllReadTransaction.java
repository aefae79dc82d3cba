/*
 * Marks every stored focus message as read in the user-info database with one statement.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.HashMap;
import java.util.Map;

final class FocusMessageAllReadTransaction implements DB.IDoInTx {
    FocusMessageAllReadTransaction() {
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        Map<String, Object> mapSql = new HashMap<>();
        // The map carries only isRead, so the statement receives no user or flight key to narrow
        // it.
        mapSql.put("isRead", 1);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "focusMessageListUpdateAlltoRead", mapSql);
    }
}
