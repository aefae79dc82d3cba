/*
 * Keeps its own result list and selected list, which setData and setSelectedList set. Each row is
 * the platform's multiple-choice item, checked when the passenger is selected. Until init runs,
 * nameType is 1, pageType is false, departDate is null and rows have no click listener, so init
 * should come before the list is shown.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 乘机人搜索结果列表：每行乘机人姓名（儿童/婴儿按出发日标出），已选的行为选中状态；
 * 行带上该乘机人交给搜索页的 itemClickListener
 */
public class PassengerSearchAdapter extends BaseAdapter {

    private int nameType = 1;
    private boolean pageType;
    private String departDate;
    private View.OnClickListener itemClickListener;
    /**
     * Both lists start empty and are never null, so getCount and isSelected always have a list to
     * read.
     */
    private ArrayList<CtripPassengerModel> data = new ArrayList<>();
    private ArrayList<CtripPassengerModel> selectedList = new ArrayList<>();

    public void init(int nameType, boolean pageType, String departDate, View.OnClickListener itemClickListener) {
        this.nameType = nameType;
        this.pageType = pageType;
        this.departDate = departDate;
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedList(ArrayList<CtripPassengerModel> selectedList) {
        // A null argument becomes an empty list, and each setter redraws the list.
        this.selectedList = selectedList == null ? new ArrayList<CtripPassengerModel>() : selectedList;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<CtripPassengerModel> data) {
        // The list passed in is kept as given, not copied, so later changes to it show at the next
        // redraw.
        this.data = data == null ? new ArrayList<CtripPassengerModel>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CtripPassengerModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new row is inflated; recycled rows keep the inflated view and get all their
            // content reset below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CtripPassengerModel passenger = getItem(position);
        // The cast holds because the root of the platform layout is a CheckedTextView.
        CheckedTextView itemView = (CheckedTextView) convertView;
        itemView.setText(getDisplayName(passenger));
        itemView.setChecked(isSelected(passenger));
        itemView.setTag(passenger);
        itemView.setOnClickListener(itemClickListener);
        return convertView;
    }

    /**
     * 国内页按中文名（nameType 1）显示，没有中文名或国际页显示英文名
     */
    private String getDisplayName(CtripPassengerModel passenger) {
        // Chinese is picked only when pageType is true, nameType is 1 and nameCN is present. If
        // the name picked this way is empty, nameCN is used instead, and it may itself be empty.
        String name = pageType && nameType == 1 && !StringUtil.emptyOrNull(passenger.nameCN) ? passenger.nameCN : passenger.nameEN;
        if (StringUtil.emptyOrNull(name)) {
            name = passenger.nameCN;
        }
        // The infant check runs first, so at most one suffix is added. Both checks are made
        // against departDate.
        if (FlightPassengerUtil.isInfant(passenger, departDate)) {
            name += " 婴儿";
        } else if (FlightPassengerUtil.isChild(passenger, departDate)) {
            name += " 儿童";
        }
        return name;
    }

    private boolean isSelected(CtripPassengerModel passenger) {
        for (CtripPassengerModel p : selectedList) {
            // A passenger counts as selected when any entry in the selected list has the same
            // inforID, so separate model objects for one passenger still match. The scan is linear
            // in the selected list.
            if (p.inforID == passenger.inforID) {
                return true;
            }
        }
        return false;
    }
}
