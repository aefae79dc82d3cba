/*
 * A lazily created shared instance that remembers the policy key from the last init call and
 * whether it matched the one before. Call init before isPolicySame, or the answer describes the
 * previous page.
 */
package ctrip.android.flight.view.inland.manager;

/**
 * 国内填写页的政策记录：记住上一次填写页的航班政策，再次进入同一政策时打包沿用上次保存的开关，
 * 否则（包括还没有记录过政策时）用默认开关。
 */
public class FlightPolicyManager {
    private static FlightPolicyManager sInstance = null;

    private String lastPolicyKey = null;
    private boolean policySame = false;

    public static FlightPolicyManager getInstance() {
        if (sInstance == null) {
            sInstance = new FlightPolicyManager();
        }
        return sInstance;
    }

    /**
     * 填写页展示打包前记录本次的政策（航班及政策的标识），并与上一次比较
     */
    public void init(String policyKey) {
        // A null key never counts as the same, so the first call gives false. For example,
        // init("A") then init("A") gives true, and a following init("B") gives false.
        policySame = policyKey != null && policyKey.equals(lastPolicyKey);
        // The key is stored even when it is null, so the call after init(null) also gives false.
        lastPolicyKey = policyKey;
    }

    public boolean isPolicySame() {
        return policySame;
    }
}
