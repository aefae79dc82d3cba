/*
 * Builds a bottom layer made of a dimmed mask and a sliding panel with an optional title bar, an
 * optional submit button and caller-supplied content. The panel slides in once that content is
 * attached and measured. The layer closes from the close button, a tap on the mask, the release of
 * a pull-down drag reported by the inner FlightPullDownCloseLinearLayout, or a direct call. The
 * close button, mask and drag paths first ask the callback through interruptBeforeClose, while
 * submit and closeLayer skip that check. The touch interceptor here records the vertical release
 * speed, which the drag-release handler compares with a threshold, and the callback's close() runs
 * only after the slide-out animation ends.
 */
package ctrip.android.flight.view.common.widget.layer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Implements the mediator so callers can hand the inner pull-down layout its scrollable child
 * through this layer.
 */
public class FlightLayerLayout extends FrameLayout implements FlightLayerLayoutMediator {
    /**
     * 结束时点击关闭(X)按钮
     */
    public static final int CLOSE_FROM_CLOSEBTN = 1;

    /**
     * 结束时手势操作
     */
    public static final int CLOSE_FROM_GESTURE = 2;

    /**
     * 结束时点击灰色区域
     */
    public static final int CLOSE_FROM_BLANK = 3;

    /**
     * 结束时中内容区域结束关闭
     */
    public static final int CLOSE_FROM_CONTENTSELF = 4;

    /**
     * 结束时返回键关闭
     */
    public static final int CLOSE_FROM_BACK = 5;

    private FlightPullDownCloseLinearLayout pullDownLayout;
    /**
     * Panel that follows pull-down drags and slides in and out while the mask fades.
     */
    private View slidingView;
    private View maskView;
    private View contentView;
    private TextView titleText;
    private String titleStr;
    private TextView submitButton;
    private TextView titleView;
    private FrameLayout contentContainer;
    private View titleBar;
    /**
     * Optional. When it is null, closes proceed uninterrupted, submit always closes, and nothing
     * is notified when closing finishes.
     */
    private FlightLayerLayoutCallBack callBack;

    private boolean pullDownEnabled = false;
    private boolean hasSubmitBtn = false;
    private boolean hideTitle = false;
    /**
     * The default of -2 equals ViewGroup.LayoutParams.WRAP_CONTENT; createLayoutParams treats
     * other positive values as dp.
     */
    private int contentHeight = -2;
    /**
     * When true, the content is forced to the maximum height instead of being clamped into the
     * allowed range.
     */
    private boolean fullScreen = false;

    private int contentResId;           //摆放页面的id
    private String actionCode = "";     //打点信息code

    private VelocityTracker velocityTracker;
    /**
     * Downward speed in pixels per millisecond, captured at the last ACTION_UP; it is reset only
     * after a downward release is handled.
     */
    private float yVelocity = 0;

    /**
     * Non-null only for the length of a fling close, so that the exit animation decelerates
     * instead of using the default accelerating curve.
     */
    private Interpolator closeInterpolator;
    /**
     * Threshold in pixels per millisecond, matching the unit passed to computeCurrentVelocity(1).
     */
    private static int flingVelocityThreshold = 5;
    /**
     * Fraction of the pull-down layout's height that a slow drag must cover to close the layer.
     */
    private static float pullDownRatio = 0.4f;
    //底浮层各种高度限制
    private static int minContentHeight = 0;
    /**
     * These limits are static, so every new instance recomputes them from the current window
     * height and all instances share the latest values.
     */
    private static int maxContentHeight = 0;
    private static int titleBarHeight = 0;

    /**
     * Receives the drag distance, current raw Y minus press raw Y, from the pull-down layout.
     */
    private FlightPullDownCloseLinearLayout.PullDownCloseAction pullDownCloseAction = new FlightPullDownCloseLinearLayout.PullDownCloseAction() {
        @Override
        public void pullDown(float category) {
            // Only downward drags move the panel; a drag above the press point pins it at its
            // resting position.
            if (category > 0) {
                if (slidingView != null) {
                    slidingView.setTranslationY(category);
                }
            } else {
                if (slidingView != null) {
                    slidingView.setTranslationY(0);
                }
            }
        }

        @Override
        public void actionUP(float category) {
            // Upward or zero releases do nothing here and leave yVelocity as it was.
            if (category > 0) {
                int pullDownViewHeight = 0;
                if (pullDownLayout != null) {
                    pullDownViewHeight = pullDownLayout.getHeight();
                }
                //速度判断
                if (yVelocity > flingVelocityThreshold && pullDownViewHeight >= category) {
                    FlightActionLogUtil.logDevTrace("c_down_speed_" + (StringUtil.isNotEmpty(actionCode) ? actionCode : "layer"));
                    // It is set before and cleared after the call because hideAnimations reads it
                    // synchronously while it builds the animation.
                    closeInterpolator = new LinearOutSlowInInterpolator();
                    closeLayerWithCheck(CLOSE_FROM_GESTURE);
                    closeInterpolator = null;
                } else if (pullDownViewHeight > 0 && category >= pullDownViewHeight * pullDownRatio) {
                    //距离判断
                    FlightActionLogUtil.logDevTrace("c_down_length_" + (StringUtil.isNotEmpty(actionCode) ? actionCode : "layer"));
                    closeLayerWithCheck(CLOSE_FROM_GESTURE);
                } else {
                    // Otherwise the panel springs back to rest over 100 ms.
                    if (slidingView != null) {
                        //底弹动画
                        TranslateAnimation translateAnimation = new TranslateAnimation(
                                0,
                                0,
                                slidingView.getTranslationY(),
                                0
                        );
                        translateAnimation.setInterpolator(new LinearOutSlowInInterpolator());
                        translateAnimation.setDuration(100);
                        translateAnimation.setFillAfter(true);
                        slidingView.startAnimation(translateAnimation);
                        slidingView.setTranslationY(0);
                    }
                }
                yVelocity = 0;
            }
        }
    };


    /**
     * Routes clicks from the close button, submit button and mask. Each click logs a trace key
     * that ends in actionCode, or in "layer" when actionCode is empty.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_trainlayer_close:
                    FlightActionLogUtil.logDevTrace("c_close_" + (StringUtil.isNotEmpty(actionCode) ? actionCode : "layer"));
                    closeLayerWithCheck(CLOSE_FROM_CLOSEBTN);
                    break;
                case R.id.btn_flightlayer_submit:
                    FlightActionLogUtil.logDevTrace("c_submit_" + (StringUtil.isNotEmpty(actionCode) ? actionCode : "layer"));
                    // Submit skips interruptBeforeClose. The layer closes directly when there is
                    // no callback or when dealSubmit returns false.
                    boolean ret = false;
                    if (callBack != null) {
                        ret = callBack.dealSubmit();
                    }
                    if (!ret) {
                        // 返回true代表外部自行处理关闭，默认false时调用关闭方法
                        closeLayer();
                    }
                    break;
                case R.id.v_trainlayer_blank:
                    FlightActionLogUtil.logDevTrace("c_blank_" + (StringUtil.isNotEmpty(actionCode) ? actionCode : "layer"));
                    closeLayerWithCheck(CLOSE_FROM_BLANK);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Layers created in code start with the defaults: no pull-down, no submit button, a visible
     * title and no content.
     */
    public FlightLayerLayout(@NonNull Context context) {
        super(context);
        setUpFlightLayerLayout();
    }

    public FlightLayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Reads the FlightLayerLayout styleable by index. Any content layout is inflated before
        // setup so that setUpFlightLayerLayout attaches it.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlightLayerLayout);
            if (ta != null) {
                this.pullDownEnabled = ta.getBoolean(2, false);
                this.hasSubmitBtn = ta.getBoolean(1, false);
                this.titleStr = ta.getString(0);
                this.hideTitle = ta.getBoolean(3, false);
                this.fullScreen = ta.getBoolean(5, false);
                this.contentResId = ta.getResourceId(4, 0);
                // A missing height attribute falls back to WRAP_CONTENT.
                this.contentHeight = ta.getInteger(6, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (this.contentResId > 0 && getContext() != null) {
                    // The content is inflated without a parent, so setmContentView supplies its
                    // layout params.
                    this.contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.contentResId, null);
                }


                ta.recycle();
            }
        }
        setUpFlightLayerLayout();
    }

    /**
     * 由于pullDownLayout的子view默认不可消费TouchEvent所以要在onInterceptTouchEvent中记录速度值
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A tracker is created lazily for each gesture and released on UP or CANCEL, so each
        // gesture starts from fresh samples.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // A unit of 1 gives pixels per millisecond, with positive Y pointing down. The
                // value is stored before the tracker is recycled.
                velocityTracker.computeCurrentVelocity(1);
                yVelocity = velocityTracker.getYVelocity();
                LogUtil.d("djy__speed_" + velocityTracker.getYVelocity());
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // This method only observes events; the interception decision stays with FrameLayout.
        return super.onInterceptTouchEvent(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Recomputes the shared height limits and inflates the layer skeleton into this view. It must
     * run after the attribute fields are set because it applies them.
     */
    protected void setUpFlightLayerLayout() {
        int windowHeight = DeviceUtil.getWindowHeight();
        // Example: a 2000 px window gives a minimum of 800 px and a maximum of 1880 px, both
        // before the title bar is subtracted.
        minContentHeight = (int) (windowHeight * 0.4);
        maxContentHeight = (int) (windowHeight * 0.94);
        titleBarHeight = DeviceInfoUtil.getPixelFromDip(44f);


        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_flight_layer_layout, this);
        if (view != null) {
            maskView = view.findViewById(R.id.v_trainlayer_blank);
            slidingView = view.findViewById(R.id.ll_pulldownclose_sliding);
            pullDownLayout = view.findViewById(R.id.ll_pulldownclose);
            titleView = view.findViewById(R.id.v_trainlayer_top);
            contentContainer = view.findViewById(R.id.ll_flightlayer_content);
            titleBar = view.findViewById(R.id.ll_flightlayer_top);
            titleText = view.findViewById(R.id.tv_flightlayer_title);
            submitButton = view.findViewById(R.id.btn_flightlayer_submit);

            ImageView closeBtn = view.findViewById(R.id.btn_trainlayer_close);

            // Stored settings are applied through the public setters, so the attribute path and
            // the code path behave alike.
            setPullDownSwitch(pullDownEnabled);
            setHideTitle(hideTitle);
            if (contentView != null) {
                setmContentView(contentView);
            }
            if (!StringUtil.emptyOrNull(titleStr)) {
                titleText.setText(titleStr);
            }
            setHasSubmitBtn(hasSubmitBtn);

            closeBtn.setOnClickListener(clickListener);
            maskView.setOnClickListener(clickListener);

            // Connects the drag distances reported by the pull-down layout to this layer.
            pullDownLayout.setPullDownCloseAction(pullDownCloseAction);
        }
    }

    /**
     * 放置该浮层的内容
     *
     * @param view view
     */
    public void setmContentView(View view) {
        if (view == null) return;
        this.contentView = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = createLayoutParams(contentHeight);
        }
        // A view that already has a parent is stored but not added, and in that case the open
        // animation is not started.
        if (contentContainer != null && view.getParent() == null) {
            contentContainer.addView(view, params);
            // The work is posted so that the container height is read after layout. The height is
            // clamped between the shared limits minus the title bar, unless fullScreen forces the
            // maximum. Example: with a 2000 px window and a 132 px title bar, 500 px of content is
            // raised to 668 px.
            contentContainer.post(new Runnable() {
                @Override
                public void run() {
                    int titleHeight = hideTitle ? 0 : titleBarHeight;
                    if (fullScreen) {
                        setContentHeight(contentContainer, maxContentHeight - titleHeight);
                    } else {
                        int viewHeight = contentContainer.getHeight();
                        if (viewHeight < minContentHeight - titleHeight) {
                            setContentHeight(contentContainer, minContentHeight - titleHeight);
                        } else if (viewHeight > maxContentHeight - titleHeight) {
                            setContentHeight(contentContainer, maxContentHeight - titleHeight);
                        }
                    }
                    // The slide-in runs only from here, so it happens only after content is
                    // attached.
                    showAnimations();
                }
            });
        }
    }

    /**
     * An empty title is stored but leaves the shown text unchanged.
     */
    public void setTitleStr(String title) {
        this.titleStr = title;
        if (!StringUtil.emptyOrNull(titleStr) && titleText != null) {
            titleText.setText(titleStr);
        }
    }

    /**
     * 设置浮层标题的开关
     */
    public void setHideTitle(boolean hide) {
        this.hideTitle = hide;
        if (titleBar != null) {
            titleBar.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置浮层是否包含提交单选结果按钮
     *
     * @param hasBtn true显示同时加上单击事件
     */
    public void setHasSubmitBtn(boolean hasBtn) {
        // The click listener is attached only when the button is shown.
        this.hasSubmitBtn = hasBtn;
        if (submitButton != null) {
            if (hasSubmitBtn) {
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setOnClickListener(clickListener);
            } else {
                submitButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置是否开放下拉关闭
     * 如果手动指定不开放则强制不开放
     * 如果手动指定开放，则按照后台配置的开关值
     *
     * @param enable 手动的开放开关
     */
    public void setPullDownSwitch(boolean enable) {
        // The stored flag is applied only if the pull-down layout exists. When the flag is
        // enabled, the static-data value for FlightLayerPullDownSwitch decides: "0", which is also
        // the default passed in, turns pull-down on, and any other value turns it off.
        this.pullDownEnabled = enable;
        if (pullDownLayout != null) {
            if (!enable) {
                pullDownLayout.setPullDownControl(false);
            } else {
                String switchStr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightLayerPullDownSwitch", "0");
                pullDownLayout.setPullDownControl(switchStr.equalsIgnoreCase("0"));
            }
        }
    }

    public void setCallBack(FlightLayerLayoutCallBack callBack) {
        this.callBack = callBack;
    }

    public View getmContentView() {
        return contentView;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * The params are cast to LinearLayout.LayoutParams, so the target must sit in a LinearLayout.
     * Zero or negative heights are ignored, for example when the title bar is taller than the
     * minimum.
     */
    private void setContentHeight(View targetView, int height) {
        if (targetView != null && height > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) targetView.getLayoutParams();
            params.height = height;
            targetView.setLayoutParams(params);
        }
    }

    /**
     * 关闭浮层
     *
     * @param closeFrom 浮层关闭来源
     */
    public void closeLayerWithCheck(int closeFrom) {
        // When interruptBeforeClose returns true, the close is cancelled; closeFrom tells the
        // callback which path triggered it.
        boolean ret = false;
        if (callBack != null) {
            ret = callBack.interruptBeforeClose(closeFrom);
        }
        if (!ret) {
            closeLayer();
        }
    }

    /**
     * Starts the exit animation directly, without asking the callback.
     */
    public void closeLayer() {
        hideAnimations();
    }

    @androidx.annotation.NonNull
    private ViewGroup.LayoutParams createLayoutParams(int height) {
        ViewGroup.LayoutParams params = null;
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(height));
        }
        return params;
    }

    //浮层打开动画
    private void showAnimations() {
        // Fades the mask in and slides the panel up from one full panel height below, both over
        // 250 ms; fillAfter keeps the final state.
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(250);
            alphaAnimation.setFillAfter(true);
            maskView.startAnimation(alphaAnimation);
        }
        if (slidingView != null) {
            slidingView.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0,
                    Animation.RELATIVE_TO_SELF,
                    0,
                    Animation.RELATIVE_TO_SELF,
                    1,
                    Animation.RELATIVE_TO_SELF,
                    0
            );
            translateAnimation.setInterpolator(new LinearOutSlowInInterpolator());
            translateAnimation.setDuration(250);
            translateAnimation.setFillAfter(true);
            slidingView.startAnimation(translateAnimation);
        }

    }


    // 关闭动画
    private void hideAnimations() {
        // Fades the mask out and slides the panel down by its own height over 200 ms.
        if (maskView != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            maskView.startAnimation(alphaAnimation);
        }
        if (slidingView != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0,
                    Animation.RELATIVE_TO_SELF,
                    0,
                    Animation.RELATIVE_TO_SELF,
                    0,
                    Animation.RELATIVE_TO_SELF,
                    1
            );
            translateAnimation.setInterpolator(closeInterpolator != null ? closeInterpolator : new FastOutLinearInInterpolator());
            translateAnimation.setDuration(200);
            translateAnimation.setFillAfter(true);
            slidingView.startAnimation(translateAnimation);
            // callBack.close() fires only when the panel's slide-out ends, so it is never called
            // when there is no sliding view.
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (callBack != null) {
                        callBack.close();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void setScrollableView(View view) {
        if (pullDownLayout != null) {
            pullDownLayout.setScrollableView(view);
        }
    }

    public interface FlightLayerLayoutCallBack {
        /**
         * 处理递交
         *
         * @return true 代表关闭动作已由外部处理，false 代表继续执行关闭动作
         */
        boolean dealSubmit();

        /**
         * 浮层开始关闭
         *
         * @return true 代表拦截本次关闭，false 代表继续执行关闭动作
         */
        boolean interruptBeforeClose(int closeFrom);

        /**
         * 完全关闭完成
         */
        void close();
    }

}
