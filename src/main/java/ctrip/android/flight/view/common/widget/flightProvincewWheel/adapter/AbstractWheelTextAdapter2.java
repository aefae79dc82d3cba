package ctrip.android.flight.view.common.widget.flightProvincewWheel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.flight.view.common.widget.provincewheel.adapter.AbstractWheelAdapter;

import java.util.ArrayList;

/**
 * A wheel adapter whose items are inflated from a layout and show getItemText in a TextView of it.
 * The item at currentIndex gets the larger text size (maxsize), the others minsize. Every text
 * view made is kept, so a caller can restyle the shown rows (getItemViews).
 */
public abstract class AbstractWheelTextAdapter2 extends AbstractWheelAdapter {

    /** The item layout itself is the TextView. */
    public static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int currentIndex;
    protected int maxsize;
    protected int minsize;
    private ArrayList<View> itemViews = new ArrayList<View>();

    protected AbstractWheelTextAdapter2(Context context, int itemResource, int itemTextResource, int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = itemTextResourceId == NO_RESOURCE ? (TextView) convertView
                : (TextView) convertView.findViewById(itemTextResourceId);
        if (textView != null) {
            if (!itemViews.contains(textView)) {
                itemViews.add(textView);
            }
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentIndex ? maxsize : minsize);
        }
        return convertView;
    }
}
