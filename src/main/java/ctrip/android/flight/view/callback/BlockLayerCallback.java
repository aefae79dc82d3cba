package ctrip.android.flight.view.callback;

/**
 * Told by the booking wait layer how it went away: closed by the user, or its countdown finished.
 */
public interface BlockLayerCallback {

    void onClose();

    void onFinish();
}
