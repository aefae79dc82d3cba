/*
 * Adapts a list of filter tag models to an Android adapter view. getView inflates a row only when
 * no recycled view is offered, caches its title and icon views in an ItemViewHolder kept as the
 * view's tag, and writes each model's name into the title. getItem, getModel and getCount all read
 * the one list that setItems replaces. setItems does not notify, so a notifyDataSetChanged call is
 * what makes the view redraw.
 */
package ctrip.android.flight.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;

import java.util.List;

public class FlightFilterTagAdapter extends BaseAdapter {
    private Context context;
    private List<FlightFilterTagViewModel> items;

    @Override
    public Object getItem(int i) {
        return getModel(i);
    }

    public FlightFilterTagAdapter(Context context, List<FlightFilterTagViewModel> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<FlightFilterTagViewModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public FlightFilterTagViewModel getModel(int position) {
        // No bounds check: a position outside 0 to size-1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder = null;
        // Inflate and look up children once per new row; recycled rows reuse the holder from the
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(1510146374, null);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.titleText = (TextView) view.findViewById(1510672100);
            itemViewHolder.iconImage = (ImageView) view.findViewById(1510672102);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        FlightFilterTagViewModel model = getModel(position);
        if (model != null) {
            if (model.name != null) {
                itemViewHolder.titleText.setText(model.name);
            }
        }

        return view;

    }

    static class ItemViewHolder {
        ImageView iconImage;
        TextView titleText;
    }
}
