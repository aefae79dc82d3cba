package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.viewmodel.DispatchModel;

/**
 * 配送页告诉打开它的页面（target fragment）：配送确认、目标页变了、配送带来了价格变化
 */
public interface FlightDispatchCallback {

    default void onDispatchConfirmed(DispatchModel dispatchModel) {
    }

    default void onTargetChanged() {
    }

    default void hasPriceAdjustments() {
    }
}
