/*
 * Posted as a Runnable; shifts the user matrix vertically by the gap between moveY and the current
 * vertical translation. For example, a current translation of -100 and a moveY of -400 give a
 * shift of -300.
 */
package ctrip.android.flight.view.common.widget.seatselect;

/**
 * 把 CheckInSeatSelectView 竖直平移到 moveY（绘制矩阵的目标纵向平移量），使指定行到顶部
 */
class ScrollToRowTask implements Runnable {

    private final CheckInSeatSelectView view;
    private final float moveY;

    ScrollToRowTask(CheckInSeatSelectView view, float moveY) {
        this.view = view;
        this.moveY = moveY;
    }

    @Override
    public void run() {
        view.getDrawMatrix();
        view.userMatrix.postTranslate(0, moveY - view.getYTrans());
        view.refreshDrawMatrix();
    }
}
