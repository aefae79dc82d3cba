/*
 * Names the fields that a prediction log can carry, each with the string returned by getName.
 * PredictionResultModel.resolveLogValue switches on these constants to choose the value logged for
 * each one.
 */
package ctrip.android.flight.data.prediction.model;

/*
 ***********************
 *   需要打点的信息
 ***********************
*/

public enum LogType {
    // 本页的pageCode
    PageCode("pageCode"),

    // 本次预测的得分
    Score("score"),

    // 本次预测返回的值 1：是；0：否
    Predict("predict"),

    // 本次预测sspvid
    Sspvid("sspvid"),

    // 本次算法预测的offline得分。
    OfflineScore("offlineScore"),

    // 当前session内全部预测model的整体特征的Json。
    CurSession("curSession"),

    // 最近5次session内全部预测model的整体特征的Json。
    Last5Session("last5Session");

    private String name;

    LogType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
