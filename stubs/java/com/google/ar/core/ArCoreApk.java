// Stand-in for Google ARCore's com.google.ar.core.ArCoreApk (Google Maven only, not served here): reports AR as
// unsupported unless the device has the ARCore package installed.
package com.google.ar.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class ArCoreApk {

    public enum Availability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED;

        public boolean isSupported() {
            return this == SUPPORTED_NOT_INSTALLED || this == SUPPORTED_APK_TOO_OLD || this == SUPPORTED_INSTALLED;
        }

        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }

        public boolean isUnsupported() {
            return this == UNSUPPORTED_DEVICE_NOT_CAPABLE;
        }
    }

    private static final ArCoreApk instance = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return instance;
    }

    /**
     * ARCore can answer UNKNOWN_CHECKING while it checks and SUPPORTED_NOT_INSTALLED on capable
     * devices without the package; this stub gives only SUPPORTED_INSTALLED,
     * UNSUPPORTED_DEVICE_NOT_CAPABLE or, for a null context, UNKNOWN_ERROR.
     */
    public Availability checkAvailability(Context context) {
        if (context == null) {
            return Availability.UNKNOWN_ERROR;
        }
        try {
            context.getPackageManager().getPackageInfo("com.google.ar.core", 0);
            return Availability.SUPPORTED_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
        }
    }
}
