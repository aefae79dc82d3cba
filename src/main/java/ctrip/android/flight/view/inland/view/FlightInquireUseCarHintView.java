/*
 * A dismissable hint bubble with an optional car icon and two-colour text. bindParentView reads
 * the horizontal edges of an anchor view through a button fragment, then sets the bubble's corner
 * gravity, arrow background and a side margin so it lines up with the anchor's centre. Tapping the
 * bubble or its close button notifies an optional HintClickListener and hides the whole view.
 * setCloseBtnGone turns the bubble into a plain label with no close button and no container
 * clicks.
 */
package ctrip.android.flight.view.inland.view;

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

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.inland.fragment.FlightInquireButtonFragment;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInquireUseCarHintView extends RelativeLayout {

    /**
     * Stored by bindParentView and used only inside it, to locate the anchor view.
     */
    private FlightInquireButtonFragment buttonFragment;

    private Context context;

    private View container;
    private ImageView carIconView;
    private TextView hintTextView;
    private View closeButton;

    public FlightInquireUseCarHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Both handlers notify the listener if one is set and then hide the view, so a tap hides the
     * bubble even with no listener registered.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.flight_inquire_use_car_hint_layout, this);
        container = findViewById(R.id.flight_use_car_hint_container);
        carIconView = container.findViewById(R.id.flight_use_car_hint_car_icon);
        hintTextView = container.findViewById(R.id.flight_use_car_hint_text);
        closeButton = container.findViewById(R.id.flight_use_car_hint_close);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onContainerClick();
                }
                setVisibility(GONE);
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCloseClick();
                }
                setVisibility(GONE);
            }
        });
    }

    /**
     * The view's own layout params are cast to FrameLayout.LayoutParams, so it must already sit in
     * a FrameLayout when this runs. A null fragment is stored and the method returns without
     * changing anything.
     */
    public void bindParentView(FlightInquireButtonFragment plane, View view, boolean isLeft) {
        buttonFragment = plane;

        if (plane == null) {
            return;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int screenWidth = size.x;

        FrameLayout.LayoutParams selfLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();

        // The margin is the anchor's centre minus this padding. With a 1.0 scale, left 100 and
        // right 300 give a leftMargin of 200 - 84 = 116. On the right side, a 1080 px screen gives
        // a rightMargin of 1080 - 200 - 84 = 796.
        int padding = dpToPx(84);
        FlightInquireButtonFragment.ViewLocation location = buttonFragment.getViewLocation(view);
        int left = location.left;
        int right = location.right;
        // If either edge reads 0, the hint is hidden and its layout params are left untouched.
        if (left == 0 || right == 0) {
            setVisibility(GONE);
            return;
        }

        if (isLeft) {
            selfLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            container.setBackgroundResource(R.drawable.flight_inquire_hint_white_bg_left);
            containerParams.leftMargin = (left + right) / 2 - padding;
        } else {
            selfLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            container.setBackgroundResource(R.drawable.flight_inquire_hint_white_bg_right);
            containerParams.rightMargin = screenWidth - (right + left) / 2 - padding;
        }
        container.setLayoutParams(containerParams);
        setLayoutParams(selfLayoutParams);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Chooses a multiplier from bands of the horizontal DPI truncated to int, then truncates the
     * product. For example, an xdpi of 403.4 becomes 403, giving 1.5, so 84 dp becomes 126.
     * Anything at or below 120 or above 640 uses 0.375.
     */
    private int dpToPx(int dp) {
        int density = (int) getResources().getDisplayMetrics().xdpi;
        float times;

        if (density > 480 && density <= 640) {
            times = 2.0f;
        } else if (density > 320 && density <= 480) {
            times = 1.5f;
        } else if (density > 240 && density <= 320) {
            times = 1.0f;
        } else if (density > 160 && density <= 240) {
            times = 0.75f;
        } else if (density > 120 && density <= 160) {
            times = 0.5f;
        } else {
            times = 0.375f;
        }
        return (int) (times * dp);
    }

    /**
     * A null or empty URL hides the icon; otherwise the icon is shown and the image loads
     * asynchronously into it.
     */
    public void setCarIcon(String url) {
        if (StringUtil.emptyOrNull(url)) {
            carIconView.setVisibility(GONE);
        } else {
            carIconView.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(url, carIconView);
        }
    }

    public void setText(String text) {
        // The raw text is styled by convertToDoubleStyle using the red and blue flight colour
        // resources before it is shown.
        SpannableStringBuilder spanText = FlightCommonUtil.convertToDoubleStyle(getContext(), text, R.color.flight_red_color, R.color.flight_blue_color);
        hintTextView.setText(spanText);
    }

    /**
     * Null until setHandleClickListener is called; until then, taps only hide the view.
     */
    private HintClickListener clickListener;

    public void setHandleClickListener(HintClickListener listener) {
        clickListener = listener;
    }

    /**
     * Hides the close button and disables the container so its click handler no longer fires. It
     * also sets the right padding to 10dp and keeps the other three paddings.
     */
    public void setCloseBtnGone() {
        if (closeButton != null) {
            closeButton.setVisibility(GONE);
        }
        if (container != null) {
            container.setEnabled(false);
            container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), DeviceInfoUtil.getPixelFromDip(10f), container.getPaddingBottom());
        }
    }

    public interface HintClickListener {
        void onContainerClick();
        void onCloseClick();
    }
}
