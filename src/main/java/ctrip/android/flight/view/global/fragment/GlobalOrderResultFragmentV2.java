/*
 * Shows the international flight order result page: a completion animation, then a header and
 * content panel that slide in, then a swipe-up gesture that lifts the success area away to reveal
 * the content, ads and recommendations. onCreateView adopts the shared cache bean, wires the views
 * and embeds a content child fragment. When the completion view's animation ends,
 * playEntranceAnimation runs; when it ends, it starts the swipe hints, the banner ad, a delayed
 * automatic push-up and postLayoutTask. postLayoutTask embeds either an H5 page or a native ad
 * flow fragment, depending on flowHybrid, and requests the car float ad and other-business
 * recommendations. Touches reported by the root view move one offset between 0 (closed) and minus
 * half the root height (open), and settleSwipe animates any partial offset to one of those ends.
 */
package ctrip.android.flight.view.global.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.view.ViewHelper;
import com.sina.weibo.sdk.utils.LogUtil;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightADInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightADItemViewModel;
import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.common.sender.FlightAdSender;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.global.bean.IntFlightOrderResultCacheBean;
import ctrip.android.flight.view.common.advertisement.BreadthSearchListener;
import ctrip.android.flight.view.common.advertisement.FlightADFlowFragment;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.advertisement.FlightAdUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.view.FlightOrderResultCompleteView;
import ctrip.android.flight.view.common.view.FlightOrderResultRootView;
import ctrip.android.flight.view.common.view.FlightRecommendOtherBusinessGroup;
import ctrip.android.flight.view.common.view.FlightScrollViewObserveBottom;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.android.view.h5.view.H5WebView;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself as the root view's touch listener, so swipe gestures reach onTouchEvent only
 * while that listener is set; updateSwipeProgress clears it the first time the page is fully
 * pushed up.
 */
public class GlobalOrderResultFragmentV2 extends FlightADFragment implements View.OnClickListener, FlightOrderResultRootView.TouchEventListener {
    /**
     * Replaced in onCreateView by mViewData when that is set; otherwise this empty bean stays in
     * use. The same instance is handed to the content fragment and read by the ad, recommendation
     * and action-trace code.
     */
    private IntFlightOrderResultCacheBean cacheBean = new IntFlightOrderResultCacheBean();
    private FlightOrderResultRootView rootView;
    private FlightScrollViewObserveBottom scrollView;
    private FlightADFlowFragment flowFragment;
    private ViewGroup h5Container;
    private View floatBar;

    private View headerView;
    private TextView hintText;
    private FrameLayout contentFrame;
    private ViewGroup adContainer;
    private FlightRecommendOtherBusinessGroup recommendGroup;


    private View swipeHintView;
    private View swipeHintLeft;
    private View swipeHintRight;
    private View pushUpView;
    /**
     * hintStarted turns true on the first repeat of the right hint arrow, and onTouchEvent ignores
     * touches until then. Once userTouched is set, the automatic push-up scheduled after the
     * entrance animation does nothing.
     */
    private boolean hintStarted = false;
    private boolean userTouched = false;


    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    private FlightOrderResultCompleteView completeView;


    /**
     * Keeps the c_pushup log and the listener removal to the first time progress reaches 1.
     */
    private boolean pushUpLogged = false;

    private CtripTitleView titleView;

    public GlobalOrderResultFragmentV2() {
    }

    public static GlobalOrderResultFragmentV2 newInstance(Bundle args) {
        GlobalOrderResultFragmentV2 fragment = new GlobalOrderResultFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.actionTraceCode = "O_FLT_OrderResult_Basic";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.PageCode = "flight_int_orderresult";
        // mViewData must hold an IntFlightOrderResultCacheBean when it is set, or the cast throws.
        if (this.mViewData != null) {
            this.cacheBean = (IntFlightOrderResultCacheBean) this.mViewData;
        }
        this.PageDescription = FlightJsonLogUtil.getPageDescription(this.cacheBean.tripType);

        // Any exception thrown while building or sending the order log is swallowed, so page setup
        // continues.
        try {
            HashMap params = new HashMap<>();
            CtripActionLogUtil.logOrder(String.valueOf(cacheBean.flightOrderResultInfoModel.mainOrderID), this.PageCode, params);
        } catch (Exception e) {
        }

        // Must be read before the scroll view is configured, because both scrollView.setFlowHybrid
        // and every later branch between H5 and native ads use this value.
        this.flowHybrid = cacheBean.flightOrderResultInfoModel.getIntCartridgeSwitch(4);

        View root = inflater.inflate(R.layout.intorderresult_root_layout_v2, null);

        rootView = (FlightOrderResultRootView) root.findViewById(R.id.flight_orderresult_root);
        // The root starts intercepting touches and forwards them to onTouchEvent.
        // updateInterceptState switches interception off once the page is fully open and back on
        // when it is closed.
        rootView.setInterceptTouchEvent(true);
        rootView.setTouchEventListener(this);
        scrollView = (FlightScrollViewObserveBottom) rootView.findViewById(R.id.flight_orderresult_scrollview);
        scrollView.setFlowHybrid(this.flowHybrid);

        titleView = (CtripTitleView) rootView.findViewById(R.id.flight_orderresult_title);
        titleView.setLeftButtonVisible(View.INVISIBLE);
        titleView.setOnTitleClickListener(titleClickListener);


        headerView = rootView.findViewById(R.id.flight_orderresult_header);
        hintText = (TextView) rootView.findViewById(R.id.flight_orderresult_hint);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.flight_orderresult_content);

        adContainer = (FrameLayout) root.findViewById(R.id.flight_orderresult_banner_ad_container);

        recommendGroup = (FlightRecommendOtherBusinessGroup) rootView.findViewById(R.id.flight_orderresult_recommend_other_business);
        recommendGroup.setGroupType(1);


        // The notice view is touched only when a ticket note exists; otherwise it keeps its layout
        // default visibility.
        if (!cacheBean.flightOrderResultInfoModel.latestTicketNote.isEmpty()) {
            TextView noticeView = (TextView) rootView.findViewById(R.id.flight_orderresult_notice);
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(cacheBean.flightOrderResultInfoModel.latestTicketNote);
        }

        swipeHintView = rootView.findViewById(R.id.flight_orderresult_hint_layout);
        swipeHintLeft = rootView.findViewById(R.id.flight_orderresult_hint_left);
        swipeHintRight = rootView.findViewById(R.id.flight_orderresult_hint_right);
        pushUpView = rootView.findViewById(R.id.flight_orderresult_pushup_layout);
        loadingImage = (ImageView) rootView.findViewById(R.id.flight_orderresult_loading);
        loadingImage.setBackgroundResource(R.drawable.orderresult_loading_anim);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

        // Starts the loading animation after one second. The null check matters because onDestroy
        // stops and clears loadingAnimation, so a callback that fires after destruction does
        // nothing.
        loadingImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }, 1000);


        completeView = (FlightOrderResultCompleteView) rootView.findViewById(R.id.flight_orderresult_complete_flight);
        // This listener is the only caller of playEntranceAnimation, so the rest of the page
        // sequence (hints, ads, auto push-up) depends on the completion view ending its animation.
        completeView.setAnimationListener(new FlightOrderResultCompleteView.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                playEntranceAnimation();
            }
        });


        // The content fragment is attached before the entrance animation, so contentFrame already
        // has content when it slides in.
        initContentFragment();
        CtripActionLogUtil.logPage(this.PageCode);
        logActionTrace();
        return root;
    }


    /**
     * The child fragment shares this fragment's cacheBean instance and rootView rather than
     * receiving its own data.
     */
    private void initContentFragment() {
        GlobalOrderResultContentFragment contentFragment = new GlobalOrderResultContentFragment();
        contentFragment.setResultCacheBean(cacheBean);
        contentFragment.setRootView(rootView);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), contentFragment, GlobalOrderResultContentFragment.class.getName(), R.id.flight_orderresult_content);
    }


    /**
     * Passes the web container's top to the scroll view so it knows where the web content begins.
     * It dereferences h5Container, so it is safe to call only after initHybridFlow has assigned
     * it.
     */
    private void updateWebViewPosition() {
        if (this.flowHybrid) {
            scrollView.setWebViewPositionY(h5Container.getTop());
        }
    }


    /**
     * In hybrid mode no native banner is requested; the H5 page occupies the area instead.
     */
    private void loadBannerAd() {
        if (!this.flowHybrid) {
            loadFlightAD(FlightADPageTypeEnum.FLIGHT_ORDER_RESULT_BANNER, R.id.flight_orderresult_banner_ad, cacheBean, false);
        }
    }


    /**
     * Assigned in onCreateView. True embeds an H5 page in the web container; false embeds
     * FlightADFlowFragment there and loads the native banner ad.
     */
    private boolean flowHybrid = false;

    /**
     * Uses the same container id as the hybrid H5 page; only one of the two is ever added, chosen
     * by flowHybrid.
     */
    private void initAdFlowFragment() {
        if (!this.flowHybrid) {
            this.flowFragment = new FlightADFlowFragment();
            CtripFragmentExchangeController.initFragment(getChildFragmentManager(), this.flowFragment, this.flowFragment.getTagName(), R.id.flight_orderresult_web_container);
        }
    }

    private void initHybridFlow() {
        if (this.flowHybrid) {
            this.h5Container = (ViewGroup) rootView.findViewById(R.id.flight_orderresult_web_container);
            this.h5Container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Keep the web container as tall as the scroll view
            this.h5Container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (h5Container.getHeight() != scrollView.getHeight()) {
                        h5Container.getLayoutParams().height = scrollView.getHeight();
                        h5Container.requestLayout();
                    }
                }
            });

            // Sets a first height before the listener above runs. The listener corrects it on any
            // later layout pass where the heights differ, and it is never removed.
            h5Container.getLayoutParams().height = scrollView.getHeight();
            Bundle h5Bundle = new Bundle();
            h5Bundle.putString("load url", FlightUrls.getOrderResultHybridUrl());
            h5Bundle.putBoolean("hide nav bar flag", true);
            FlightH5Fragment h5Fragment = new FlightH5Fragment();
            h5Fragment.setArguments(h5Bundle);
            h5Fragment.setVisitInfo(buildVisitInfo());
            h5Fragment.setScrollChangedListener(scrollListener);
            CtripFragmentExchangeController.initFragment(getChildFragmentManager(), h5Fragment, h5Fragment.getTagName(), R.id.flight_orderresult_web_container);

            // Called after the fragment is committed, using h5Container.getTop() as laid out at
            // that moment.
            this.updateWebViewPosition();
        }
    }

    /**
     * Posted one second after the content slides in. The getActivity() check skips all work if the
     * fragment is no longer attached by then.
     */
    private Runnable postLayoutTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                if (flowHybrid) {
                    initHybridFlow();
                } else {
                    initAdFlowFragment();
                }


                // The car float ad is requested only when the order has no car product, and
                // recommendations only when the cache bean asks for them.
                if (!cacheBean.hasBuyUseCarProduct) {
                    loadCarFloatAd();
                }

                if (cacheBean.isShowRecommendOtherBusiness) {
                    loadRecommendOtherBusiness();
                }
            }
        }
    };

    private void playEntranceAnimation() {
        AnimationSet firstSet = new AnimationSet(true);
        AlphaAnimation firstAlpha = new AlphaAnimation(0, 1);
        // The header starts shifted down by its own height and rises to its layout position while
        // fading in. fillAfter keeps the final state after the 300 ms run.
        TranslateAnimation firstTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, headerView.getHeight(), Animation.ABSOLUTE, 0);
        firstSet.addAnimation(firstAlpha);
        firstSet.addAnimation(firstTranslate);
        firstSet.setFillAfter(true);
        firstSet.setDuration(300);


        AnimationSet secondSet = new AnimationSet(true);
        AlphaAnimation secondAlpha = new AlphaAnimation(0, 1);
        TranslateAnimation secondTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, contentFrame.getHeight(), Animation.ABSOLUTE, 0);
        secondSet.addAnimation(secondAlpha);
        secondSet.addAnimation(secondTranslate);
        secondSet.setFillAfter(true);
        secondSet.setDuration(800);


        firstSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The content panel starts only after the header finishes, so the two slide in one
                // after the other (300 ms then 800 ms).
                contentFrame.startAnimation(secondSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        secondSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startHintAnimation();
                loadBannerAd();
                // Both posts are measured from the end of the content animation. The automatic
                // push-up fires at 500 ms, before postLayoutTask at 1000 ms.
                rootView.postDelayed(postLayoutTask, 1000);
                // Without user interaction, push the content up automatically
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!userTouched) {
                            // Offset -1 is neither 0 nor -maxOffset for any root taller than 2 px,
                            // so settleSwipe animates, and a negative touchDeltaY picks the open
                            // end. Example: a 1600 px root gives maxOffset 800, animating -1 to
                            // -800 over 500 ms.
                            currentOffset = touchDeltaY = -1;
                            settleSwipe();
                        }
                    }
                }, 500);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        headerView.startAnimation(firstSet);
    }


    /**
     * Both arrows pulse between full and 0.2 alpha, reversing every 800 ms without end. The right
     * one starts first.
     */
    private void startHintAnimation() {
        swipeHintView.setVisibility(View.VISIBLE);
        AlphaAnimation animLeft = new AlphaAnimation(1, 0.2f);
        animLeft.setDuration(800);
        animLeft.setRepeatCount(Animation.INFINITE);
        animLeft.setRepeatMode(Animation.REVERSE);

        AlphaAnimation animRight = new AlphaAnimation(1, 0.2f);
        animRight.setDuration(800);
        animRight.setRepeatCount(Animation.INFINITE);
        animRight.setRepeatMode(Animation.REVERSE);

        animRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // On the right arrow's first repeat, after 800 ms, the left arrow starts, so the
                // two pulse out of phase. hasStarted keeps it from being restarted on later
                // repeats.
                if (!animLeft.hasStarted()) {
                    swipeHintLeft.startAnimation(animLeft);
                }
                // Touches count as swipes only from this point, roughly 800 ms after the hints
                // appear.
                if (!hintStarted) {
                    hintStarted = true;
                }
            }
        });

        swipeHintRight.startAnimation(animRight);
    }


    /**
     * Offsets are in pixels and negative upward. baseOffset is the settled offset when a drag
     * starts (0 closed, -maxOffset open). currentOffset is clamped to [-maxOffset, 0], and
     * touchDeltaY is the displacement since ACTION_DOWN.
     */
    private float touchDownY = 0;
    private float touchMoveY = 0;
    private float touchDeltaY = 0;
    private float baseOffset = 0;
    private float currentOffset = 0;

    private boolean measured = false;
    /**
     * Recomputed from the current layout by refreshSwipeMetrics; maxOffset is half the root
     * height.
     */
    private float maxOffset = 0;
    private float progress = 0;

    /**
     * Distances the completion view, header and scroll view travel at full progress; they are also
     * set by refreshSwipeMetrics.
     */
    private float completeTranslateScale = 0;
    private float headerTranslateRange = 0;
    private float scrollTranslateRange = 0;


    @SuppressLint("NewApi")
    @Override
    public void onTouchEvent(MotionEvent event) {
        // userTouched is set on any touch after the hints start, even one ignored because a settle
        // is running, so the automatic push-up is cancelled.
        if (hintStarted && !userTouched) {
            userTouched = true;
        }

        // Touches are ignored while a settle animation runs, so a drag cannot fight the animator
        // over the offset.
        if (hintStarted && (settleAnimator == null || !(settleAnimator.isRunning()))) {
            refreshSwipeMetrics();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMoveY = event.getY();
                    // Example: baseOffset 0, down at y=900, move to y=600 gives delta -300 and
                    // offset -300; with maxOffset 800, progress is 0.375. Dragging downward from
                    // closed clamps to 0.
                    touchDeltaY = touchMoveY - touchDownY;
                    currentOffset = baseOffset + touchDeltaY;
                    currentOffset = Math.min(0, currentOffset);
                    currentOffset = Math.max(currentOffset, -maxOffset);
                    updateSwipeProgress(currentOffset);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    settleSwipe();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Drives every animated view from one progress value, |offset| / maxOffset, which ranges from
     * 0 (closed) to 1 (open) for offsets in [-maxOffset, 0].
     */
    private void updateSwipeProgress(float offset) {
        progress = Math.abs(offset / maxOffset);

        // An offset of 0 or below gives sign -1, so views move upward. At offset 0 progress is 0,
        // so the sign has no effect.
        int sign = offset > 0 ? 1 : -1;

        // The completion view rises by up to the full root height (twice maxOffset) while fading
        // out.
        ViewHelper.setTranslationY(completeView, sign * progress * completeTranslateScale);
        ViewHelper.setAlpha(completeView, 1 - progress);

        titleView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(titleView, 0.8f * progress);

        pushUpView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(pushUpView, progress);

        ViewHelper.setAlpha(swipeHintView, 1 - progress);
        // At progress 1 the header top sits at -(header height - title height)/2, which puts the
        // header's centre level with the title bar's centre.
        ViewHelper.setTranslationY(headerView, sign * progress * headerTranslateRange);

        if (progress >= 1.0f) {
            hintText.setText(R.string.flight_orderresult_move_content);
        }

        // The first time the page is fully open, the touch listener is removed. No later gesture
        // reaches onTouchEvent, so the page stays open.
        if (!pushUpLogged && progress >= 1.0f) {
            CtripActionLogUtil.logCode("c_pushup");
            pushUpLogged = true;
            rootView.setTouchEventListener(null);
        }

        // At progress 1 the scroll view's top lands exactly at the title bar's height. Example:
        // top 1200 and title 120 give a range of 1080, moving the top to 120.
        ViewHelper.setTranslationY(scrollView, sign * progress * scrollTranslateRange);
        rootView.notifyTransition(progress);
    }


    /**
     * Non-null only while a settle animation is running; its end listener clears it.
     */
    private ValueAnimator settleAnimator;

    // Animates the offset to fully open or fully closed, depending on the last drag direction
    private void settleSwipe() {
        refreshSwipeMetrics();
        if (currentOffset == 0 || currentOffset == -maxOffset) {
            baseOffset = currentOffset;
            updateInterceptState();
        } else {
            if (settleAnimator == null || !settleAnimator.isRunning()) {
                // Copied into a final local so the update and end listeners can use it.
                final float maxOffsetCopy = -maxOffset;
                // The target depends on the net displacement since touch down, not the last move.
                // Example: drag up 300 px, then back down to -100: delta -100, so the page still
                // opens.
                final float finalValue = touchDeltaY > 0 ? 0 : maxOffsetCopy;

                settleAnimator = ValueAnimator.ofFloat(currentOffset, finalValue);
                settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) animation.getAnimatedValue();
                        updateSwipeProgress(value);
                    }
                });

                settleAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the animator so onTouchEvent accepts drags again and the next
                        // settle builds a fresh animator.
                        settleAnimator.removeAllUpdateListeners();
                        settleAnimator.removeAllListeners();
                        settleAnimator = null;

                        // Snaps both offsets to the exact end value, so the equality checks in
                        // settleSwipe and updateInterceptState match despite float animation
                        // values.
                        currentOffset = baseOffset = touchDeltaY > 0 ? 0 : -maxOffset;
                        updateInterceptState();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                settleAnimator.setDuration(500);
                settleAnimator.start();
            }
        }
    }

    private void refreshSwipeMetrics() {
        // Example: a 1600 px root gives maxOffset 800 and completeTranslateScale 1600.
        maxOffset = rootView.getHeight() / 2f;
        completeTranslateScale = maxOffset * 2f;
        headerTranslateRange = headerView.getTop() + (headerView.getHeight() - titleView.getHeight()) / 2f;
        scrollTranslateRange = scrollView.getTop() - titleView.getHeight();
        measured = true;
    }

    /**
     * With the page open, the root stops intercepting so its children (scroll view, web page)
     * receive touches; closed, it intercepts again to catch swipes. Intermediate offsets leave the
     * state unchanged.
     */
    private void updateInterceptState() {
        if (baseOffset == -maxOffset) {
            rootView.setInterceptTouchEvent(false);
        }
        if (baseOffset == 0) {
            rootView.setInterceptTouchEvent(true);
        }
    }


    private View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Dismiss clears the whole ad container. The action button opens the linked URL
                // that doFloatBarAdSuccessAction stored in its tag; without a tag it does nothing.
                case R.id.order_success_float_cancel_tv:
                    adContainer.removeAllViews();
                    break;
                case R.id.order_success_float_bt:
                    if (v.getTag() != null) {
                        FlightAdUtil.callTrafficH5(v.getTag().toString(), "");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending postLayoutTask so it cannot run on a destroyed fragment.
        if (postLayoutTask != null) {
            rootView.removeCallbacks(postLayoutTask);
        }

        // Clearing the field makes the delayed start callback from onCreateView a no-op.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
    }

    private H5WebView.H5WebViewScrollListener scrollListener = new H5WebView.H5WebViewScrollListener() {

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Vertical scroll position 0 means the web page is at its top, so the scroll view is
            // told the web content is unscrolled. Otherwise the container and its ancestors stop
            // intercepting the current gesture so the web page keeps scrolling.
            if (t == 0) {
                scrollView.setIsWebViewScrolled(false);

            } else {
                scrollView.setIsWebViewScrolled(true);
                h5Container.requestDisallowInterceptTouchEvent(true);
            }
        }
    };

    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        @Override
        public void onLogoClick(View v) {
            super.onLogoClick(v);
            FlightSenderUtil.goFlightHome(getActivity());
        }

        @Override
        public void onButtonClick(View v) {
            super.onButtonClick(v);
            // The title button sends the user home with goHome(0) and logs c_back_home; the logo
            // goes to the flight home instead.
            goHome(0);
            CtripActionLogUtil.logCode("c_back_home");
        }
    };


    private void loadCarFloatAd() {


        // Falls back to an empty visit info if building it throws, so the ad request is still
        // sent.
        String visitInfo = "";
        try {
            visitInfo = BreadthSearchListener.getInstance().getVisitInfo(cacheBean);
        } catch (Exception e) {

        }
        FlightADInfoViewModel flightADInfoViewModel = new FlightADInfoViewModel();

        // The same model object passed here is later handed to doFloatBarAdSuccessAction, which
        // reads its adList.
        SenderResultModel senderResultModel = FlightAdSender.getInstance().sendFlightADInfoSearch(flightADInfoViewModel, FlightADPageTypeEnum.FLIGHT_ORDER_RESULT_CAR, getResources().getDisplayMetrics(), visitInfo, cacheBean.flightOrderResultInfoModel.fioData, true);

        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        sendModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {
                doFloatBarAdSuccessAction(flightADInfoViewModel);
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b) {
                LogUtil.v("mFloatAdServerCallback", "bussinessFail");
            }
        });
        // Requires the host activity to be a CtripBaseActivity, or the cast throws.
        CtripServerManager.getTargetNow(sendModelBuilder.create(), this, (CtripBaseActivity) getActivity());
    }


    protected void doFloatBarAdSuccessAction(FlightADInfoViewModel model) {
        // The response can arrive after the fragment detaches; in that case nothing is inflated or
        // added.
        if (getActivity() == null)
            return;

        floatBar = LayoutInflater.from(getActivity()).inflate(R.layout.intorderresult_float_ad_banner, null);

        TextView titleTv = (TextView) floatBar.findViewById(R.id.order_success_float_title);
        TextView desTv = (TextView) floatBar.findViewById(R.id.order_success_float_summary);

        floatBar.findViewById(R.id.order_success_float_cancel_tv).setOnClickListener(adClickListener);

        Button bt = (Button) floatBar.findViewById(R.id.order_success_float_bt);
        bt.setOnClickListener(adClickListener);
        // Only the first ad item is used. Each of its contents overwrites the same title, summary,
        // button text and tag, so the last content wins; for example, with two contents the bar
        // shows the second one's text and URL.
        if (model.adList.size() > 0) {
            FlightADItemViewModel adItemViewModel = model.adList.get(0);
            for (FlightAdContextViewModel adModel : adItemViewModel.contents) {
                SpannableStringBuilder titleBuilder = FlightAdUtil.buildSpannableText(adModel.titleContentList);
                SpannableStringBuilder desBuilder = FlightAdUtil.buildSpannableText(adModel.descriptionContentList);

                titleTv.setText(titleBuilder);
                desTv.setText(desBuilder);
                bt.setText(adModel.buttonText);
                bt.setTag(adModel.linkedUrl);

            }

            // The bar is added only when the first item has at least one content; otherwise the
            // inflated view is discarded.
            if (adItemViewModel.contents.size() > 0) {
                adContainer.addView(floatBar);
            }

        }

    }


    /**
     * Returns an empty string when building the visit info throws, after printing the stack trace.
     */
    private String buildVisitInfo() {
        String visitInfo = "";
        try {
            visitInfo = BreadthSearchListener.getInstance().getVisitInfo(cacheBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return visitInfo;
    }


    private void loadRecommendOtherBusiness() {
        SenderResultModel senderResultModel = FlightAdSender.getInstance().sendFlightRecommendOtherBusinessSearch(cacheBean);

        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        sendModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {
                // On success the list is read from cacheBean.recommendOtherViewModels, not from
                // the response arguments.
                if (cacheBean != null)
                    showRecommendGroup(cacheBean.recommendOtherViewModels);
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b) {
                ctrip.foundation.util.LogUtil.v("loadRecommendOtherBusinessGroup ", "bussinessFail");
            }
        });

        CtripServerManager.getTargetNow(sendModelBuilder.create(), GlobalOrderResultFragmentV2.this, (CtripBaseActivity) getActivity());
    }


    /**
     * A null list leaves the group untouched, an empty list hides it, and any other list shows it
     * with those items.
     */
    private void showRecommendGroup(ArrayList<FlightRecommendOtherBusinessViewModel> recommendOtherViewModels) {
        if ((recommendOtherViewModels == null) || (recommendGroup == null)) {
            return;
        }

        if (recommendOtherViewModels.size() == 0) {
            recommendGroup.setVisibility(View.GONE);
        } else {
            recommendGroup.setVisibility(View.VISIBLE);
            recommendGroup.setArguments(recommendOtherViewModels);
        }
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public JSONObject getActionTrace() {
        // Starts from a copy of the legacy trace, then adds the message token and an array of
        // every order's id.
        JSONObject actionTrace = new JSONObject();
        FlightCommonUtil.jsonCopy(cacheBean.actionTraceModel.actionTraceLegacy, actionTrace);
        try {
            actionTrace.put("Msgtoken", cacheBean.actionTraceModel.messageToken);
            JSONArray ja = new JSONArray();
            for (OrderInfoViewModel o : cacheBean.flightOrderResultInfoModel.orderInfoViewModelList) {
                ja.add(o.orderID);
            }
            actionTrace.put("OrderID", ja);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actionTrace;
    }

    /**
     * Returns false when there is no fragment manager, so onKeyBack then does not consume the key.
     */
    private boolean isBackStackEmpty() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && 0 == fragmentManager.getBackStackEntryCount()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyBack() {
        // With an empty back stack inside a CtripBaseActivity, back goes home with goHome(1) and
        // is consumed. Otherwise false is returned for default handling.
        if (isBackStackEmpty()) {
            FragmentActivity context = getActivity();
            if (context != null && context instanceof CtripBaseActivity) {
                ((CtripBaseActivity) context).goHome(1);
                return true;
            }
        }
        return false;
    }
}
