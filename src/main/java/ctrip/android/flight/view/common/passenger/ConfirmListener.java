/*
 * Two callbacks without arguments, one for each event the confirm layer reports to its host.
 */
package ctrip.android.flight.view.common.passenger;

/**
 * 乘机人信息确认浮层的回调：浮层里编辑过乘机人、浮层点完成关闭
 */
public interface ConfirmListener {
    void onPassengerEdited();

    void onConfirmClosed();
}
