// Stands in for the host's ctrip.business.database.NationDBUtil: reads of the nations (nationalities) in the
// host's base-data database (ctrip_business.db, table Nation; statements in /sql/ctripBusiness.sql).
package ctrip.business.database;

import ctrip.business.orm.DbManage;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

import java.util.HashMap;

public class NationDBUtil {

    /** The nation whose short code (e.g. "CN") is given, null when the base data does not know it. */
    public static OtherNationDataSynchronizeModel getNationsModelByNationality(String nationality) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("nationSCode", nationality);
        return (OtherNationDataSynchronizeModel) DbManage.getInstance(DbManage.DBType.ctripBusiness)
                .getBeanByIds("getNationsModelByNationality", OtherNationDataSynchronizeModel.class, param);
    }
}
