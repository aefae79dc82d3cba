package ctrip.android.flight.view.common.widget.seatselect;

/**
 * CheckInSeatSelectView 的点选回调
 */
public interface OnSeatSelectListener {

    /**
     * 点中一个座位；x、y 为座位顶部中点在视图中的位置，layerTag 为视图的业务标签
     */
    void onSeatSelect(Seat seat, int x, int y, String layerTag);

    /**
     * 点中另一位乘机人已选的座位；参数为该乘机人的下标（从 0 开始）
     */
    void onOccupiedSeatClick(int occupiedSeatIndex);
}
