// Stand-in for the host app's ctrip.foundation.util.EncryptUtil: reversible AES encryption of strings
// (Base64 text), used for values kept on the device.
package ctrip.foundation.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    private static final byte[] KEY = "CtripLocalStore!".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String str) {
        if (StringUtil.emptyOrNull(str)) {
            return str;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.encodeToString(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("EncryptUtil", "encrypt failed", e);
            return "";
        }
    }

    public static String decrypt(String str) {
        if (StringUtil.emptyOrNull(str)) {
            return str;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(cipher.doFinal(Base64.decode(str, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("EncryptUtil", "decrypt failed", e);
            return "";
        }
    }
}
