/*
 * Inflates a bubble holding an optional image, a two-style title and a close button, and reports
 * taps through PopClickListener along with the tag given to setPopTag. Tapping the bubble body
 * calls onPopClick and tapping the close button calls onClose; in both cases the view then hides
 * itself. bindParentView fills the caller's FrameLayout.LayoutParams so the bubble sits at the
 * bottom of its frame, horizontally offset from the anchor view's centre. setCloseBtnGone turns
 * the bubble into a plain label that no longer reacts to taps.
 */
package ctrip.android.flight.view.inquire.widget;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInquireBtnPopView extends RelativeLayout {

    private View popContainer;
    private ImageView carIcon;
    private TextView titleText;
    private View closeButton;

    /**
     * Defaults to an empty string, so listeners receive "" rather than null when setPopTag is
     * never called.
     */
    private String popTag = "";

    public FlightInquireBtnPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before initView, because initView inflates the layout through this
        // field and the field is not set anywhere else.
        this.context = context;
        initView();
    }

    public FlightInquireBtnPopView(Context context) {
        this(context, null);
    }

    private void initView() {

        LayoutInflater.from(context).inflate(R.layout.flight_view_inquire_btn_pop, this);
        popContainer = findViewById(R.id.flight_pop_container);
        carIcon = (ImageView) popContainer.findViewById(R.id.flight_pop_car_icon);
        titleText = (TextView) popContainer.findViewById(R.id.flight_pop_title);
        closeButton = popContainer.findViewById(R.id.flight_pop_close);
        popContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onPopClick(popTag);
                // The bubble hides even when no listener is registered.
                setVisibility(GONE);
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClose(popTag);
                setVisibility(GONE);
            }
        });

    }


    /**
     * @param parentView 锚点view
     * @param isLeft     是否靠左对齐
     */
    public void bindParentView(View parentView, boolean isLeft, FrameLayout.LayoutParams flparams) {

        //screenWidth
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int screenWidth = size.x;
        // This is a value in dp, and it is converted to pixels by dpToPx in either branch below.
        int offsetLeft = 50;


        FlightUtil.Viewlocation viewlocation = FlightUtil.getViewLocation(parentView);
        // An anchor whose left and right edges are both zero is treated as having no location, so
        // the bubble stays hidden and the params are left untouched.
        if (viewlocation.left == 0 && viewlocation.right == 0) {
            //没有launchView
            setVisibility(GONE);
            return;
        }


        if (isLeft) {
            flparams.gravity = Gravity.BOTTOM | Gravity.LEFT;

            offsetLeft = dpToPx(offsetLeft);

            popContainer.setBackgroundResource(R.drawable.bg_flight_inquire_pop_btn_down_left);

            // Places the bubble's left edge offsetLeft pixels left of the anchor centre. For
            // example, with anchor edges 100 and 300 the centre is 200; with 50dp scaled to 75px,
            // leftMargin becomes 125.
            flparams.leftMargin = (viewlocation.left + viewlocation.right) / 2 - offsetLeft;

        } else {
            flparams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

            offsetLeft = dpToPx(offsetLeft);

            popContainer.setBackgroundResource(R.drawable.bg_flight_inquire_pop_btn_down_right);

            // Here the margin is measured from the screen's right edge. With the same centre of
            // 200 and offset of 75px on a 1080px screen, rightMargin is 1080 - 200 - 75 = 805.
            flparams.rightMargin = screenWidth - (viewlocation.left + viewlocation.right) / 2 - offsetLeft;
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private Context context;

    /**
     * Scales by fixed factors chosen from buckets of the display's physical xdpi, not from the
     * density value. For example, xdpi 420 falls in the 320–480 bucket, so 50dp becomes 75px. Any
     * xdpi of 120 or below, or above 640, uses 0.375.
     */
    private int dpToPx(int dp) {

        float px = 0;
        int sumXdpi = (int) getResources().getDisplayMetrics().xdpi;
        if (sumXdpi > 480 && sumXdpi <= 640) {// 超高分屏
            px = dp * 2f;
        } else if (sumXdpi > 320 && sumXdpi <= 480) {// 超高分屏
            px = dp * 1.5f;
        } else if (sumXdpi > 240 && sumXdpi <= 320) {// 高分屏
            px = dp * 1f;
        } else if (sumXdpi > 160 && sumXdpi <= 240) {// 中分屏
            px = dp * 0.75f;
        } else if (sumXdpi > 120 && sumXdpi <= 160) {// 低分屏幕
            px = dp * 0.5f;
        } else {
            px = dp * 0.375f;
        }

        return (int) px;
    }


    public void setCarIcon(String url) {
        // A null or empty URL hides the icon instead of loading an image.
        if (StringUtil.emptyOrNull(url)) {
            carIcon.setVisibility(GONE);
        } else {
            carIcon.setVisibility(VISIBLE);
            CtripImageLoader.getInstance().displayImage(url, carIcon);
        }
    }

    public void setText(String text) {
        // convertToDoubleStyle builds the title from the text using the two given text styles.
        SpannableStringBuilder spannableStr = FlightCommonUtil.
                convertToDoubleStyle(getContext(), text, R.style.flight_city_car_pop_day, R.style.flight_city_car_pop_price);

        titleText.setText(spannableStr);
    }

    public void setHandleClickListener(PopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private PopClickListener clickListener;

    public interface PopClickListener {
        void onPopClick(String tag);

        void onClose(String tag);
    }

    public void setPopTag(String tag) {
        this.popTag = tag;
    }

    public void setCloseBtnGone() {
        if (closeButton != null)
            closeButton.setVisibility(GONE);

        if (popContainer != null) {
            // A disabled view still consumes touches but does not fire its click listener, so
            // onPopClick stops being called.
            popContainer.setEnabled(false);

            // Keeps the other three paddings and sets the right padding to 10dp.
            popContainer.setPadding(popContainer.getPaddingLeft(),
                    popContainer.getPaddingTop(), DeviceInfoUtil.getPixelFromDip(10), popContainer.getPaddingBottom());
        }
    }
}
