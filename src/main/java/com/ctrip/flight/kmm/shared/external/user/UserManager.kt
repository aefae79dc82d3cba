/*
 * Gives callers non-null user data by running every call to RealUserManager inside
 * FlightActionLogUtil.logExternalImpl. Each call is tagged with "UserManager" and the method's own
 * name. The string getters turn a null from the underlying source into an empty string, so a
 * missing user id reads as "".
 */
package com.ctrip.flight.kmm.shared.external.user

import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil

object UserManager {
    private val realUserManager: RealUserManager = RealUserManager
    fun getUserID(): String {
        return FlightActionLogUtil.logExternalImpl(
            "UserManager",
            "getUserID"
        ) { realUserManager.getUserID() ?: "" }
    }

    fun getUserName(): String {
        return FlightActionLogUtil.logExternalImpl(
            "UserManager",
            "getUserName"
        ) { realUserManager.getUserName() ?: "" }
    }

    fun getDUID(): String {
        return FlightActionLogUtil.logExternalImpl(
            "UserManager",
            "getDUID"
        ) { realUserManager.getDUID() ?: "" }
    }

    fun getUserAuth(): String {
        return FlightActionLogUtil.logExternalImpl(
            "UserManager",
            "getUserAuth"
        ) { realUserManager.getUserAuth() ?: "" }
    }

    /**
     * The login flag is passed through as is, since a Boolean has no null case to replace.
     */
    fun isMemberLogin(): Boolean {
        return FlightActionLogUtil.logExternalImpl(
            "UserManager",
            "isMemberLogin"
        ) { realUserManager.isMemberLogin() }
    }

    fun getSecondUserAuth(): String {
        return FlightActionLogUtil.logExternalImpl(
            "UserManager",
            "getSecondUserAuth"
        ) { realUserManager.getSecondUserAuth() ?: "" }
    }

    /**
     * Only this setter hands its argument to the logging wrapper, as a one-element array; the
     * getters pass no arguments.
     */
    fun setSecondUserAuth(secondAuth: String) {
        FlightActionLogUtil.logExternalImpl(
            "UserManager",
            "setSecondUserAuth",
            arrayOf(secondAuth)
        ) { realUserManager.setSecondUserAuth(secondAuth) }
    }
}
