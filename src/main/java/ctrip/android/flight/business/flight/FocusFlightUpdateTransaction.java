/*
 * Writes the current state of a watched flight back to the user-info database. It builds a map
 * from the flight model, adds the boarding gate and two formatted dates, and runs the update
 * statement.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

final class FocusFlightUpdateTransaction implements DB.IDoInTx {
    final FocusFlightModel focusModel;

    FocusFlightUpdateTransaction(FocusFlightModel focusFlightModel) {
        this.focusModel = focusFlightModel;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        // A null focus model makes this a no-op, with no statement run.
        if (this.focusModel != null) {
            FlightFullVarItemModel fmm = this.focusModel.flightVarModel;
            Map<String, Object> mapSql = new HashMap<>();
            // If the flight model is null, the map starts empty and holds only the keys added
            // below.
            if (fmm != null) {
                mapSql = DbModelUtil.getPropMap(fmm);
            }
            if (this.focusModel.flightVarExModel != null) {
                mapSql.put("boardingGate", this.focusModel.flightVarExModel.boardingGate);
            }
            // The dates are put last, so they override any update_date or date that getPropMap
            // produced; the focus date uses format 6, the update date format 1.
            mapSql.put("update_date", DateUtil.getCalendarStrBySimpleDateFormat(this.focusModel.getLastUpdateDate(), 1));
            mapSql.put("date", DateUtil.getCalendarStrBySimpleDateFormat(this.focusModel.getFouceDate(), 6));
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "updateFlights", mapSql);
        }
    }
}
