/*
 * Defines the data source for a sectioned list: subclasses report section and element counts and
 * build the header, footer, cell and empty views, reusing convertView where one is given. The base
 * class keeps a set of selection listeners, and notifyListeners passes the same list of integer
 * pairs to every one of them.
 */
package ctrip.android.flight.view.common.widget.crosslist;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public abstract class CrossListAdapter {

    /**
     * This is a HashSet, so adding the same listener twice registers it once, and callbacks run in
     * no fixed order.
     */
    private Set<SelectionListener> listeners = new HashSet<>();

    public void addListener(SelectionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(ArrayList<Pair<Integer, Integer>> positions) {
        for (SelectionListener l : listeners) {
            l.onSelectionChanged(positions);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(ArrayList<Pair<Integer, Integer>> positions);
    }

    //获取分区数
    public abstract int getSectionCount();

    //获取el数量
    public abstract int getCount();

    //获取分区header的view
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    //获取分区footer的view
    public abstract View getSectionFooterView(int section, View convertView, ViewGroup parent);

    //获取cell的view
    public abstract View getCellView(int section, int row, View convertView, ViewGroup parent);

    //获取emptyView
    public abstract View getEmptyView();
}
