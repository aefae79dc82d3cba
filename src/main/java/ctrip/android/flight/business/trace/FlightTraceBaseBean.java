/*
 * Root of the trace beans: it makes them serializable and cloneable, so Object.clone copies their
 * fields shallowly.
 */
package ctrip.android.flight.business.trace;

import java.io.Serializable;

/**
 *
 * 传参基类，提供对所有对象的浅拷贝
 */
public class FlightTraceBaseBean implements Serializable, Cloneable {

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return (FlightTraceBaseBean) super.clone();
    }
}
