/*
 * Inserts one watched flight into the user-info database. It uses the flight model's properties
 * plus two dates formatted from the focus model and, when present, the boarding gate.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.DateUtil;

import java.util.Map;

final class FocusFlightAddTransaction implements DB.IDoInTx {
    final FocusFlightModel focusModel;

    FocusFlightAddTransaction(FocusFlightModel focusFlightModel) {
        this.focusModel = focusFlightModel;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        Map<String, Object> mapSql = DbModelUtil.getPropMap(this.focusModel.flightVarModel);
        // The focus date uses format 6 and the update date uses format 1; both are set after
        // getPropMap and so override any same-named properties.
        mapSql.put("date", DateUtil.getCalendarStrBySimpleDateFormat(this.focusModel.getFouceDate(), 6));
        mapSql.put("update_date", DateUtil.getCalendarStrBySimpleDateFormat(this.focusModel.getLastUpdateDate(), 1));
        // Without the extra model, boardingGate keeps whatever getPropMap produced for that key.
        if (this.focusModel.flightVarExModel != null) {
            mapSql.put("boardingGate", this.focusModel.flightVarExModel.boardingGate);
        }
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "addFocusFlights", mapSql);
    }
}
