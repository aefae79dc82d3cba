/*
 * Reads the confirm fragment's selectedPassengers at each call. Each row shows a name and an ID
 * number, and its edit button carries that row's passenger.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

/**
 * 乘机人信息确认浮层的列表：每行乘机人姓名和证件，编辑按钮带上该乘机人交给浮层的 editClickListener
 */
public class PassengerListAdapter2 extends BaseAdapter {

    private final PassengerInfoConfirmFragment fragment;

    public PassengerListAdapter2(PassengerInfoConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.selectedPassengers.size();
    }

    @Override
    public CtripPassengerModel getItem(int position) {
        return fragment.selectedPassengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_passenger_info_confirm_item, parent, false);
        }
        CtripPassengerModel passenger = getItem(position);
        // The English name is used on a global page, or when nameCN is null or empty. For example,
        // a domestic passenger with an empty nameCN shows nameEN.
        String name = fragment.isGlobal || StringUtil.emptyOrNull(passenger.nameCN) ? passenger.nameEN : passenger.nameCN;
        ((TextView) convertView.findViewById(R.id.passenger_info_confirm_name)).setText(name);
        // A passenger with no card shows an empty number.
        String card = passenger.idCardChildModel == null ? "" : passenger.idCardChildModel.iDCardNo;
        ((TextView) convertView.findViewById(R.id.passenger_info_confirm_card)).setText(card);
        View editButton = convertView.findViewById(R.id.passenger_info_confirm_edit);
        // The tag carries the passenger, so the single editClickListener shared by every row knows
        // which row's edit was tapped.
        editButton.setTag(passenger);
        editButton.setOnClickListener(fragment.editClickListener);
        return convertView;
    }
}
