/*
 * Lays out a header behind scrolling content. The content fades an action bar background in and
 * moves the header with parallax as it scrolls, and on release it snaps to an open or closed
 * position. createView builds one of three layouts (list, web view or scroll view) and sizes a
 * spacer so the content starts below the header. Scroll offsets from the list listener or the
 * scroll-changed callback all go into applyScrollOffset. That method turns the offset into a ratio
 * against computeMaxScroll, sets the background and sticky bar alpha, and updates isScrolling and
 * isExpandedFlag, which the ACTION_UP handler reads to pick a snap target. A second path
 * (moveSelfListener, updatePullDownProgress, bindSecondFloor) drives a pull-down hint that opens
 * jumpUrl when released far enough. Call the setters first, then createView, then
 * attachToActivity, because applyScrollOffset calls setActionBarAlpha, which needs
 * actionBarBackground.
 */
package ctrip.android.flight.view.inquire.widget.fadingactionbar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightPromiseRemarkManager;
import ctrip.android.flight.view.inquire.widget.FlightInquireSecondFloorAnimationView;
import ctrip.android.flight.view.inquire.widget.FlightInquireTabGroup;
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * Subclasses supply the top bar height, the scroll lock, how the background drawable is applied
 * and how the sticky state is shown. Most scroll-view behaviour works only when createView chose
 * the scroll layout, because scrollView and scrollRootView stay null in the list and web layouts.
 */
public abstract class FadingActionBarHelperBase {
    /**
     * Forwards invalidations of the background drawable to onDrawableChanged and ignores
     * scheduling. attachToActivity installs it only on API level 16 and below.
     */
    private Drawable.Callback drawableCallback = new Drawable.Callback() {
        public void invalidateDrawable(Drawable drawable) {
            FadingActionBarHelperBase.this.onDrawableChanged(drawable);
        }

        public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        }

        public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        }
    };
    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        // The first visible child gives the offset. With no child the offset is 0. If it is not
        // the spacer, the spacer has scrolled off, so the offset is the full header container
        // height. Otherwise it is minus the spacer's top, so a top of -120 gives an offset of 120.
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            View childAt = absListView.getChildAt(0);
            if (childAt == null) {
                FadingActionBarHelperBase.this.handleScrollOffset(0);
            } else if (childAt != FadingActionBarHelperBase.this.headerSpacer) {
                FadingActionBarHelperBase.this.handleScrollOffset(FadingActionBarHelperBase.this.headerContainer.getHeight());
            } else {
                FadingActionBarHelperBase.this.handleScrollOffset(-childAt.getTop());
            }
        }

        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }
    };
    /**
     * oldScrollY is the previous y and scrollY the new one. When they are equal, the previous direction is
     * kept. The direction picks which ratio thresholds set isExpandedFlag in applyScrollOffset.
     */
    private ScrollChangedCallback scrollChangedCallback = new ScrollChangedCallback() {
        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean atBottom) {
            if (oldScrollY > scrollY) {
                FadingActionBarHelperBase.this.scrollDirectionDown = false;
            }
            if (scrollY > oldScrollY) {
                FadingActionBarHelperBase.this.scrollDirectionDown = true;
            }
            FadingActionBarHelperBase.this.applyScrollOffset(scrollY, atBottom);
        }
    };
    /**
     * Loaded once in attachToActivity from backgroundResId. setActionBarAlpha writes its alpha on
     * every applied scroll offset.
     */
    protected Drawable actionBarBackground;
    /**
     * Gets progress and snap events only from dispatchScrollCallbacks, which runs only while
     * isCollapseEnough is true.
     */
    private ScrollCallback actionCallback;
    /**
     * onInterceptMove decides whether the scroll view's touch listener consumes ACTION_MOVE.
     * onScrollSettled is called after each snap decision on ACTION_UP.
     */
    private TouchCallback actionListener;
    /**
     * Found by id in the content view and null if that id is absent. canCollapse then returns
     * false, which also keeps isHeaderBelowThreshold from running.
     */
    private View anchorView;
    /**
     * Fraction from 0 to 1 of the running animateSnapToTop animation. dispatchScrollCallbacks
     * reports it as progress while isAnimatingScroll is true.
     */
    private float animProgress = 0;
    private int backgroundResId;
    private View bottomView;
    private Rect headerBounds = new Rect();
    private FrameLayout headerContainer;
    private int headerLayoutResId;
    /**
     * Set once, on the first layout where computeMaxScroll is non-zero. Until then
     * applyHeaderTranslation leaves lastTranslation unchanged.
     */
    private boolean headerMeasured;
    /**
     * Anchor's y inside the scroll content, recorded by recordHeaderPosition. getScrollRangeLimit
     * subtracts stickyOffset from it to get the snap target.
     */
    private int headerOffset = 0;
    private FrameLayout headerSpacer;
    private View headerView;
    private boolean isAnimatingScroll = false;
    /**
     * Reset and re-evaluated on every touch down and every scrollToOffset. It selects which branch
     * applyScrollOffset takes and which snap the ACTION_UP handler uses.
     */
    private boolean isCollapseEnough = false;
    /**
     * Set with hysteresis in applyScrollOffset. It decides whether a release mid-way snaps to the
     * open end or to 0.
     */
    private boolean isExpandedFlag = false;
    /**
     * True only while the last scroll ratio was strictly between 0 and 1. ACTION_UP snaps only in
     * that case.
     */
    private boolean isScrolling = false;
    /**
     * Set on ACTION_MOVE and cleared on ACTION_UP, so the scroll action is logged once per drag.
     */
    private boolean isUserDragging = false;
    private View listHeaderView;
    public long createViewDuration = 0;
    /**
     * Last offset used for listHeaderView, so each call moves it only by the change since the
     * previous offset.
     */
    private int lastTranslation;
    public long createScrollViewDuration = 0;
    /**
     * Receives over-pull events from the scroll view and feeds the pull-down hint and the promise
     * remark manager.
     */
    private MoveSelfCallback moveSelfListener = new MoveSelfCallback() {
        public void onTouchDown() {
            // Collapse mode is decided once per gesture, at touch down, and the pull trace is
            // re-armed for the next move.
            FadingActionBarHelperBase.this.checkCollapseState();
            FadingActionBarHelperBase.this.hasShownPullHint = true;
            if (FadingActionBarHelperBase.this.promiseRemarkManager != null) {
                FadingActionBarHelperBase.this.promiseRemarkManager.refreshView();
            }
        }

        public void onMove(int offset) {
            FadingActionBarHelperBase.this.updatePullDownProgress((float) offset);
            // The remark manager follows the pull only when no second-floor view is showing, so
            // the two do not react to the same pull.
            if ((FadingActionBarHelperBase.this.pullDownView == null || FadingActionBarHelperBase.this.pullDownView.getVisibility() != View.VISIBLE) && FadingActionBarHelperBase.this.promiseRemarkManager != null) {
                FadingActionBarHelperBase.this.promiseRemarkManager.setShowState(offset);
            }
        }

        public void onRelease(float offset) {
            // All conditions must hold: at least 130dp of pull, a non-empty jumpUrl, a context,
            // and the label already set to releaseText. updatePullDownProgress sets that label at
            // pullDownTop of 110dp, which is an offset of 130dp, so both thresholds agree.
            if (offset >= ((float) DeviceInfoUtil.getPixelFromDip(130.0f)) && !StringUtil.emptyOrNull(FadingActionBarHelperBase.this.jumpUrl) && FadingActionBarHelperBase.this.scrollView.getContext() != null && FadingActionBarHelperBase.this.pullDownTextView != null && FadingActionBarHelperBase.this.pullDownTextView.getText() != null && FadingActionBarHelperBase.this.releaseText.equalsIgnoreCase(FadingActionBarHelperBase.this.pullDownTextView.getText().toString())) {
                CtripH5Manager.openUrl(FadingActionBarHelperBase.this.scrollView.getContext(), FadingActionBarHelperBase.this.jumpUrl, null);
                FadingActionBarHelperBase.this.hasShownPullHint = false;
                HashMap hashMap = new HashMap();
                hashMap.put("type", FadingActionBarHelperBase.this.jumpType);
                FlightActionLogUtil.logDevTrace("o_flt_second_floor_jump_show", hashMap);
            }
            if (FadingActionBarHelperBase.this.promiseRemarkManager != null) {
                FadingActionBarHelperBase.this.promiseRemarkManager.end();
            }
        }
    };
    /**
     * Assigned only by createScrollViewLayout. The public scroll helpers do nothing when it is
     * null.
     */
    private ObservableScrollView scrollView;
    private ViewGroup scrollRootView;
    private View scrollContentView;
    /**
     * Starts true and is changed only by scrollChangedCallback, so the list layout always uses the
     * downward thresholds.
     */
    private boolean scrollDirectionDown = true;
    private int scrollLayoutResId;
    /**
     * Armed on touch down and cleared by the first updatePullDownProgress call, so the pull trace
     * is logged at most once per gesture.
     */
    private boolean hasShownPullHint = false;
    /**
     * Distance in dp that playPullHintAnimation moves the content down and back.
     */
    private float pullThresholdDp = 50.0f;

    /**
     * Default labels. bindSecondFloor replaces them, and updatePullDownProgress switches between
     * them.
     */
    private String pullDownText = "下拉查看惊喜";
    private String releaseText = "松手获取惊喜";
    private String jumpUrl = "";
    private String jumpType = "";
    private FlightInquireSecondFloorAnimationView pullDownAnimationView;
    private LinearLayout pullDownLayout;
    private View pullDownView;
    private TextView pullDownTextView;
    private boolean parallaxEnabled = true;
    private LayoutInflater inflater;

    /**
     * Static, so every instance shares it. createView sets it to 47dp, the same amount as the
     * negative top margin in the scroll layout.
     */
    private static int defaultBarHeight = 0;
    /**
     * applyScrollOffset compares computeMaxScroll against this value and resizes the spacer only
     * when they differ.
     */
    private int lastHeaderHeight = -1; // 上一次应用的 header 高度
    /**
     * When non-zero, createView inflates this layout once and adds it to headerSpacer.
     */
    private int extraLayoutResId;
    private View extraView;
    private View stickyBarView;
    private FlightPromiseRemarkManager promiseRemarkManager;
    /**
     * Remembers the last over-pull direction. An offset of 0 that follows a downward pull
     * therefore leaves the pull-down view visible for that call.
     */
    enum ScrollStatusEnum {
        Normal,
        Over_Pull_Up,
        Over_Pull_Down
    }

    private ScrollStatusEnum scrollStatus = ScrollStatusEnum.Normal;
    /**
     * Implemented by callers of setScrollCallback and invoked only from dispatchScrollCallbacks.
     */
    public interface ScrollCallback {

        void onSnapChanged(boolean isSnapped);

        void onScrollProgress(boolean isScrollTop, float progress);
    }

    /**
     * computeMaxScroll subtracts this value, less 8dp, from the header container height.
     */
    protected abstract int getTopBarHeight();

    /**
     * While true, applyScrollOffset ignores every offset, so alpha, translation and flags stay as
     * they are.
     */
    protected abstract boolean isScrollLocked();

    /**
     * Called with actionBarBackground in attachToActivity and again whenever drawableCallback sees
     * an invalidation.
     */
    protected abstract void onDrawableChanged(Drawable drawable);


    /**
     * Receives true only when the offset is exactly 0 in collapse mode.
     */
    protected abstract void onStickyStateChanged(Boolean bool);

    /**
     * The value returned by onScrollSettled is not used. The value returned by onInterceptMove
     * becomes the touch listener's return value.
     */
    public interface TouchCallback {
        boolean onInterceptMove();

        boolean onScrollSettled();
    }

    /**
     * Each setter returns this, cast to the caller's type, so calls can be chained. The ids are
     * read in createView, so set them before it runs.
     */
    public final <T extends FadingActionBarHelperBase> T setBackgroundResId(int resId) {
        this.backgroundResId = resId;
        return (T) this;
    }
    public final <T extends FadingActionBarHelperBase> T setHeaderLayoutResId(int resId) {
        this.headerLayoutResId = resId;
        return (T) this;
    }
    public final <T extends FadingActionBarHelperBase> T setScrollLayoutResId(int resId) {
        this.scrollLayoutResId = resId;
        return (T) this;
    }

    /**
     * Content and header are inflated once and kept across calls. A content view holding
     * android.R.id.list gets the list layout, an ObservableWebViewWithHeader gets the web layout,
     * and anything else gets the scroll layout. The elapsed time goes into createViewDuration.
     */
    public final View createView(LayoutInflater layoutInflater) {
        long startTimeMillis = System.currentTimeMillis();
        this.inflater = layoutInflater;
        if (this.scrollContentView == null) {
            this.scrollContentView = layoutInflater.inflate(this.scrollLayoutResId, (ViewGroup) null);
        }
        if (this.headerView == null) {
            this.headerView = layoutInflater.inflate(this.headerLayoutResId, (ViewGroup) null, false);
        }
        // Header height is 0.4722222 of the screen width, so a 1080px-wide screen gives 509 after
        // truncation. The status bar height is added when the status bar is transparent.
        int headerHeight = (int) (((float) DeviceUtil.getScreenWidth()) * 0.4722222f);
        // 透明状态栏时加上状态栏高度
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            int statusBarHeight = DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
            headerHeight += statusBarHeight;
            // stickyOffset is 70dp plus the status bar height, and stays 0 without a transparent
            // status bar.
            stickyOffset = DeviceUtil.getPixelFromDip(70) + statusBarHeight;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        headerView.setLayoutParams(layoutParams);
        ListView listView = this.scrollContentView.findViewById(android.R.id.list);
        // Each builder assigns headerContainer and headerSpacer. Everything below depends on both.
        View createListViewLayout = listView != null ? this.createListViewLayout(listView) : this.scrollContentView instanceof ObservableWebViewWithHeader ? this.createWebViewLayout() : this.createScrollViewLayout();

        if (extraView == null && extraLayoutResId != 0) {
            // Inflated with headerSpacer as the parent for its layout params but not attached. It
            // is attached on the next step.
            this.extraView = layoutInflater.inflate(extraLayoutResId, headerSpacer, false);
        }

        if (extraView != null) {
            this.headerSpacer.addView(extraView);
        }

        int w = View.MeasureSpec.makeMeasureSpec(-1, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(-2, View.MeasureSpec.EXACTLY);
        // Measuring here makes getMeasuredHeight available before the first layout pass.
        this.headerView.measure(w, h);

        defaultBarHeight = DeviceInfoUtil.getPixelFromDip(47);

        // 默认高度
        int finalHeight = headerView.getMeasuredHeight();
        // The initial spacer height is the measured header minus 47dp. For example, 509 - 141
        // gives 368 at a density of 3.
        int actualHeight = finalHeight - defaultBarHeight;
        setHeaderHeight(actualHeight);

        // Runs on every layout pass but does its work only once, when the header container first
        // gives a non-zero maxScroll. At that point the spacer switches to the computed range.
        createListViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int maxScroll = computeMaxScroll();

                if (!headerMeasured && maxScroll != 0) {

                    // 设置 headerSpacer
                    setHeaderHeight(maxScroll);

                    // 记录 header 初始边界
                    headerBounds.set(headerContainer.getLeft(), headerContainer.getTop(), headerContainer.getRight(), headerContainer.getBottom());
                    headerMeasured = true;
                }
            }
        });

        // Looked up on every createView. A content view without that id leaves collapse mode off.
        anchorView = this.scrollContentView.findViewById(1510670675);
        this.createViewDuration = System.currentTimeMillis() - startTimeMillis;
        return createListViewLayout;
    }

    /**
     * The sticky bar starts hidden and fully transparent, and the background starts at alpha 0.
     * applyScrollOffset raises both as the content scrolls.
     */
    public void attachToActivity(Activity activity, View titleView, View stickyBarView) {
        if (this.actionBarBackground == null) {
            this.actionBarBackground = activity.getResources().getDrawable(this.backgroundResId);
        }
        this.stickyBarView = stickyBarView;
        if (stickyBarView != null) {
            this.stickyBarView.setAlpha(0);
            this.stickyBarView.setVisibility(View.GONE);
        }
        onDrawableChanged(this.actionBarBackground);
        if (Build.VERSION.SDK_INT <= 16) {
            this.actionBarBackground.setCallback(this.drawableCallback);
        }
        setActionBarAlpha(0);
    }

    private FlightInquireTabGroup tabGroup;
    public void setTabGroup(FlightInquireTabGroup tabGroup) {
        this.tabGroup = tabGroup;
    }

    /**
     * The manager is always stored for moveSelfListener. Binding and moving its layout below the
     * status bar plus 61dp happen only once scrollRootView exists, so call this after createView.
     */
    public void setPromiseRemarkManager(FlightPromiseRemarkManager promiseRemarkManager) {
        this.promiseRemarkManager = promiseRemarkManager;
        if (promiseRemarkManager != null && scrollRootView != null) {
            final ViewGroup pullDownLayout = this.scrollRootView.findViewById(1510670850);
            // 透明状态栏时下移状态栏高度
            if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pullDownLayout.getLayoutParams();
                int statusBarHeight = DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
                lp.topMargin = statusBarHeight + DeviceInfoUtil.getPixelFromDip(61);
                pullDownLayout.setLayoutParams(lp);
            }
            promiseRemarkManager.bindView(pullDownLayout);
        }
    }

    public void setBottomView(View view) {
        this.bottomView = view;
    }

    /**
     * Counts the bottom view only while it is visible. The height plus both margins, for example
     * 150 + 20 + 0 = 170, extends the scroll range. The params must be RelativeLayout params.
     */
    private int getBottomOffset() {
        int offset = 0;
        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            offset = layoutParams.height + layoutParams.topMargin + layoutParams.bottomMargin;
        }
        return offset;
    }

    private int computeMaxScroll() {
        int maxScroll;
        // Example: a container of 600, a top bar of 200 and 8dp of 24 give 600 - 176 = 424, before
        // adding any bottom offset.
        maxScroll = headerContainer.getHeight() - (getTopBarHeight() - DeviceInfoUtil.getPixelFromDip(8));
        return maxScroll + getBottomOffset();
    }

    /**
     * Takes a value from 0 to 255, as computed by applyScrollOffset.
     */
    protected void setActionBarAlpha(int alpha) {
        this.actionBarBackground.setAlpha(alpha);
    }

    private View createWebViewLayout() {
        // The spacer becomes a child of the web view, so the web content starts below the header.
        // headerView goes in at index 0 so it draws beneath the container's other children.
        ViewGroup frameLayout = (ViewGroup) this.inflater.inflate(1510146103, (ViewGroup) null);
        ObservableWebViewWithHeader observableWebViewWithHeader = (ObservableWebViewWithHeader) this.scrollContentView;
        observableWebViewWithHeader.setOnScrollChangedCallback(this.scrollChangedCallback);
        frameLayout.addView(observableWebViewWithHeader);
        this.headerContainer = (FrameLayout) frameLayout.findViewById(1510670560);
        onRootViewBound(this.headerContainer);
        this.headerContainer.addView(this.headerView, 0);
        this.headerSpacer = new FrameLayout(observableWebViewWithHeader.getContext());
        this.headerSpacer.setBackgroundColor(Color.TRANSPARENT);
        this.headerSpacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        observableWebViewWithHeader.addView(this.headerSpacer);
        return frameLayout;
    }
    private View createScrollViewLayout() {
        long startTimeMillis = System.currentTimeMillis();
        this.scrollRootView = (ViewGroup) this.inflater.inflate(1510146102, (ViewGroup) null);
        // This is the only builder that creates scrollView, so pull-down, snapping and collapse
        // work only in this layout.
        this.scrollView = this.scrollRootView.findViewById(1510670565);
        this.scrollView.setOnScrollChangedCallback(this.scrollChangedCallback);
        this.scrollView.setOnMoveSelfCallBack(this.moveSelfListener);
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true skips the scroll view's own handling of the event, so its fling does
            // not fight the programmatic snap.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (isUserDragging) {
                        FlightActionLogUtil.logAction("c_scroll");
                        isUserDragging = false;
                    }
                    if (isScrolling) {
                        // Outside collapse mode a mid-range release snaps to the full range if
                        // isExpandedFlag is set, and to 0 otherwise. onScrollSettled is posted to
                        // run afterwards.
                        if (!isCollapseEnough) {
                            if (isExpandedFlag) {
                                scrollView.smoothScrollTo(0, computeMaxScroll());
                            } else {
                                scrollView.smoothScrollTo(0, 0);
                            }
                            scrollView.post(new Runnable() {
                                public void run() {
                                    if (actionListener != null) {
                                        actionListener.onScrollSettled();
                                    }
                                }
                            });
                            return true;
                        } else if (isExpandedFlag) {
                            animateSnapToTop();
                            return true;
                        } else {
                            FlightActionLogUtil.logAction("c_inquire_collapse_scroll");
                            smoothScrollToTop();
                            return true;
                        }
                    }
                    // When the content is not mid-range there is nothing to snap, so the settle
                    // callback fires straight away.
                    if (actionListener != null) {
                        actionListener.onScrollSettled();
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // Marks a drag so the next ACTION_UP logs it. The listener can consume the
                    // move.
                    isUserDragging = true;
                    if (actionListener != null) {
                        return actionListener.onInterceptMove();
                    }
                }
                return false;
            }
        });
        ViewGroup linearLayout = this.scrollRootView.findViewById(1510670566);
        LinearLayout.LayoutParams orgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Pulls the content up by 47dp so it overlaps the header by the same amount subtracted
        // from the spacer in createView.
        orgParams.topMargin = DeviceInfoUtil.getPixelFromDip(47) * -1;
        this.scrollContentView.setLayoutParams(orgParams);
        linearLayout.addView(this.scrollContentView);
        this.headerContainer = this.scrollRootView.findViewById(1510670560);
        onRootViewBound(this.headerContainer);
        this.headerContainer.addView(this.headerView, 0);
        this.headerSpacer = linearLayout.findViewById(1510670567);
        // Touches on the transparent spacer are sent to headerView, so the header behind the
        // content can still be tapped.
        this.headerSpacer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                headerView.dispatchTouchEvent(motionEvent);
                return true;
            }
        });
        this.createScrollViewDuration = System.currentTimeMillis() - startTimeMillis;
        return this.scrollRootView;
    }

    public void disablePullDown() {
        // Takes effect only when the static data value for this key is "1". With the default "0"
        // the call does nothing.
        if(scrollView != null && IncrementDBUtil.getTableFlightStaticDataByKey("FlightInquirePullDownSwitch", "0").equalsIgnoreCase("1")){
            scrollView.switchCanPullDown(false);
        }
    }

    public void enablePullDown() {
        if(scrollView != null){
            scrollView.switchCanPullDown(true);
        }

    }
    /**
     * Returns the existing pull-down view, possibly null, when there is no scroll layout. The
     * ViewStub is replaced by what it inflates, so this binds once per created layout.
     */
    public View bindSecondFloor(String pullDownText, String releaseText, String jumpUrl, int pullThresholdDp, String jumpType) {
        if (this.scrollRootView == null || scrollView == null) {
            return this.pullDownView;
        }
        this.pullThresholdDp = pullThresholdDp;
        this.pullDownText = pullDownText;
        this.releaseText = releaseText;
        this.jumpUrl = jumpUrl;
        this.jumpType = jumpType;

        ViewStub pullDownViewStub = this.scrollRootView.findViewById(1510670563);
        this.pullDownView = pullDownViewStub.inflate();

        this.pullDownLayout = this.pullDownView.findViewById(1510670605);
        this.pullDownTextView = this.pullDownView.findViewById(1510670607);
        this.pullDownAnimationView = this.pullDownView.findViewById(1510670606);
        this.pullDownTextView.setText(this.pullDownText);

        return this.pullDownView;
    }

    /**
     * Does nothing when the content's first child has a positive scrollY, when skip is true, or
     * when no second floor is bound. After 1000ms both animators start together. The content moves
     * down pullThresholdDp over 300ms, and the return waits 300 plus delayMs, so delayMs = 500
     * holds it down for 500ms.
     */
    public void playPullHintAnimation(long delayMs, boolean skip) {

        if (scrollView == null || scrollView.getChildCount() <= 0) {
            return;
        }
        if (pullDownAnimationView == null || pullDownTextView == null) {
            return;
        }

        View child = scrollView.getChildAt(0);
        if (child != null && (child.getScrollY() > 0 || skip)) {
            return;
        }

        final ValueAnimator vaUp = ValueAnimator.ofFloat(0, DeviceInfoUtil.getPixelFromDip(this.pullThresholdDp));
        vaUp.setDuration(300);
        vaUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || child == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                child.setTranslationY(value);
            }
        });
        final ValueAnimator vaDown = ValueAnimator.ofFloat(DeviceInfoUtil.getPixelFromDip(this.pullThresholdDp), 0);
        vaDown.setDuration(300);
        vaDown.setStartDelay(300 + delayMs);
        vaDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || child == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                child.setTranslationY(value);
            }
        });

        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullDownTextView.setVisibility(View.GONE);
                pullDownAnimationView.setVisibility(View.GONE);
                vaUp.start();
                vaDown.start();
            }
        }, 1000);
    }

    /**
     * A positive offset shows the view and records a downward over-pull, and a negative offset
     * hides it. At 0 the view keeps its visibility only if the last state was a downward pull, and
     * the state resets to Normal.
     */
    private void updatePullDownProgress(float offset) {
        if (pullDownLayout == null || pullDownTextView == null || pullDownView == null || pullDownAnimationView == null) {
            return;
        }
        if (offset > 0) {
            this.pullDownView.setVisibility(View.VISIBLE);
            this.pullDownTextView.setVisibility(View.VISIBLE);
            this.pullDownAnimationView.setVisibility(View.VISIBLE);
            scrollStatus = ScrollStatusEnum.Over_Pull_Down;
        } else if (offset < 0) {
            pullDownView.setVisibility(View.GONE);
            scrollStatus = ScrollStatusEnum.Over_Pull_Up;
        } else {
            pullDownView.setVisibility(scrollStatus == ScrollStatusEnum.Over_Pull_Down ? View.VISIBLE : View.GONE);
            scrollStatus = ScrollStatusEnum.Normal;
        }
        // The layout trails the pull by 20dp. An offset of 40dp gives a pullDownTop of 20dp, an
        // alpha of 20 / 37.5, about 0.53, and a progress of (20 - 8) / (110 - 8) × 100, about
        // 11.8.
        float pullDownTop = offset - DeviceInfoUtil.getPixelFromDip(20);
        pullDownLayout.setTranslationY(pullDownTop);
        if (pullDownTop >= DeviceInfoUtil.getPixelFromDip(8)) {
            float percent = ((pullDownTop - DeviceInfoUtil.getPixelFromDip(8)) * 100f) / (DeviceInfoUtil.getPixelFromDip(110) - DeviceInfoUtil.getPixelFromDip(8));
            pullDownAnimationView.setProgress(percent);
            if (pullDownTop <= DeviceInfoUtil.getPixelFromDip(37.5f)) {
                pullDownLayout.setAlpha(pullDownTop / DeviceInfoUtil.getPixelFromDip(37.5f));
            } else {
                pullDownLayout.setAlpha(1.0f);
            }
        } else {
            pullDownLayout.setAlpha(0);
        }

        // At a pullDownTop of 110dp, which is an offset of 130dp, the label changes to
        // releaseText. onRelease checks for that label before jumping.
        if (pullDownTop >= DeviceInfoUtil.getPixelFromDip(110)) {
            this.pullDownTextView.setText(this.releaseText);
        } else {
            this.pullDownTextView.setText(this.pullDownText);
        }
        if (hasShownPullHint) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", jumpType);
            FlightActionLogUtil.logDevTrace("o_flt_second_floor_pull_show", hashMap);
            hasShownPullHint = false;
        }
    }

    /**
     * 检查折叠状态并执行相应逻辑
     */
    private void checkCollapseState(){
        // Cleared first so a result from an earlier gesture does not carry over. When both checks
        // pass, headerOffset is also refreshed for the snap target.
        isCollapseEnough = false;
        if (canCollapse() && !isHeaderBelowThreshold()) {
            FlightActionLogUtil.logAction("c_inquire_collapse_enough");
            isCollapseEnough = true;
            recordHeaderPosition();
        }
    }

    //标签位置到达阈值
    private boolean isHeaderBelowThreshold() {
        // Converts the anchor's screen y into scroll-content coordinates by adding scrollY. It
        // returns true when the anchor starts lower than 58dp above the bottom of the scroll view.
        // It runs only after canCollapse has confirmed that anchorView exists.
        int[] anchorLocation = new int[2];
        int[] scrollViewLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        scrollView.getLocationOnScreen(scrollViewLocation);
        int anchorRelativeY = anchorLocation[1] - scrollViewLocation[1] + scrollView.getScrollY();
        if (CityListHelper.bizType.isEnabled()) {
            // With that biz type enabled, the content's translation is subtracted so a shifted
            // first child does not move the anchor position.
            anchorRelativeY = anchorRelativeY - (int) getContentTranslationY();
        }
        return anchorRelativeY > scrollView.getHeight() - DeviceInfoUtil.getPixelFromDip(58);
    }

    private boolean canCollapse() {
        if (this.scrollView == null || this.anchorView == null) {
            return false;
        }
        // Example: an anchor of 1500 plus a stickyOffset of 250 against a 1600 scroll view gives
        // true, so collapse mode is possible.
        int anchorHeight = this.anchorView.getMeasuredHeight();
        int scrollViewHeight = this.scrollView.getMeasuredHeight();
        return anchorHeight + this.stickyOffset > scrollViewHeight;
    }

    private void recordHeaderPosition() {
        if (this.scrollView == null || this.anchorView == null) {
            return;
        }

        int[] anchorLocation = new int[2];
        int[] scrollViewLocation = new int[2];
        this.anchorView.getLocationOnScreen(anchorLocation);
        this.scrollView.getLocationOnScreen(scrollViewLocation);

        // Same content-coordinate formula as isHeaderBelowThreshold, without the translation
        // adjustment.
        int anchorY = anchorLocation[1] - scrollViewLocation[1] + this.scrollView.getScrollY();
        this.headerOffset = anchorY;
    }

    public void animateSnapToTop() {
        if (this.scrollView == null) {
            return;
        }

        int currentScroll = this.scrollView.getScrollY();
        // The target leaves the anchor stickyOffset below the top of the scroll view. Returning
        // early when the target equals the current scroll also keeps the progress division from
        // dividing by zero.
        int targetScroll = getScrollRangeLimit();

        if (currentScroll == targetScroll) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofInt(currentScroll, targetScroll);
        animator.setDuration(500);
        animator.setInterpolator(new OvershootInterpolator(0.8f));

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int scrollTo = (int) animation.getAnimatedValue();
                // With a current scroll of 100 and a target of 500, a frame at 300 gives 0.5.
                // Math.min holds the progress at 1 while the overshoot interpolator runs past the
                // target.
                animProgress = Math.min(((float) (scrollTo - currentScroll)) / (targetScroll - currentScroll), 1.0f);
                scrollView.scrollTo(0, scrollTo);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // While this is set, dispatchScrollCallbacks reports the content as at the top and
                // passes animProgress.
                isAnimatingScroll = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimatingScroll = false;

                // onScrollSettled fires only on a normal end. The cancel path only clears the
                // flag.
                if (actionListener != null) {
                    actionListener.onScrollSettled();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimatingScroll = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    /**
     * Like the two helpers below, it does nothing unless createView built the scroll layout.
     */
    public void smoothScrollToTop() {
        if (this.scrollView != null) {
            this.scrollView.smoothScrollTo(0, 0);
        }
    }

    public void scrollToTop() {
        if (this.scrollView != null) {
            this.scrollView.scrollTo(0, 0);
        }
    }

    public void smoothScrollByOffset(int offset) {
        if (this.scrollView != null) {
            this.scrollView.smoothScrollBy(0, offset);
        }
    }

    private View createListViewLayout(ListView listView) {
        // The spacer is added as a non-selectable list header with height 0, and setHeaderHeight
        // sizes it later. listHeaderView gets its height from LayoutUtil, and its top margin is
        // kept equal to the spacer height.
        ViewGroup coordinatorLayout = (ViewGroup) this.inflater.inflate(1510146101, (ViewGroup) null);
        coordinatorLayout.addView(this.scrollContentView);
        this.headerContainer = coordinatorLayout.findViewById(1510670560);
        onRootViewBound(this.headerContainer);
        this.headerContainer.addView(this.headerView, 0);
        this.headerSpacer = new FrameLayout(listView.getContext());
        this.headerSpacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        listView.addHeaderView(this.headerSpacer, (Object) null, false);
        this.listHeaderView = coordinatorLayout.findViewById(1510670562);
        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) this.listHeaderView.getLayoutParams();
        layoutParams.height = LayoutUtil.getMarginHeight(listView.getContext());
        this.listHeaderView.setLayoutParams(layoutParams);
        listView.setOnScrollListener(this.listScrollListener);
        return coordinatorLayout;
    }

    /**
     * The list path never reports reaching the bottom, so the header always translates here while
     * the ratio is below 1.
     */
    private void handleScrollOffset(int offset) {
        applyScrollOffset(offset, false);
    }

    /**
     * Distance from the top of the scroll view at which the anchor counts as stuck. It is set only
     * in createView, and only when the status bar is transparent.
     */
    private int stickyOffset = 0;

    private void applyScrollOffset(int offset, boolean atBottom) {
        if (this.isScrollLocked()) {
            return;
        }
        int maxScroll = computeMaxScroll();

        // The range changes when the bottom view's visibility or the container height changes, so
        // the spacer follows it.
        if (maxScroll != this.lastHeaderHeight) {
            setHeaderHeight(maxScroll);
        }
        // Example: max 400 and offset = 100 give 0.25, which is alpha 63.
        float scrollRatio = ((float) Math.min(Math.max(offset, 0), maxScroll)) / ((float) maxScroll);
        int barAlpha = (int) (scrollRatio * 255.0f);
        int inverseAlpha = (int) ((1.0f - scrollRatio) * 255.0f);
        // atBottom comes from the scroll callbacks. When true, the header is not translated.
        if (scrollRatio < 1.0f && !atBottom) {
            applyHeaderTranslation(offset);
        }
        setActionBarAlpha(barAlpha);
        // Outside collapse mode the sticky bar fades with the background and is hidden at alpha 0.
        if (!this.isCollapseEnough) {
            if (this.stickyBarView != null) {
                this.stickyBarView.setAlpha(barAlpha / 255.0f);
                if (barAlpha == 0) {
                    this.stickyBarView.setVisibility(View.GONE);
                } else {
                    this.stickyBarView.setVisibility(View.VISIBLE);
                }
            }
            // Hysteresis: scrolling down past 0.2 expands, and scrolling up below 0.8 collapses. A
            // ratio of exactly 0.2 or 0.8 keeps the previous flag. For example, releasing after
            // scrolling down to 0.3 snaps open, and releasing after scrolling up to 0.7 snaps to
            // 0.
            if (scrollRatio > 0.0f && scrollRatio < 1.0f) {
                this.isScrolling = true;
                if (scrollDirectionDown) {
                    if (scrollRatio > 0.0f && scrollRatio < 0.2d) {
                        isExpandedFlag = false;
                    } else if (scrollRatio > 0.2d && scrollRatio < 1.0f) {
                        isExpandedFlag = true;
                    }
                } else {
                    if (scrollRatio > 0.8d && scrollRatio < 1.0f) {
                        isExpandedFlag = true;
                    } else if (scrollRatio > 0.0f && scrollRatio < 0.8d) {
                        isExpandedFlag = false;
                    }
                }
            } else {
                this.isScrolling = false;
            }
        } else {
            // Collapse mode measures against getScrollRangeLimit instead of maxScroll. A limit of
            // 0 gives a ratio of 0, so isScrolling becomes false.
            dispatchScrollCallbacks(offset);
            float rangeRatio;
            if (getScrollRangeLimit() != 0) {
                rangeRatio = ((float) Math.min(Math.max(offset, 0), getScrollRangeLimit())) / ((float) getScrollRangeLimit());
            } else {
                rangeRatio = 0.0f;
            }
            if (rangeRatio > 0.0f && rangeRatio < 1.0f) {
                isScrolling = true;
                if (scrollDirectionDown) {
                    if (rangeRatio > 0.0f && rangeRatio < 0.2d) {
                        isExpandedFlag = false;
                    } else if (rangeRatio > 0.2d && rangeRatio < 1.0f) {
                        isExpandedFlag = true;
                    }
                } else {
                    if (rangeRatio > 0.8d && rangeRatio < 1.0f) {
                        isExpandedFlag = true;
                    } else if (rangeRatio > 0.0f && rangeRatio < 0.8d) {
                        isExpandedFlag = false;
                    }
                }
            } else {
                isScrolling = false;
            }
        }
    }

    private void dispatchScrollCallbacks(int offset) {
        if (this.scrollView != null && this.anchorView != null) {
            int[] anchorLocation = new int[2];
            int[] scrollViewLocation = new int[2];
            this.anchorView.getLocationOnScreen(anchorLocation);
            this.scrollView.getLocationOnScreen(scrollViewLocation);
            // The content counts as at the top when the anchor is within stickyOffset of the
            // scroll view's top, or while the snap animation runs. Otherwise the progress is 1.
            boolean isScrollTop = anchorLocation[1] - scrollViewLocation[1] <= stickyOffset || isAnimatingScroll;
            float progress = isAnimatingScroll ? animProgress : 1f;
            if (this.actionCallback != null) {
                this.actionCallback.onScrollProgress(isScrollTop, progress);
            }

            if (stickyBarView != null) {
                // The sticky bar stays hidden in this mode, and the subclass shows the sticky
                // state through onStickyStateChanged.
                this.stickyBarView.setVisibility(View.GONE);
            }

            // The content counts as snapped only at an offset of exactly 0.
            boolean isSnapped = offset == 0;
            onStickyStateChanged(Boolean.valueOf(isSnapped));

            if (this.actionCallback != null) {
                this.actionCallback.onSnapChanged(isSnapped);
            }
        }
    }

    /**
     * Parallax moves the header by half the offset, so offset = 100 moves it 50. listHeaderView moves
     * by the difference from lastTranslation, which is updated only after the first measure.
     */
    private void applyHeaderTranslation(int offset) {
        float parallaxFactor = 0.0f;
        if (this.parallaxEnabled) {
            parallaxFactor = 0.5f;
        }
        // Example: a lastTranslation of 40 and an offset of 100 move listHeaderView by 40 - 100 =
        // -60. The header container moves by half the offset, or does not move when parallax is
        // off.
        int headerTranslation = (int) (parallaxFactor * offset);
        this.headerContainer.setTranslationY(headerTranslation);
        if (this.listHeaderView != null) {
            this.listHeaderView.offsetTopAndBottom(this.lastTranslation - offset);
        }
        if (this.headerMeasured) {
            this.lastTranslation = offset;
        }
    }

    /**
     * 设置 header 高度（使用 LayoutParams）
     */
    private void setHeaderHeight(int height) {
        // Keeps the spacer height and listHeaderView's top margin equal and records the value in
        // lastHeaderHeight for the change check in applyScrollOffset.
        ViewGroup.LayoutParams lp = headerSpacer.getLayoutParams();
        lp.height = height;
        headerSpacer.setLayoutParams(lp);
        if (listHeaderView != null) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) listHeaderView.getLayoutParams();
            flp.topMargin = height;
            listHeaderView.setLayoutParams(flp);
        }
        lastHeaderHeight = height;
    }

    /**
     * Empty hook, called by each layout builder with the header container before headerView is
     * added.
     */
    private void onRootViewBound(ViewGroup viewGroup) {
    }

    private int getScrollRangeLimit() {
        // Example: a headerOffset of 900 and a stickyOffset of 250 give 650. An anchor above
        // stickyOffset gives 0, which turns off ratio tracking in collapse mode.
        if (headerOffset >= stickyOffset) {
            return headerOffset - stickyOffset;
        }
        return 0;
    }


    /**
     * Does nothing before createView builds the scroll layout, so call it afterwards.
     */
    public void setActionUpCallback(ActionUpCallback callback) {
        if (this.scrollView != null) {
            this.scrollView.setOnActionUpCallBack(callback);
        }
    }

    public void setActionListener(TouchCallback touchCallback) {
        this.actionListener = touchCallback;
    }

    /**
     * 滚动到锚点视图之下的指定偏移位置
     * @param offset 相对于锚点视图顶部的offset（dp）
     * @param layout 未使用
     */
    public void scrollToOffset(int offset, int layout) {
        // The collapse state is refreshed first so the subtracted amount matches the current
        // layout.
        checkCollapseState();
        if (this.scrollView == null || this.anchorView == null) {
            return;
        }

        if (offset < 0) {
            return;
        }

        int[] anchorLocation = new int[2];
        int[] scrollViewLocation = new int[2];
        this.anchorView.getLocationOnScreen(anchorLocation);
        this.scrollView.getLocationOnScreen(scrollViewLocation);

        int anchorViewBottom = anchorLocation[1] + this.anchorView.getHeight();
        int anchorRelativeY = anchorLocation[1] - scrollViewLocation[1] + this.scrollView.getScrollY();
        int offsetPixels = DeviceInfoUtil.getPixelFromDip(offset);
        // Example at a density of 3: an anchor content y of 800 and an offset of 10dp give 800 +
        // 30 - 174 = 656 outside collapse mode. In collapse mode stickyOffset is subtracted
        // instead of 58dp.
        int scrollTo = anchorRelativeY + offsetPixels;
        if (this.isCollapseEnough) {
            scrollTo -= stickyOffset;
        }else {
            scrollTo -= DeviceInfoUtil.getPixelFromDip(58);
        }

        // The scroll happens only when the target is from 0 up to the anchor's bottom edge in
        // screen coordinates. Otherwise the call does nothing.
        if (scrollTo >= 0 && scrollTo <= anchorViewBottom) {
            this.scrollView.scrollTo(0, scrollTo);
        }
    }

    /**
     * Moves the first child without scrolling, the same way the pull hint animation does.
     * isHeaderBelowThreshold subtracts this translation when that biz type is enabled.
     */
    public void setContentTranslationY(int translationY) {
        if (this.scrollView == null || this.scrollView.getChildCount() <= 0) {
            return;
        }
        View child = this.scrollView.getChildAt(0);
        if (child == null) {
            return;
        }
        child.setTranslationY(translationY);
    }

    /**
     * 获取 scrollView 第一个子视图的 translationY 值
     * @return translationY 值，如果 scrollView 或子视图不存在则返回 0
     */
    public float getContentTranslationY() {
        if (this.scrollView == null || this.scrollView.getChildCount() <= 0) {
            return 0;
        }
        View child = this.scrollView.getChildAt(0);
        if (child == null) {
            return 0;
        }
        return child.getTranslationY();
    }

    /**
     * Events reach this callback only while isCollapseEnough is true.
     */
    public void setScrollCallback(ScrollCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /** The root of the scroll layout (null until createView built one); it holds the promise remark layout. */
    protected ViewGroup getScrollRootView() {
        return this.scrollRootView;
    }
}
