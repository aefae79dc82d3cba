/*
 * Measures how long a page stays visible by summing show intervals. updateCurShowStartTime marks a
 * show, and updateCurShowEndTime closes the interval and adds it to sumDuration in milliseconds.
 * The value -1 in the start and end fields means no interval is open.
 */
package ctrip.android.flight.data.prediction.model;

import ctrip.android.flight.data.prediction.debug.PredictionDebugManager;
import ctrip.business.ViewModel;

public class PredictionPageDurationModel extends ViewModel {
    // 当前页面本次展示周期开始时间
    public long curShowStartTime = -1;

    // 当前页面本次展示周期结束时间
    public long curShowEndTime = -1;

    // 当前页面总计展示周期时长
    public long sumDuration = 0;

    /**
     * 首次展示/重新展示更改开关状态
     */
    public void updateCurShowStartTime() {
        curShowStartTime = System.currentTimeMillis();
    }

    /**
     * 停止展示
     */
    public void updateCurShowEndTime() {
        // An end call with no open interval (start still -1) is ignored. A second start call
        // simply overwrites the start time.
        if (curShowStartTime >= 0) {
            curShowEndTime = System.currentTimeMillis();
            long duration = curShowEndTime - curShowStartTime;
            // A zero or negative interval is not added and leaves the start time set, so the next
            // end call still measures from it. The debug logs use whole seconds by integer
            // division, so 2500 ms logs as 2.
            if (duration > 0) {
                PredictionDebugManager.getInstance().log("prediction_duration", "Cur Show : " + String.valueOf(duration / 1000));
                PredictionDebugManager.getInstance().log("prediction_duration", "Before Update : " + String.valueOf(sumDuration / 1000));
                sumDuration += duration;
                PredictionDebugManager.getInstance().log("prediction_duration", "After Update : " + String.valueOf(sumDuration / 1000));
                resetShowTimes();
            }
        }
    }

    private void resetShowTimes() {
        curShowStartTime = -1;
        curShowEndTime = -1;
    }

}
