/*
 * Adds one followed air-line entry for the current user unless it is already stored. The model's
 * property map is extended with a normalized userId and non-null city codes. The insert then runs
 * on the passed database only when FlightDBUtils.isContainAttentionAirLine reports no match.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.flight.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

final class FlightDBUtils$16 implements DB.IDoInTx {
    final FlightAttentionAirLineInformationModel attentionModel;

    FlightDBUtils$16(FlightAttentionAirLineInformationModel flightAttentionAirLineInformationModel) {
        this.attentionModel = flightAttentionAirLineInformationModel;
    }

    @Override
    public void doInTx(SQLiteDatabase database) {
        Map<String, Object> mapSql = DbModelUtil.getPropMap(this.attentionModel);
        // A null or empty user id is stored as it is; otherwise surrounding whitespace is trimmed.
        mapSql.put("userId", StringUtil.emptyOrNull(BusinessController.getAttribute(CacheKeyEnum.user_id)) ? BusinessController.getAttribute(CacheKeyEnum.user_id) : BusinessController.getAttribute(CacheKeyEnum.user_id).trim());
        // Null or empty city codes become "", so the map never carries null for these two keys.
        mapSql.put("departCityCode", StringUtil.emptyOrNull(this.attentionModel.departCityCode) ? "" : this.attentionModel.departCityCode);
        mapSql.put("arriveCityCode", StringUtil.emptyOrNull(this.attentionModel.arriveCityCode) ? "" : this.attentionModel.arriveCityCode);
        // The map is built even when this check finds a match and the insert is skipped.
        if (!FlightDBUtils.isContainAttentionAirLine(this.attentionModel)) {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(database, "insertAttentionAirLineModel", mapSql);
        }
    }
}
