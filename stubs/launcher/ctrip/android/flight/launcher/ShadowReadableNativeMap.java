/*
 * Answers a map's reads from one insertion-ordered Java map that ShadowWritableNativeMap fills, so
 * keys iterate in put order.
 */
package ctrip.android.flight.launcher;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the native (C++) side of React Native's ReadableNativeMap: the map's values live in this shadow
 * (put by ShadowWritableNativeMap) and are read back as the native map reads them. Installed by
 * robolectric.properties (shadows=).
 */
@Implements(ReadableNativeMap.class)
public class ShadowReadableNativeMap {

    final Map<String, Object> values = new LinkedHashMap<>();

    @Implementation
    protected boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Implementation
    protected boolean isNull(String name) {
        return values.get(name) == null;
    }

    @Implementation
    protected boolean getBoolean(String name) {
        return (Boolean) values.get(name);
    }

    @Implementation
    protected double getDouble(String name) {
        return ((Number) values.get(name)).doubleValue();
    }

    @Implementation
    protected int getInt(String name) {
        return ((Number) values.get(name)).intValue();
    }

    @Implementation
    protected String getString(String name) {
        return (String) values.get(name);
    }

    @Implementation
    protected ReadableNativeMap getMap(String name) {
        return (ReadableNativeMap) values.get(name);
    }

    @Implementation
    protected ReadableType getType(String name) {
        // Values other than null, Boolean, Number or a map all report String, so unlike React
        // Native this never gives Array.
        Object value = values.get(name);
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        return ReadableType.String;
    }

    @Implementation
    protected ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = values.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }
}
