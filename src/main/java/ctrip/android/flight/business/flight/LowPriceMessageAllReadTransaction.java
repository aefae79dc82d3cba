/*
 * Marks all low-price messages of the current user as read with one statement whose only parameter
 * is userId.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.HashMap;
import java.util.Map;

final class LowPriceMessageAllReadTransaction implements DB.IDoInTx {
    LowPriceMessageAllReadTransaction() {
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        Map<String, Object> mapSql = new HashMap<>();
        // The user id is read from the business cache when doInTx runs, so it reflects the user
        // logged in at that moment.
        mapSql.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "updateLowPriceAllMsgIsRead", mapSql);
    }
}
