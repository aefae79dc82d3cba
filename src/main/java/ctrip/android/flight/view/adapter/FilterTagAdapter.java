/*
 * Same tag rendering as FilterSelectAdapter, without the unselected-count check: each row shows a
 * tag name and mirrors its isSelected flag on the check icon and the row view. setTags replaces
 * only the list reference, so a notifyDataSetChanged call must follow for the change to appear.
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

public class FilterTagAdapter extends BaseAdapter {
    private List<FlightFilterTagViewModel> tags;
    private Context context;

    public FilterTagAdapter(Context context, List<FlightFilterTagViewModel> model) {
        this.context = context;
        tags = model;
    }

    public void setTags(List<FlightFilterTagViewModel> models) {
        this.tags = models;
    }

    @Override
    public int getCount() {
        // getCount dereferences tags, so the constructor and setTags must not receive null.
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

        FilterTagViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(1510146373, null);

            holder = new FilterTagViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.sort_tag_text);
            holder.check = (ImageView) convertView.findViewById(R.id.sort_check_icon);
            convertView.setTag(holder);
        } else {
            holder = (FilterTagViewHolder) convertView.getTag();
        }
        FlightFilterTagViewModel model = null;
        model = getTagAt(position);
        // A null model or name skips binding, so a reused row keeps whatever label and selected
        // state it showed before. getTagAt itself throws for a position outside the list.
        if (null != model && model.name != null) {
            holder.label.setText(model.name);
            holder.check.setSelected(model.isSelected);
            convertView.setSelected(model.isSelected);
        }
        return convertView;
    }

    static class FilterTagViewHolder {
        TextView label;
        ImageView check;
    }
}
