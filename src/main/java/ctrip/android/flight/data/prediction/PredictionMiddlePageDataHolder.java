/*
 * Holds whether the middle page's member option is selected; it defaults to false.
 */
package ctrip.android.flight.data.prediction;

/**
 * 中间页数据holder
 */

public class PredictionMiddlePageDataHolder {
    /**
     * 中间页会员项是否选中
     */
    public boolean isMidMemberSelected;

    public PredictionMiddlePageDataHolder() {
        isMidMemberSelected = false;
    }
}
