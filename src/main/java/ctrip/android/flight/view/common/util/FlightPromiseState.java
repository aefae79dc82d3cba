/*
 * Waits for two independent signals, container finished and data finished, which may arrive in
 * either order, and tells a listener once both have come. Both public notify methods feed
 * handleEvent. That method advances an int state: 0 means neither signal, 1 container only, 2 data
 * only, 3 both. For example, notifyDataFinished and then notifyContainerFinished move 0 to 2 to 3
 * and fire the listener.
 */
package ctrip.android.flight.view.common.util;

public class FlightPromiseState {
    public interface PromiseListener {
        void onPromiseResolved();
    }

    private PromiseListener listener;

    private int state = 0;

    public void setListener(PromiseListener listener) {
        this.listener = listener;
    }

    public enum PromiseEvent {
        NotifyContainerFinished(1),
        NotifyDataFinished(2);

        int value;

        PromiseEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private void handleEvent(PromiseEvent event) {
        switch (state) {
            case 0:
                if (PromiseEvent.NotifyDataFinished.equals(event)) {
                    state = 2;
                } else if (PromiseEvent.NotifyContainerFinished.equals(event)) {
                    state = 1;
                }
                break;
            case 1:
                // Repeating the container event while in state 1 changes nothing; only the data
                // event completes the pair.
                if (PromiseEvent.NotifyDataFinished.equals(event) && state < 3) {
                    state = 3;
                }
                break;
            case 2:
                if (PromiseEvent.NotifyContainerFinished.equals(event) && state < 3) {
                    state = 3;
                }
                break;
            case 3:
                break;
            // State is only ever assigned 0 to 3, so this branch leaves without notifying.
            default:
                return;
        }

        // Once both container and data are finished, every further event notifies the listener
        if (state >= 3) {
            if (listener != null) {
                listener.onPromiseResolved();
            }
        }
    }

    public void notifyContainerFinished() {
        handleEvent(PromiseEvent.NotifyContainerFinished);
    }

    public void notifyDataFinished() {
        handleEvent(PromiseEvent.NotifyDataFinished);
    }
}
