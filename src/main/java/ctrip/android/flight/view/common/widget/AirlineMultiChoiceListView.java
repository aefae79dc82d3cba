/*
 * Shows airline filter entries as checkable rows in which more than one row can be checked at
 * once. Callers hand in the rows with setListData and the chosen entries with
 * setListSelectedItems. On each bind the inner adapter works out every row's checked state by
 * matching dataValue against the chosen entries. A row whose dataValue is empty is checked only
 * while nothing is chosen. Clicks are logged and then passed, with the row's model, to the
 * registered listener.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.list.CtripBaseCommonListView;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AirlineMultiChoiceListView extends CtripBaseCommonListView {
    private LayoutInflater inflater;
    private int itemLayoutId;
    private List<FlightFilterSimpleDataModel> items;
    private MultiChoiceAdapter adapter;
    private ArrayList<FlightFilterSimpleDataModel> selectedItems = new ArrayList<>();
    private OnAirlineItemClickedListener itemClickedListener;

    /**
     * Keeps the caller's list itself, not a copy, and getView reads it on every bind. Changes the
     * caller later makes to that list show up the next time rows are drawn. Null is accepted and
     * counts as "nothing chosen".
     */
    public void setListSelectedItems(ArrayList<FlightFilterSimpleDataModel> selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the entries are copied into
     * the internal list, so later changes to the caller's list do not touch the rows.
     */
    public void setListData(List<FlightFilterSimpleDataModel> items) {
        if (null == items) return;
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnAirlineItemClickedListener(OnAirlineItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    public AirlineMultiChoiceListView(Context context) {
        this(context, null);
    }

    public AirlineMultiChoiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirlineMultiChoiceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The order matters: items must exist before the adapter is attached, because getCount reads
     * items.size() as soon as the list asks for rows.
     */
    private void initView() {
        setSelector(getResources().getDrawable(2130837772));
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<FlightFilterSimpleDataModel>();
        itemLayoutId = 1510146136;
        adapter = new MultiChoiceAdapter();
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CtripActionLogUtil.logCode("c_item");
                if (null != itemClickedListener) {
                    // adapter.getItem returns null instead of throwing for a bad position, so the
                    // listener may receive a null item.
                    itemClickedListener.onAirlineItemClicked(parent, position, id, adapter.getItem(position));
                }
            }
        });

    }

    /**
     * item clicked listener
     * */
    public interface OnAirlineItemClickedListener {
        public void onAirlineItemClicked(View parent, int position, long id, Object item);
    }

    /**
     * Caches the three child views of a row in its tag, so a recycled row is not searched again
     * with findViewById.
     */
    class MultiChoiceViewHolder {
        TextView textView;
        CheckedTextView checkedTextView;
        ImageView imageView;
    }

    private class MultiChoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // For an out-of-range position the exception is printed and null is returned.
            Object item = null;
            try {
                item = items.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position; it is not derived from the entry's data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MultiChoiceViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(itemLayoutId, parent, false);
                holder = new MultiChoiceViewHolder();
                holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
                holder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.flight_common_selectbox);
                holder.imageView = (ImageView) convertView.findViewById(R.id.flight_common_extension);
                convertView.setTag(holder);
            } else {
                holder = (MultiChoiceViewHolder) convertView.getTag();
            }
            // Unlike getItem, this get throws when the position is out of range.
            FlightFilterSimpleDataModel item = items.get(position);
            if (null != item) {
                boolean selected_state = false;
                // An entry with an empty dataValue gets its own check-mark drawable. It is checked
                // only when the chosen list is null or empty. For example, with no chosen entries,
                // a first row with dataValue "" is checked and every other row is not.
                if (StringUtil.emptyOrNull(item.dataValue)) {
                    holder.checkedTextView.setCheckMarkDrawable(2130838230);
                    if (null == selectedItems || selectedItems.size() == 0) {
                        selected_state = true;
                    }
                } else {
                    holder.checkedTextView.setCheckMarkDrawable(1510080735);
                    if(selectedItems != null) {
                        // The loop only ever turns the flag on, so the row ends up checked if any
                        // chosen entry matches. Each chosen entry must have a non-null dataValue,
                        // because equals is called on it.
                        for (FlightFilterSimpleDataModel selectedItem: selectedItems) {
                            selected_state = selectedItem.dataValue.equals(item.dataValue) ? true : selected_state;
                        }
                    }
                }

                // The text style follows the same checked state as the check box, so the two
                // always agree.
                if (selected_state) {
                    holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428799);
                } else {
                    holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428809);
                }
                holder.textView.setText(item.dataName);
                holder.checkedTextView.setChecked(selected_state);
                // INVISIBLE keeps the icon's space in the row, so text stays aligned whether or
                // not an icon is present.
                if ( StringUtil.emptyOrNull(item.extension)) {
                    holder.imageView.setVisibility(View.INVISIBLE);
                } else {
                    FlightCommonUtil.processImageLoad("AirlineMultiChoiceListView",holder.imageView,item.extension);
                }
                convertView.setBackgroundResource(2131558686);

            }
            return convertView;
        }
    }
}
