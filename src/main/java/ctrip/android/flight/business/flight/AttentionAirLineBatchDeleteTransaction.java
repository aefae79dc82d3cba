/*
 * Deletes a batch of followed air-line tasks for the current user. doInTx joins the held task ids
 * into one comma-separated string, then runs two named delete statements on the database handle it
 * is given: one for the main records and one for the detail records.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class AttentionAirLineBatchDeleteTransaction implements DB.IDoInTx {
    /**
     * Expected to hold Integer elements; any other element type fails with a ClassCastException in
     * the loop below.
     */
    final ArrayList taskIds;

    AttentionAirLineBatchDeleteTransaction(ArrayList taskIds) {
        this.taskIds = taskIds;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        String taskIDs;
        Map<String, Object> mapSql = new HashMap<>();
        if (this.taskIds.size() > 0) {
            // comma-separated list of task ids
            String taskIdsLocal = "";
            Iterator iterator = this.taskIds.iterator();
            while (iterator.hasNext()) {
                Integer taskId = (Integer) iterator.next();
                taskIdsLocal = taskIdsLocal + taskId + ",";
            }
            taskIDs = taskIdsLocal;
            // Strips only the final trailing comma, e.g. ids [3, 7] build "3,7," and become "3,7".
            if (taskIdsLocal.endsWith(",")) {
                taskIDs = taskIdsLocal.substring(0, taskIdsLocal.length() - 1);
            }
        } else {
            // With no ids, both statements still run, with an empty taskIds string.
            taskIDs = "";
        }
        mapSql.put("taskIds", taskIDs);
        mapSql.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "deleteAttentionAirLineByTaskIDs", mapSql);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "deleteAttentionAirLineDetailByTaskIDs", mapSql);
    }
}
