/*
 * Each put stores its value in the map that the reader methods inherited from
 * ShadowReadableNativeMap answer from.
 */
package ctrip.android.flight.launcher;

import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stands in for the native (C++) side of React Native's WritableNativeMap: puts go into the values that
 * ShadowReadableNativeMap reads. Installed by robolectric.properties (shadows=).
 */
@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap extends ShadowReadableNativeMap {

    @Implementation
    protected void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Implementation
    protected void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Implementation
    protected void putInt(String key, int value) {
        values.put(key, value);
    }

    @Implementation
    protected void putString(String key, String value) {
        values.put(key, value);
    }

    @Implementation
    protected void putNull(String key) {
        values.put(key, null);
    }

    @Implementation
    protected void putNativeMap(String key, WritableNativeMap value) {
        values.put(key, value);
    }

    @Implementation
    protected void mergeNativeMap(ReadableNativeMap source) {
        ShadowReadableNativeMap from = Shadow.extract(source);
        values.putAll(from.values);
    }
}
