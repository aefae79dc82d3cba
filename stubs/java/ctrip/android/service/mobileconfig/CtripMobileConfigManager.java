// Stand-in for the host's remote config (ctrip.android.service.mobileconfig.CtripMobileConfigManager): the config
// content the config server sent for a category. No config server is here: a category has a config only when the
// launcher or a test sets one (setMobileConfig); otherwise null, as before the first download.
package ctrip.android.service.mobileconfig;

import java.util.HashMap;

public class CtripMobileConfigManager {

    public static class CtripMobileConfigModel {
        public String category = "";
        public String configContent = "";
    }

    private static final HashMap<String, CtripMobileConfigModel> configs = new HashMap<String, CtripMobileConfigModel>();

    public static CtripMobileConfigModel getMobileConfigModelByCategory(String category) {
        synchronized (configs) {
            return configs.get(category);
        }
    }

    /** The launcher's or a test's stand-in for a downloaded config. */
    public static void setMobileConfig(String category, String configContent) {
        CtripMobileConfigModel model = new CtripMobileConfigModel();
        model.category = category;
        model.configContent = configContent;
        synchronized (configs) {
            configs.put(category, model);
        }
    }
}
