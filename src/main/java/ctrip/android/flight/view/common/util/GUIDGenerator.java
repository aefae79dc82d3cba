/*
 * Returns a random UUID string, or "" if generation throws.
 */
package ctrip.android.flight.view.common.util;

import java.util.UUID;

public class GUIDGenerator {
    public static String generate() {
        String guid = "";
        try {
            guid = UUID.randomUUID().toString();
        } catch (Exception e) {
        }
        return guid;
    }
}
