/*
 * Adapter that keeps no data of its own and reads everything from the owning
 * DispatchSingleChoiceListView's fields. Rows come from listData; views use layoutInflater,
 * itemLayoutId and padding; the mark uses selectedIndex and showCube; disabling uses
 * shouldCheckDisable, orderIncludeInsurance and insuranceSiteIds. After changing any of these, the
 * list view has to call notifyDataSetChanged for the rows to refresh.
 */
package ctrip.android.flight.view.common.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.viewmodel.DispatchAddressModel;
import ctrip.foundation.util.StringUtil;

/**
 * Rows of a DispatchSingleChoiceListView: each address with its counter hours, the chosen row marked
 * by the cube. With the insurance check on, a counter that does not serve insured orders is shown
 * grey and cannot be picked.
 */
class DispatchListAdapter extends BaseAdapter {
    final DispatchSingleChoiceListView listView;

    DispatchListAdapter(DispatchSingleChoiceListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return listView.listData.size();
    }

    @Override
    public DispatchAddressModel getItem(int position) {
        return listView.listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever listData is reordered.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // A false result stops the ListView from treating the row as selectable.
        return !isDisabled(getItem(position));
    }

    /**
     * Disabled only when both flags are true and sendSite, as a string, is not in
     * insuranceSiteIds. For example, with ids {"3","7"}, site 5 is disabled and site 7 is not. A
     * null id array disables every row while both flags are on.
     */
    private boolean isDisabled(DispatchAddressModel model) {
        return listView.shouldCheckDisable && listView.orderIncludeInsurance
                && !DispatchUtil.containsString(listView.insuranceSiteIds, String.valueOf(model.sendSite));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Padding is applied only to freshly inflated rows; recycled views keep what they
            // already had.
            convertView = listView.layoutInflater.inflate(listView.itemLayoutId, parent, false);
            convertView.setPadding(listView.padding, listView.padding, listView.padding, listView.padding);
        }
        DispatchAddressModel model = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.dispatch_item_text);
        String text = model.addressName;
        // The hours line is added only when both the start and end times are non-empty; otherwise
        // the row shows just the address name.
        if (!StringUtil.emptyOrNull(model.workStartTime) && !StringUtil.emptyOrNull(model.workEndTime)) {
            text += "\n" + StringUtil.insertSymbolInStrPotion(model.workStartTime, ":", 2) + "-" + StringUtil.insertSymbolInStrPotion(model.workEndTime, ":", 2);
        }
        textView.setText(text);
        // Kept in step with isEnabled so the row's look matches whether it can be picked.
        textView.setEnabled(!isDisabled(model));
        View cube = convertView.findViewById(R.id.dispatch_item_cube);
        // INVISIBLE rather than GONE keeps the cube's space, so marked and unmarked rows line up.
        cube.setVisibility(listView.showCube && position == listView.selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
