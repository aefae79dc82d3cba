/*
 * Syncs the craft-type table from a list of records, then updates the craft-type list version.
 * Each record is converted to a property map and passed to the update, insert or delete statement
 * matching its operateType. The loop keeps the maximum dataVersion, starting from the stored one,
 * and writes it once after all records on the same database handle.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.android.flight.business.common.model.OtherCraftTypeDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class FlightDBUtils$14 implements DB.IDoInTx {
    final ArrayList models;

    FlightDBUtils$14(ArrayList arrayList) {
        this.models = arrayList;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        // Because the maximum begins at the stored value, a batch of older records, e.g. 3 and 4
        // against a stored 6, still saves 6.
        int investVer = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_CRAFTTYPE_VERSION_NAME));
        int lengthModels = this.models.size();
        for (int i = 0; i < lengthModels; i++) {
            OtherCraftTypeDataSynchronizeModel currModel = (OtherCraftTypeDataSynchronizeModel) this.models.get(i);
            if (investVer < currModel.dataVersion) {
                investVer = currModel.dataVersion;
            }
            Map<String, Object> propMap = DbModelUtil.getPropMap(currModel);
            // Records with an operateType other than 4, 1 or 2 are skipped but have already raised
            // the version if theirs was higher.
            if (currModel.operateType == 4) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "updateTableCrafType", propMap);
            } else if (currModel.operateType == 1) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "insertTableCrafType", propMap);
            } else if (currModel.operateType == 2) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "deleteTableCrafType", propMap);
            }
        }
        OtherDBUtil.updateListVersionByKeyNoTX(database, DBToolsUtil.KEY_CRAFTTYPE_VERSION_NAME, investVer + "", investVer + "", "0");
    }
}
