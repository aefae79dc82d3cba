/*
 * Bubble hint view that reports taps to a listener along with its pop tag, then sets itself GONE.
 * Taps on the body go to onHintClick and taps on the close button go to onCloseClick.
 * bindParentView centres the bubble on a parent view by filling gravity and margins into layout
 * params supplied by the caller. It hides the bubble instead when the parent has no horizontal
 * position. setCloseBtnGone turns the bubble into one with neither a close button nor body taps.
 */
package ctrip.android.flight.view.inquire.widget;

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

import ctrip.android.flight.R;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 乘车提醒气泡
 */
public class FlightInquireUseCarHintView extends RelativeLayout {

    private Context context;
    private View contentView;
    private ImageView carIcon;
    private TextView hintText;
    private View closeButton;
    private OnHintClickListener clickListener;

    public interface OnHintClickListener {
        void onHintClick(String PopTag);

        void onCloseClick(String PopTag);
    }

    /**
     * Passed unchanged to both listener calls so the receiver can tell bubbles apart.
     */
    private String popTag = "";

    public FlightInquireUseCarHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FlightInquireUseCarHintView(Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflated straight into this layout, so the lookups below search this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.flight_inquire_use_car_hint_view, this);
        contentView = findViewById(R.id.flight_country_homenavi_pop_root);
        carIcon = (ImageView) contentView.findViewById(R.id.flight_country_homenavi_pop_icon_img);
        hintText = (TextView) contentView.findViewById(R.id.flight_country_homenavi_pop_icon_text);
        closeButton = contentView.findViewById(R.id.flight_country_homenavi_pop_cancle_button);
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onHintClick(popTag);
                }
                // The bubble is hidden after the listener runs, and also when no listener is set.
                setVisibility(View.GONE);
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCloseClick(popTag);
                }
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * 绑定父类view，不需要完全展示
     *
     * @param parentView
     * @param isInternal
     * @param param
     */
    public void bindParentView(View parentView, boolean isInternal, FrameLayout.LayoutParams param) {
        WindowManager wm = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        Point screenPoint = new Point();
        // The screen width is needed only by the right-gravity branch, which measures its margin
        // from the right edge.
        wm.getDefaultDisplay().getSize(screenPoint);
        int screenWidth = screenPoint.x;
        FlightUtil.Viewlocation leftPosition = FlightUtil.getViewLocation(parentView);

        // A parent reported at left 0 and right 0 is treated as having no position, and the bubble
        // is hidden instead of placed.
        if (leftPosition.left == 0 && leftPosition.right == 0) {
            setVisibility(View.GONE);
        } else {
            if (isInternal) {
                param.gravity = Gravity.LEFT | Gravity.BOTTOM;
                // Both branches put the bubble's centre, dipToPx(50) from its edge, at the
                // parent's horizontal centre. For example, a parent spanning 200 to 400 has centre
                // 300; at ratio 1.5 the half width is 75, so leftMargin becomes 225.
                int halfOfHintWidth = dipToPx(50);
                contentView.setBackgroundResource(R.drawable.arrow_internal_hint);
                // Only the fields of param change; nothing here calls setLayoutParams, so the
                // caller must apply it.
                param.leftMargin = (leftPosition.right + leftPosition.left) / 2 - halfOfHintWidth;
            } else {
                param.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                int halfOfHintWidth = dipToPx(50);
                contentView.setBackgroundResource(R.drawable.arrow_intl_hint);
                // For example, with centre 300, half width 75 and a 1080-pixel-wide screen,
                // rightMargin becomes 1080 - 300 - 75 = 705.
                param.rightMargin = screenWidth - (leftPosition.right + leftPosition.left) / 2 - halfOfHintWidth;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private int dipToPx(int dip) {
        // Uses the horizontal dpi truncated to an int and sorted into fixed ratio bands. Values at
        // or below 120, or above 640, get 0.375; for example, xdpi 400 falls in the 320-480 band,
        // giving 1.5 and turning 50 into 75.
        int density = (int) getResources().getDisplayMetrics().xdpi;
        float radio;
        if (density > 480 && density <= 640) {
            radio = 2.0F;
        } else if (density > 320 && density <= 480) {
            radio = 1.5F;
        } else if (density > 240 && density <= 320) {
            radio = 1.0F;
        } else if (density > 160 && density <= 240) {
            radio = 0.75F;
        } else if (density > 120 && density <= 160) {
            radio = 0.5F;
        } else {
            radio = 0.375F;
        }
        // The product is truncated, so 50 at ratio 0.375 yields 18.
        return (int) (radio * dip);
    }


    public void setCarIcon(String imageUrl) {
        // An empty or null URL hides the icon instead of starting a load.
        if (StringUtil.emptyOrNull(imageUrl)) {
            carIcon.setVisibility(View.GONE);
        } else {
            carIcon.setVisibility(View.VISIBLE);
           CtripImageLoader.getInstance().displayImage(imageUrl, this.carIcon);
        }
    }

    public void setText(String originStr) {
        // The raw string is styled with the two font-size styles, and the resulting spannable
        // replaces the whole hint text.
        SpannableStringBuilder ssb = FlightCommonUtil.convertToDoubleStyle(getContext(),originStr,R.style.flight_fontsize_20,R.style.flight_fontsize_27);
        this.hintText.setText(ssb);
    }

    public void setHandleClickListener(OnHintClickListener listener) {
        this.clickListener = listener;
    }

    public void setPopTag(String popTag) {
        this.popTag = popTag;
    }

    /**
     * 移除关闭按钮及其关闭的点击事件
     */
    public void setCloseBtnGone() {
        if (closeButton != null) {
            closeButton.setVisibility(GONE);
        }
        if (contentView != null) {
            // A disabled content view no longer turns taps into clicks, so onHintClick stops too.
            // The right padding is set to 10 dip while the other three sides keep theirs.
            contentView.setEnabled(false);
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    DeviceInfoUtil.getPixelFromDip(10.0F), contentView.getPaddingBottom());
        }
    }

}
