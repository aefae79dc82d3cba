/*
 * Marks the focus messages of one watched flight as read. It passes the flight model's properties,
 * the focus date and isRead = 1 to the update statement.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.DateUtil;

import java.util.Map;

final class FocusMessageReadTransaction implements DB.IDoInTx {
    final FocusFlightModel focusModel;

    FocusMessageReadTransaction(FocusFlightModel focusFlightModel) {
        this.focusModel = focusFlightModel;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        Map<String, Object> mapSql = DbModelUtil.getPropMap(this.focusModel.flightVarModel);
        // The date is stored under focus_date here and formatted with format 6; the key name must
        // match what the statement expects.
        mapSql.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(this.focusModel.getFouceDate(), 6));
        mapSql.put("isRead", 1);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "focusMessageListUpdatetoRead", mapSql);
    }
}
