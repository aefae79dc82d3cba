/*
 * Inserts a list of focus-flight messages into the user-info database, running one insert
 * statement per message on the passed handle.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.flight.viewmodel.FocusFlightMessageModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;

import java.util.ArrayList;
import java.util.Map;

final class FocusMessageListInsertTransaction implements DB.IDoInTx {
    /**
     * Elements are cast to FocusFlightMessageModel; any other type throws a ClassCastException.
     */
    final ArrayList messages;

    FocusMessageListInsertTransaction(ArrayList messages) {
        this.messages = messages;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        // A null or empty list inserts nothing.
        if (this.messages != null && this.messages.size() > 0) {
            int messageLength = this.messages.size();
            for (int i = 0; i < messageLength; i++) {
                FocusFlightMessageModel messageModel = (FocusFlightMessageModel) this.messages.get(i);
                Map<String, Object> mapSql = DbModelUtil.getPropMap(messageModel);
                // The boolean is rewritten as 1 or 0, replacing whatever getPropMap put under
                // isRead, e.g. true becomes 1.
                if (messageModel.isRead) {
                    mapSql.put("isRead", 1);
                } else {
                    mapSql.put("isRead", 0);
                }
                DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "focusMessageListInsertList", mapSql);
            }
        }
    }
}
