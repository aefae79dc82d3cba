/*
 * Applies a list of synced flight-city records to the business database, then stores the new list
 * version. Each record becomes a property map and is sent to an update, insert or delete statement
 * by its operateType. The loop tracks the highest dataVersion seen, and after the loop the version
 * entry is rewritten on the same database handle.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class FlightDBUtils$1 implements DB.IDoInTx {
    final ArrayList models;

    FlightDBUtils$1(ArrayList arrayList) {
        this.models = arrayList;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        // Starts from the stored version so the result can only stay or rise, e.g. stored 10 with
        // records at 12 and 11 gives 12.
        int investVer = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_FLIGHTCITY_VERSION_NAME));
        int lengthModels = this.models.size();
        for (int i = 0; i < lengthModels; i++) {
            OtherAirportCityDataSynchronizeModel currModel = (OtherAirportCityDataSynchronizeModel) this.models.get(i);
            if (investVer < currModel.dataVersion) {
                investVer = currModel.dataVersion;
            }
            Map<String, Object> propMap = DbModelUtil.getPropMap(currModel);
            // A record whose operateType is not 4, 1 or 2 writes no row but still counts toward
            // the version.
            if (currModel.operateType == 4) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "updateTableFlightCity", propMap);
            } else if (currModel.operateType == 1) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "insertTableFlightCity", propMap);
            } else if (currModel.operateType == 2) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "deleteTableFlightCity", propMap);
            }
        }
        // With an empty list, the stored version value is written back as it was.
        OtherDBUtil.updateListVersionByKeyNoTX(database, DBToolsUtil.KEY_FLIGHTCITY_VERSION_NAME, investVer + "", investVer + "", "0");
    }
}
