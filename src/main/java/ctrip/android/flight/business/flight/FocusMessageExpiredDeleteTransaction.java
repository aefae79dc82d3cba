/*
 * Runs the named statement focusMessageListDeleteAllExpierRecord on the given database handle with
 * no parameters, so the rule for which records count as expired lives entirely in that statement.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

final class FocusMessageExpiredDeleteTransaction implements DB.IDoInTx {

    public void doInTx(SQLiteDatabase db) {
        DbManage.getInstance(ctrip.business.orm.DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "focusMessageListDeleteAllExpierRecord", null);
    }
}
