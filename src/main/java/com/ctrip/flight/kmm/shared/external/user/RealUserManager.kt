/*
 * Implements IUser as one shared object that passes each call unchanged to the matching method of
 * User. Values, nulls included, come straight from that class, and nothing is cached here.
 */
package com.ctrip.flight.kmm.shared.external.user

import ctrip.business.login.User

object RealUserManager : IUser {

    override fun getDUID(): String? {
        return User.getDUID()
    }

    override fun getSecondUserAuth(): String? {
        return User.getSecondUserAuth()
    }

    override fun getUserAuth(): String? {
        return User.getUserAuth()
    }

    override fun getUserID(): String? {
        return User.getUserID()
    }

    override fun getUserName(): String? {
        return User.getUserName()
    }

    override fun isMemberLogin(): Boolean {
        return User.isMemberLogin()
    }

    override fun setSecondUserAuth(secondAuth: String) {
        User.setSecondUserAuth(secondAuth)
    }
}
