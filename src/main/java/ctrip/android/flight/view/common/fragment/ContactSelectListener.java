package ctrip.android.flight.view.common.fragment;

/**
 * Told the car passenger's name and phone confirmed on the use-car contact page.
 */
public interface ContactSelectListener {
    void onContactSelected(String contactName, String phoneNumber);
}
