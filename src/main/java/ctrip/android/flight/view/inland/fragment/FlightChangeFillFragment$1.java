/*
 * Closes the extra information panel by removing the fragment tagged addition_info_layout when the
 * panel reports it has closed.
 */
package ctrip.android.flight.view.inland.fragment;

class FlightChangeFillFragment$1 implements FillLayoutCallback {
    final FlightChangeFillFragment fragment;

    FlightChangeFillFragment$1(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        fragment.removeFragment("addition_info_layout");
    }
}
