/*
 * Applies synced international flight-city records to the business database, then saves the
 * resulting list version. Each record's property map goes to the update, insert or delete
 * statement chosen by its operateType. The largest dataVersion among the stored value and all
 * records is written under the global flight-city version key on the same database handle.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.android.flight.business.common.model.OtherIntlCityDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class FlightDBUtils$12 implements DB.IDoInTx {
    final ArrayList models;

    FlightDBUtils$12(ArrayList arrayList) {
        this.models = arrayList;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        // Seeding with the stored version keeps it from dropping, e.g. stored 20 and records at 18
        // and 19 leave 20.
        int investVer = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_GLOBALFLIGHTCITY_VERSION_NAME));
        int lengthModels = this.models.size();
        for (int i = 0; i < lengthModels; i++) {
            OtherIntlCityDataSynchronizeModel currModel = (OtherIntlCityDataSynchronizeModel) this.models.get(i);
            if (investVer < currModel.dataVersion) {
                investVer = currModel.dataVersion;
            }
            Map<String, Object> propMap = DbModelUtil.getPropMap(currModel);
            // Other operateType values fall through with no statement, though their dataVersion
            // was already counted above.
            if (currModel.operateType == 4) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "updateTableGlobalFlightCity", propMap);
            } else if (currModel.operateType == 1) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "insertTableGlobalFlightCity", propMap);
            } else if (currModel.operateType == 2) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "deleteTableGlobalFlightCity", propMap);
            }
        }
        OtherDBUtil.updateListVersionByKeyNoTX(database, DBToolsUtil.KEY_GLOBALFLIGHTCITY_VERSION_NAME, investVer + "", investVer + "", "0");
    }
}
