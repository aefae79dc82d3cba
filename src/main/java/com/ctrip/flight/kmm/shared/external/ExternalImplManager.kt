/*
 * Acts as a registry that maps each interface class to the implementation the host supplies, and
 * starts the shared facade objects once that map is filled. initAll stores the four
 * implementations and then names each facade object, which forces its initializer to run. Facades
 * such as FlightABTestUtil and DateManager read their implementation from the map in a property
 * initializer, so the map must be filled before any facade is first touched. Lookups go through
 * get, keyed by the exact interface class.
 */
package com.ctrip.flight.kmm.shared.external

import com.ctrip.flight.kmm.shared.external.abtest.FlightABTestUtil
import com.ctrip.flight.kmm.shared.external.abtest.IABTestUtil
import com.ctrip.flight.kmm.shared.external.date.DateManager
import com.ctrip.flight.kmm.shared.external.date.IDateUtil
import com.ctrip.flight.kmm.shared.external.increment.IIncrement
import com.ctrip.flight.kmm.shared.external.increment.IncrementManager
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import com.ctrip.flight.kmm.shared.external.network.FlightNetworkClient
import com.ctrip.flight.kmm.shared.external.network.INetwork
import com.ctrip.flight.kmm.shared.external.storage.CTStorage
import com.ctrip.flight.kmm.shared.external.user.UserManager
import kotlin.reflect.KClass

/**
 * desc   : 外部实现管理类
 */
object ExternalImplManager {

    private val implsByClass: HashMap<KClass<*>, ExternalImpl> = hashMapOf()

    /**
     * 是否已初始化
     */
    var isInitialized: Boolean = false
        private set

    /**
     * 初始化
     */
    fun initAll(ab: IABTestUtil, increment: IIncrement, network: INetwork, dateUtil: IDateUtil) {
        // Keys are the interface classes, so get<IABTestUtil>() finds this entry; a lookup by the
        // implementation's own class would not.
        implsByClass[IABTestUtil::class] = ab
        implsByClass[IIncrement::class] = increment
        implsByClass[INetwork::class] = network
        implsByClass[IDateUtil::class] = dateUtil
        // 引用各对象以触发其初始化
        FlightActionLogUtil
        FlightABTestUtil
        IncrementManager
        FlightNetworkClient
        UserManager
        CTStorage
        DateManager
        // Set only after every facade initializer above has run without throwing.
        isInitialized = true
    }

    internal inline fun <reified T : ExternalImpl> get(): T {
        return get(T::class)
    }

    internal fun <T : ExternalImpl> get(clazz: KClass<T>): T {
        // Lookup uses the exact KClass key, with no fallback to supertypes or subtypes.
        return implsByClass[clazz] as T
    }
}
