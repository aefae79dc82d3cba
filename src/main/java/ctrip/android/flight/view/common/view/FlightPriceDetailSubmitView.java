/*
 * A bottom bar with a submit button and a price summary area; tapping the price area slides a
 * price detail panel up over a dimmed background. The constructor reads pageType from styled
 * attributes, then setupChildView inflates the layout, wires the listeners, and sizes the detail
 * scroller to its content, capped at 480dp. Callers fill the panel through one of the
 * setPriceDetail overloads, each of which clears the container and rebuilds its rows, and fill the
 * summary through setPrice. setFlightHotelCoupon has to run before setPrice for the coupon line to
 * be used. The open, close and submit paths share the background's visibility as the panel state
 * and mAnimationIsStop as the animation guard.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.XproductOrderPriceDetailTypeEnum;
import ctrip.android.flight.util.FlightCheckDoubleClick;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.inland.view.FlightInlandFoldablePriceDetailView;
import ctrip.android.flight.view.model.FlightOrderDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.view.model.PriceDetailItem;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightPriceDetailSubmitView extends RelativeLayout {
    private TextView mTextSubmit, mTextSubmitTimeHint;
    private OnClickListener mSubmitClickListener;
    private View mPriceDetailView, mPriceDetailBgView;
    private TextView mTextPrice, mTextDetail, mTextPriceDescription, mTextPassengerCount, mTextReduce, mTextFltHotelCoupon;
    private LinearLayout mPriceDetailContainer;
    private ScrollView mPriceDetailScroller;
    private ImageView mTextDetailArrow;
    private OnPriceDetailClickListener mPriceDetailListener;
    private FlightInlandFoldablePriceDetailView itemView;
    /**
     * True while no open or close animation is running. The animation listeners set it false in
     * onAnimationStart and true in onAnimationEnd. mShowPriceDetailListener and
     * closePriceDetailView do nothing while it is false.
     */
    private boolean mAnimationIsStop = true;
    /**
     * Starts as an empty string and is only ever replaced with a non-empty value, so
     * setFlightHotelCoupon cannot clear it. When it is non-empty, the String setPrice shows it in
     * place of the reduce text.
     */
    private String flightHotelCoupon = "";
    /**
     * Only written by setIsUseTimeHint. Nothing in this view reads it back to undo the hint
     * layout.
     */
    private boolean mIsUseTimeHint = false;
    /**
     * Read once from the pageType styled attribute, defaulting to 0. A value of 2 selects the
     * confirm-to-pay trace key in the touch logger. A value of 1 stops the String setPrice from
     * writing the reduce text.
     */
    private int pageType;
    /**
     * Assigned only by the V2 setPriceDetail, when a MEMBERRIGHT row is foldable. A later rebuild
     * without such a row leaves the old listener in place. It is called on every layout pass where
     * the container reaches the 480dp cap.
     */
    private PriceDetailContainerHeightListener mPriceDetailContainerHeightListener;
    private ViewGroup mTextSubmitContainer;
    /**
     * Both animations are reloaded from resources on every open or close, so each listener is
     * attached to a fresh instance.
     */
    private Animation animPushDownOut;
    private Animation animPushUpIn;
    /**
     * Called only when the panel is about to open, before it becomes visible; closing never calls
     * it.
     */
    public interface OnPriceDetailClickListener {
        void onPriceDetailClick();
    }

    /**
     * The confirm pages' form of the listener: onShowDetail runs when the panel is opened.
     */
    public interface PriceDetailListener extends OnPriceDetailClickListener {
        void onShowDetail();

        /**
         * Forwards the generic click to onShowDetail, so a PriceDetailListener can be handed to
         * setmPriceDetailListener and its implementers only write onShowDetail.
         */
        @Override
        default void onPriceDetailClick() {
            onShowDetail();
        }
    }

    /**
     * Fired from the global layout listener each time the container's measured height is at least
     * 480dp, so it can run on many layout passes, not once.
     */
    public interface PriceDetailContainerHeightListener {
        void onOverMaxHeight();
    }

    public FlightPriceDetailSubmitView(Context context) {
        this(context, null);
    }

    /**
     * If the attribute set has no pageType, getInteger falls back to 0. The TypedArray is recycled
     * as soon as the value is read. setupChildView must run here because every other method uses
     * the views it looks up.
     */
    public FlightPriceDetailSubmitView(Context context, AttributeSet attr) {
        super(context, attr);
        TypedArray attrBundle = context.obtainStyledAttributes(attr, R.styleable.CtripFlightPriceDetailSubmitView, 0, R.style.flight_CtripFlightPriceDetailSubmitViewDefaultStyle);
        if (attrBundle != null) {
            pageType = attrBundle.getInteger(R.styleable.CtripFlightPriceDetailSubmitView_pageType, 0);
            attrBundle.recycle();
        } else {
            pageType = 0;
        }
        setupChildView(context);
    }

    /**
     * Submit taps close an open panel first. The submit listener runs in onAnimationEnd with the
     * original view, so it fires only after the panel has slid away. With the panel closed, it
     * runs at once.
     */
    private OnClickListener mSubmitExtendClickListener = new OnClickListener() {

        @Override
        public void onClick(final View v) {
            // A fast second tap is dropped here. This path does not check mAnimationIsStop, so it
            // is not blocked by a running open or close animation.
            if (FlightCheckDoubleClick.isFastDoubleClick())
                return;
            if (mPriceDetailBgView == null)
                return;
            if (mPriceDetailBgView.getVisibility() == View.VISIBLE) {
                animPushDownOut = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), R.anim.anim_push_down_out);
                // setFillAfter keeps the container at the animation's end position until
                // onAnimationEnd hides the background.
                animPushDownOut.setFillAfter(true);
                mPriceDetailContainer.startAnimation(animPushDownOut);
                animPushDownOut.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This listener has no onAnimationStart, so the flag is only set back to
                        // true here, never set false.
                        mAnimationIsStop = true;
                        // The background's visibility is the panel's open or closed state. Both
                        // click listeners and isPriceDetailShown read it, so it has to be set GONE
                        // once the slide-out finishes.
                        mPriceDetailBgView.setVisibility(GONE);
                        // Arrow up means the panel is closed; the open branch in
                        // mShowPriceDetailListener sets it to down.
                        mTextDetailArrow.setImageResource(R.drawable.flight_inland_order_detail_arrow_up);
                        if (mSubmitClickListener != null) {
                            mSubmitClickListener.onClick(v);
                        }
                    }
                });
            } else {
                if (mSubmitClickListener != null) {
                    mSubmitClickListener.onClick(v);
                }
            }
        }
    };

    /**
     * Toggles the panel from the price area. When visible, it plays the push-down animation and
     * hides the background at the end. Otherwise it logs the click, notifies the listener, shows
     * the background and plays push-up.
     */
    private OnClickListener mShowPriceDetailListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Drops taps while an animation is running, so a second tap cannot start an opposite
            // animation halfway through.
            if (!mAnimationIsStop)
                return;
            if (mPriceDetailBgView == null)
                return;

            if (mPriceDetailBgView.getVisibility() == View.VISIBLE) {
                animPushDownOut = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), R.anim.anim_push_down_out);
                animPushDownOut.setFillAfter(true);
                mPriceDetailContainer.startAnimation(animPushDownOut);
                animPushDownOut.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        mAnimationIsStop = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mAnimationIsStop = true;
                        mPriceDetailBgView.setVisibility(GONE);
                        mTextDetailArrow.setImageResource(R.drawable.flight_inland_order_detail_arrow_up);
                    }
                });
            } else {
                // The listener runs before the background is shown and the slide-in starts, so a
                // listener that calls setPriceDetail has its rows in the container before the
                // panel appears.
                CtripActionLogUtil.logCode("c_price_detail");
                if (mPriceDetailListener != null) {
                    mPriceDetailListener.onPriceDetailClick();
                }
                // The background is made visible before startAnimation so that the push-up plays
                // on a shown view.
                mPriceDetailBgView.setVisibility(VISIBLE);
                mTextDetailArrow.setImageResource(R.drawable.flight_inland_order_detail_arrow_down);
                // setFillAfter holds the container at its slid-in position after the animation
                // ends.
                animPushUpIn = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), R.anim.anim_push_up_in);
                animPushUpIn.setFillAfter(true);
                mPriceDetailContainer.startAnimation(animPushUpIn);
                animPushUpIn.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        mAnimationIsStop = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mAnimationIsStop = true;
                    }
                });
            }
        }
    };

    /**
     * A tap on the dimmed background goes through closePriceDetailView, so it is ignored while an
     * animation is running.
     */
    private OnClickListener mBlackViewClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            closePriceDetailView();
        }
    };

    /**
     * Inflated with a null parent, so the root's layout_ attributes from XML are not applied. The
     * view is then added with explicit MATCH_PARENT params.
     */
    private void setupChildView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.flight_submit_price_detail, null);
        mTextSubmitContainer = (ViewGroup) view.findViewById(R.id.text_submit_container);
        mTextSubmit = (TextView) view.findViewById(R.id.text_submit);
        mTextSubmitTimeHint = (TextView) view.findViewById(R.id.text_submit_time_hint);
        // The click listener is on the container rather than the text, so the whole submit area
        // takes taps. setSubmitViewEnabled disables both.
        mTextSubmitContainer.setOnClickListener(mSubmitExtendClickListener);
        // Only records timestamps. Returning false leaves the event unconsumed, so the click
        // listener still receives the tap.
        mTextSubmitContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN logs a trace holding the current time and records touchBeginTime.
                // ACTION_UP records touchEndTime. pageType 2 uses the confirm-to-pay key and every
                // other value uses the order-to-pay key. ACTION_CANCEL is not handled, so a
                // cancelled touch leaves a begin record with no end.
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN://点击
                        String time = FlightLogTraceUtil.getCurrentTime();//点击时间
                        Map<String, String> map = new HashMap<>();
                        map.put("time", time);
                        CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_GO_PAY_LOG_KEY.getKey(), map);
                        //追加点击时间
                        if (pageType == 2) {
                            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "touchBeginTime");
                        } else {
                            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "touchBeginTime");
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        if (pageType == 2) {
                            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "touchEndTime");
                        } else {
                            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "touchEndTime");
                        }
                        break;
                }
                return false;
            }
        });

        mPriceDetailView = view.findViewById(R.id.area_price);
        // Only the price area opens the panel; the passenger count and price texts are looked up
        // here for setPrice.
        mPriceDetailView.setOnClickListener(mShowPriceDetailListener);
        mTextPrice = (TextView) view.findViewById(R.id.text_price);
        mTextPriceDescription = (TextView) view.findViewById(R.id.text_price_description);
        mTextReduce = (TextView) view.findViewById(R.id.text_reduce);
        mTextFltHotelCoupon = (TextView) view.findViewById(R.id.text_flight_hotel_coupon);
        mTextPassengerCount = (TextView) view.findViewById(R.id.text_passenger_count);
        mTextDetail = (TextView) view.findViewById(R.id.text_detail);
        mTextDetailArrow = (ImageView) view.findViewById(R.id.text_detail_arrow);

        mPriceDetailBgView = view.findViewById(R.id.flight_price_detail_bg);
        mPriceDetailBgView.setOnClickListener(mBlackViewClickListener);
        mPriceDetailContainer = (LinearLayout) view.findViewById(R.id.flight_price_detail_container);
        // The panel starts hidden, so the first price-area tap takes the open branch.
        mPriceDetailBgView.setVisibility(GONE);

        mPriceDetailScroller = (ScrollView) view.findViewById(R.id.flight_price_detail_scroller);
        // Sizes the scroller to the container's measured height, capped at 480dp. For example, a
        // 300dp container gives a 300dp scroller, while a 600dp container gives 480dp and notifies
        // the height listener. Each height is assigned only when it differs from the current one,
        // because requestLayout triggers another layout pass and would otherwise call this
        // listener again without end.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measureH = mPriceDetailContainer.getMeasuredHeight();
                int mScrollerViewH = mPriceDetailScroller.getLayoutParams().height;
                if (measureH >= DeviceInfoUtil.getPixelFromDip(480)) {
                    if (mScrollerViewH != DeviceInfoUtil.getPixelFromDip(480)) {
                        mPriceDetailScroller.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(480);
                        mPriceDetailScroller.requestLayout();
                    }
                    if (mPriceDetailContainerHeightListener != null) {
                        mPriceDetailContainerHeightListener.onOverMaxHeight();
                    }
                } else {
                    if (mScrollerViewH != measureH) {
                        mPriceDetailScroller.getLayoutParams().height = measureH;
                        mPriceDetailScroller.requestLayout();
                    }
                }
            }
        };
        // Registered once and never removed, so it runs on every global layout for as long as the
        // view tree lives.
        mPriceDetailContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }

    /**
     * Reports true for the whole close animation, since the background is only hidden in
     * onAnimationEnd.
     */
    public boolean isPriceDetailShown() {
        return mPriceDetailBgView != null && mPriceDetailBgView.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing while an animation is running. It needs both the background and the container,
     * and hides the background and resets the arrow when the slide-out ends.
     */
    public void closePriceDetailView() {
        if (mPriceDetailBgView != null && mPriceDetailContainer != null && mAnimationIsStop) {
            animPushDownOut = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), R.anim.anim_push_down_out);
            animPushDownOut.setFillAfter(true);
            mPriceDetailContainer.startAnimation(animPushDownOut);
            animPushDownOut.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    mAnimationIsStop = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mAnimationIsStop = true;
                    mPriceDetailBgView.setVisibility(GONE);
                    mTextDetailArrow.setImageResource(R.drawable.flight_inland_order_detail_arrow_up);
                }
            });
        }
    }

    /**
     * A disabled price area takes no clicks, so the panel cannot be opened by tapping it. A panel
     * that is already open can still be closed through the background or the submit button.
     */
    public void setPriceDetailClickable(boolean clickable) {
        if (mPriceDetailView != null) {
            mPriceDetailView.setEnabled(clickable);
        }
    }

    public TextView getSubmitOrderView() {
        return mTextSubmit;
    }

    /**
     * Both views are switched because the click listener sits on the container while the text
     * carries the enabled look.
     */
    public void setSubmitViewEnabled(boolean enable) {
        if (mTextSubmit != null) {
            mTextSubmit.setEnabled(enable);
        }
        if (mTextSubmitContainer != null) {
            mTextSubmitContainer.setEnabled(enable);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the detail label and arrow, so nearby views do
     * not shift.
     */
    public void setInstrTvVisiable(boolean isVisible) {
        if (mTextDetail == null || mTextDetailArrow == null) {
            return;
        }
        mTextDetail.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        mTextDetailArrow.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnSubmitListener(OnClickListener listener) {
        mSubmitClickListener = listener;
    }

    public void setmPriceDetailListener(OnPriceDetailClickListener listener) {
        mPriceDetailListener = listener;
    }

    /**
     * With more than one passenger it shows "共N人" and wraps the title in parentheses; for example,
     * 3 passengers and title T show "(T)". If flightHotelCoupon is set, it replaces the reduce
     * text. Otherwise the reduce text appears unless couponValueStr is empty or "0". The price
     * text is only rewritten when sign is non-empty.
     */
    public void setPrice(String title, String sign, String priceStr, String couponValueStr, int passengersCount) {
        if (passengersCount > 1) {
            mTextPassengerCount.setVisibility(View.VISIBLE);
            mTextPassengerCount.setText("共" + passengersCount + "人");
        } else {
            mTextPassengerCount.setVisibility(View.GONE);
        }

        if (StringUtil.emptyOrNull(title)) {
            mTextPriceDescription.setVisibility(View.GONE);
        } else {
            mTextPriceDescription.setVisibility(View.VISIBLE);
            if (passengersCount > 1) {
                mTextPriceDescription.setText("(" + title + ")");
            } else {
                mTextPriceDescription.setText(title);
            }
        }

        if (!StringUtil.emptyOrNull(flightHotelCoupon)) {
            mTextReduce.setVisibility(View.GONE);
            long price = 0L;
            // A priceStr that is not numeric leaves price at 0, which hides the coupon line below.
            if (StringUtil.isNumString(priceStr) == 1)
                price = StringUtil.toLong(priceStr);
            SpannableStringBuilder flightHotelCouponInfo = new SpannableStringBuilder(flightHotelCoupon);
            // numberLen is the index just past "¥", or 0 when there is none, which skips styling.
            // For example, "ab¥12" gives numberLen 3: the first style covers "ab¥" and the second
            // covers "12".
            int numberLen = flightHotelCoupon.indexOf("¥") + 1;
            if (price > 0 && numberLen > 0) {
                flightHotelCouponInfo.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_coupon_chinese_numbel), 0, numberLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                flightHotelCouponInfo.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_coupon_other), numberLen, flightHotelCouponInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextFltHotelCoupon.setVisibility(View.VISIBLE);
                mTextFltHotelCoupon.setText(flightHotelCouponInfo);
            } else {
                mTextFltHotelCoupon.setVisibility(View.GONE);
            }
        } else {
            mTextFltHotelCoupon.setVisibility(View.GONE);

            if (StringUtil.emptyOrNull(couponValueStr) || "0".equalsIgnoreCase(couponValueStr)) {
                mTextReduce.setVisibility(View.GONE);
            } else {
                mTextReduce.setVisibility(View.VISIBLE);
                // For pageType 1 the reduce view is shown but its text is not written here, so it
                // keeps whatever text it already had.
                if (pageType != 1) {
                    mTextReduce.setText("-" + sign + couponValueStr);
                }
            }
        }

        if (!StringUtil.emptyOrNull(sign)) {
            // The result is the sign followed by the price, with two spans. For sign "¥" and
            // priceStr "1280", the small title style covers [0,1) and the critical title style
            // covers [1,5).
            StringBuilder response = new StringBuilder();
            response.append(sign).append(priceStr);
            SpannableStringBuilder result = new SpannableStringBuilder(response);
            if (!StringUtil.emptyOrNull(response.toString())) {
                int timeStart = response.indexOf(sign);
                if (timeStart != -1) {
                    result.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_small_title), timeStart, timeStart + sign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    result.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_critical_title), timeStart + sign.length(), timeStart + sign.length() + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTextPrice.setText(result);
        }
    }

    /**
     * 方法重载，针对金额为long型
     */
    public void setPrice(String title, String sign, long totalAmount, long discountAmount, int passengersCount) {
        // Same passenger and title handling as the String overload. The reduce text is always
        // hidden, and the shown price is totalAmount minus discountAmount, formatted by
        // StringUtil.toDecimalString.
        if (passengersCount > 1) {
            mTextPassengerCount.setVisibility(View.VISIBLE);
            mTextPassengerCount.setText("共" + passengersCount + "人");
        } else {
            mTextPassengerCount.setVisibility(View.GONE);
        }

        if (StringUtil.emptyOrNull(title)) {
            mTextPriceDescription.setVisibility(View.GONE);
        } else {
            mTextPriceDescription.setVisibility(View.VISIBLE);
            if (passengersCount > 1) {
                mTextPriceDescription.setText("(" + title + ")");
            } else {
                mTextPriceDescription.setText(title);
            }
        }

        // An empty coupon string gives indexOf -1 and numberLen 0. It also fails the emptyOrNull
        // check, so the coupon line is hidden.
        SpannableStringBuilder flightHotelCouponInfo = new SpannableStringBuilder(flightHotelCoupon);
        int numberLen = flightHotelCoupon.indexOf("¥") + 1;
        // Unlike the String overload, the reduce view is not used as a fallback here; the coupon
        // line just hides when any condition fails.
        if (!StringUtil.emptyOrNull(flightHotelCoupon) && totalAmount > 0 && numberLen > 0) {
            flightHotelCouponInfo.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_coupon_chinese_numbel), 0, numberLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            flightHotelCouponInfo.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_coupon_other), numberLen, flightHotelCouponInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextFltHotelCoupon.setVisibility(View.VISIBLE);
            mTextFltHotelCoupon.setText(flightHotelCouponInfo);
        } else {
            mTextFltHotelCoupon.setVisibility(View.GONE);
        }

        mTextReduce.setVisibility(View.GONE);

        // The difference is computed in long arithmetic before formatting, so a discount larger
        // than the total gives a negative amount.
        String priceStr = StringUtil.toDecimalString(totalAmount - discountAmount);
        if (!StringUtil.emptyOrNull(sign)) {
            StringBuilder response = new StringBuilder();
            response.append(sign).append(priceStr);
            SpannableStringBuilder result = new SpannableStringBuilder(response);
            if (!StringUtil.emptyOrNull(response.toString())) {
                int timeStart = response.indexOf(sign);
                if (timeStart != -1) {
                    result.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_small_title), timeStart, timeStart + sign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    result.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_critical_title), timeStart + sign.length(), timeStart + sign.length() + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTextPrice.setText(result);
        }
    }

    /**
     * Null or empty input is ignored, so a coupon set earlier stays in effect for later setPrice
     * calls.
     */
    public void setFlightHotelCoupon(String flightHotelCoupon) {
        if (!StringUtil.emptyOrNull(flightHotelCoupon)) {
            this.flightHotelCoupon = flightHotelCoupon;
        }
    }

    /**
     * The older inland confirm pages' rows, FlightOrderDetailModel (name, price, quantity, type) or
     * PriceDetailItem (title, priceText, subText, itemType), shown as the type-coded rows above.
     */
    public void setPriceDetail(Iterable<?> rows) {
        // Rows of any other class are skipped. FlightOrderDetailModel rows leave infoStr at its
        // default, and PriceDetailItem rows leave countStr at its default.
        ArrayList<FlightOrderPriceDetailModel> list = new ArrayList<>();
        for (Object row : rows) {
            FlightOrderPriceDetailModel model = new FlightOrderPriceDetailModel();
            if (row instanceof FlightOrderDetailModel) {
                FlightOrderDetailModel detail = (FlightOrderDetailModel) row;
                model.type = detail.type;
                model.labelStr = detail.name;
                model.valueStr = detail.price;
                model.countStr = detail.quantity;
            } else if (row instanceof PriceDetailItem) {
                PriceDetailItem item = (PriceDetailItem) row;
                model.type = item.itemType;
                model.labelStr = item.title;
                model.valueStr = item.priceText;
                model.infoStr = item.subText;
            } else {
                continue;
            }
            list.add(model);
        }
        // list is declared as ArrayList<FlightOrderPriceDetailModel>, so this resolves to the more
        // specific ArrayList overload rather than calling this method again.
        setPriceDetail(list);
    }

    /**
     * A null list returns without touching the container, leaving the old rows. An empty list
     * clears it. Types 0 to 5 each add one view and any other type adds nothing.
     * removeAllViewsInLayout clears without a layout request of its own; the addView calls that
     * follow request one.
     */
    public void setPriceDetail(ArrayList<FlightOrderPriceDetailModel> list) {
        if (list == null)
            return;
        if (mPriceDetailContainer == null)
            return;
        mPriceDetailContainer.removeAllViewsInLayout();
        for (int i = 0; i < list.size(); i++) {
            FlightOrderPriceDetailModel model = list.get(i);
            if (model == null)
                continue;
            // Type 0 is a 1px line in the divider color with 15dp above; type 5 below has the same
            // size but no background, so it only adds space.
            if (model.type == 0) {
                //分隔线
                View diverView = new View(CtripBaseApplication.getInstance());
                diverView.setBackgroundResource(R.color.flight_divider);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                params.setMargins(0, DeviceInfoUtil.getPixelFromDip(15), 0, 0);
                mPriceDetailContainer.addView(diverView, params);
            } else if (model.type == 1) {
                //价格分类标题
                TextView mField = new TextView(CtripBaseApplication.getInstance());
                mField.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_foot_title);
                mField.setPadding(0, DeviceInfoUtil.getPixelFromDip(15), 0, 0);
                mField.setText(model.labelStr);
                mPriceDetailContainer.addView(mField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (model.type == 2) {
                //价格
                LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
                // The label, price and count TextViews are looked up by fixed numeric ids, and the
                // info text by R.id.text_price_info.
                View view = inflater.inflate(R.layout.flight_price_detail_list_item, null);
                TextView label = (TextView) view.findViewById(1510671694);
                label.setText(model.labelStr);
                TextView info = (TextView) view.findViewById(R.id.text_price_info);
                info.setText(model.infoStr);
                TextView price = (TextView) view.findViewById(1510671695);
                price.setText(model.valueStr);
                TextView count = (TextView) view.findViewById(1510671696);
                count.setText(model.countStr);
                mPriceDetailContainer.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (model.type == 3) {
                //分类之间的分隔线
                View diverView = new View(CtripBaseApplication.getInstance());
                // Type 3 uses the dotted drawable at 1dp high with 11dp above, whereas type 0 uses
                // a plain 1px color line.
                diverView.setBackgroundResource(R.drawable.flight_dotline);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1));
                params.setMargins(0, DeviceInfoUtil.getPixelFromDip(11), 0, 0);
                mPriceDetailContainer.addView(diverView, params);
            } else if (model.type == 4) {
                TextView mField = new TextView(CtripBaseApplication.getInstance());
                mField.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_price_detail_value_global);
                mField.setPadding(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                mField.setText(model.labelStr);
                // The icon is given explicit 13dp bounds because setCompoundDrawables draws
                // nothing for a drawable without bounds.
                Drawable packetIconDrawable = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.flight_service_icon_red);
                if (packetIconDrawable != null) {
                    packetIconDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(13), DeviceInfoUtil.getPixelFromDip(13));
                    mField.setCompoundDrawables(packetIconDrawable, null, null, null);
                    mField.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(5));
                }
                mPriceDetailContainer.addView(mField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (model.type == 5) {
                //分隔线
                View diverView = new View(CtripBaseApplication.getInstance());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                params.setMargins(0, DeviceInfoUtil.getPixelFromDip(15), 0, 0);
                mPriceDetailContainer.addView(diverView, params);
            }
        }
    }

    /**
     * A null or empty list returns without clearing, so the old rows stay. MEMBERRIGHT rows become
     * foldable views, and other rows are inflated from the v2 item layout. Rows with children are
     * followed by their child rows, and a non-empty couponText is appended last.
     */
    public void setPriceDetail(List<FlightOrderPriceDetailModelV2> priceDetailList, String couponText) {
        if (priceDetailList == null || priceDetailList.size() <= 0) {
            return;
        }
        if (mPriceDetailContainer == null) {
            return;
        }
        mPriceDetailContainer.removeAllViewsInLayout();
        for (int i = 0; i < priceDetailList.size(); i++) {
            FlightOrderPriceDetailModelV2 model = priceDetailList.get(i);
            if (model == null) {
                continue;
            }
            if (model.typeEnum == XproductOrderPriceDetailTypeEnum.MEMBERRIGHT) {//会员权益
                // itemView keeps only the last MEMBERRIGHT view built, so with several such rows
                // the earlier ones are no longer referenced by this field.
                itemView = new FlightInlandFoldablePriceDetailView(getContext());
                if (model.isFoldable()) {
                    itemView.setOnUnfoldSubItemsListener(new FlightInlandFoldablePriceDetailView.UnfoldSubItemsListener() {
                        @Override
                        public void onUnfold() {
                            // Posted so that the scroll to the bottom runs after the unfolded
                            // items have been laid out; scrolling at once would use the old
                            // height.
                            mPriceDetailScroller.post(new Runnable() {
                                @Override
                                public void run() {
                                    mPriceDetailScroller.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                    });
                    // The foldable view's listener takes over onOverMaxHeight, so it hears each
                    // layout pass where the container hits the 480dp cap.
                    mPriceDetailContainerHeightListener = itemView.getmFoldablePriceDetailListener();
                }
                itemView.setArguments(model);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                itemView.setLayoutParams(params);
                mPriceDetailContainer.addView(itemView);
            } else {
                LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
                View view = inflater.inflate(R.layout.flight_price_detail_list_item_v2, null);
                TextView labelTv = (TextView) view.findViewById(R.id.text_label);
                labelTv.setText(model.getGroupingTitle());

                TextView infoTv = (TextView) view.findViewById(R.id.text_price_info);
                infoTv.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                infoTv.setText(model.getSupplementaryInfo());

                TextView valueTv = (TextView) view.findViewById(R.id.text_amount);
                valueTv.setText(model.getValueStr());

                TextView countTv = (TextView) view.findViewById(R.id.text_count);
                // An empty count is made INVISIBLE, not GONE, so the amount column stays aligned
                // with rows that have a count.
                if (StringUtil.emptyOrNull(model.getCountStr())) {
                    countTv.setVisibility(View.INVISIBLE);
                } else {
                    countTv.setVisibility(View.VISIBLE);
                    countTv.setText(model.getCountStr());
                }

                View div = view.findViewById(R.id.div_dash_line);
                div.setVisibility(model.isShowDotLine() ? VISIBLE : GONE);

                if (model.isHasChildren()) {
                    // A split line goes above a parent row only when it is not the first row and
                    // asks for one. The parent then gets a 12dp top margin, and each non-null
                    // child follows with the item label style on label, info and value, no dash
                    // line, and no margin.
                    if (i > 0 && model.isShowSplitLine()) {
                        //分类之间的分隔线
                        View diverView = new View(CtripBaseApplication.getInstance());
                        diverView.setBackgroundResource(1510408241);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                        params.setMargins(DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(3), 0);
                        mPriceDetailContainer.addView(diverView, params);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                    view.setLayoutParams(params);
                    mPriceDetailContainer.addView(view);
                    List<FlightOrderPriceDetailModelV2> childrenList = model.getChildrenList();
                    for (FlightOrderPriceDetailModelV2 childModel : childrenList) {
                        if (childModel == null) {
                            continue;
                        }
                        LayoutInflater inflaterChild = LayoutInflater.from(CtripBaseApplication.getInstance());
                        View viewChild = inflaterChild.inflate(R.layout.flight_price_detail_list_item_v2, null);

                        TextView labelTvChild = (TextView) viewChild.findViewById(R.id.text_label);
                        labelTvChild.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                        labelTvChild.setText(childModel.getGroupingTitle());

                        TextView infoTvChild = (TextView) viewChild.findViewById(R.id.text_price_info);
                        infoTvChild.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                        infoTvChild.setText(childModel.getSupplementaryInfo());

                        TextView valueTvChild = (TextView) viewChild.findViewById(R.id.text_amount);
                        valueTvChild.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                        valueTvChild.setText(childModel.getValueStr());

                        TextView countTvChild = (TextView) viewChild.findViewById(R.id.text_count);
                        countTvChild.setVisibility(View.INVISIBLE);

                        View divChild = viewChild.findViewById(R.id.div_dash_line);
                        divChild.setVisibility(View.GONE);
                        mPriceDetailContainer.addView(viewChild);
                    }
                } else {
                    // A leaf row gets a split line when the row before it had children or when it
                    // asks for one itself; the flag alone also draws a line above the first row.
                    // For example, with [A with children, B], a line goes between A's children and
                    // B. The 12dp top margin is set when a line is drawn or for the first row;
                    // other leaf rows get none.
                    if ((i > 0 && priceDetailList.get(i - 1).isHasChildren()) || model.isShowSplitLine()) {
                        //分类之间的分隔线
                        View diverView = new View(CtripBaseApplication.getInstance());
                        diverView.setBackgroundResource(1510408241);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                        params.setMargins(DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(3), 0);
                        mPriceDetailContainer.addView(diverView, params);

                        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        paramsView.setMargins(0, DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                        view.setLayoutParams(paramsView);
                    } else if (i == 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                        view.setLayoutParams(params);
                    }
                    mPriceDetailContainer.addView(view);
                }
            }
        }

        // The coupon note goes after every price row, in 12sp orange text with a 13dp icon and 3dp
        // side padding that matches the v2 rows' inset.
        if (!StringUtil.emptyOrNull(couponText)) {
            TextView mField = new TextView(CtripBaseApplication.getInstance());
            mField.setPadding(DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(11), DeviceInfoUtil.getPixelFromDip(3), 0);
            mField.setTextSize(12);
            mField.setTextColor(Color.parseColor("#E28B35"));
            Drawable packetIconDrawable = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.flight_details_icon_red);
            if (packetIconDrawable != null) {
                packetIconDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(13), DeviceInfoUtil.getPixelFromDip(13));
                mField.setCompoundDrawables(packetIconDrawable, null, null, null);
                mField.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(5));
            }
            mField.setText(couponText);
            mPriceDetailContainer.addView(mField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A null list returns without clearing. Types 0, 1, 5 and 6 add dividers, titles, icon labels
     * and spacers. Types 2 to 4 share the v2 item layout, and any other type adds nothing.
     */
    public void setPriceDetail(List<FlightOrderPriceDetailModelForGlobal> priceDetailList) {
        if (priceDetailList == null) {
            return;
        }
        if (mPriceDetailContainer == null) {
            return;
        }
        mPriceDetailContainer.removeAllViewsInLayout();
        for (int i = 0; i < priceDetailList.size(); i++) {
            FlightOrderPriceDetailModelForGlobal model = priceDetailList.get(i);
            if (model == null) {
                continue;
            }
            if (model.type == 0) {
                //分隔线
                View diverView = new View(CtripBaseApplication.getInstance());
                diverView.setBackgroundResource(R.color.flight_divider);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                // Here the divider has 18dp above and 6dp below, more than the 15dp top used by
                // the older type-coded overload.
                params.setMargins(0, DeviceInfoUtil.getPixelFromDip(18), 0, DeviceInfoUtil.getPixelFromDip(6));
                mPriceDetailContainer.addView(diverView, params);
            } else if (model.type == 1) {
                //价格分类标题
                TextView mField = new TextView(CtripBaseApplication.getInstance());
                mField.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_foot_title);
                mField.setPadding(0, DeviceInfoUtil.getPixelFromDip(18), 0, 0);
                mField.setText(model.labelStr);
                mPriceDetailContainer.addView(mField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (model.type == 5) {
                TextView mField = new TextView(CtripBaseApplication.getInstance());
                mField.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_price_detail_value_global);
                mField.setPadding(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                mField.setText(model.labelStr);
                Drawable packetIconDrawable = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.flight_service_icon_red);
                if (packetIconDrawable != null) {
                    packetIconDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(13), DeviceInfoUtil.getPixelFromDip(13));
                    mField.setCompoundDrawables(packetIconDrawable, null, null, null);
                    mField.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(5));
                }
                mPriceDetailContainer.addView(mField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (model.type == 2 || model.type == 3 || model.type == 4) {
                //价格
                LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
                View view = inflater.inflate(R.layout.flight_price_detail_list_item_v2, null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (model.type == 4) {
                    params.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                } else {
                    params.setMargins(0, DeviceInfoUtil.getPixelFromDip(13), 0, 0);
                }
                view.setLayoutParams(params);
                view.setPadding(DeviceInfoUtil.getPixelFromDip(3), 0, DeviceInfoUtil.getPixelFromDip(3), 0);

                TextView labelTv = (TextView) view.findViewById(R.id.text_label);
                labelTv.setText(model.labelStr);

                TextView infoTv = (TextView) view.findViewById(R.id.text_price_info);
                infoTv.setText(model.infoStr);

                TextView valueTv = (TextView) view.findViewById(R.id.text_amount);
                valueTv.setText(model.valueStr);

                TextView countTv = (TextView) view.findViewById(R.id.text_count);
                View div = view.findViewById(R.id.div_dash_line);

                if (model.type == 2) {
                    div.setVisibility(VISIBLE);
                } else {
                    div.setVisibility(GONE);
                }

                if (model.type == 4) {
                    labelTv.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                    infoTv.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                    valueTv.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                    countTv.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_inland_detail_item_label);
                }

                // The count is shown only when showCount is set; otherwise it is INVISIBLE to keep
                // the amount column aligned.
                if (model.showCount) {
                    countTv.setText(model.countStr);
                    countTv.setVisibility(View.VISIBLE);
                } else {
                    countTv.setVisibility(View.INVISIBLE);
                }
                mPriceDetailContainer.addView(view);
            } else if (model.type == 6) {
                //分隔线
                View diverView = new View(CtripBaseApplication.getInstance());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                params.setMargins(0, DeviceInfoUtil.getPixelFromDip(7), 0, 0);
                mPriceDetailContainer.addView(diverView, params);
            }
        }
    }

    /**
     * Passing true shows the hint and sets the submit text to 18dp. Passing false only stores the
     * flag; it neither hides the hint nor restores the text size.
     */
    public void setIsUseTimeHint(boolean isUseTimeHint) {
        this.mIsUseTimeHint = isUseTimeHint;
        if (mIsUseTimeHint) {
            mTextSubmitTimeHint.setVisibility(View.VISIBLE);
            mTextSubmit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
    }

    /**
     * Writes the text whether or not the hint is in use. Callers drive any countdown by calling
     * this repeatedly.
     */
    public void updateTimeHint(String timeLeftStr) {
        mTextSubmitTimeHint.setText(timeLeftStr);
    }
}
