/*
 * Deletes one followed air-line task for the current user. It runs two named statements on the
 * passed database, the main record first and then its details, both with the same taskId and
 * userId map.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.HashMap;
import java.util.Map;

final class AttentionAirLineDeleteTransaction implements DB.IDoInTx {
    final int taskId;

    AttentionAirLineDeleteTransaction(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        Map<String, Object> mapSql = new HashMap<>();
        // taskId is boxed so the map holds an Integer. userId is read from the business cache when
        // doInTx runs, not when the object is built.
        mapSql.put("taskId", Integer.valueOf(this.taskId));
        mapSql.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "deleteAttentionAirLineByTaskID", mapSql);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "deleteAttentionAirLineDetailByTaskID", mapSql);
    }
}
