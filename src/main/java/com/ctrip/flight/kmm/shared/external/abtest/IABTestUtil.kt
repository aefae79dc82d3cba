package com.ctrip.flight.kmm.shared.external.abtest

import com.ctrip.flight.kmm.shared.external.ExternalImpl

/**
 * @description：ABTest 相关接口
 *
 */
interface IABTestUtil : ExternalImpl {
    /**
     * 获取实验版本
     * @param expCode 实验令牌编号
     * @return 实验版本
     */
    fun getABTestVersion(expCode: String): String
}
