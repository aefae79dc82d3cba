package ctrip.android.flight.view.common.widget.seatselect;

/**
 * ScaleTouchHelper 识别出的手势
 */
public interface MapGestureListener {

    /**
     * 双指缩放：比例和焦点
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * 单指拖动的位移
     */
    void onScroll(float dx, float dy);

    /**
     * 单指快速滑动：起点和速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
