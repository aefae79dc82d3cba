/*
 * The search runs asynchronously: each step pauses after confirmSearch and resumes only when the
 * asked object calls back. current is the object whose links are being tried, pending walks those
 * links, target awaits an answer, queue holds confirmed objects first in first out, and visited
 * includes the source.
 */
package ctrip.android.flight.view.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Breadth-first search over linked FlightBreadthSearchObjects (addEdge). From the source, each linked object
 * that isConnected is asked to confirm (confirmSearch); it answers with onPositive / onSearchConfirmed, which
 * visits it (onVisit) and searches on from it, or onNegative, which stops the search. When the search ends,
 * every visited object takes its new state (setFinishStatus), or, after a refusal, goes back to its earlier
 * one (setOriginalStatus); then onSearchFinished is called.
 */
public abstract class BreadthSearchListener {

    /**
     * Adjacency lists; calling addEdge twice for the same pair adds a duplicate entry, which the
     * visited check filters out.
     */
    private final Map<FlightBreadthSearchObject, List<FlightBreadthSearchObject>> edges = new HashMap<>();
    private final LinkedList<FlightBreadthSearchObject> queue = new LinkedList<>();
    private final List<FlightBreadthSearchObject> visited = new ArrayList<>();
    private FlightBreadthSearchObject current;
    private FlightBreadthSearchObject target;
    private Iterator<FlightBreadthSearchObject> pending;

    public abstract boolean isConnected(FlightBreadthSearchObject sourceFBSO, FlightBreadthSearchObject targetFBSO);

    public abstract void onVisit(FlightBreadthSearchObject sourceFBSO, FlightBreadthSearchObject targetFBSO);

    public abstract void onSearchFinished();

    public void addEdge(FlightBreadthSearchObject source, FlightBreadthSearchObject target) {
        List<FlightBreadthSearchObject> targets = edges.get(source);
        if (targets == null) {
            targets = new ArrayList<>();
            edges.put(source, targets);
        }
        targets.add(target);
    }

    public void startSearch(FlightBreadthSearchObject source) {
        queue.clear();
        visited.clear();
        target = null;
        // The source counts as visited, so it is never asked and still receives the final status
        // call.
        visited.add(source);
        current = source;
        pending = linked(source);
        searchNext();
    }

    public void onPositive() {
        // Answers that arrive when no confirmation is pending, such as a second reply, are
        // ignored.
        if (target == null) {
            return;
        }
        FlightBreadthSearchObject confirmed = target;
        // target is cleared before onVisit, so a reentrant answer from inside onVisit is dropped.
        target = null;
        onVisit(current, confirmed);
        visited.add(confirmed);
        queue.add(confirmed);
        searchNext();
    }

    public void onSearchConfirmed() {
        onPositive();
    }

    public void onNegative() {
        if (target == null) {
            return;
        }
        target = null;
        finish(false);
    }

    private Iterator<FlightBreadthSearchObject> linked(FlightBreadthSearchObject source) {
        List<FlightBreadthSearchObject> targets = edges.get(source);
        // Iterate over a copy so edges added during a search do not disturb the iteration in
        // progress.
        return targets == null ? new ArrayList<FlightBreadthSearchObject>().iterator() : new ArrayList<>(targets).iterator();
    }

    private void searchNext() {
        while (true) {
            while (pending.hasNext()) {
                FlightBreadthSearchObject next = pending.next();
                // Trace: source A links to B and C; B is asked first, and once B confirms, C is
                // asked from A as well, before any of B's own links are tried.
                if (!visited.contains(next) && isConnected(current, next)) {
                    target = next;
                    next.setBreadthSearch(this);
                    next.confirmSearch(current);
                    return;
                }
            }
            // The links of current are used up: move on to the oldest confirmed object, or finish
            // once none is left.
            if (queue.isEmpty()) {
                finish(true);
                return;
            }
            current = queue.poll();
            pending = linked(current);
        }
    }

    private void finish(boolean confirmed) {
        // Copy, then clear, so the status callbacks and onSearchFinished already see the search
        // emptied.
        List<FlightBreadthSearchObject> searched = new ArrayList<>(visited);
        visited.clear();
        queue.clear();
        current = null;
        for (FlightBreadthSearchObject object : searched) {
            if (confirmed) {
                object.setFinishStatus();
            } else {
                object.setOriginalStatus();
            }
        }
        onSearchFinished();
    }
}
