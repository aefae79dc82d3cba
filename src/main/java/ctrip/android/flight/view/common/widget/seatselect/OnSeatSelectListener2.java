package ctrip.android.flight.view.common.widget.seatselect;

/**
 * CtripSeatSelectView 的点选回调
 */
public interface OnSeatSelectListener2 {

    /**
     * 点中一个座位；x、y 为座位中心在屏幕上的位置，businessTag 为视图的业务标签
     */
    void onSeatSelect(Seat seat, int x, int y, String businessTag);
}
