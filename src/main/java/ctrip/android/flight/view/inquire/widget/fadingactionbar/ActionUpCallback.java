package ctrip.android.flight.view.inquire.widget.fadingactionbar;

/**
 * 城市列表展开时，滚动视图被拖动的距离回调
 */
public interface ActionUpCallback {

    /** 自按下起的拖动距离（像素，向下为正） */
    void onOffset(int offset);
}
