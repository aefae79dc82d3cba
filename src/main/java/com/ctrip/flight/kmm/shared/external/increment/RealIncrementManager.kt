/*
 * Reads a static-data row from the flight database through a named, parameter-bound query, and
 * returns that row's content as a string. If the query fails, finds nothing or finds empty
 * content, the caller's default is returned instead.
 */
package com.ctrip.flight.kmm.shared.external.increment

import com.ctrip.flight.kmm.shared.business.model.FlightStaticDataTableModel
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import ctrip.business.orm.DbManage

internal object RealIncrementManager : IIncrement {
    override fun getTableFlightStaticDataByKey(key: String, defaultValue: String): String {
        var value = defaultValue
        // The key is bound under the name itemKey, which the named query uses.
        val map = buildMap<String, Any> {
            put("itemKey", key)
        }
        // A query failure is reported through logException and then treated as an empty result, so
        // callers never see the exception and get defaultValue instead.
        val resultArray: ArrayList<FlightStaticDataTableModel> = try {
            DbManage.getInstance(DbManage.DBType.DB_Flight)
                .selectListByBindsParams(
                    "getFlightStaticDataByKey",
                    FlightStaticDataTableModel::class.java,
                    map
                )
        } catch (e: Exception) {
            FlightActionLogUtil.logException(
                fileName = "RealIncrementManager",
                e = e
            )
            ArrayList()
        }
        // Only the first matching row counts; no row or null content returns defaultValue.
        if (resultArray.isNotEmpty()) {
            resultArray.first().itemContent?.let {
                value = it
            }
        }
        return value
    }
}
