/*
 * Default methods chain together: onDispatchDismiss calls onChanged, which calls onDismiss,
 * refreshContent and onDispatchDone in that order. An implementer overrides only the hook it uses.
 */
package ctrip.android.flight.view.common.dispatch;

/**
 * 配送方式/地址选完（配送页关闭）时通知下单页。配送页调 onChanged；
 * 各下单页写的是 onDismiss、refreshContent、onDispatchDone 或 onDispatchDismiss 之一，都由 onChanged 转到。
 */
public interface DispatchDismissListener {

    default void onChanged() {
        onDismiss();
        refreshContent();
        onDispatchDone();
    }

    default void onDismiss() {
    }

    default void refreshContent() {
    }

    default void onDispatchDone() {
    }

    /**
     * Overriding this replaces the whole onChanged chain for this call path.
     */
    default void onDispatchDismiss(DispatchFragmentForChangeTicket fragment) {
        onChanged();
    }

    /** 快递费变了（分） */
    default void onExpressFeeChanged(int cost) {
    }
}
