/*
 * A floating red-pack promotion overlay. setArgument stores the data and binds the click handlers.
 * show then adds the view to the host Activity's content, collapses it to a narrow strip at the
 * right edge, sets the visibility of the animation controls and starts loading the poster. Once
 * the poster loads, the overlay expands into a float layer over a dimmed mask; the close, detail
 * and Lottie clicks each log a coupon event and collapse it again. A Lottie animation is fetched
 * on a background thread and applied on the UI thread, which is also where the notification red
 * dot is decided. isOpened, hasRedPoint and notificationActivityId carry state from these steps
 * into the logged events, so setArgument must precede show.
 */
package ctrip.android.flight.view.inland.view;

import ctrip.android.flight.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FlightInquireRedPackPromotionView extends FrameLayout implements FadingActionBar.AlphaChangeListener{

    private View rootView;
    private Context context;

    /**
     * Only setArgument assigns this, and only with a non-null value; show returns early while it
     * is still null.
     */
    private FlightInquireFragmentV2.RedPackData redPackData;

    // animation views
    private View maskView, floatLayer, couponView, couponIconView;
    private ImageView posterView, detailView, closeView, notificationIcon, openButton;
    private LottieAnimationView lottieView;

    // redPack notificationId
    private String notificationActivityId = "";

    // redPack hasRedPoint
    private boolean hasRedPoint = false;

    /**
     * Set by expand and cleared by collapse. Each click handler logs before collapsing, so the
     * logged "show" field reflects the state at the moment of the tap.
     */
    private boolean isOpened;

    public FlightInquireRedPackPromotionView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FlightInquireRedPackPromotionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlightInquireRedPackPromotionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors funnel here. Inflating with this as root attaches the layout directly
     * to this FrameLayout.
     */
    private void initViews(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_flight_inquire_redpack_promotion_view, this);
        maskView = rootView.findViewById(R.id.flight_inquire_redpack_mask);
        floatLayer = rootView.findViewById(R.id.flight_inquire_redpack_floating_layer);
        posterView = rootView.findViewById(R.id.flight_inquire_redpack_poster);
        detailView = rootView.findViewById(R.id.flight_inquire_redpack_detail);
        closeView = rootView.findViewById(R.id.flight_inquire_redpack_close);
        notificationIcon = rootView.findViewById(R.id.notification_icon);
        lottieView = rootView.findViewById(R.id.flight_inquire_redpack_lottie);
        openButton = rootView.findViewById(R.id.flight_inquire_redpack_open_button);
        couponView = rootView.findViewById(R.id.flight_inquire_redpack_coupon);
        couponIconView = rootView.findViewById(R.id.flight_inquire_redpack_coupon_icon);
    }

    /**
     * A null argument is ignored, leaving any earlier data and listeners in place. Click listeners
     * are attached only here, so a view that never receives data has none.
     */
    public void setArgument(FlightInquireFragmentV2.RedPackData redPackData) {
        if (redPackData == null) {
            return;
        }
        this.redPackData = redPackData;
        bindClickListeners();
    }

    public void show() {
        if (redPackData == null) {
            return;
        }
        // Only an Activity context adds the view to the window content, with wrap-content size;
        // any other context skips this step.
        if (context instanceof Activity) {
            ((Activity) context).addContentView(
                    this,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            );
        }

        // Starts in the collapsed state without animation. collapse casts getLayoutParams to
        // FrameLayout.LayoutParams, which the addContentView call above supplies.
        collapse(false);
        updateVisibility();
        // The collapsed state lasts until the poster finishes loading, because loadPoster's
        // completion callback is what calls expand.
        loadPoster();
    }

    private void updateVisibility() {
        // An empty lottieUrl hides the animation, the open button and both coupon views together.
        // INVISIBLE keeps their space in the layout. Otherwise all four are shown and the
        // animation is fetched.
        if (StringUtil.isEmpty(redPackData.lottieUrl)) {
            lottieView.setVisibility(INVISIBLE);
            openButton.setVisibility(INVISIBLE);
            couponView.setVisibility(INVISIBLE);
            couponIconView.setVisibility(INVISIBLE);
        } else {
            lottieView.setVisibility(VISIBLE);
            openButton.setVisibility(VISIBLE);
            couponView.setVisibility(VISIBLE);
            couponIconView.setVisibility(VISIBLE);
            loadLottieAnimation();
        }
    }

    private void loadLottieAnimation() {
        // The synchronous OkHttp execute runs on a new plain thread because Android forbids
        // network calls on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient()
                            .newCall(new Request.Builder().url(redPackData.lottieUrl).build())
                            .execute();
                    // A non-successful response is ignored. Parsing into a JSONObject here means a
                    // body that is not a JSON object throws, is caught below, and leaves the view
                    // untouched.
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        final JSONObject json = new JSONObject(responseData);
                        // View changes are posted back to the UI thread. The red dot is decided
                        // only here, so it can appear only after the animation has loaded.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                lottieView.setAnimationFromJson(json.toString(), null);
                                notificationIcon.setVisibility(parseNotificationId() ? VISIBLE : GONE);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void loadPoster() {
        // download poster from poster url
        if (redPackData.posterImageUrl.isEmpty()) {
            CtripActionLogUtil.logTrace("dev_inquire_redpack_posterImageUrl", "null");
        } else {
            CtripActionLogUtil.logTrace("dev_inquire_redpack_posterImageUrl", redPackData.posterImageUrl);
            // Only onLoadingComplete expands the overlay; a failed or cancelled load just writes a
            // trace and leaves it collapsed.
            ImageLoader.getInstance().displayImage(redPackData.posterImageUrl, posterView, null, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    CtripActionLogUtil.logTrace("dev_inquire_redpack_poster_load_start", "");
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    CtripActionLogUtil.logTrace("dev_inquire_redpack_poster_load_fail", "");
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    expand();
                    CtripActionLogUtil.logTrace("dev_inquire_redpack_poster_load_finish", "");
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    CtripActionLogUtil.logTrace("dev_inquire_redpack_poster_load_cancell", "");
                }
            });

            // download detail image from detail image url
            ImageLoader.getInstance().displayImage(redPackData.detailImageUrl, detailView, null, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    detailView.setVisibility(VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        }
    }

    /**
     * Both paths reset the open-button image, clear isOpened and make the mask transparent, then
     * narrow the view to 50dp pinned to the right. With animation, the float layer first scales to
     * zero over 500 ms, and the hiding and narrowing wait for onAnimationEnd.
     */
    private void collapse(boolean showAnimation) {
        // clear mask
        openButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.flight_inquire_redpack_promotion_open_view_btn, null));
        isOpened = false;
        if (!showAnimation) {
            maskView.setBackgroundColor(Color.parseColor("#00000000"));
            floatLayer.setVisibility(GONE);

            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.width = DeviceInfoUtil.getPixelFromDip(50f);
            layoutParams.gravity = Gravity.RIGHT;
            setLayoutParams(layoutParams);
            requestLayout();
        } else {
            maskView.setBackgroundColor(Color.parseColor("#00000000"));
            int[] lotPos = new int[2];
            lottieView.getLocationInWindow(lotPos);
            // The pivot sits half the Lottie view's width in from the window's right edge, at the
            // Lottie view's top in window coordinates. For example, a 1080 px window with a 200 px
            // wide Lottie view whose top is at y 1500 gives a pivot of (980, 1500).
            int pivotX = DeviceUtil.getWindowWidth() - lottieView.getWidth() / 2;
            int pivotY = lotPos[1];

            ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0, pivotX, pivotY);
            scale.setDuration(500);

            floatLayer.startAnimation(scale);
            scale.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The layer is hidden and the view narrowed only after scaling ends, so the
                    // full-size layer stays on screen while it shrinks.
                    floatLayer.setVisibility(GONE);

                    LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                    layoutParams.width = DeviceInfoUtil.getPixelFromDip(50f);
                    layoutParams.gravity = Gravity.RIGHT;
                    setLayoutParams(layoutParams);
                    requestLayout();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Reverses collapse. It marks the overlay open, swaps the button image, sets the mask to
     * half-opaque black and shows the float layer. It then replaces the layout params with fresh
     * wrap-content ones, which drops the right gravity, and fades the mask from 0.2 to full alpha
     * over 500 ms.
     */
    private void expand() {
        CtripActionLogUtil.logTrace("dev_inquire_redpack_openFloatLayer", "");
        isOpened = true;
        openButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.flight_inquire_redpack_promotion_open_view_btn2, null));
        // setup maskView
        maskView.setBackgroundColor(Color.parseColor("#7f000000"));
        floatLayer.setVisibility(VISIBLE);

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        requestLayout();

        AlphaAnimation alpha = new AlphaAnimation(0.2f, 1);
        alpha.setDuration(500);
        maskView.startAnimation(alpha);
    }

    private void bindClickListeners() {
        // The empty listener makes the mask clickable, so it consumes taps instead of passing them
        // to the page underneath.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before collapsing so the event still records the open state; this is the
                // only handler that collapses with animation.
                logCouponEvent(false, true, false);
                collapse(true);
            }
        });

        detailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens only when one is set, but the event is logged and the overlay
                // collapsed either way.
                if (redPackData != null && !redPackData.detailJumpUrl.isEmpty() && context != null) {
                    CtripH5Manager.openUrl(context, redPackData.detailJumpUrl, null);
                }

                logCouponEvent(true, false, false);

                collapse(false);
            }
        });

        lottieView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the icon does not reset hasRedPoint, so the event logged next still
                // reports the red dot as it was parsed.
                openRedPackPage();
                hideNotificationIcon();

                // log code here
                logCouponEvent(false, false, true);

                collapse(false);
            }
        });

        // Gives pressed feedback only: alpha 0.8 while pressed and 1.0 on up or cancel. Returning
        // false lets the button's normal touch handling still run.
        openButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        openButton.setAlpha(0.8f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        openButton.setAlpha(1.0f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void hideNotificationIcon() {
        if (notificationIcon != null && notificationIcon.getVisibility() == VISIBLE) {
            notificationIcon.setVisibility(GONE);
        }
    }

    /**
     * The red dot is shown exactly when notificationJson is non-empty. Extracting the id is best
     * effort: malformed JSON still counts as a red dot but leaves notificationActivityId at its
     * previous value, and a missing key yields an empty string from optString.
     */
    private boolean parseNotificationId() {
        boolean gotRedPoint = false;
        if (redPackData != null && !StringUtil.emptyOrNull(redPackData.notificationJson)) {
            gotRedPoint = true;
            try {
                notificationActivityId = new JSONObject(redPackData.notificationJson).optString("notificationActivityId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hasRedPoint = gotRedPoint;
        return gotRedPoint;
    }

    /**
     * When data is present, its notificationJson is appended verbatim after the base URL behind an
     * "&"; without data, the base URL is opened alone.
     */
    private void openRedPackPage() {
        StringBuilder url = new StringBuilder();
        url.append(FlightUrls.getInquireRedPackRNUrl());
        if (redPackData != null) {
            url.append("&notificationJson=" + redPackData.notificationJson);
        }
        if (context != null) {
            CtripH5Manager.openUrl(context, url.toString(), "");
        }
    }

    @Override
    public void onAlphaChange(int alpha) {
        // Maps the action bar alpha range 0 to 255 inversely onto the button: 0 gives 1.0, 128
        // gives about 0.5, and 255 gives 0. This writes the same property as the touch listener,
        // so whichever runs last wins.
        openButton.setAlpha(1 - (alpha / 255f));
    }

    /**
     * Each call writes one "o_coupons" trace with three 0/1 flags for the control used (detail,
     * close or Lottie icon) plus the open state. exdata nests the notification id and red-dot flag
     * as a JSON string. Any exception is printed and swallowed, so a logging failure never stops
     * the click handler.
     */
    private void logCouponEvent(boolean practice, boolean close, boolean open) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("activity_id", redPackData.activityId);
            map.put("check_right_now", practice ? "1" : "0");
            map.put("close_click", close ? "1" : "0");
            map.put("coupons_right_icon_click", open ? "1" : "0");
            map.put("show", isOpened ? "1" : "0");
            JSONObject exdata = new JSONObject();
            exdata.put("activity_id", notificationActivityId);
            exdata.put("redpoint_display", hasRedPoint ? "1" : "0");
            map.put("exdata", exdata.toString());
            CtripActionLogUtil.logTrace("o_coupons", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
