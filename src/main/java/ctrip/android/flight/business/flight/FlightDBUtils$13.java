/*
 * Brings the flight-company table in line with a list of synced records and then records the new
 * list version. The loop maps each record to its properties and runs the update, insert or delete
 * statement its operateType selects. It also keeps the highest dataVersion, which is saved under
 * the flight-company version key after the loop.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.android.flight.business.common.model.OtherAirlineDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class FlightDBUtils$13 implements DB.IDoInTx {
    final ArrayList models;

    FlightDBUtils$13(ArrayList arrayList) {
        this.models = arrayList;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        // The stored version is the floor, e.g. stored 5 with records at 7 and 6 saves 7, and an
        // empty list saves 5 again.
        int investVer = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_FLIGHTCOMPANY_VERSION_NAME));
        int lengthModels = this.models.size();
        for (int i = 0; i < lengthModels; i++) {
            OtherAirlineDataSynchronizeModel currModel = (OtherAirlineDataSynchronizeModel) this.models.get(i);
            if (investVer < currModel.dataVersion) {
                investVer = currModel.dataVersion;
            }
            Map<String, Object> propMap = DbModelUtil.getPropMap(currModel);
            // Only 4, 1 and 2 trigger a statement; any other operateType leaves the table
            // untouched for that record.
            if (currModel.operateType == 4) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "updateTableFlightCompany", propMap);
            } else if (currModel.operateType == 1) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "insertTableFlightCompany", propMap);
            } else if (currModel.operateType == 2) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "deleteTableFlightCompany", propMap);
            }
        }
        OtherDBUtil.updateListVersionByKeyNoTX(database, DBToolsUtil.KEY_FLIGHTCOMPANY_VERSION_NAME, investVer + "", investVer + "", "0");
    }
}
