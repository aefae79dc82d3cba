/*
 * Row view that shows a logo image and a flight name. Both constructors lead to initView, which
 * inflates the row layout into this LinearLayout and keeps the logo and name views. renderView
 * then hides the row for a null model, or shows it and fills both views from the model.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightRealCarriageViewModel;

public class FlightRealCarriageView extends LinearLayout {
    private Context context;
    private View rootView;
    private ImageView logoView;
    private TextView fltNameView;

    public FlightRealCarriageView(Context context) {
        // Passes null attrs, so both constructors share one setup path.
        this(context, null);
    }

    public FlightRealCarriageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflation happens only with a non-null context; otherwise the child views are never
        // looked up.
        if (context != null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is true, so the layout's views become children of this view and inflate
            // returns this view itself as rootView.
            rootView = layoutInflater.inflate(R.layout.flight_view_order_item_real_carriage, this, true);
            logoView = rootView.findViewById(R.id.iv_flight_real_carriage_logo);
            fltNameView = rootView.findViewById(R.id.tv_flight_real_carriage_name);
        }
    }


    public void renderView(FlightRealCarriageViewModel realCarriageModel) {
        if (realCarriageModel == null) {
            // GONE hides the row and also removes its layout space.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            //设置数据
            ImageLoader.getInstance().displayImage(realCarriageModel.Logo, logoView);
            fltNameView.setText(realCarriageModel.FltName);
        }
    }
}
