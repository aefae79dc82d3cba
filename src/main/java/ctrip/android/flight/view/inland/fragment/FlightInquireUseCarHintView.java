/*
 * A floating hint bubble that points at one tab of FlightInquireButtonFragment, with an optional
 * car icon, styled text and a close button. Its constructor inflates the layout into itself. A tap
 * on the bubble or on close notifies the listener and then hides the view. bindParentView then
 * sets the bubble's right margin from the tab's edges and the screen width.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInquireUseCarHintView extends RelativeLayout {

    /**
     * Child views are looked up in this container, which is also the part that gets repositioned
     * and clicked.
     */
    private View hintContainer;
    private ImageView carIconView;
    private TextView hintTextView;
    private View closeButton;
    private Context context;
    private HintClickListener clickListener;
    private FlightInquireButtonFragment buttonFragment;


    public FlightInquireUseCarHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.flight_use_car_hint_layout, this);
        hintContainer = findViewById(R.id.hint_container);
        carIconView = (ImageView)(hintContainer.findViewById(R.id.car_icon));
        hintTextView = (TextView)(hintContainer.findViewById(R.id.hint_text));
        closeButton = hintContainer.findViewById(R.id.close_btn);
        hintContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onHintClicked();
                }
                // Hidden after the listener returns, so the listener still sees the view as
                // visible.
                setVisibility(View.GONE);
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCloseClicked();
                }
                setVisibility(View.GONE);
            }
        });
    }
    public void bindParentView(FlightInquireButtonFragment btnFragment, View targetView) {
        buttonFragment = btnFragment;
        // The fragment reference is stored even when null, and the method then returns without
        // repositioning.
        if (btnFragment == null) return;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int width = size.x;
        ViewGroup.MarginLayoutParams targetParams = (ViewGroup.MarginLayoutParams)hintContainer.getLayoutParams();
        int imageWidth = dipToPixel(84);
        FlightInquireButtonFragment.ViewBounds bounds = btnFragment.getViewLocation(targetView);
        int left = bounds.left;
        int right = bounds.right;
        // A zero edge comes from getViewLocation for a missing or hidden tab, so the hint is
        // hidden rather than misplaced.
        if (left == 0 || right == 0) {
            setVisibility(View.GONE);
        } else {
            // Screen width minus the tab's center; then the 84 unit image width is subtracted. On
            // a 1080 px screen with a tab from 648 to 864 and a scale of 1.5: 1080 - 756 = 324,
            // and 324 - 126 = 198 px of right margin.
            int centerX =width - (left + right)/2;
            targetParams.rightMargin = centerX - imageWidth;
            hintContainer.setLayoutParams(targetParams);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    // 按屏幕xdpi分档换算尺寸
    private int dipToPixel(int dp) {
        // The scale is picked from the horizontal dpi, not the display's density factor. Above 480
        // up to 640 gives 2.0, above 320 gives 1.5, above 240 gives 1.0, above 160 gives 0.75, and
        // above 120 gives 0.5. Anything else, including values over 640, gives 0.375. With xdpi
        // 400, 84 becomes 126.
        int densityDPI = (int)(getResources().getDisplayMetrics().xdpi);

        float multi = 1.5f;
        if(densityDPI > 480 && densityDPI <= 640){
            multi = 2.0f;
        }
        else if(densityDPI > 320 && densityDPI <= 480){
            multi = 1.5f;
        }
        else if(densityDPI > 240 && densityDPI <= 320){
            multi = 1.0f;
        }
        else if(densityDPI > 160 && densityDPI <= 240){
            multi = 0.75f;
        }
        else if(densityDPI > 120 && densityDPI <= 160){
            multi = 0.5f;
        }
        else{
            multi = 0.375f;
        }
        return (int) (multi * dp);
    }

    public void setCarIcon(String url) {
        // An empty or null URL hides the icon instead of leaving an old image in place.
        if (!StringUtil.emptyOrNull(url)) {
            carIconView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(url, carIconView);
        } else {
            carIconView.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        // The text is split into two styles by FlightCommonUtil, using two fixed resource ids.
        SpannableStringBuilder builder = FlightCommonUtil.convertToDoubleStyle(getContext(), text, 2131428494, 2131428766);
        hintTextView.setText(builder);
    }

    public void setHandleClickListener(HintClickListener listener) {
        clickListener = listener;
    }

    public void setCloseBtnGone(){
        if(closeButton!=null) closeButton.setVisibility(View.GONE);
        if(hintContainer!=null){
            // With the close button gone, the whole bubble stops taking taps, and its right
            // padding becomes 10dp so the text is not left with the button's space.
            hintContainer.setEnabled(false);
            hintContainer.setPadding(hintContainer.getPaddingLeft(),hintContainer.getPaddingTop(), DeviceInfoUtil.getPixelFromDip(10),hintContainer.getPaddingBottom());
        }
    }

    public interface HintClickListener {
        void onCloseClicked();
        void onHintClicked();
    }

}
