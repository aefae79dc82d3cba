// Stand-in for the host app's hybrid package description (ctrip.android.pkg.H5PackageInfo): whether a package is
// installed and which version is in use. The in-use version is the "pkgId" of the package's _xmcd_version.cfg;
// the requested version is the number the package was asked for with (0 when it is a name).
package ctrip.android.pkg;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import ctrip.android.pkg.util.PackageUtil;

public class H5PackageInfo {

    private final String packageId;

    public H5PackageInfo(String packageId) {
        this.packageId = packageId == null ? "" : packageId;
    }

    public boolean isPackageExist() {
        return PackageUtil.isExistWorkDirForProduct(packageId);
    }

    public long getInUsePackageVersion() {
        File cfg = new File(PackageUtil.getHybridModuleDirectoryPath(packageId), "_xmcd_version.cfg");
        if (!cfg.isFile()) {
            return 0;
        }
        try {
            InputStream in = new FileInputStream(cfg);
            try {
                byte[] data = new byte[(int) cfg.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return toLong(new JSONObject(new String(data, 0, read, "UTF-8")).optString("pkgId"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public long getRequestPackageVersion() {
        return toLong(packageId);
    }

    private static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
