/*
 * Shows a coupon title and subtitle in an inflated layout and reports a close request through
 * OnCloseClickListener. Nothing is wired until setClickInterface stores the listener and calls
 * initListener. After that, either of two actions calls onClickClose: a click on the content, or a
 * touch on the touch area that lifts within 10dp vertically of where it went down.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.business.util.DeviceInfoUtil;

//附加优惠券信息控件
public class FlightAdditionCouponInfoView extends LinearLayout {

    private  OnCloseClickListener clickListener;

    public interface OnCloseClickListener{
        public void onClickClose();
    }

    /**
     * Calling this again replaces the listener and reinstalls both handlers. The handlers read the
     * field when an event arrives, so a null listener just ignores events.
     */
    public void setClickInterface(OnCloseClickListener clickListener){
        this.clickListener=clickListener;
        initListener();
    }

    public void initListener(){
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClickClose();
                }
            }
        });
        // 在触摸区域内点击（未明显滑动）时关闭
        touchArea.setOnTouchListener(new OnTouchListener() {
            // Y of the last ACTION_DOWN, kept per handler instance and compared on ACTION_UP.
            float downY = 0;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downY = event.getY();
                    }
                    break;

                    case MotionEvent.ACTION_UP: {
                        // 10dp converted to pixels. At density 3 that is 30px, so a release 20px
                        // from the press still closes and one 40px away does not.
                        float distance = DeviceInfoUtil.getPixelFromDip(10);
                        if (Math.abs(event.getY() - downY) < distance)
                        {
                            if(clickListener!=null){
                                clickListener.onClickClose();
                            }
                        }
                    }
                    break;
                }
                // Returns false so the event is not consumed here and the view's normal touch
                // handling still runs.
                return false;
            }
        });
    }

    View contentView;
    View touchArea;
    private TextView titleView;
    private TextView subtitleView;

    public FlightAdditionCouponInfoView(Context context,String title,String content) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so addView gives it default LinearLayout parameters rather
        // than those of the layout's root.
        contentView = inflater.inflate(R.layout.flight_addition_coupon_info_layout, null);
        touchArea = contentView.findViewById(R.id.touch_area);
        titleView = (TextView) contentView.findViewById(R.id.addition_coupon_title);
        subtitleView = (TextView) contentView.findViewById(R.id.addition_coupon_subtitle);
        titleView.setText(title);
        subtitleView.setText(content);

        addView(contentView);
    }
}
