/*
 * Renders each filter or sort tag as a label with a check icon, copying the tag's isSelected flag
 * onto both the icon and the whole row so selector styling can follow it. The list is held by
 * reference, and setTags only swaps it, so callers must call notifyDataSetChanged to redraw.
 * hasMultipleUnselected tells callers whether two or more tags are still off.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;

import java.util.List;

/**
 * Only used for sort and filter the tag bar view
 * describe: 适用于多选tag筛选和单选tag排序
 */

public class FilterSelectAdapter extends BaseAdapter {
    private List<FlightFilterTagViewModel> tags;
    private Context context;

    public FilterSelectAdapter(Context context, List<FlightFilterTagViewModel> model) {
        this.context = context;
        tags = model;
    }

    public void setTags(List<FlightFilterTagViewModel> models) {
        this.tags = models;
    }

    @Override
    public int getCount() {
        // tags is dereferenced without a check, so the constructor and setTags must not receive
        // null.
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getTagAt(position);
    }

    public FlightFilterTagViewModel getTagAt(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterSelectViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(1510146373, null);

            holder = new FilterSelectViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.sort_tag_text);
            holder.check = (ImageView) convertView.findViewById(R.id.sort_check_icon);
            convertView.setTag(holder);
        } else {
            holder = (FilterSelectViewHolder) convertView.getTag();
        }
        FlightFilterTagViewModel model = getTagAt(position);
        // Rows whose model or name is null are left untouched, so a recycled view keeps the
        // previous row's text and selection.
        if (null != model && model.name != null) {
            holder.label.setText(model.name);
            holder.check.setSelected(model.isSelected);
            convertView.setSelected(model.isSelected);
        }
        return convertView;
    }

    static class FilterSelectViewHolder {
        TextView label;
        ImageView check;
    }

    /**
     * test if at least two items are unselected
     *
     * @return boolean
     */
    public boolean hasMultipleUnselected() {
        // Counts unselected tags across the whole list. For example, three tags with one selected
        // give 2 and return true; a single unselected tag returns false, and so does an empty
        // list.
        int count = 0;
        for (FlightFilterTagViewModel ele : tags) {
            if (!ele.isSelected) {
                count++;
            }
        }
        return count >= 2;
    }
}
