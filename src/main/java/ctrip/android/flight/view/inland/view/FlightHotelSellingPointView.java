/*
 * Shows a hotel selling point as a title and a content text, which the caller fills through
 * setTitle and setContent. The layout is inflated into this view at construction; only a
 * single-argument constructor exists, so the view is built in code.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;

/**
 * 酒店组合购
 * <p/>
 * 酒店卖点
 */
public class FlightHotelSellingPointView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;

    public FlightHotelSellingPointView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.flight_hotel_selling_point_layout,this);
        titleView = (TextView)rootView.findViewById(R.id.hotel_title_textview);
        contentView = (TextView)rootView.findViewById(R.id.content_view);
    }

    public void setTitle(CharSequence text){
        titleView.setText(text);
    }

    public void setContent(CharSequence text){
        contentView.setText(text);
    }

}
