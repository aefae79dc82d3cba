/*
 * Deletes one focus-message record inside a database transaction that the DB.IDoInTx caller
 * supplies. doInTx turns the model's flightVarModel into a parameter map, adds focus_date, and
 * runs the named statement focusMessageListDeleteMessage on the given handle.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.DateUtil;

import java.util.Map;

final class FocusMessageDeleteTransaction implements DB.IDoInTx {
    final FocusFlightModel focusFlightModel;

    FocusMessageDeleteTransaction(FocusFlightModel focusFlightModel) {
        this.focusFlightModel = focusFlightModel;
    }

    public void doInTx(SQLiteDatabase db) {
        Map hashMap = DbModelUtil.getPropMap(focusFlightModel.flightVarModel);
        hashMap.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlightModel.getFouceDate(), 6));
        DbManage.getInstance(ctrip.business.orm.DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "focusMessageListDeleteMessage", hashMap);
    }
}
