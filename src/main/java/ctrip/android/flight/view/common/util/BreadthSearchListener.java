package ctrip.android.flight.view.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 联动关系的广度搜索：从源对象出发沿边逐个询问相连的对象（confirmSearch），对象接受（onPositive）
 * 则访问它并继续向外搜索，拒绝（onNegative）则已访问的对象全部恢复原状态。搜索结束时通知各对象完成。
 * 询问可以等待用户确认后再回答，搜索在回答后继续。
 */
public abstract class BreadthSearchListener {
    private HashMap<FlightBreadthSearchObject, ArrayList<FlightBreadthSearchObject>> edges = new HashMap<>();
    private LinkedList<FlightBreadthSearchObject> queue = new LinkedList<>();
    private ArrayList<FlightBreadthSearchObject> visited = new ArrayList<>();
    private FlightBreadthSearchObject current = null;
    private int nextEdgeIndex = 0;
    private FlightBreadthSearchObject pending = null;
    private boolean searching = false;

    /**
     * source 当前状态下是否需要联动 target
     */
    public abstract boolean isConnected(FlightBreadthSearchObject source, FlightBreadthSearchObject target);

    /**
     * target 接受了 source 的联动
     */
    public abstract void onVisit(FlightBreadthSearchObject source, FlightBreadthSearchObject target);

    public abstract void onSearchFinished();

    public void addEdge(FlightBreadthSearchObject source, FlightBreadthSearchObject target) {
        ArrayList<FlightBreadthSearchObject> targets = edges.get(source);
        if (targets == null) {
            targets = new ArrayList<>();
            edges.put(source, targets);
        }
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    public void startSearch(FlightBreadthSearchObject source) {
        queue.clear();
        visited.clear();
        current = null;
        pending = null;
        searching = true;
        visited.add(source);
        queue.add(source);
        searchNext();
    }

    private void searchNext() {
        while (searching) {
            if (current == null) {
                current = queue.poll();
                nextEdgeIndex = 0;
                if (current == null) {
                    finishSearch();
                    return;
                }
            }
            ArrayList<FlightBreadthSearchObject> targets = edges.get(current);
            if (targets == null || nextEdgeIndex >= targets.size()) {
                current = null;
                continue;
            }
            FlightBreadthSearchObject target = targets.get(nextEdgeIndex++);
            if (visited.contains(target) || !isConnected(current, target)) {
                continue;
            }
            // 等待 target 通过 onPositive/onNegative 回答
            pending = target;
            target.confirmSearch(current);
            return;
        }
    }

    public void onPositive() {
        if (!searching || pending == null) {
            return;
        }
        FlightBreadthSearchObject target = pending;
        pending = null;
        onVisit(current, target);
        visited.add(target);
        queue.add(target);
        searchNext();
    }

    public void onNegative() {
        if (!searching || pending == null) {
            return;
        }
        pending = null;
        for (FlightBreadthSearchObject object : visited) {
            object.setOriginalStatus();
        }
        finishSearch();
    }

    public void onSearchConfirmed() {
        onPositive();
    }

    private void finishSearch() {
        ArrayList<FlightBreadthSearchObject> finished = new ArrayList<>(visited);
        searching = false;
        current = null;
        pending = null;
        queue.clear();
        visited.clear();
        for (FlightBreadthSearchObject object : finished) {
            object.setFinishStatus();
        }
        onSearchFinished();
    }
}
