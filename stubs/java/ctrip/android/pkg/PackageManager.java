// Stand-in for the host app's hybrid package downloader (ctrip.android.pkg.PackageManager): packages come from the
// host's package server, which can't be had; a pre-download asked for is recorded, and a package present in
// files/webapp_download/<product>.zip counts as downloaded.
package ctrip.android.pkg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ctrip.base.component.CtripBaseApplication;

public class PackageManager {

    public static final List<String> requestedDownloads = new ArrayList<String>();

    public static void preDownloadPackageForProduct(String productName) {
        synchronized (requestedDownloads) {
            requestedDownloads.add(productName);
        }
    }

    static File getDownloadedPackage(String productName) {
        return new File(new File(CtripBaseApplication.getInstance().getFilesDir(), "webapp_download"), productName + ".zip");
    }
}
