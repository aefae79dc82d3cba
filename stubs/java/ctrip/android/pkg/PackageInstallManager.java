// Stand-in for the host app's hybrid package installer (ctrip.android.pkg.PackageInstallManager): installs a
// downloaded package (files/webapp_download/<product>.zip, see PackageManager) into its work folder.
package ctrip.android.pkg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ctrip.android.pkg.util.PackageUtil;

public class PackageInstallManager {

    /** true when the package's work folder is there afterwards. */
    public static boolean installPackageForProduct(String productName) {
        if (PackageUtil.isExistWorkDirForProduct(productName)) {
            return true;
        }
        File zip = PackageManager.getDownloadedPackage(productName);
        if (!zip.isFile()) {
            return false;
        }
        File target = new File(PackageUtil.getHybridModuleDirectoryPath(productName));
        try {
            unzip(zip, target);
        } catch (IOException e) {
            return false;
        }
        return target.isDirectory();
    }

    private static void unzip(File zip, File target) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
