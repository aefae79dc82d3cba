package ctrip.android.flight.view.common.widget.layer;

/**
 * 用于声明该View可消费所有TouchEvent事件
 * 如果想让PullDownCloseLinearLayout在上下滑动时也关闭窗口，内部的scrollableView不要实现该接口
 */

public interface FlightLayerInnerTouchableView {

}
