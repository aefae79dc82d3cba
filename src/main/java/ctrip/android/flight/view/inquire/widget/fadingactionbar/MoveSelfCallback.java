package ctrip.android.flight.view.inquire.widget.fadingactionbar;

/**
 * 滚动视图在顶部/底部被拖动（内容自身位移）时的回调
 */
public interface MoveSelfCallback {

    /** 手指按下 */
    void onTouchDown();

    /** 内容位移（像素，下拉为正；松手复位时为 0） */
    void onMove(int offset);

    /** 顶部下拉后松手，offset 为松手时的位移 */
    void onRelease(float offset);
}
