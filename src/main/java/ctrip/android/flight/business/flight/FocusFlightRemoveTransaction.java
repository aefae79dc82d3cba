/*
 * Removes a watched flight from the user-info database. The removal is keyed by flight number,
 * date and both airport codes, passed in under snake-case keys.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.HashMap;
import java.util.Map;

final class FocusFlightRemoveTransaction implements DB.IDoInTx {
    final String arriveAirportCode;
    final String date;
    final String departAirportCode;
    final String flightNo;

    /**
     * The parameter order is flightNo, date, departure code, arrival code; callers must match it
     * because all four are plain Strings.
     */
    FocusFlightRemoveTransaction(String flightNo, String date, String departAirportCode, String arriveAirportCode) {
        this.flightNo = flightNo;
        this.date = date;
        this.departAirportCode = departAirportCode;
        this.arriveAirportCode = arriveAirportCode;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        Map<String, Object> mapSql = new HashMap<>();
        mapSql.put("flight_no", this.flightNo);
        mapSql.put("date", this.date);
        mapSql.put("depart_airport_code", this.departAirportCode);
        mapSql.put("arrive_airport_code", this.arriveAirportCode);
        // The four values go to the statement as given, with no null or empty check here.
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "removeFocusFlights", mapSql);
    }
}
