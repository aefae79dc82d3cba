/*
 * Compound view that inflates a layout holding an icon and a name label. renderView fills them
 * from a carriage model, putting the Logo value into the icon through the shared ImageLoader and
 * FltName into the label.
 */
package ctrip.android.flight.view.inland.view;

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
    private View contentView;
    private TextView nameText;
    private ImageView logoImage;

    public FlightRealCarriageView(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor calls super; the one-argument constructor delegates here. The context
     * is kept for inflating the layout.
     */
    public FlightRealCarriageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // With a null context no layout is inflated, and logoImage and nameText stay null.
        if (context == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, inflate returns this view itself, and the lookups below
        // search its new children.
        contentView = inflater.inflate(R.layout.common_flight_delegate_package_to_order_view, this, true);
        logoImage = (ImageView) contentView.findViewById(R.id.flight_delegate_package_to_order_icon);
        nameText = (TextView) contentView.findViewById(R.id.flight_delegate_package_to_order_name);
    }

    public void renderView(FlightRealCarriageViewModel model) {
        // A null model hides the view. A non-null model sets it visible again, so a hidden
        // view is shown once more.
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Logo is passed as the image source to the shared ImageLoader, which displays it into the
        // icon view.
        ImageLoader.getInstance().displayImage(model.Logo, logoImage);
        nameText.setText(model.FltName);
    }
}
