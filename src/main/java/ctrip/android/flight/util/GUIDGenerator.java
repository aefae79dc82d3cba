/*
 * Returns a random UUID string, or an empty string if generation throws.
 */
package ctrip.android.flight.util;

import java.util.UUID;

public class GUIDGenerator {
	public static String generate() {

		String result = "";
		try {

			result = UUID.randomUUID().toString();
		} catch (Exception ex) {

		}

		return result;
	}

}
