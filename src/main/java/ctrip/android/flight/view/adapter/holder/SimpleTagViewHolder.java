/*
 * Caches the child views of a compact tag row, sharing the header, title, tag, bottom and note ids
 * with DetailTagViewHolder. The constructor and bindViews run the same lookups, and bindViews can
 * rebind the fields to another row.
 */
package ctrip.android.flight.view.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.view.common.view.FlowLayout;

public class SimpleTagViewHolder {
    public View headerView;
    public TextView titleText;

    public TextView infoTitleText;
    public TextView infoSubtitleText;
    public FlowLayout tagLayout;
    public FlowLayout priceTagLayout;
    public FlowLayout extraTagLayout;

    public FlowLayout bottomTagLayout;
    public FlowLayout footerTagLayout;

    public LinearLayout infoLayout;
    public LinearLayout priceLayout;
    public LinearLayout extraLayout;
    public LinearLayout bottomLayout;

    public TextView noteText;

    public SimpleTagViewHolder(View convertView) {
        if (convertView != null) {
            bindViews(convertView);
        }
    }

    public void bindViews(View convertView) {
        if (convertView != null) {
            headerView = convertView.findViewById(1510672022);
            titleText = (TextView) convertView.findViewById(1510672024);
            // The tag FlowLayout is found inside its container because inner id 1510671388 is
            // reused by other containers.
            tagLayout = (FlowLayout) convertView.findViewById(1510672023)
                    .findViewById(1510671388);
            infoLayout = (LinearLayout) convertView.findViewById(1510672067);
            // infoLayout is dereferenced, so the layout must contain it or this throws
            // NullPointerException.
            infoTitleText = (TextView) infoLayout.findViewById(1510672068);
            infoSubtitleText = (TextView) infoLayout.findViewById(1510672069);
            priceLayout = (LinearLayout) convertView.findViewById(1510672071);
            // Unlike the tag row above, these FlowLayouts are looked up directly on the row, so
            // each id must be the FlowLayout itself.
            priceTagLayout = (FlowLayout) convertView.findViewById(1510672072);
            extraLayout = (LinearLayout) convertView.findViewById(1510672073);
            extraTagLayout = (FlowLayout) convertView.findViewById(1510672074);
            bottomTagLayout = (FlowLayout) convertView.findViewById(1510672075);
            bottomLayout = (LinearLayout) convertView.findViewById(1510672062);
            footerTagLayout = (FlowLayout) convertView.findViewById(1510672021);

            noteText = (TextView) convertView.findViewById(1510670831);
        }
    }
}
