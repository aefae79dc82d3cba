/*
 * Shows a list of filter entries in which one entry is marked as chosen, drawing each row from a
 * shared data list through an inner adapter. The field selectedIndex decides which row shows a
 * check mark and the highlighted text style; setters change it, and some of them ask the adapter
 * to redraw. Rows whose model has flag 1 are drawn greyed with their extension text and no check
 * mark, and the adapter records their position so that taps on it are ignored. A tap on any other
 * row stores the new index, logs an action code and passes the position, id and model to the
 * registered listener.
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
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBaseCommonListView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightSingleChoiceListView extends CtripBaseCommonListView {

    /**
     * 选中的index值
     */
    private int selectedIndex;

    /**
     * 列表数据
     */
    private List<FlightFilterSimpleDataModel> dataList;

    /**
     * Item 点击事件的listener
     */
    private SingleItemSelectedListener itemSelectedListener;

    private LayoutInflater inflater;
    /**
     * Layout resource inflated for each new row; initView sets it to the style1 filter item.
     */
    private int itemLayout;
    private ItemAdapter adapter;

    public FlightSingleChoiceListView(Context context) {
        this(context, null);
    }

    public FlightSingleChoiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs for every construction path before any
     * setter can reach the adapter or the list.
     */
    public FlightSingleChoiceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 设置Item的布局，为0时忽略
     */
    public void setListItemLayout(int layoutId) {
        // A zero id is skipped here, unlike setItemLayout, which stores any value.
        if (layoutId == 0) {
            return;
        }
        this.itemLayout = layoutId;
        // getView reuses convertView as it is, so only rows inflated after this point use the new
        // layout.
        adapter.notifyDataSetChanged();
    }

    /**
     * 直接设置选中位置，并定位到该位置
     */
    public void setListSelectIndex(int index) {
        // Unlike setListSelectedIndex, this scrolls to the row and forces a redraw, so the check
        // mark and text style follow selectedIndex at once.
        selectedIndex = index;
        setSelection(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置Item的布局
     */
    public void setItemLayout(int layoutId) {
        this.itemLayout = layoutId;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置选择Index值
     */
    public void setListSelectedIndex(int index) {
        // The index is stored even when it is out of range; for example, -1 leaves every row
        // unchecked in getView. Only in-range values reach setItemChecked, and no redraw is
        // requested here.
        this.selectedIndex = index;
        if (this.selectedIndex >= 0 && this.selectedIndex < dataList.size()) {
            setItemChecked(this.selectedIndex, true);
        }
    }

    /**
     * 根据item对象，获取其值，设置选择Index值
     */
    public void setListSelectedItem(FlightFilterSimpleDataModel flightFilterSimpleDataModel) {
        // An empty list resets the index to -1 but does not return; the loop below then finds
        // nothing.
        if (dataList == null || dataList.size() == 0) {
            setListSelectedIndex(-1);
        }
        String dataValue = flightFilterSimpleDataModel.dataValue;
        // A model with an empty or null value selects row 0.
        if (StringUtil.emptyOrNull(dataValue)) {
            setListSelectedIndex(0);
            return;
        }
        // The first row with an equal dataValue wins; with no match, the current selection stays
        // as it was.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataValue.equals(dataList.get(i).dataValue)) {
                setListSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * 设置要展示的数据，会覆盖之前设置的数据
     *
     * @param data 数据，数据模型类
     */
    public void setListData(List<FlightFilterSimpleDataModel> data) {
        if (data != null) {
            // The data is copied into the existing list, which the adapter reads directly; a null
            // argument keeps the old data.
            dataList.clear();
            dataList.addAll(data);
            // The unselectable position is cleared here and set again by getView when a flag 1 row
            // is drawn.
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置Item的点击监听器
     */
    public void setOnSingleItemSelectedListener(SingleItemSelectedListener component) {
        this.itemSelectedListener = component;
    }

    private void initView() {
        setSelector(getResources().getDrawable(2130837684));
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Created before the adapter is attached, so getCount always has a list to read.
        dataList = new ArrayList<FlightFilterSimpleDataModel>();
        selectedIndex = -1;

        itemLayout = R.layout.flight_ft_filter_list_item_style1;

        // item  adapter
        adapter = new ItemAdapter();
        setAdapter(adapter);

        // listener
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example: rows 0 to 2 with row 2 flagged 1. Once row 2 has been drawn,
                // selectedPosition is 2, so a tap on it returns here, while a tap on row 1 sets
                // selectedIndex to 1 and reports id 1.
                if (adapter.getSelectedPosition() == position) {
                    return;
                }

                CtripActionLogUtil.logCode("c_item");

                // Only the index is stored; no redraw is triggered here.
                selectedIndex = position;
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(parent, position, id, adapter.getItem(position));
            }
        });
    }

    public interface SingleItemSelectedListener {

        /**
         * @param parent       发生点击的列表view
         * @param position     当前被选中的项的索引值
         * @param id           当前被选中的项的id，和索引值一样
         * @param selectedItem 当前被选中的对象，可以直接通过强制转换使用
         */
        void onItemSelected(View parent, int position, long id, Object selectedItem);
    }

    /**
     * Kept in the row's tag so that findViewById runs only when a row is inflated.
     */
    class ItemViewHolder {
        TextView text;
        CheckedTextView checkBox;
    }

    private class ItemAdapter extends BaseAdapter {

        // 不可选择项（flag == 1）的位置
        private int selectedPosition = -1;

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            // For an out-of-range position the stack trace is printed and null is returned, so the
            // listener may receive null.
            Object dataItem = null;
            try {
                dataItem = dataList.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return dataItem;
        }

        public int getSelectedPosition() {
            return this.selectedPosition;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so the id passed to the listener matches its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(itemLayout, parent, false);
                viewHolder = new ItemViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(android.R.id.text1);
                viewHolder.checkBox = (CheckedTextView) convertView.findViewById(R.id.img_select);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }

            // 特殊项判断与处理
            // 用于处理不可选择的项
            final FlightFilterSimpleDataModel item = dataList.get(position);
            // A null entry returns the view without rebinding it, so a recycled row keeps its
            // earlier content.
            if (item == null) {
                return convertView;
            }

            if (item.flag == 1) {
                this.selectedPosition = position;
                viewHolder.text.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_17_cccccc);
                viewHolder.checkBox.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_17_cccccc);
                viewHolder.checkBox.setText(item.extension);
                viewHolder.checkBox.setCheckMarkDrawable(null);
            } else {
                // The text style depends on selectedIndex, not on the list view's checked state.
                if (selectedIndex == position) {
                    viewHolder.text.setTextAppearance(CtripBaseApplication.getInstance(), 2131166248);
                } else {
                    viewHolder.text.setTextAppearance(CtripBaseApplication.getInstance(), 2131166255);
                }
                viewHolder.checkBox.setText("");
                viewHolder.checkBox.setCheckMarkDrawable(getResources().getDrawable(2130838340));
            }

            // 给控件赋值
            viewHolder.text.setText(item.dataName);
            // A flag 1 row is still set checked when selectedIndex points at it, though its check
            // mark drawable has been removed.
            viewHolder.checkBox.setChecked(selectedIndex == position);

            // 通用
            convertView.setBackgroundResource(2131558821);

            return convertView;
        }
    }
}
