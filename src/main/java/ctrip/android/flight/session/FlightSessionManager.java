/*
 * A lazily created singleton that passes session resets and cache release on to the FlightSession
 * singleton, with no state of its own.
 */
package ctrip.android.flight.session;

import ctrip.android.flight.data.session.FlightSession;

/**
 * 机票会话（滞留计时、页面状态、截图缓存）的管理：清空会话、页面销毁时释放缓存
 */
public class FlightSessionManager {

    private static FlightSessionManager instance;

    /**
     * Synchronized so two threads cannot both create an instance.
     */
    public static synchronized FlightSessionManager getInstance() {
        if (instance == null) {
            instance = new FlightSessionManager();
        }
        return instance;
    }

    /**
     * 会话回到初始状态：重读滞留配置，计时停止，页面状态与截图缓存清掉
     */
    public void clearSession() {
        FlightSession.getInstance().init();
    }

    /**
     * 释放会话持有的截图缓存
     */
    public void release() {
        FlightSession.getInstance().clearMemoryModel();
    }
}
