// Stand-in for the host app's bundle loader (ctrip.android.bundle.framework.BundleFacade): the host loads a
// bundle's delayed dex on first use; here every class is on the class path, so loading means loading the class.
package ctrip.android.bundle.framework;

public class BundleFacade {

    /** true when the class can be loaded. */
    public static boolean loadDelayLoadDex(String className) {
        if (className == null || className.length() == 0) {
            return false;
        }
        try {
            Class.forName(className, false, BundleFacade.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
