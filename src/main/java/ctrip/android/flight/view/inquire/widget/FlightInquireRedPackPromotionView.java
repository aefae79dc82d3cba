/*
 * Shows a coupon promotion overlay on the flight search page: a dimmed float layer with a poster,
 * a collapsed coupon icon container at the right edge, a first-use fallback guide, and an optional
 * side tool box. setArgument must run before show. It stores the search params, decides from a
 * static-data switch whether the side tool box appears, and binds the click listeners. show then
 * attaches the view to the Activity, chooses the starting state, loads the poster bitmaps, and
 * fetches a Lottie animation over HTTP on a background thread. The flags sideToolBoxEnabled,
 * floatLayerOpen, redpointDisplay and notificationActivityId are shared across methods and feed
 * the layout widths and the logged traces. Several clicks set the shared-preference flag
 * RED_PACK_NEW_USER_GUIDE, after which shouldShowGuide returns false.
 */
package ctrip.android.flight.view.inquire.widget;

import ctrip.android.flight.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.sender.inland.FlightInquireSender;
import ctrip.android.flight.sotp.FlightSOTPViewDialogCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.ui.sidetoolbox.CTSideToolBox;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.business.comm.SOTPClient;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FlightInquireRedPackPromotionView extends FrameLayout implements FadingActionBar.AlphaChangeListener {


    /**
     * Supplies the tool box config on demand, so it is read again on every touch-down rather than
     * only once.
     */
    public interface SideToolBoxConfigProvider {
        CTSideToolBoxConfig getConfig();
    }

    /**
     * Inflating with this as the parent attaches the layout, so root refers to this view itself
     * and every child lookup below searches the inflated layout.
     */
    private void initView(Context context) {
        this.context = context;
        root = LayoutInflater.from(context).inflate(R.layout.activity_red_packet_promotion_view_lay, this);
        dimBackground = root.findViewById(R.id.dimBackground);
        floatLayer = root.findViewById(R.id.floatLayer);
        couponContainer = root.findViewById(R.id.coupon_container);
        fallbackView = root.findViewById(R.id.fallback_view);
        floatAnimation = root.findViewById(R.id.float_animation);
        dismissView = root.findViewById(R.id.dismiss_view);
        posterImage = root.findViewById(R.id.posterImage);
        bottomImage = root.findViewById(R.id.bottomImage);
        collapseView = root.findViewById(R.id.collapseView);
        badgeImage = root.findViewById(R.id.badgeImage);
        couponAnimation = root.findViewById(R.id.coupon_animation);
        toggleButton = root.findViewById(R.id.toggleButton);
        sideToolBox = root.findViewById(R.id.sideToolBox);
        sideToolBox.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Refreshes the config on ACTION_DOWN and returns false, so the tool box still
                // receives and handles the whole gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    if (configProvider != null) {
                        sideToolBox.setConfig(configProvider.getConfig());
                    }
                }
                return false;
            }
        });
        // With a transparent status bar, the top padding keeps the dim layer's content out from
        // under the status bar.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            dimBackground.setPadding(0, DeviceUtil.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    /**
     * Must be called before show. A null argument keeps the previous one, and listeners are bound
     * only when argument is non-null, so with no argument ever set show hides everything.
     */
    public void setArgument(FlightInquireFragmentV2.FlightSearchParams argument, @NonNull SideToolBoxConfigProvider sideToolBoxConfigProvider) {
        this.configProvider = sideToolBoxConfigProvider;
        String sideToolBoxSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("SideToolBoxSwitch");
        // Only the value "1" (case-insensitive) enables the tool box; null, empty or any other
        // value hides it. The result also decides the collapsed widths used later.
        if (StringUtil.isNotEmpty(sideToolBoxSwitch) && "1".equalsIgnoreCase(sideToolBoxSwitch)) {
            sideToolBoxEnabled = true;
            sideToolBox.setVisibility(VISIBLE);
            if (sideToolBoxConfigProvider != null) {
                sideToolBox.setConfig(sideToolBoxConfigProvider.getConfig());
            }
        } else {
            sideToolBoxEnabled = false;
            sideToolBox.setVisibility(GONE);
        }
        if (argument != null) {
            this.argument = argument;
            bindClickListeners();
        }
    }

    /**
     * Example outcomes: with a blank departDate and the guide due, the fallback guide shows. With
     * departDate set and the guide due, both views stay hidden until the poster callbacks decide.
     * In every other case the collapsed icon shows when departCityCode is set.
     */
    public void show() {
        if (argument == null) {
            floatLayer.setVisibility(GONE);
            couponContainer.setVisibility(GONE);
            fallbackView.setVisibility(GONE);
        } else {
            // 将红包收口icon添加到Activity的contentView中
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.addContentView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            // A blank departDate means there is no poster to load, so the float layer stays
            // hidden.
            if (StringUtil.isBlank(argument.departDate)) {
                floatLayer.setVisibility(GONE);
                if (shouldShowGuide()) {
                    showFallbackView();
                } else {
                    if (StringUtil.isBlank(argument.departCityCode)) {
                        couponContainer.setVisibility(GONE);
                    } else {
                        couponContainer.setVisibility(VISIBLE);
                    }
                    fallbackView.setVisibility(GONE);
                    collapseFloatLayer(false);
                }
            } else {
                // While the guide is due, both views stay hidden and the poster load callbacks
                // pick the visible state.
                if (shouldShowGuide()) {
                    couponContainer.setVisibility(GONE);
                    fallbackView.setVisibility(GONE);
                } else {
                    if (StringUtil.isBlank(argument.departCityCode)) {
                        couponContainer.setVisibility(GONE);
                    } else {
                        couponContainer.setVisibility(VISIBLE);
                    }
                    fallbackView.setVisibility(GONE);
                    collapseFloatLayer(false);
                }
                loadPosterImages();
            }
            // Runs in both branches, and can override the container visibility just set when
            // departCityCode is empty.
            refreshAnimation();
        }
    }

    private void refreshAnimation() {
        // With no departCityCode there is nothing to fetch, so the icon container and guide are
        // both hidden.
        if (StringUtil.isEmpty(argument.departCityCode)) {
            couponContainer.setVisibility(GONE);
            fallbackView.setVisibility(GONE);
        } else {
            loadAnimationFromUrl();
        }
    }

    /**
     * Performs a blocking OkHttp call on a new thread against the URL in argument.departCityCode.
     * UI updates are posted back through root.post to run on the main thread. A non-success
     * response does nothing. A null body becomes an empty string, which JSONObject rejects; that
     * exception and network or parse errors are caught and printed, leaving the view unchanged.
     */
    private void loadAnimationFromUrl() {
        new Thread() {
            public void run() {
                try {
                    Request request = new Request.Builder().url(argument.departCityCode).build();
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Call call = okHttpClient.newCall(request);
                    Response response = call.execute();
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body != null ? body.string() : "";
                        final JSONObject jsonObject = new JSONObject(string);
                        root.post(new Runnable() {
                            @Override
                            public void run() {
                                // The guide animation gets the JSON only if the guide is still due
                                // when the response arrives; the coupon icon animation always gets
                                // it.
                                if (shouldShowGuide()) {
                                    floatAnimation.setAnimationFromJson(jsonObject.toString(), "");
                                }
                                couponAnimation.setAnimationFromJson(jsonObject.toString(), "");
                                // hasNotificationActivity also records redpointDisplay and
                                // notificationActivityId, which later click logs read.
                                badgeImage.setVisibility(
                                        hasNotificationActivity()? View.VISIBLE : View.GONE
                                );
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void loadPosterImages() {
        FlightActionLogUtil.logDevTrace("dev_inquire_redpack_posterImageUrl", argument.departDate);
        // Treats argument.departDate as the poster image address. Its callbacks decide between the
        // fallback guide and the opened float layer.
        CtripImageLoader.getInstance().loadBitmap(argument.departDate,
                new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String s, ImageView imageView) {
                        FlightActionLogUtil.logDevTrace("dev_inquire_redpack_poster_load_start", "");
                    }

                    @Override
                    public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                        // On failure the fallback guide appears only when the guide is due;
                        // otherwise the state chosen in show is kept.
                        if (shouldShowGuide()) {
                            floatLayer.setVisibility(GONE);
                            couponContainer.setVisibility(GONE);
                            fallbackView.setVisibility(VISIBLE);
                            showFallbackView();
                        }
                        FlightActionLogUtil.logDevTrace("dev_inquire_redpack_poster_load_fail", "");
                    }

                    @Override
                    public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                        // On success with the guide due, collapseFloatLayer first shows the icon
                        // and sets the narrow right-aligned size. openFloatLayer then expands the
                        // layer again.
                        if (shouldShowGuide()) {
                            couponContainer.setVisibility(VISIBLE);
                            fallbackView.setVisibility(GONE);
                            collapseFloatLayer(false);
                        }
                        posterImage.setImageBitmap(bitmap);
                        // Runs whether or not the guide is due, so every successful poster load
                        // opens the float layer.
                        openFloatLayer();
                        FlightActionLogUtil.logDevTrace("dev_inquire_redpack_poster_load_finish", "");
                    }
                }
        );
        // Loads the bottom image from argument.returnDate. It becomes visible only on success;
        // failure leaves the layout's default visibility.
        CtripImageLoader.getInstance().loadBitmap(argument.returnDate,
                new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String s, ImageView imageView) {
                    }

                    @Override
                    public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                    }

                    @Override
                    public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                        bottomImage.setImageBitmap(bitmap);
                        bottomImage.setVisibility(VISIBLE);
                    }
                }
        );

    }

    /**
     * Collapse float layer.
     * 收拢浮层
     * @param withAnim 是否附带动画
     */
    private void collapseFloatLayer(boolean withAnim) {
        // Swaps the arrow and clears floatLayerOpen before any animation, so logs taken afterwards
        // report the layer as closed.
        toggleButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_to_left_arrow, null));
        floatLayerOpen = false;
        if (!withAnim) {
            dimBackground.setBackgroundColor(Color.parseColor("#00000000"));
            floatLayer.setVisibility(GONE);
            // The collapsed width is 92 dp with the side tool box and 50 dp without. The 42 dp
            // difference matches the pivot offset used in the animated path.
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (sideToolBoxEnabled) {
                lp.width = DeviceInfoUtil.getPixelFromDip(92);
            } else {
                lp.width = DeviceInfoUtil.getPixelFromDip(50);
            }
            ((LayoutParams) lp).gravity = Gravity.RIGHT;
            setLayoutParams(lp);
            requestLayout();
            return;
        }
        // The animated path clears the dim at once, then shrinks the float layer toward the coupon
        // icon.
        dimBackground.setBackgroundColor(Color.parseColor("#00000000"));
        int[] mPosition = new int[2];
        couponAnimation.getLocationInWindow(mPosition);
        // Example: with a window 1080 px wide and an icon 120 px wide, x = 1080 - 60 = 1020. With
        // the tool box it is reduced by 42 dp, which is 126 px at density 3, giving 894. y is the
        // icon's top in the window.
        int x = DeviceUtil.getWindowWidth() - ((int) (couponAnimation.getWidth() / 2.0d));
        if (sideToolBoxEnabled) {
            x = x - DeviceInfoUtil.getPixelFromDip(42);
        }
        int y = mPosition[1];
        // 创建缩放动效
        Animation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.ABSOLUTE, x,
                Animation.ABSOLUTE, y);
        animation.setDuration(500);
        // The listener is attached right after startAnimation but still receives onAnimationEnd,
        // because the animation only begins on the next draw.
        floatLayer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides and narrows the overlay only after the 500 ms scale finishes, matching the
                // non-animated path.
                floatLayer.setVisibility(GONE);
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (sideToolBoxEnabled) {
                    lp.width = DeviceInfoUtil.getPixelFromDip(92);
                } else {
                    lp.width = DeviceInfoUtil.getPixelFromDip(50);
                }
                ((LayoutParams) lp).gravity = Gravity.RIGHT;
                setLayoutParams(lp);
                requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Open float layer.
     * 展开浮层
     */
    private void openFloatLayer() {
        FlightActionLogUtil.logDevTrace("dev_inquire_redpack_openFloatLayer", "");
        floatLayerOpen = true;
        toggleButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_to_right_arrow, null));
        // Sets a half-transparent black dim, in contrast to the fully transparent colour used when
        // collapsed or guiding.
        dimBackground.setBackgroundColor(Color.parseColor("#7f000000"));
        floatLayer.setVisibility(VISIBLE);
        // New WRAP_CONTENT params replace the narrow right-gravity params set by collapse or
        // fallback, so the overlay grows back to its content size.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        requestLayout();
        // 透明度动画
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(500);
        dimBackground.startAnimation(animation);
    }

    private void bindClickListeners() {
        // An empty listener consumes taps on the dimmed area so they do not reach the page below.
        dimBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 空方法拦截点击事件
            }
        });

        // 收口浮层
        collapseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs before collapsing, so the show field records that the layer was open.
                logCouponAction(false, true, false);
                collapseFloatLayer(true);
            }
        });

        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (argument != null) {
                    // 是否领取优惠券
                    if (argument.count > 0 && !CtripLoginManager.isLoginOut() && (context instanceof CtripBaseActivity)) {
                        FlightSOTPViewDialogCallBack callBack = new FlightSOTPViewDialogCallBack((CtripBaseActivity) context) {
                            @Override
                            public void onUISuccess(String response, Object tag) {
                                // After the 500 ms collapse animation, the toast appears with the
                                // same delay.
                                hideBadge();
                                collapseFloatLayer(true);
                                FlightThreadUtil.postDelayed(new Runnable() {
                                    public void run() {
                                        FlightCommonUtil.showToastShort("领取成功，可在右上角领券中心查看。");
                                    }
                                }, 500);
                            }

                            @Override
                            public void onUIFailed(String response, SOTPClient.SOTPError exception) {
                                // A failed claim falls back to the same page-opening path as the
                                // else branch.
                                if (!argument.fifthText.isEmpty() && context != null) {
                                    CtripH5Manager.openUrl(context, argument.fifthText, null);
                                }
                                logCouponAction(true, false, false);
                                collapseFloatLayer(false);
                            }
                        };
                        FlightInquireSender.sendReceiveCoupon(argument.count, callBack);
                    } else {
                        // 跳转h5专题页
                        if (!argument.fifthText.isEmpty() && context != null) {
                            CtripH5Manager.openUrl(context, argument.fifthText, null);
                        }
                        logCouponAction(true, false, false);
                        collapseFloatLayer(false);
                    }
                    // Marks the guide as seen at click time, before any request result arrives.
                    FlightShareprefUtil.getIns().putBoolean("RED_PACK_NEW_USER_GUIDE", true);
                }
            }
        });

        // 跳转红包落地页
        couponAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the coupon page, then logs while floatLayerOpen still holds the state from
                // before this click's collapse.
                FlightActionLogUtil.logAction("c_coupon");
                openCouponPage();
                hideBadge();
                logCouponAction(false, false, true);
                collapseFloatLayer(false);
                FlightShareprefUtil.getIns().putBoolean("RED_PACK_NEW_USER_GUIDE", true);
            }
        });

        toggleButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Gives press feedback by dimming to 0.8 on down and restoring to 1.0 on up or
                // cancel. Returning false keeps normal click handling.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        toggleButton.setAlpha(0.8f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        toggleButton.setAlpha(1.0f);
                        break;
                }
                return false;
            }
        });

        // Switches from the guide to the collapsed icon before opening the coupon page.
        fallbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlightActionLogUtil.logAction("c_coupon");
                showCouponContainer();
                // 跳转H5优惠券落地页
                openCouponPage();
                FlightShareprefUtil.getIns().putBoolean("RED_PACK_NEW_USER_GUIDE", true);
                logCouponAction(false, false, true);
            }
        });

        // Closes the guide without opening any page, but still marks it as seen.
        dismissView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponContainer();
                FlightShareprefUtil.getIns().putBoolean("RED_PACK_NEW_USER_GUIDE", true);
            }
        });
    }

    /**
     * 显示优惠券气层和优惠券icon
     */
    private void showCouponContainer() {
        couponContainer.setVisibility(VISIBLE);
        fallbackView.setVisibility(GONE);
        // Collapsing without animation also sets the narrow right-aligned size for the icon.
        collapseFloatLayer(false);
    }

    /**
     * 展示兜底引导视图
     */
    private void showFallbackView() {
        floatLayer.setVisibility(GONE);
        couponContainer.setVisibility(GONE);
        fallbackView.setVisibility(VISIBLE);
        dimBackground.setBackgroundColor(Color.parseColor("#00000000"));
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (sideToolBoxEnabled) {
            // The guide is 232 dp wide with the side tool box and 190 dp without, the same 42 dp
            // difference as the collapsed widths.
            lp.width = DeviceInfoUtil.getPixelFromDip(232);
        } else {
            lp.width = DeviceInfoUtil.getPixelFromDip(190);
        }
        ((LayoutParams) lp).gravity = Gravity.RIGHT;
        setLayoutParams(lp);
        requestLayout();
    }

    private void hideBadge() {
        if (badgeImage != null && badgeImage.getVisibility() == VISIBLE) {
            badgeImage.setVisibility(GONE);
        }
    }

    /**
     * Also records redpointDisplay. When sixthText is not valid JSON, the exception is printed and
     * notificationActivityId keeps its previous value, empty at first. optString gives an empty
     * string when the key is missing.
     */
    private boolean hasNotificationActivity() {
        boolean result = argument != null && ! StringUtil.emptyOrNull(argument.sixthText);
        redpointDisplay = result;
        if (redpointDisplay) {
            try {
                JSONObject jsonObject = new JSONObject(argument.sixthText);
                notificationActivityId = jsonObject.optString("notificationActivityId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Uses eighthText as the base URL, or the default URL when it is empty. flightNo "rn" always
     * appends with "&". "web" picks "?" or "&" depending on whether the base already has a query.
     * Any other value adds no parameter. Example: web with base "page" gives
     * "page?notificationJson=" followed by sixthText.
     */
    private void openCouponPage() {
        if (argument != null) {
            StringBuilder sb = new StringBuilder("");
            if (!StringUtil.emptyOrNull(argument.eighthText)) {
                sb.append(argument.eighthText);
            } else {
                sb.append(FlightUrls.getInquireRedPackRNUrl());
            }
            if ("rn".equalsIgnoreCase(argument.flightNo)) {
                sb.append("&notificationJson=").append(argument.sixthText);
            } else if ("web".equalsIgnoreCase(argument.flightNo)) {
                if (sb.toString().contains("?")) {
                    sb.append("&notificationJson=").append(argument.sixthText);
                } else {
                    sb.append("?notificationJson=").append(argument.sixthText);
                }
            }
            if (context != null) {
                CtripH5Manager.openUrl(context, sb.toString(), "");
            }
        }
    }

    /**
     * All four conditions must hold. For example, count 0, a blank departCityCode, or the stored
     * flag being true each suppresses the guide.
     */
    private boolean shouldShowGuide() {
        return argument != null && argument.count > 0 && StringUtil.isNotBlank(argument.departCityCode) && !FlightShareprefUtil.getIns().getBoolean("RED_PACK_NEW_USER_GUIDE", false);
    }

    private View root;
    private View dimBackground;
    private View floatLayer;
    private View couponContainer;
    private View fallbackView;
    private LottieAnimationView floatAnimation;
    private View dismissView;
    private ImageView posterImage;
    private ImageView bottomImage;
    private View collapseView;
    private ImageView badgeImage;
    private LottieAnimationView couponAnimation;
    private ImageView toggleButton;
    private FlightInquireFragmentV2.FlightSearchParams argument;
    /**
     * Read only by logCouponAction, as the show field of the trace.
     */
    private boolean floatLayerOpen;
    private Context context;
    private CTSideToolBox sideToolBox;
    private SideToolBoxConfigProvider configProvider;
    private String notificationActivityId = "";
    private boolean redpointDisplay = false;
    /**
     * Chooses between the wider and narrower collapsed and fallback widths.
     */
    private boolean sideToolBoxEnabled = false;


    /**
     * Each constructor finishes with initView, so every child view reference is set before
     * setArgument or show can run.
     */
    public FlightInquireRedPackPromotionView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FlightInquireRedPackPromotionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightInquireRedPackPromotionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onAlphaChange(int alpha) {
        // Inverts the action bar alpha: 0 gives 1.0, 255 gives 0.0, and 128 gives about 0.5, so
        // the toggle fades as the bar appears.
        float mAlpha = 1.0F - (float) alpha/255;
        toggleButton.setAlpha(mAlpha);
    }

    /**
     * The three booleans are written as "1" or "0" flags. The exdata field holds a nested JSON
     * string with the activity id and red-point state from hasNotificationActivity. Any exception
     * is printed and the trace is dropped.
     */
    private void logCouponAction(boolean isCheckRightNow, boolean isCollapseClick, boolean isSquareCouponClick) {
        try {
            HashMap map = new HashMap<>();
            map.put("activity_id",argument.arriveCityCode);
            map.put("check_right_now",isCheckRightNow?"1":"0");
            map.put("close_click",isCollapseClick?"1":"0");
            map.put("coupons_right_icon_click",isSquareCouponClick?"1":"0");
            map.put("show",floatLayerOpen?"1":"0");

            JSONObject exdataJsonObject = new JSONObject();
            exdataJsonObject.put("activity_id",notificationActivityId);
            exdataJsonObject.put("redpoint_display",redpointDisplay?"1":"0");
            map.put("exdata", exdataJsonObject.toString());

            FlightActionLogUtil.logDevTrace("o_flight_coupons",map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
