/*
 * Builds the price breakdown when the price view asks for it and pushes it to priceSubmitView.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.view.common.view.PriceDetailListener;

class GlobalOrderFragmentV2$27
    implements PriceDetailListener {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void onPriceDetailRequested() {
        // buildPriceDetailItems runs once for the null check and again for the view; a null result
        // leaves the view unchanged.
        if (owner.buildPriceDetailItems() != null)
            owner.priceSubmitView.setPriceDetail(owner.buildPriceDetailItems());
    }

    GlobalOrderFragmentV2$27(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
