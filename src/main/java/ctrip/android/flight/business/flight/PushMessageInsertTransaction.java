/*
 * Stores one push message for a followed air-line task. It combines the message model's properties
 * with the task id, the current user id and an unread flag, then runs a single insert on the
 * passed database.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.flight.business.flight.model.AttentionPushMessageInformationModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;

import java.util.Map;

final class PushMessageInsertTransaction implements DB.IDoInTx {
    final AttentionPushMessageInformationModel messageModel;
    final int taskId;

    PushMessageInsertTransaction(AttentionPushMessageInformationModel attentionPushMessageInformationModel, int taskId) {
        this.messageModel = attentionPushMessageInformationModel;
        this.taskId = taskId;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        // The keys added after getPropMap override any message property of the same name.
        Map<String, Object> mapSql = DbModelUtil.getPropMap(this.messageModel);
        mapSql.put("taskId", Integer.valueOf(this.taskId));
        mapSql.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
        // isReaded is forced to 0, so every message is inserted as unread whatever the model
        // holds.
        mapSql.put("isReaded", 0);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "insertPushMessageModel", mapSql);
    }
}
