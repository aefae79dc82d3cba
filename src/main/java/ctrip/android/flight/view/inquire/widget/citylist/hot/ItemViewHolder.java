/*
 * The view holder for one hot-list city. It looks up the name and image views once, so binds don't
 * search the layout again.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.flight.R;

/**
 * 热门榜单里的一个城市：图片和名称
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView imageView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Both ids must be in the item layout, or the matching field is null.
        nameView = (TextView) itemView.findViewById(R.id.flight_hot_item_name);
        imageView = (ImageView) itemView.findViewById(R.id.flight_hot_item_image);
    }
}
