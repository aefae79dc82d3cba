/*
 * Single-choice list of DispatchAddressModel items with a DispatchListAdapter built around this
 * view. The view keeps its own listData copy, and the adapter is given this view so it can reach
 * the view's settings. Layout and data setters refresh the adapter; the insurance and disable
 * flags only store values and take effect on the next refresh. A click records selectedIndex and
 * passes the adapter item to the registered SingleItemSelectedListener.
 */
package ctrip.android.flight.view.common.dispatch;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import ctrip.android.flight.R;
import ctrip.android.flight.viewmodel.DispatchAddressModel;
import ctrip.android.flight.view.common.widget.ListViewForScroll;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DispatchSingleChoiceListView extends ListViewForScroll {
    /**
     * The list data.
     */
    List<DispatchAddressModel> listData;
    /**
     * The list adapter.
     */
    DispatchListAdapter listAdapter;
    /**
     * The select index.
     */
    int selectedIndex;
    /**
     * The item callback.
     */
    SingleItemSelectedListener onSingleItemSelectedListener;
    /**
     * The item layout.
     */
    int itemLayoutId;
    String[] insuranceSiteIds = new String[]{};
    boolean showCube = true;
    LayoutInflater layoutInflater;
    boolean orderIncludeInsurance = false;
    public boolean shouldCheckDisable;

    /**
     * The field initializer runs after the super constructor, so getResources is available here;
     * 10dp is turned into pixels for the current screen density.
     */
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
            getResources().getDisplayMetrics());

    public DispatchSingleChoiceListView(Context context) {
        this(context, null);
    }

    public DispatchSingleChoiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; initView must follow super so the adapter and listData exist
     * before any setter is called.
     */
    public DispatchSingleChoiceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setOrderIncludeInsurance(boolean orderIncludeInsurance) {
        this.orderIncludeInsurance = orderIncludeInsurance;
    }

    public void setShouldCheckDisable(boolean shouldCheckDisable) {
        this.shouldCheckDisable = shouldCheckDisable;
    }

    /**
     * Unlike setItemLayout, a zero id is ignored and the current layout is kept.
     */
    public void setListItemLayout(int layoutId) {
        if (layoutId != 0) {
            this.itemLayoutId = layoutId;
            listAdapter.notifyDataSetChanged();
        }
    }

    public void setItemLayout(int layoutId) {
        this.itemLayoutId = layoutId;
        listAdapter.notifyDataSetChanged();
    }

    /**
     * -1 records "no selection"; setItemChecked is called only for indexes within listData.
     */
    public void setListSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (this.selectedIndex >= 0 && this.selectedIndex < listData.size()) {
            this.setItemChecked(this.selectedIndex, true);
        }
    }

    /**
     * Matches by toString equality and selects the first equal item. Example: items whose toString
     * values are "A", "B" and "C", with data "B", give index 1.
     */
    public void setListSelectedItem(Object data) {
        if (this.listData == null || this.listData.size() == 0) {
            setListSelectedIndex(-1);
        }
        String temp = data.toString();
        if (temp == null || temp.length() == 0) {
            setListSelectedIndex(0);
        }
        for (int i = 0; i < this.listData.size(); i++) {
            Object tempData = this.listData.get(i);
            if (temp.equals(tempData.toString())) {
                setListSelectedIndex(i);
                return;
            }
        }

    }

    public void setInsruanceSiteID(String[] insruanceSiteID) {
        insuranceSiteIds = insruanceSiteID;
    }

    /**
     * Arrays.asList only wraps the array; the other overload then copies its items into listData.
     */
    public void setListData(DispatchAddressModel[] addressModels) {
        this.setListData(Arrays.asList(addressModels));
    }

    /**
     * A null list is ignored and the old items remain. Otherwise items are copied in, so the
     * caller's list object is not kept.
     */
    public void setListData(List<DispatchAddressModel> data) {
        if (data != null) {
            this.listData.clear();
            this.listData.addAll(data);
            listAdapter.notifyDataSetChanged();
        }
    }

    public void setOnSingleItemSelectedListener(SingleItemSelectedListener selectedListener) {
        this.onSingleItemSelectedListener = selectedListener;
    }

    private void initView() {
        setSelector(getResources().getDrawable(R.drawable.flight_single_list_view_selector));
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listData = new ArrayList<DispatchAddressModel>();
        // Starts with no selection until a click or setListSelectedIndex.
        this.selectedIndex = -1;
        this.itemLayoutId = R.layout.flight_single_coice_list_item;
        listAdapter = new DispatchListAdapter(this);
        this.setAdapter(listAdapter);
        this.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedIndex is updated before the listener runs, so the listener can rely on
                // the new index.
                selectedIndex = position;
                if (onSingleItemSelectedListener != null) {
                    onSingleItemSelectedListener.onSingleItemSelected(view, position, id, listAdapter.getItem(position));
                }
            }
        });
    }

    public void setShowCube(boolean showCube) {
        this.showCube = showCube;
        // The divider height is set to zero on every call, whatever the value of showCube.
        this.setDividerHeight(0);
        listAdapter.notifyDataSetChanged();
    }

}
