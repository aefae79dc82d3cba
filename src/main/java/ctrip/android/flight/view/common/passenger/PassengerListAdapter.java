/*
 * Holds no list of its own: every count, item and row reads the list fragment's displayPassengers
 * at call time, and selection comes from the fragment's indexOfPassenger.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.android.flight.R;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * 乘机人选择列表的每一行：显示列表页的 displayPassengers，行的内容由列表页 bindPassengerItem 绑定，
 * 已选的行为选中状态，点击交给列表页
 */
public class PassengerListAdapter extends BaseAdapter {

    protected final FlightPersonListBaseFragment fragment;

    public PassengerListAdapter(FlightPersonListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.displayPassengers.size();
    }

    @Override
    public CtripPassengerModel getItem(int position) {
        return fragment.displayPassengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id follows the position rather than the
        // passenger.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_base_person_list_item, parent, false);
        }
        CtripPassengerModel passenger = getItem(position);
        // The passenger is stored as the row's tag, so the one shared click listener can tell
        // which passenger was tapped.
        convertView.setTag(passenger);
        convertView.setOnClickListener(fragment.passengerItemClickListener);
        // A negative index means not selected. The activated state is set on every call, so a
        // recycled row never keeps the last passenger's state.
        convertView.setActivated(fragment.indexOfPassenger(passenger) >= 0);
        fragment.bindPassengerItem(convertView, passenger);
        return convertView;
    }
}
