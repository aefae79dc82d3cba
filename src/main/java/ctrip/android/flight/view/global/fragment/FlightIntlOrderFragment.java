package ctrip.android.flight.view.global.fragment;

/**
 * The international fill-in (order) page under the name its callers use; the page itself is
 * {@link GlobalOrderFragmentV2}.
 */
public class FlightIntlOrderFragment extends GlobalOrderFragmentV2 {

    /**
     * The X-product proxy reports the package total after each switch change; it is the page's
     * package fee, and the price summary is worked out again. The amount that needs an invoice is
     * already on the order's invoice model.
     */
    public void amountChangeOnPackageSwitch(long priceTotal, long needInvoiceAmount) {
        seatFee = (int) priceTotal;
        refreshPriceSummary();
    }
}
