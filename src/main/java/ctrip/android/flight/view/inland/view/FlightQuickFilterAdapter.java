/*
 * Subclasses supply the count, the items and the tag views. Observers register once each, and
 * notifyDataChanged calls onChanged on every registered one.
 */
package ctrip.android.flight.view.inland.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Supplies the tag views of a FlightQuickFilterView; notifyDataChanged makes every registered
 * view rebuild its tags.
 */
public abstract class FlightQuickFilterAdapter {
    private final ArrayList<FlightQuickFilterObserver> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract View getView(ViewGroup parent, int position, Object item);

    public void registerObserver(FlightQuickFilterObserver observer) {
        // Null observers and ones already registered are ignored, so each observer is called once
        // per notify.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void notifyDataChanged() {
        // The loop runs over a copy, so an observer registered during onChanged doesn't break it.
        // The new observer is first called on the next notify.
        for (FlightQuickFilterObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    public interface FlightQuickFilterObserver {
        void onChanged();
    }
}
