package ctrip.android.flight.view.global.config;

/**
 * 机票全局配置（调试面板可切换）
 */
public class FlightGlobalConfig {

    private static FlightGlobalConfig instance;

    /** Whether RN pages may be loaded; the X-product debug panel switches it. */
    public boolean rnLoadEnabled = true;

    public static synchronized FlightGlobalConfig getInstance() {
        if (instance == null) {
            instance = new FlightGlobalConfig();
        }
        return instance;
    }
}
