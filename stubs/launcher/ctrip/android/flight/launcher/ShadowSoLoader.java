package ctrip.android.flight.launcher;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for React Native's native-library loader (SoLoader.loadLibrary), which finds no .so off-device: the
 * classes that load one (React Native's native maps, fbjni) get their native methods from the shadows instead
 * (ShadowReadableNativeMap, ShadowWritableNativeMap). Installed by robolectric.properties (shadows=).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void loadLibrary(String shortName) {
    }
}
