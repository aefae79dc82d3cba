package ctrip.android.flight.view.common.view;

/**
 * Told when the selection of a multi-price package item (its price or hand-over time) changed.
 */
public interface MultiPricePackageSelectCallBack {
    void onPackageSelectChanged();
}
