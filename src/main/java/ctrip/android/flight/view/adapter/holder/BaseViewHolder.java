/*
 * Looks up the container, title and icon views that row layouts share; subclasses run it via super
 * first, and a null view leaves all three null.
 */
package ctrip.android.flight.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseViewHolder {
    public ImageView baseIcon;
    public TextView baseTitle;
    public View baseContainer;

    public BaseViewHolder(View convertView) {
        if (convertView != null) {
            baseContainer = convertView.findViewById(1510671537);
            baseTitle = (TextView) convertView.findViewById(1510671539);
            baseIcon = (ImageView) convertView.findViewById(1510671538);
        }
    }
}
