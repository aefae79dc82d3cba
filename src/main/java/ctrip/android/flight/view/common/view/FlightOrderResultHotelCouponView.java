/*
 * Builds a banner that shows a recommendation title with an info icon, a link text and an arrow
 * icon. Construction inflates the layout and caps the title width from the screen width.
 * setArguments then stores the model and source group, attaches the click handlers and renders the
 * title. The handlers read the stored model at tap time, so they follow whichever model was set
 * last. The info icon opens a dynamic float layer keyed by the model's desckey, while the link
 * text and the arrow both open the model's url in an H5 page.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.ubt.mobile.util.StringUtil;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.util.DeviceInfoUtil;

public class FlightOrderResultHotelCouponView extends FrameLayout {
    public static final int INLAND_OTHER_BUSNESS_GROUP = 0;
    public static final int INTL_OTHER_BUSNESS_GROUP = 1;
    private Context context;
    private TextView titleView;
    private TextView linkView;
    private SVGImageView svgIcon;
    private ImageView detailIcon;
    /**
     * Starts as an empty model so getViewModel returns a non-null object before setArguments is
     * called; setArguments replaces it with the caller's instance.
     */
    private FlightRecommendOtherBusinessViewModel viewModel = new FlightRecommendOtherBusinessViewModel();
    private int screenWidth;
    /**
     * Compared against the two group constants to choose the float layer's source type when the
     * info icon is tapped.
     */
    private int sourceGroup; //订单结果页被推荐来源

    public FlightRecommendOtherBusinessViewModel getViewModel() {
        return viewModel;
    }

    public FlightOrderResultHotelCouponView(Context context) {
        super(context);
        init(context);
    }

    public FlightOrderResultHotelCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlightOrderResultHotelCouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * All three constructors share this, so every instance has its child views and title width
     * limit ready before setArguments runs.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        screenWidth = screenSize.x;
        View contentView = mInflater.inflate(1510146335, this);
        titleView = (TextView) contentView.findViewById(R.id.flight_order_result_other_business_about_text);
        int exceptionWidth = DeviceInfoUtil.getPixelFromDip(150);
        // Caps the title at the screen width minus the pixel value returned for 150 dip; for
        // example, a 1080-pixel screen where that value is 450 gives a maximum title width of 630
        // pixels.
        titleView.setMaxWidth(screenWidth - exceptionWidth);
        detailIcon = (ImageView) contentView.findViewById(R.id.flight_order_result_other_business_detail_icon);
        linkView = (TextView) contentView.findViewById(R.id.flight_order_result_other_business_link);
        svgIcon = (SVGImageView) contentView.findViewById(R.id.flight_order_result_other_business_arrow_right);
    }

    /**
     * Nothing is shown or clickable until this runs. Calling it again replaces the model and
     * source group and re-renders the title.
     */
    public void setArguments(FlightRecommendOtherBusinessViewModel model, int sourceGroup) {
        this.viewModel = model;
        this.sourceGroup = sourceGroup;
        bindClickListeners();
        bindTitle();
    }

    private void bindClickListeners() {
        detailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String desckey = viewModel.desckey;
                // A model without a desckey makes the tap do nothing.
                if (desckey != null && context != null) {
                    FlightDynamicFloatModel.Builder builder = new FlightDynamicFloatModel.Builder();
                    // The inland group maps to source type 1 and the international group to 2. Any
                    // other group value never calls setSourceType, so the builder keeps its own
                    // default.
                    if (sourceGroup == INLAND_OTHER_BUSNESS_GROUP) {
                        builder.setSourceType(1);
                    } else if (sourceGroup == INTL_OTHER_BUSNESS_GROUP) {
                        builder.setSourceType(2);
                    }
                    builder.setDefaultUrl("")
                            .setScriptKey(desckey)
                            .setBusinessType(2);
                    FlightDynamicFloatModel model = builder.build();
                    FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer((Activity) context, model);
                }
            }
        });

        // One listener instance is shared by the link text and the arrow icon, so both open the
        // same url. A null url makes the tap do nothing.
        View.OnClickListener onclickLink = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = viewModel.url;
                if (url != null) {
                    CtripH5Manager.openUrl(context, url, "");
                }
            }
        };
        linkView.setOnClickListener(onclickLink);
        svgIcon.setOnClickListener(onclickLink);

    }

    /**
     * When the title is null or empty, the view keeps whatever text it already had.
     */
    private void bindTitle() {
        if (!StringUtil.emptyOrNull(viewModel.title)) {
            //绑定text
            SpannableStringBuilder coloredTitle = FlightCommonUtil.convertToDoubleStyle(context, viewModel.title,
                    2131428391, 2131428477);
            // Only the first ￥ gets the extra appearance span. For styled text "From ￥99", indexOf
            // returns 5, so the span covers index 5 up to 6, which is exactly the currency sign.
            if (coloredTitle.toString().contains("￥")) {
                String text = coloredTitle.toString();
                int spanStart = text.indexOf("￥");
                int spanEnd = spanStart + 1;
                coloredTitle.setSpan(new TextAppearanceSpan(context, 2131428006), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            titleView.setText(coloredTitle);
        }
    }

}
