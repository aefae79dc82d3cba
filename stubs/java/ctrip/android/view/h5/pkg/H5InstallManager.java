// Stand-in for the host app's H5 package installer (ctrip.android.view.h5.pkg.H5InstallManager): installs the
// named package (ctrip.android.pkg.PackageInstallManager); true when it is installed.
package ctrip.android.view.h5.pkg;

import android.content.Context;

import ctrip.android.pkg.PackageInstallManager;

public class H5InstallManager {

    public static boolean installPackagesForPackageName(Context context, String packageName) {
        return PackageInstallManager.installPackageForProduct(packageName);
    }
}
