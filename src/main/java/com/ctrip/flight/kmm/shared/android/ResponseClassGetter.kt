/*
 * Gives access to the Java Class object for a response type T.
 */
package com.ctrip.flight.kmm.shared.android

interface ResponseClassGetter<T> {
    val responseClass: Class<T>
}
