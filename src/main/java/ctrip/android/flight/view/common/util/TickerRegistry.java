package ctrip.android.flight.view.common.util;

/**
 * Registers countdown views on the shared one-second TimerObservable: a registered TimeListener
 * gets handleNewTime on each tick until it is unregistered (tickers unregister when detached).
 */
public class TickerRegistry {
    private static TickerRegistry instance;

    public static TickerRegistry getInstance() {
        if (instance == null) {
            instance = new TickerRegistry();
        }
        return instance;
    }

    private TickerRegistry() {
    }

    public void register(TimeListener listener) {
        TimerObservable timer = TimerObservable.getInstance();
        if (!timer.observers.contains(listener)) {
            timer.observers.add(listener);
        }
        timer.start();
    }

    public void unregister(TimeListener listener) {
        TimerObservable.getInstance().observers.remove(listener);
    }
}
