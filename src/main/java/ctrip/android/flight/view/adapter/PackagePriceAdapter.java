/*
 * Lists package options, each with a yen price, a name and a remark. getView picks the row
 * background and whether the divider shows from the package's packageSwitch, and builds the price
 * text through SpannableUtil. The package list is kept by reference, so edits to it appear once
 * the caller notifies the adapter.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.common.util.SpannableUtil;

import java.util.ArrayList;

public class PackagePriceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FlightPackageViewModel> packages;
    /**
     * A single holder field shared by all rows: it is reassigned on every getView call and refers
     * only to the row being bound during that call.
     */
    private PackageViewHolder holder;

    class PackageViewHolder {
        private TextView priceText;
        private TextView nameText;
        private TextView remarkText;
        private View divider;
    }

    public PackagePriceAdapter(Context context, ArrayList<FlightPackageViewModel> packages) {
        super();
        this.context = context;
        this.packages = packages;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlightPackageViewModel packageModel = (FlightPackageViewModel) getItem(position);

        if (convertView == null) {
            holder = new PackageViewHolder();
            convertView = View.inflate(context, 1510146218, null);
            holder.priceText = (TextView) convertView.findViewById(R.id.package_price);
            holder.nameText = (TextView) convertView.findViewById(R.id.package_name);
            holder.remarkText = (TextView) convertView.findViewById(R.id.remark_text_view);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (PackageViewHolder) convertView.getTag();
        }
        // packageSwitch 0 or 2 selects the first background and shows the divider; any other
        // value, for example 1, selects the second background and hides the divider.
        if (packageModel.packageSwitch == 0 || packageModel.packageSwitch == 2) {
            convertView.setBackgroundResource(1510080939);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundResource(1510080940);
            holder.divider.setVisibility(View.GONE);
        }
        // adultPrice and its price are read without null checks, so every package must carry them.
        SpannableStringBuilder price = SpannableUtil.getSpannableString("¥",
                packageModel.adultPrice.price.getPriceValueForDisplay(),
                2131428018, 2131428923);
        holder.priceText.setText(price);
        holder.nameText.setText(packageModel.packageName);
        holder.remarkText.setText(packageModel.remark);
        return convertView;
    }

}
