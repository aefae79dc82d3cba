/*
 * A list of filter options drawn with check marks, where the checked state comes from a
 * caller-supplied selection list. setListData copies the options into listData, and
 * setListSelectedItems stores the selection by reference. Both trigger notifyDataSetChanged so
 * ItemAdapter rebinds the rows. The view never changes the selection itself: a row click is only
 * logged and handed, with its data item, to OnMultiItemSelectedListener, and the caller updates
 * and sets the selection again. An option with an empty dataValue gets a transparent check mark
 * and counts as checked only while the selection is null or empty. Other options are checked when
 * some selected item has an equal dataValue.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.list.CtripBaseCommonListView;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightMultiChoiceListView extends CtripBaseCommonListView {
    private ItemAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Owned by this view and refilled only by copying in setListData.
     */
    private List<FlightFilterSimpleDataModel> listData;
    /**
     * The caller's list is kept as is. Changes made to it show only after the next
     * notifyDataSetChanged.
     */
    private ArrayList<FlightFilterSimpleDataModel> selectedItems;
    private int itemLayout;
    private OnMultiItemSelectedListener onItemSelectedListener;

    public interface OnMultiItemSelectedListener {
        void onItemSelected(View view, int position, long id, Object itemObj);
    }

    public FlightMultiChoiceListView(Context context) {
        this(context, null);
    }

    public FlightMultiChoiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightMultiChoiceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Ignores 0, unlike setItemLayout. In both cases, rows that are recycled keep the layout they
     * were inflated with, and only newly inflated rows use the new one.
     */
    public void setListItemLayout(int resourceId) {
        if (resourceId != 0) {
            this.itemLayout = resourceId;
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setItemLayout(int resourceId) {
        this.itemLayout = resourceId;
        this.adapter.notifyDataSetChanged();
    }

    public void setListSelectedItems(ArrayList<FlightFilterSimpleDataModel> selectedItems) {
        this.selectedItems = selectedItems;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A null argument leaves the current data unchanged. Because the items are copied, later
     * changes to the caller's list do not appear.
     */
    public void setListData(List<FlightFilterSimpleDataModel> items) {
        if (items != null) {
            this.listData.clear();
            this.listData.addAll(items);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setOnMultiItemSelectedListener(OnMultiItemSelectedListener multiItemSelectedListener) {
        this.onItemSelectedListener = multiItemSelectedListener;
    }

    /**
     * The inflater, listData and adapter are created before setAdapter, so getCount and getView
     * find them ready.
     */
    private void init() {
        setSelector(getResources().getDrawable(2130837772));
        this.inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        this.listData = new ArrayList<>();
        this.itemLayout = R.layout.flight_multi_choice_listview_item;
        this.adapter = new ItemAdapter();
        setAdapter(this.adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CtripActionLogUtil.logCode("c_item");
                if (FlightMultiChoiceListView.this.onItemSelectedListener != null) {
                    // The AdapterView parent, not the clicked row, is passed as the view argument.
                    // The item can be null when getItem gets an out-of-range position.
                    FlightMultiChoiceListView.this.onItemSelectedListener.onItemSelected(parent, position, id, FlightMultiChoiceListView.this.adapter.getItem(position));
                }
            }
        });
    }

    private class ItemAdapter extends BaseAdapter {
        private ItemAdapter() {
        }

        @Override
        public int getCount() {
            return FlightMultiChoiceListView.this.listData.size();
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position prints the stack trace and gives null instead of throwing.
            try {
                return FlightMultiChoiceListView.this.listData.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A newly inflated row stores its holder in its tag. Recycled rows read it back, which
            // saves the lookups on every bind.
            if (convertView == null) {
                View view = FlightMultiChoiceListView.this.inflater.inflate(FlightMultiChoiceListView.this.itemLayout, parent, false);
                holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(16908308);
                holder.checkedTextView = ((CheckedTextView) view.findViewById(R.id.checkedTextView));
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FlightFilterSimpleDataModel simpleModel = FlightMultiChoiceListView.this.listData.get(position);
            if (simpleModel != null) {
                boolean isChecked = false;
                // The empty-value option is checked only while nothing is selected.
                if (StringUtil.emptyOrNull(simpleModel.dataValue)) {
                    holder.checkedTextView.setCheckMarkDrawable(R.drawable.flight_bg_shape_trans);
                    if (FlightMultiChoiceListView.this.selectedItems == null || FlightMultiChoiceListView.this.selectedItems.size() == 0) {
                        isChecked = true;
                    }
                } else {
                    holder.checkedTextView.setCheckMarkDrawable(R.drawable.list_choice_indicator_multiple);
                    if (FlightMultiChoiceListView.this.selectedItems != null) {
                        // Matches by dataValue equality and keeps looping after a match. Each
                        // selected item must have a non-null dataValue.
                        Iterator iterator = FlightMultiChoiceListView.this.selectedItems.iterator();
                        while (iterator.hasNext()) {
                            if (((FlightFilterSimpleDataModel) iterator.next()).dataValue.equals(simpleModel.dataValue)) {
                                isChecked = true;
                            }
                        }
                    }
                }
                // Checked and unchecked rows get different text styles, applied again on every
                // bind because rows are recycled.
                if (isChecked) {
                    holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.FlightTextAppearance_Size14_0073FF_wqy_Medium);
                } else {
                    holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.FlightTextAppearance_Size14_333333_wqy_Medium);
                }
                holder.textView.setText(simpleModel.dataName);
                holder.checkedTextView.setChecked(isChecked);
                // The white background is set again on every bind.
                convertView.setBackgroundResource(R.color.white);
            }
            return convertView;
        }
    }

    class ViewHolder {
        CheckedTextView checkedTextView;
        TextView textView;

        ViewHolder() {
        }
    }
}
