package ctrip.android.flight.view.common.view;

/**
 * Told when the user taps an invoice title row to pick the title from the saved list; title is the
 * row's current text.
 */
public interface InvoiceTitleClickListener {

    void onInvoiceTitleSelected(String title);
}
