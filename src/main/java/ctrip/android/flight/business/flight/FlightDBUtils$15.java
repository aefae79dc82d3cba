/*
 * Applies synced airport-strategy records to the business database, then stores the new list
 * version. Each record holds an action part and a region part. Their property maps are merged into
 * one map, and the action part's operateType selects the update, insert or delete statement. The
 * highest action dataVersion, never below the stored one, is saved under the airport-strategy
 * version key after the loop.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class FlightDBUtils$15 implements DB.IDoInTx {
    final ArrayList models;

    FlightDBUtils$15(ArrayList arrayList) {
        this.models = arrayList;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        int investVer = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_AIRPORTSTRATEGY_VERSION_NAME));
        int lengthModels = this.models.size();
        for (int i = 0; i < lengthModels; i++) {
            BaseDataSyncModel baseDataModel = (BaseDataSyncModel) this.models.get(i);
            // The version comes from the nested action model, not the outer record; e.g. stored 8
            // and action versions 9 and 10 save 10.
            if (investVer < baseDataModel.baseDataActionInfoModel.dataVersion) {
                investVer = baseDataModel.baseDataActionInfoModel.dataVersion;
            }
            Map<String, Object> propMap = DbModelUtil.getPropMap(baseDataModel);
            Map<String, Object> propActionMap = DbModelUtil.getPropMap(baseDataModel.baseDataActionInfoModel);
            Map<String, Object> propRegionMap = DbModelUtil.getPropMap(baseDataModel.baseDataRegionInfoModel);
            // putAll overwrites on equal keys, so a region property replaces an action one, which
            // in turn replaces an outer record property of the same name.
            propMap.putAll(propActionMap);
            propMap.putAll(propRegionMap);
            // operateType is compared as an enum constant with ==. A value other than Update, Add
            // or Delete runs no statement.
            if (baseDataModel.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Update) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "updateAirportStrategy", propMap);
            } else if (baseDataModel.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Add) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "insertAirportStrategy", propMap);
            } else if (baseDataModel.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Delete) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(database, "deleteAirportStrategy", propMap);
            }
        }
        OtherDBUtil.updateListVersionByKeyNoTX(database, DBToolsUtil.KEY_AIRPORTSTRATEGY_VERSION_NAME, investVer + "", investVer + "", "0");
    }
}
