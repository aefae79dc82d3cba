/*
 * Renders a car rental recommendation card with an optional image, a title, a row of tag labels
 * and an action button. After any constructor inflates the layout, setArguments stores the model,
 * attaches the button's click handler and fills the views from the model. Tapping the button opens
 * the model's url in an H5 page and sets isJumpRentalCarPage on that same model object, which
 * getViewModel returns to callers.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightOrderResultRentCarView extends FrameLayout {
    private Context context;
    private TextView titleView;
    private ImageView imageView;
    private LinearLayout tagContainer;
    private TextView actionView;
    /**
     * Non-null before setArguments, so getViewModel never returns null up to that point.
     */
    private FlightRecommendOtherBusinessViewModel viewModel = new FlightRecommendOtherBusinessViewModel();

    public FlightRecommendOtherBusinessViewModel getViewModel() {
        return viewModel;
    }

    public FlightOrderResultRentCarView(Context context) {
        super(context);
        init(context);
    }

    public FlightOrderResultRentCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlightOrderResultRentCarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(1510146336, this);
        imageView = (ImageView) contentView.findViewById(R.id.flight_order_result_rent_car_img);
        titleView = (TextView) contentView.findViewById(R.id.flight_order_result_rent_car_title);
        tagContainer = (LinearLayout) contentView.findViewById(R.id.flight_order_result_rent_car_tag_container);
        actionView = (TextView) contentView.findViewById(R.id.flight_order_result_rent_car_action);
    }

    /**
     * Can be called again with a new model. The tag row is cleared and rebuilt each time, so tags
     * from an earlier model do not pile up.
     */
    public void setArguments(FlightRecommendOtherBusinessViewModel model) {
        this.viewModel = model;
        bindClickListeners();
        bindData();
    }


    private void bindClickListeners() {
        View.OnClickListener onclickLink = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = viewModel.url;
                // The flag is set only when a url was present and the page was opened; with a null
                // url the tap changes nothing.
                if (url != null) {
                    CtripH5Manager.openUrl(context, url, "");
                    viewModel.isJumpRentalCarPage=true;
                }
            }
        };
        actionView.setOnClickListener(onclickLink);
    }

    private void bindData() {
        // A null or empty image url hides the image view. Otherwise the view is shown and the
        // image is requested through ImageLoader.
        if (StringUtil.emptyOrNull(viewModel.rentalCarUrl)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(viewModel.rentalCarUrl, imageView);
        }
        // TextView shows a null title as empty text.
        titleView.setText(viewModel.title);
        // A null or empty tag list hides the whole container instead of showing an empty row.
        if (viewModel.rentalCarTags != null && viewModel.rentalCarTags.size() > 0) {
            tagContainer.setVisibility(VISIBLE);
            tagContainer.removeAllViews();
            TextView tagTV;
            for (String tagName : viewModel.rentalCarTags) {
                tagTV = new TextView(context);
                tagTV.setText(tagName);
                setTagStyle(tagTV);
                tagContainer.addView(tagTV);
            }
        } else {
            tagContainer.setVisibility(GONE);
        }
        actionView.setText(viewModel.rentalCarBtnDesc);
    }

    /**
     * Each tag gets the pixel value of 2 dip as horizontal padding and no vertical padding, 11 dip
     * text in a fixed color, and a background drawable. A right margin of the pixel value for 5
     * dip keeps adjacent tags apart.
     */
    private void setTagStyle(TextView tagTV) {
        int verticalPadding = 0;
        int horizontalPadding = DeviceInfoUtil.getPixelFromDip(2);
        tagTV.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        tagTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        tagTV.setTextColor(Color.parseColor("#6192B7"));
        tagTV.setBackgroundResource(1510081072);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DeviceInfoUtil.getPixelFromDip(5);
        tagTV.setLayoutParams(layoutParams);
    }
}
