/*
 * Shows a floating red-pack promotion over an Activity: a right-edge icon strip that can expand
 * into a poster layer over a dimmed mask. Callers must pass a RedPackInfo to setArgument before
 * show(), because every loader and click handler reads it. show() attaches the view, collapses it
 * to the strip, and loads the Lottie animation and poster images. A successful poster load expands
 * the layer, and clicks collapse it again. The opened flag tracks which state is on screen and is
 * reported with each click trace.
 */
package ctrip.android.flight.view.common.view;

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
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.flight.view.animation.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2.RedPackInfo;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FlightInquireRedPackPromotionView extends FrameLayout implements FadingActionBar.OnAlphaChangeListener {

    /**
     * Set only by setArgument and never cleared; every method reached from show() or from a
     * listener dereferences it without a null check.
     */
    private RedPackInfo argument;
    private Context context;
    private View rootView;
    private View maskView;
    private View floatLayer;
    private ImageView posterImage;
    private ImageView jumpImage;
    private ImageView closeButton;
    private LottieAnimationView redPackAnimation;
    private ImageView redPackIcon;
    /**
     * True while the poster layer is expanded; set by showFloatLayer, cleared by setCollapsed, and
     * sent as "show" in the click trace.
     */
    private boolean opened;
    private View labelView;
    private View labelTextView;

    public FlightInquireRedPackPromotionView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FlightInquireRedPackPromotionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlightInquireRedPackPromotionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);;
        initViews(context);
    }

    /**
     * 初始化 view
     * @param arg
     */
    private void initViews(Context arg) {
        context = arg;

        // Inflating with this view as parent attaches the layout's children here, so rootView is
        // this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.flight_inquire_redpack_promotion_view, this);

        maskView = rootView.findViewById(R.id.maskView);
        floatLayer = rootView.findViewById(R.id.floatLayer);
        posterImage = rootView.findViewById(R.id.posterImage);
        jumpImage = rootView.findViewById(R.id.jumpImage);
        closeButton = rootView.findViewById(R.id.closeButton);
        redPackAnimation = rootView.findViewById(R.id.redPackAnimation);
        redPackIcon = rootView.findViewById(R.id.redPackIcon);
        labelView = rootView.findViewById(R.id.leftLabelView);
        labelTextView = rootView.findViewById(R.id.leftLabelTextView);
    }

    /**
     * 设置入口参数并绑定监听
     * @param arg
     */
    public void setArgument(RedPackInfo arg) {
        // A null argument is ignored, so the previous argument and its listeners stay in place.
        if(arg != null) {
            argument = arg;

            //绑定监听
            bindListeners();
        }
    }

    /**
     * 展示入口
     */
    public void show() {
        // Without an argument show() does nothing, so setArgument has to run first.
        if(argument != null) {
            // setCollapsed casts getLayoutParams(), so the view needs layout params before the
            // next step; addContentView supplies them when the context is an Activity.
            if(context instanceof Activity) {
                ((Activity)context).addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            //默认收缩
            setCollapsed(false);

            //设置红包铺面可见性
            updateRedPackVisibility();

            //加载运营图
            loadPosterImages();
        }
    }

    /**
     * 更新红包入口可见性
     */
    private void updateRedPackVisibility() {
        // With no Lottie URL, the icon, animation and label are hidden but still take their layout
        // space (INVISIBLE, not GONE), and no download starts.
        if(StringUtil.isEmpty(argument.lottieUrl)) {
            redPackAnimation.setVisibility(View.INVISIBLE );
            redPackIcon.setVisibility(View.INVISIBLE);
            labelView.setVisibility(View.INVISIBLE);
            labelTextView.setVisibility(View.INVISIBLE);
        } else {
            redPackAnimation.setVisibility(View.VISIBLE);
            redPackIcon.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            labelTextView.setVisibility(View.VISIBLE);

            loadAnimation();
        }
    }

    /**
     * 加载lottie 动画
     */
    private void loadAnimation() {
        // Runs on a new thread because call.execute() blocks until the response arrives. Only a
        // successful response body is parsed as a Lottie JSON. Any network or parse exception is
        // printed and leaves the animation view empty.
        new Thread(){
            @Override
            public void run() {
                try {
                    final OkHttpClient okHttpClient = new OkHttpClient();

                    final Request request = new Request.Builder()
                            .url(argument.lottieUrl)
                            .build();

                    final Call call = okHttpClient.newCall(request);

                    final Response response = call.execute();

                    if(response.isSuccessful()) {
                        String result = response.body().string();

                        final JSONObject json = new JSONObject(result);

                        // setAnimation is posted to the UI thread so the parsed animation is
                        // applied from the thread that owns the view.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                redPackAnimation.setAnimation(json);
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
        // An empty poster URL only logs "null"; the jump image is then not loaded and the float
        // layer is never opened automatically.
        if(argument.posterImageUrl.isEmpty()) {
            CtripActionLogUtil.logTrace("dev_inquire_redpack_posterImageUrl", "null");
        } else {
            CtripActionLogUtil.logTrace("dev_inquire_redpack_posterImageUrl", argument.posterImageUrl);

            //加载图片
            ImageLoader.getInstance().displayImage(argument.posterImageUrl, posterImage, null, new ImageLoadingListener() {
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
                    // The float layer expands only once the poster bitmap has arrived, so a failed
                    // or cancelled load leaves the view collapsed.
                    showFloatLayer();
                    CtripActionLogUtil.logTrace("dev_inquire_redpack_poster_load_finish", "");
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    CtripActionLogUtil.logTrace("dev_inquire_redpack_poster_load_cancell", "");
                }
            });

            //加载跳转图标
            ImageLoader.getInstance().displayImage(argument.jumpImageUrl, jumpImage, null, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The jump icon becomes visible only after its own image loads; a failed or
                    // cancelled load does not change its visibility.
                    jumpImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }

    /**
     * 收起悬浮层，参数为 true 时带缩放动画
     * @param collapsed
     */
    private void setCollapsed(boolean collapsed) {
        // Both branches reset the icon to the unfold drawable and clear opened right away, even
        // when the animated branch is still shrinking the layer.
        redPackIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_red_pack_unfold, null));

        opened = false;

        // false hides the layer at once. true first scales it down over 500 ms and applies the
        // same layout change only in onAnimationEnd, so the layer stays visible while it shrinks.
        if(!collapsed) {
            maskView.setBackgroundColor(Color.parseColor("#00000000"));
            floatLayer.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams)getLayoutParams());
            // The collapsed view is 50 dp wide and right-aligned, leaving only the icon strip on
            // screen.
            params.width = DeviceInfoUtil.getPixelFromDip(50);
            params.gravity = Gravity.RIGHT;
            setLayoutParams(params);

            requestLayout();
        } else {
            maskView.setBackgroundColor(Color.parseColor("#00000000"));

            int[] location = new int[2];
            redPackAnimation.getLocationInWindow(location);

            //获取控件的中心点
            int centerX = DeviceUtil.getWindowWidth() - redPackAnimation.getWidth()/2;
            int centerY = location[1];

            //动画
            ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 0f, centerX, centerY);
            animation.setDuration(500);
            floatLayer.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    floatLayer.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams)getLayoutParams());
                    params.width = DeviceInfoUtil.getPixelFromDip(50);
                    params.gravity = Gravity.RIGHT;
                    setLayoutParams(params);

                    requestLayout();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 显示悬浮层，右侧图标展开
     */
    private void showFloatLayer() {
        CtripActionLogUtil.logTrace("dev_inquire_redpack_openFloatLayer", "");

        opened = true;

        redPackIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_red_pack_fold, null));
        // Dims the background with semi-transparent black, which the collapse branches reset to
        // fully transparent.
        maskView.setBackgroundColor(Color.parseColor("#7f000000"));
        floatLayer.setVisibility(View.VISIBLE);
        // Replaces the 50 dp right-aligned params with wrap_content so the expanded layer gets its
        // full width again.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        requestLayout();

        // Fades the mask in from 0.2 to full opacity over 500 ms.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1f);
        animation.setDuration(500);
        maskView.startAnimation(animation);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        /**
         * 背景 view 点击事件
         */
        maskView.setOnClickListener(new OnClickListener() {
            // The handler is empty, but registering it makes the mask clickable, so taps on it are
            // consumed and do not reach views beneath.
            @Override
            public void onClick(View v) {

            }
        });

        /**
         * 关闭按钮点击
         */
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点
                logCouponsClick(false, true, false);

                setCollapsed(true);
            }
        });

        /**
         * 运营图跳转点击
         */
        jumpImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(argument != null && !argument.jumpUrl.isEmpty() && context != null) {
                    CtripH5Manager.openUrl(context, argument.jumpUrl, null);
                }

                //埋点
                logCouponsClick(true, false, false);

                // Collapses without animation, whether or not a jump URL was opened.
                setCollapsed(false);
            }
        });

        /**
         * 右侧图标红包或者领取按钮点击事件
         */
        redPackAnimation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openRnPage();

                //埋点
                logCouponsClick(false, false, true);

                // Collapses immediately after starting the RN page, using the non-animated branch.
                setCollapsed(false);
            }
        });

        /**
         * 右侧图标点击事件
         */
        redPackIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only dims the icon to 0.8 while pressed and restores it on release or cancel.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        redPackIcon.setAlpha(0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        redPackIcon.setAlpha(1);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the icon's normal click and
                // touch handling still runs.
                return false;
            }
        });
    }

    /**
     * 打开 rn 列表页
     */
    private void openRnPage() {
        String url = FlightUrls.getInquireRedPackRNUrl();
        if(context != null) {
            CtripH5Manager.openUrl(context, url, "");
        }
    }

    /**
     * int 滚动透明度回调
     * @param alpha 0~255
     */
    @Override
    public void onAlphaChange(int alpha) {
        //0-255
        redPackIcon.setAlpha(1 - alpha/255f);
    }

    /**
     * 优惠券入口点击埋点
     * @param checkRightNow
     */
    private void logCouponsClick(boolean checkRightNow, boolean closeClick, boolean couponsIconClick) {
        // Each shown caller sets exactly one flag. The close button, for example, sends
        // check_right_now 0, close_click 1 and coupons_right_icon_click 0. Any exception, such as
        // a missing argument, is printed and nothing is logged.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("activity_id", argument.activityId);
            map.put("check_right_now", checkRightNow?"1":"0");
            map.put("close_click", closeClick?"1":"0");
            map.put("coupons_right_icon_click", couponsIconClick?"1":"0");
            map.put("show", opened?"1":"0");
            CtripActionLogUtil.logTrace("o_coupons", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
