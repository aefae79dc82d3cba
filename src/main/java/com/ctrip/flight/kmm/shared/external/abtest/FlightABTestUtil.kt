/*
 * Exposes A/B version lookup over the implementation registered in ExternalImplManager, and
 * reports each call with its experiment code to FlightActionLogUtil.
 */
package com.ctrip.flight.kmm.shared.external.abtest

import com.ctrip.flight.kmm.shared.external.ExternalImplManager
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil

/**
 * @description：A/B 实验管理工具类
 *
 */
object FlightABTestUtil {

    /**
     * Fetched once, when this object is first touched; initAll touches it only after registering
     * IABTestUtil.
     */
    private val abTestImpl = ExternalImplManager.get<IABTestUtil>()

    /**
     * 获取实验版本
     * @param expCode 实验令牌编号
     * @return 实验版本
     */
    fun getABTestVersion(expCode: String): String {
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "FlightABTestUtil",
            funLogName = "getABTestVersion",
            returnValue = abTestImpl.getABTestVersion(expCode),
            paramValueArray = arrayOf(expCode),
        )
    }
}
