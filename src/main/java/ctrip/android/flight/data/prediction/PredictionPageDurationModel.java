/*
 * Adds up how long a page stays visible. A start stamp set by updateCurShowStartTime is closed by
 * updateCurShowEndTime, which adds the gap to sumDuration and sets both stamps back to -1.
 */
package ctrip.android.flight.data.prediction;

import ctrip.business.ViewModel;

/**
 * 页面时长统计模型
 */
public class PredictionPageDurationModel extends ViewModel {

    //当前停留开始/结束时间
    public long curShowStartTime = -1;

    public long curShowEndTime = -1;

    //停留时间总长度: ms
    public long sumDuration = 0;

    //更新当前开始时间
    public void updateCurShowStartTime(){
        curShowStartTime = System.currentTimeMillis();
    }

    //更新当前结束时间
    public void updateCurShowEndTime(){
        // A value of -1 means no visit is open, so an end without a start, or a second end call,
        // adds nothing.
        if (curShowStartTime < 0){
            return;
        }
        curShowEndTime = System.currentTimeMillis();
        long curStayTime = curShowEndTime - curShowStartTime;
        if (curStayTime <= 0){
            return;
        }
        PredictionDebugManager.getInstance().log("prediction_duration", "Cur Show : " + String.valueOf(curStayTime / 1000));
        PredictionDebugManager.getInstance().log("prediction_duration", "Before Update : " + String.valueOf(sumDuration / 1000));
        // For example, a start at 1000 and an end at 4500 adds 3500 ms. The log lines divide by
        // 1000 as integers, so they show 3.
        sumDuration += curStayTime;
        PredictionDebugManager.getInstance().log("prediction_duration", "After Update : " + String.valueOf(sumDuration / 1000));
        //重置各时间值
        resetShowTimes();
    }

    private void resetShowTimes(){
        curShowStartTime = -1;
        curShowEndTime = -1;
    }


}
