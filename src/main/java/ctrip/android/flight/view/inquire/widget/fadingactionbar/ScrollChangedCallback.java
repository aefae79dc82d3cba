package ctrip.android.flight.view.inquire.widget.fadingactionbar;

/**
 * 滚动视图的滚动回调
 */
public interface ScrollChangedCallback {

    /**
     * @param isMax 是否已滚到底
     */
    void onScrollChanged(int l, int t, int oldl, int oldt, boolean isMax);
}
