/*
 * Holds the views of a simple selectable row: the base class first finds the shared container,
 * title and icon, then this class finds its own views directly on the row. A null view leaves
 * every field null.
 */
package ctrip.android.flight.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleViewHolder extends BaseViewHolder {
    public LinearLayout tagContainer;
    public ImageView logoImage;
    public TextView detailText;
    public TextView tagText;
    public TextView titleText;
    public ImageView arrowImage;
    public TextView subtitleText;
    public ImageView checkImage;
    public TextView priceText;

    public SimpleViewHolder(View convertView) {
        super(convertView);
        if (convertView != null) {
            // Same id as FlightListViewHolder's logoImage; titleText here is a separate view from
            // the base class's baseTitle, found by a different id.
            logoImage = (ImageView) convertView.findViewById(1510671478);
            titleText = (TextView) convertView.findViewById(1510671528);
            subtitleText = (TextView) convertView.findViewById(1510671530);
            priceText = (TextView) convertView.findViewById(1510671532);
            arrowImage = (ImageView) convertView.findViewById(1510671529);
            checkImage = (ImageView) convertView.findViewById(1510671531);
            tagText = (TextView) convertView.findViewById(1510671533);
            detailText = (TextView) convertView.findViewById(1510671525);
            tagContainer = (LinearLayout) convertView.findViewById(1510671526);
        }
    }
}
