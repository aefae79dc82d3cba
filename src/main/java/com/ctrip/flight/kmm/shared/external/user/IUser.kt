package com.ctrip.flight.kmm.shared.external.user

import com.ctrip.flight.kmm.shared.external.ExternalImpl

/**
 * Contract for reading the user's identity and auth. String getters may return null, and
 * isMemberLogin reports whether a member is logged in.
 */
interface IUser: ExternalImpl {
    /**
     * 获取唯一用户id
     * @return 唯一用户id, 可能为NULL
     */
    fun getDUID(): String?

    /**
     * 获取登录状态
     * @return 登录时为true；注销时false
     */
    fun isMemberLogin(): Boolean

    /**
     * 获取auth
     * @return 返回auth
     */
    fun getUserAuth(): String?

    /**
     * 获取用户名
     * @return 返回用户名
     */
    fun getUserName(): String?

    /**
     * 获取用户id
     * @return 返回用户id
     */
    fun getUserID(): String?



    /**
     * 获取第二用户auth
     * @return 返回auth
     */
    fun getSecondUserAuth(): String?

    /**
     * 设置第二用户auth
     */
    fun setSecondUserAuth(secondAuth: String)

}
