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

/**
 * A list of filter options with check marks. Whether a row is checked comes from comparing its
 * dataValue with selectedItems.
 */
public class FlightMultiChoiceListView extends CtripBaseCommonListView {
    private ItemAdapter adapter;
    private LayoutInflater inflater;
    private List<FlightFilterSimpleDataModel> listData;
    private ArrayList<FlightFilterSimpleDataModel> selectedItems;
    private int itemLayout;
    private OnMultiItemSelectedListener onItemSelectedListener;

    public interface OnMultiItemSelectedListener {
        void onItemSelected(View view, int position, long id, Object itemObj);
    }

    public FlightMultiChoiceListView(Context paramContext) {
        this(paramContext, null);
    }

    public FlightMultiChoiceListView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public FlightMultiChoiceListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init();
    }

    /**
     * A 0 id is ignored here, unlike setItemLayout. Rows already inflated are reused through their
     * tag and keep their old layout.
     */
    public void setListItemLayout(int paramInt) {
        if (paramInt != 0) {
            this.itemLayout = paramInt;
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setItemLayout(int resourceId) {
        this.itemLayout = resourceId;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so later changes to it appear at the next rebind.
     */
    public void setListSelectedItems(ArrayList<FlightFilterSimpleDataModel> paramArrayList) {
        this.selectedItems = paramArrayList;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Null is ignored and keeps the current rows. Otherwise the items are copied into this view's
     * own list.
     */
    public void setListData(List<FlightFilterSimpleDataModel> paramList) {
        if (paramList != null) {
            this.listData.clear();
            this.listData.addAll(paramList);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setOnMultiItemSelectedListener(OnMultiItemSelectedListener multiItemSelectedListener) {
        this.onItemSelectedListener = multiItemSelectedListener;
    }

    private void init() {
        setSelector(getResources().getDrawable(2130837772));
        this.inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        this.listData = new ArrayList<>();
        this.itemLayout = R.layout.flight_multi_choice_listview_item;
        this.adapter = new ItemAdapter();
        setAdapter(this.adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int position, long paramAnonymousLong) {
                CtripActionLogUtil.logCode("c_item");
                if (FlightMultiChoiceListView.this.onItemSelectedListener != null) {
                    // The AdapterView is passed as the view, not the tapped row.
                    FlightMultiChoiceListView.this.onItemSelectedListener.onItemSelected(paramAnonymousAdapterView, position, paramAnonymousLong, FlightMultiChoiceListView.this.adapter.getItem(position));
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
            // An out-of-range position yields null instead of throwing.
            try {
                return FlightMultiChoiceListView.this.listData.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View paramView, ViewGroup paramViewGroup) {
            ViewHolder localViewHolder;
            if (paramView == null) {
                View localView = FlightMultiChoiceListView.this.inflater.inflate(FlightMultiChoiceListView.this.itemLayout, paramViewGroup, false);
                localViewHolder = new ViewHolder();
                // Any custom item layout must contain both of these ids, or binding hits a null
                // holder field.
                localViewHolder.textView = (TextView) localView.findViewById(16908308);
                localViewHolder.checkedTextView = ((CheckedTextView) localView.findViewById(R.id.checkedTextView));
                localView.setTag(localViewHolder);
                paramView = localView;
            } else {
                localViewHolder = (ViewHolder) paramView.getTag();
            }
            FlightFilterSimpleDataModel simpleModel = FlightMultiChoiceListView.this.listData.get(position);
            if (simpleModel != null) {
                boolean isEmptyOrNull = false;
                // An option with an empty dataValue has a transparent check mark and is checked
                // only when nothing is selected.
                if (StringUtil.emptyOrNull(simpleModel.dataValue)) {
                    localViewHolder.checkedTextView.setCheckMarkDrawable(R.drawable.flight_bg_shape_trans);
                    if (FlightMultiChoiceListView.this.selectedItems == null || FlightMultiChoiceListView.this.selectedItems.size() == 0) {
                        isEmptyOrNull = true;
                    }
                } else {
                    localViewHolder.checkedTextView.setCheckMarkDrawable(R.drawable.list_choice_indicator_multiple);
                    if (FlightMultiChoiceListView.this.selectedItems != null) {
                        Iterator localIterator = FlightMultiChoiceListView.this.selectedItems.iterator();
                        while (localIterator.hasNext()) {
                            // Every selected item needs a non-null dataValue. Any match checks the
                            // row.
                            if (((FlightFilterSimpleDataModel) localIterator.next()).dataValue.equals(simpleModel.dataValue)) {
                                isEmptyOrNull = true;
                            }
                        }
                    }
                }
                if (isEmptyOrNull) {
                    localViewHolder.textView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.FlightTextAppearance_Size14_0073FF_wqy_Medium);
                } else {
                    localViewHolder.textView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.FlightTextAppearance_Size14_333333_wqy_Medium);
                }
                localViewHolder.textView.setText(simpleModel.dataName);
                localViewHolder.checkedTextView.setChecked(isEmptyOrNull);
                // Set on every bind so a recycled row always gets the same background.
                paramView.setBackgroundResource(R.color.white);
            }
            return paramView;
        }
    }

    class ViewHolder {
        CheckedTextView checkedTextView;
        TextView textView;

        ViewHolder() {
        }
    }
}
