// Stand-in for the host app's hybrid URL helper (ctrip.android.view.h5.url.H5URL): file URLs and paths of the
// installed hybrid packages (see ctrip.android.pkg.util.PackageUtil).
package ctrip.android.view.h5.url;

import java.io.File;

import ctrip.android.pkg.util.PackageUtil;

public class H5URL {

    /** The work folder of the packages, without a trailing separator. */
    public static String getHybridWebappAbsolutePath() {
        String path = PackageUtil.getHybridModleFolderPath();
        return path.substring(0, path.length() - 1);
    }

    /** file:// URL of the work folder, ending with a separator. */
    public static String getHybridModleFolderPath() {
        return "file://" + PackageUtil.getHybridModleFolderPath();
    }

    /** file:// URL of one package's folder, ending with a separator. */
    public static String getHybridModuleURL(String moduleName) {
        return "file://" + PackageUtil.getHybridModuleDirectoryPath(moduleName);
    }
}
