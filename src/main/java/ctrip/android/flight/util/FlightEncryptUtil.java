/*
 * Wraps EncryptUtil's encrypt and decrypt, printing any exception and returning an empty string
 * instead of throwing.
 */
package ctrip.android.flight.util;

import ctrip.foundation.util.EncryptUtil;

public class FlightEncryptUtil {

    public static String encrypt(String str) {
        String encryptStr = "";
        try {
            encryptStr = EncryptUtil.encrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    public static String decrypt(String str) {
        String decryptStr = "";
        try {
            decryptStr = EncryptUtil.decrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptStr;
    }

}
