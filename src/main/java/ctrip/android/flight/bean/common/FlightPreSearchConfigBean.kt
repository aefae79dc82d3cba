/*
 * Mutable data holder whose defaults are -1, false and two empty string lists.
 */
package ctrip.android.flight.bean.common

data class FlightPreSearchConfigBean(var ExpiredTime:Int = -1,var Switch:Boolean = false ,var Patterns: MutableList<String> = ArrayList(),var ODList:MutableList<String> = ArrayList() )
