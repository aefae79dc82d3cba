/*
 * Lists the address search results held by the owning search fragment, with one row per address
 * and its title above its detail. The adapter keeps no copy of the list. Every count and row is
 * read from fragment.cacheBean.resultAddressList at the time of the call, so the fragment must
 * refresh the adapter after it changes that list.
 */
package ctrip.android.flight.view.common.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;

/**
 * Rows of the address search page: the addresses found for the key word (the page's
 * cacheBean.resultAddressList), title over detail.
 */
class SearchResultAdapter extends BaseAdapter {
    private final FlightUseCarAddressSearchFragment fragment;

    SearchResultAdapter(FlightUseCarAddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count follows the fragment's list directly, so an empty list gives a page with no
        // rows.
        return fragment.cacheBean.resultAddressList.size();
    }

    @Override
    public FlightUseCarAddressViewModel getItem(int position) {
        return fragment.cacheBean.resultAddressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_use_car_address_history_item, parent, false);
        }
        FlightUseCarAddressViewModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.address_title_id)).setText(model.addressTitle);
        ((TextView) convertView.findViewById(R.id.address_sub_title_id)).setText(model.addressDetail);
        return convertView;
    }
}
