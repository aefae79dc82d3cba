// Stand-in for the host app's hybrid package paths (ctrip.android.pkg.util.PackageUtil): each hybrid (H5/RN)
// package is unpacked in its own folder under the app's work folder (files/webapp/<product>/).
package ctrip.android.pkg.util;

import java.io.File;

import ctrip.base.component.CtripBaseApplication;

public class PackageUtil {

    /** The work folder of all packages, ending with a separator. */
    public static String getHybridModleFolderPath() {
        File dir = new File(CtripBaseApplication.getInstance().getFilesDir(), "webapp");
        return dir.getAbsolutePath() + File.separator;
    }

    /** The folder of one package, ending with a separator. */
    public static String getHybridModuleDirectoryPath(String productName) {
        return getHybridModleFolderPath() + productName + File.separator;
    }

    public static boolean isExistWorkDirForProduct(String productName) {
        if (productName == null || productName.length() == 0) {
            return false;
        }
        return new File(getHybridModuleDirectoryPath(productName)).isDirectory();
    }
}
