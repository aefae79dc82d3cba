package ctrip.android.flight.view.common.view;

/**
 * 价格明细被点开时的回调，交给 FlightPriceDetailSubmitView.setmPriceDetailListener。
 * 页面写的是 onPriceDetailClick 或 showPriceDetail 之一；点开时调 onPriceDetailClick，没写它的就走 showPriceDetail。
 */
public interface PriceDetailListener extends FlightPriceDetailSubmitView.OnPriceDetailClickListener {

    @Override
    default void onPriceDetailClick() {
        showPriceDetail();
    }

    default void showPriceDetail() {
    }
}
