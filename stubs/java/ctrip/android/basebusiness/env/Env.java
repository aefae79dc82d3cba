// Stand-in for the host app's ctrip.android.basebusiness.env.Env: the server environment the app talks to
// (product, FAT test, bastion "baolei"). Product unless the system property host.env says FAT or BAOLEI.
package ctrip.android.basebusiness.env;

public class Env {

    private static String envType() {
        return System.getProperty("host.env", "PRD").toUpperCase();
    }

    public static boolean isProductEnv() {
        return !isTestEnv() && !isBaolei();
    }

    public static boolean isFAT() {
        return "FAT".equals(envType());
    }

    public static boolean isTestEnv() {
        return isFAT();
    }

    public static boolean isBaolei() {
        return "BAOLEI".equals(envType());
    }
}
