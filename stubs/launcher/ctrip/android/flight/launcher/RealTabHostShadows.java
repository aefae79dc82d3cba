package ctrip.android.flight.launcher;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list of its own and looks the tab widget up in the activity, which
 * a fragment's page that is still being built is not part of; these empty shadows let the framework's TabHost and
 * TabSpec run as they do on a device (the filter pages' tabs). Installed by robolectric.properties (shadows=).
 */
public final class RealTabHostShadows {

    private RealTabHostShadows() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
