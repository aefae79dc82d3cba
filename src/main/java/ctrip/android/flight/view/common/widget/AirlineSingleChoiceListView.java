/*
 * Shows airline filter entries as rows of which at most one is checked, tracked as selectedIndex.
 * The index can be set directly, from a model matched by dataValue, or by a row click. On each
 * bind the inner adapter draws only the row at selectedIndex as checked and styled. A value of -1,
 * or any out-of-range index, leaves every row unchecked.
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

public class AirlineSingleChoiceListView extends CtripBaseCommonListView {
    private LayoutInflater inflater;
    private int itemLayoutId;
    private List<FlightFilterSimpleDataModel> items;
    private SingleChoiceAdapter adapter;
    /**
     * -1 means no selection; getView compares this value with each row position.
     */
    private int selectedIndex;
    private OnAirlineItemSelectedListener itemSelectedListener;

    /**
     * The index is stored even when it is out of range, and then no row draws as checked. Only an
     * in-range index is also written into the ListView's own checked state.
     */
    public void setListSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            setItemChecked(selectedIndex, true);
        }
    }

    /**
     * With an empty list the index is first reset to -1, and matching then continues. selectedItem
     * must not be null, because its dataValue is read without a check.
     */
    public void setListSelectedItem(FlightFilterSimpleDataModel selectedItem) {
        if (items == null||items.size()==0) {
            setListSelectedIndex(-1);
        }

        String selectedDataValue = selectedItem.dataValue;
        // An empty dataValue selects row 0. For example, with rows whose dataValues are "", "MU"
        // and "CA", passing "CA" selects index 2 and passing "" selects index 0.
        if (StringUtil.emptyOrNull(selectedDataValue)) {
            setListSelectedIndex(0);
            return;
        }

        // The first row with an equal dataValue wins. If nothing matches, selectedIndex keeps its
        // previous value.
        for (int i=0; i < items.size(); i++) {
            if (selectedDataValue.equals(items.get(i).dataValue)) {
                setListSelectedIndex(i);
                break;
            }

        }

    }

    /**
     * A null argument is ignored. Otherwise the rows are copied in and the adapter is told to
     * rebind, so the rows are redrawn with the current selectedIndex.
     */
    public void setListData(List<FlightFilterSimpleDataModel> items) {
        if (null == items) return;
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnAirlineItemSelectedListener(OnAirlineItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public AirlineSingleChoiceListView(Context context) {
        this(context, null);
    }

    public AirlineSingleChoiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirlineSingleChoiceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setSelector(getResources().getDrawable(2130837772));
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<FlightFilterSimpleDataModel>();
        // The view starts with nothing selected.
        selectedIndex = -1;
        itemLayoutId = 1510146136;
        adapter = new SingleChoiceAdapter();
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 单选列表
                CtripActionLogUtil.logCode("c_item");
                // The index is updated before the listener runs, so a listener that reads the view
                // or rebinds rows already sees the new choice.
                selectedIndex = position;
                if (null != itemSelectedListener) {
                    itemSelectedListener.onAirlineItemSelected(parent, position, id, adapter.getItem(position));
                }
            }
        });

    }

    /**
     * item selected listener
     * */
    public interface OnAirlineItemSelectedListener {
        public void onAirlineItemSelected(View parent, int position, long id, Object item);
    }

    class SingleChoiceViewHolder {
        TextView textView;
        CheckedTextView checkedTextView;
        ImageView imageView;
    }

    /**
     * 单选数据适配器
     */
    private class SingleChoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // For an out-of-range position the exception is printed and null is returned, so the
            // listener may get a null item.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SingleChoiceViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(itemLayoutId, parent, false);
                holder = new SingleChoiceViewHolder();
                holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
                holder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.flight_common_selectbox);
                holder.imageView = (ImageView) convertView.findViewById(R.id.flight_common_extension);
                convertView.setTag(holder);
            } else {
                holder = (SingleChoiceViewHolder) convertView.getTag();
            }
            FlightFilterSimpleDataModel item = items.get(position);
            if (null != item) {
                // The text style and the check box both come from selectedIndex == position; the
                // ListView's own checked state is not consulted here.
                if (selectedIndex == position) {
                    holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428799);
                } else {
                    holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428809);
                }
                holder.textView.setText(item.dataName);
                holder.checkedTextView.setChecked(selectedIndex == position);

                // Row 0 always shows an empty but visible icon. Clearing the drawable also removes
                // an icon a recycled row may still hold. Every other row loads its extension
                // image.
                if (position == 0) {
                    holder.imageView.setImageDrawable(null);
                    holder.imageView.setVisibility(View.VISIBLE);
                } else {
                    FlightCommonUtil.processImageLoad("AirlineSingleChoiceListView", holder.imageView, item.extension);
                }
                convertView.setBackgroundResource(2131558686);

            }
            return convertView;
        }
    }
}
