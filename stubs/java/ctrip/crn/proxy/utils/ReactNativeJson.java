// Stand-in for the host's RN JSON bridge (ctrip.crn.proxy.utils.ReactNativeJson): JSON <-> React Native maps.
// React Native's own native maps (WritableNativeMap) need its JNI library, which can't load off-device, so the maps
// handed to RN callbacks are JSON-backed WritableMap/WritableArray (JsonMap, JsonArray).
package ctrip.crn.proxy.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class ReactNativeJson {

    public static WritableMap convertJsonToMap(JSONObject jsonObject) {
        JsonMap map = new JsonMap();
        if (jsonObject != null) {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.opt(key));
            }
        }
        return map;
    }

    public static JSONObject convertMapToJson(ReadableMap readableMap) {
        JSONObject object = new JSONObject();
        if (readableMap == null) {
            return object;
        }
        try {
            ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                switch (readableMap.getType(key)) {
                    case Null:
                        object.put(key, JSONObject.NULL);
                        break;
                    case Boolean:
                        object.put(key, readableMap.getBoolean(key));
                        break;
                    case Number:
                        object.put(key, readableMap.getDouble(key));
                        break;
                    case String:
                        object.put(key, readableMap.getString(key));
                        break;
                    case Map:
                        object.put(key, convertMapToJson(readableMap.getMap(key)));
                        break;
                    case Array:
                        object.put(key, convertArrayToJson(readableMap.getArray(key)));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    array.put(JSONObject.NULL);
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(readableArray.getDouble(i));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }

    private static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return convertJsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JsonArray array = new JsonArray();
            JSONArray json = (JSONArray) value;
            for (int i = 0; i < json.length(); i++) {
                array.values.put(wrap(json.opt(i)));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    private static ReadableType typeOf(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return ReadableType.Null;
        }
        if (value instanceof Boolean) {
            return ReadableType.Boolean;
        }
        if (value instanceof Number) {
            return ReadableType.Number;
        }
        if (value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        if (value instanceof ReadableArray) {
            return ReadableType.Array;
        }
        return ReadableType.String;
    }

    /** A WritableMap kept as a JSONObject of plain values, maps and arrays. */
    public static class JsonMap implements WritableMap {
        final JSONObject values = new JSONObject();

        void put(String key, Object value) {
            try {
                values.put(key, wrap(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public boolean hasKey(String name) { return values.has(name); }
        /**
         * isNull, getType and the getters here answer a missing key (true, Null, false, NaN, 0,
         * null) instead of throwing NoSuchKeyException as React Native's native map does.
         * getBoolean, getInt and getString also turn a value of another type into the asked one
         * where org.json can, where the native map throws UnexpectedNativeTypeException.
         */
        public boolean isNull(String name) { return values.isNull(name); }
        public boolean getBoolean(String name) { return values.optBoolean(name); }
        public double getDouble(String name) { return values.optDouble(name); }
        public int getInt(String name) { return values.optInt(name); }
        public String getString(String name) { return values.isNull(name) ? null : values.optString(name); }
        public ReadableArray getArray(String name) { return (ReadableArray) values.opt(name); }
        public ReadableMap getMap(String name) { return (ReadableMap) values.opt(name); }
        public ReadableType getType(String name) { return typeOf(values.opt(name)); }

        public ReadableMapKeySetIterator keySetIterator() {
            final Iterator<String> keys = values.keys();
            return new ReadableMapKeySetIterator() {
                public boolean hasNextKey() { return keys.hasNext(); }
                public String nextKey() { return keys.next(); }
            };
        }

        public void putNull(String key) { put(key, null); }
        public void putBoolean(String key, boolean value) { put(key, value); }
        public void putDouble(String key, double value) { put(key, value); }
        public void putInt(String key, int value) { put(key, value); }
        public void putString(String key, String value) { put(key, value); }
        public void putArray(String key, WritableArray value) { put(key, value); }
        public void putMap(String key, WritableMap value) { put(key, value); }

        public void merge(ReadableMap source) {
            ReadableMapKeySetIterator iterator = source.keySetIterator();
            JSONObject json = convertMapToJson(source);
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                put(key, json.opt(key));
            }
        }

        @Override
        public String toString() {
            return convertMapToJson(this).toString();
        }
    }

    /** A WritableArray kept as a JSONArray. */
    public static class JsonArray implements WritableArray {
        final JSONArray values = new JSONArray();

        public int size() { return values.length(); }
        /**
         * An index past the end gives true, Null, false, NaN, 0, empty text or null here, where
         * React Native's native array throws an index-out-of-bounds exception.
         */
        public boolean isNull(int index) { return values.isNull(index); }
        public boolean getBoolean(int index) { return values.optBoolean(index); }
        public double getDouble(int index) { return values.optDouble(index); }
        public int getInt(int index) { return values.optInt(index); }
        public String getString(int index) { return values.optString(index); }
        public ReadableArray getArray(int index) { return (ReadableArray) values.opt(index); }
        public ReadableMap getMap(int index) { return (ReadableMap) values.opt(index); }
        public ReadableType getType(int index) { return typeOf(values.opt(index)); }

        public void pushNull() { values.put(JSONObject.NULL); }
        public void pushBoolean(boolean value) { values.put(value); }
        public void pushDouble(double value) { values.put(wrap(value)); }
        public void pushInt(int value) { values.put(value); }
        public void pushString(String value) { values.put(wrap(value)); }
        public void pushArray(WritableArray value) { values.put(wrap(value)); }
        public void pushMap(WritableMap value) { values.put(wrap(value)); }
    }
}
