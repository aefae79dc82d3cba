/*
 * Inland flight list adapter variant that, after the parent has bound a row's tags, appends one
 * more tag showing cacheBean.roundPriceText.
 */
package ctrip.android.flight.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.view.adapter.holder.FlightListViewHolder;
import ctrip.android.flight.view.model.ViewScaler;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class RoundPriceTagAdapter extends FlightInlandListAdapter {

    @Override
    protected void bindTagsToRow(FlightListViewHolder holder, ArrayList<ViewScaler> scalerList) {
        // The parent bind runs first, so addView places the round-price tag after the tags the
        // parent added.
        super.bindTagsToRow(holder, scalerList);
        // add round price
        TextView roundPriceTextView = new TextView(context);
        roundPriceTextView.setTextAppearance(context, 2131428074);
        roundPriceTextView.setText(cacheBean.roundPriceText);

        // Sizes are converted from dips: the view is 15dp tall with 2dp padding on each side and a
        // 2dp left margin separating it from the previous tag.
        final int height = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 15.0f);
        roundPriceTextView.setPadding(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2.0f), 0, DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2.0f), 0);
        LinearLayout.LayoutParams roundPriceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);

        roundPriceParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2.0f), 0, 0, 0);
        holder.tagContainer.addView(roundPriceTextView, roundPriceParams);
        // Forces the container visible whatever state the parent bind left it in, since a
        // round-price tag has just been added.
        holder.tagContainer.setVisibility(View.VISIBLE);
    }
}
