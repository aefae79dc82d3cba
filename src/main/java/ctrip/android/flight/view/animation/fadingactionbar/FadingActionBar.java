/*
 * Builds a scroll view holding the header and the content, and drives a fading title bar from its
 * scroll events. Callers set the resource ids through the chained setters and then call
 * createView, which inflates both layouts into one vertical container and registers a scroll
 * listener. initActionBar then supplies the bar and the sticky tab and applies the starting state.
 * Each scroll passes its vertical offset to onScroll, which sets the alpha of the bar background
 * and shows or hides the sticky tab. Until bindTabView supplies the content tab, the sticky tab is
 * never toggled.
 */
package ctrip.android.flight.view.animation.fadingactionbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 首页可渐变的标题栏：header 在上、内容在下放进一个 ScrollView，滚动时标题栏（广告栏）背景按滚动距离
 * 从透明渐变到不透明；内容中的 tab 滚出标题栏下沿后，标题栏下的同款 tab 显示出来（吸顶），滚回后再隐藏。
 */
public class FadingActionBar {

    /**
     * Zero means unset. In that case initActionBar leaves the bar background alone and no fading
     * happens.
     */
    private int actionBarBackgroundResId;
    private int headerLayoutResId;
    private int contentLayoutResId;

    private ScrollView scrollView;
    private View headerView;
    private View actionBarView;
    private View stickyTabView;
    private View tabView;
    private Drawable actionBarBackground;

    public FadingActionBar actionBarBackground(int drawableResId) {
        this.actionBarBackgroundResId = drawableResId;
        return this;
    }

    public FadingActionBar headerLayout(int layoutResId) {
        this.headerLayoutResId = layoutResId;
        return this;
    }

    public FadingActionBar contentLayout(int layoutResId) {
        this.contentLayoutResId = layoutResId;
        return this;
    }

    /**
     * 生成 header + 内容的滚动视图
     */
    public View createView(LayoutInflater inflater) {
        scrollView = new ScrollView(inflater.getContext());
        LinearLayout container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        headerView = inflater.inflate(headerLayoutResId, container, false);
        container.addView(headerView);
        container.addView(inflater.inflate(contentLayoutResId, container, false));
        scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Fires on each scroll change in the view tree and reads the current scrollY.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                onScroll(scrollView.getScrollY());
            }
        });
        return scrollView;
    }

    /**
     * @param actionBarView 标题栏，背景随滚动渐变
     * @param stickyTabView 标题栏下的吸顶 tab，开始隐藏
     */
    public void initActionBar(Activity activity, View actionBarView, View stickyTabView) {
        this.actionBarView = actionBarView;
        this.stickyTabView = stickyTabView;
        if (actionBarView != null && actionBarBackgroundResId != 0) {
            // mutate gives this bar its own drawable state, so changing the alpha does not affect
            // other users of the same resource.
            actionBarBackground = activity.getResources().getDrawable(actionBarBackgroundResId).mutate();
            actionBarView.setBackgroundDrawable(actionBarBackground);
        }
        if (stickyTabView != null) {
            stickyTabView.setVisibility(View.GONE);
        }
        // Offset 0 gives alpha 0, so the bar starts fully transparent before any scroll event
        // arrives.
        onScroll(0);
    }

    /**
     * 内容中的 tab：它的顶部滚到标题栏下沿之上时显示吸顶 tab
     */
    public void bindTabView(View tabView) {
        this.tabView = tabView;
    }

    public void resetScrollPosition() {
        scrollToTop();
        // Called directly so the bar and the tab are reset even without a scroll callback.
        onScroll(0);
    }

    public void scrollToTop() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    private void onScroll(int scrollY) {
        if (actionBarBackground != null) {
            int headerHeight = headerView != null ? headerView.getHeight() : 0;
            // Alpha grows linearly across the header height, clamped to 0..255. For example, a 400
            // px header at scrollY 100 gives 100*255/400 = 63. Before layout the header height is
            // 0; any positive scroll then gives full opacity, which avoids dividing by zero.
            int alpha = headerHeight <= 0 ? (scrollY > 0 ? 255 : 0) : Math.min(Math.max(scrollY, 0), headerHeight) * 255 / headerHeight;
            actionBarBackground.setAlpha(alpha);
        }
        if (stickyTabView != null && tabView != null) {
            int barBottom = actionBarView != null ? actionBarView.getHeight() : 0;
            int tabTop = 0;
            // getTop is relative to the parent, so summing it up the chain of ancestors gives the
            // tab's offset inside the scroll view.
            for (View v = tabView; v != null && v != scrollView; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                tabTop += v.getTop();
            }
            // The tab sticks once its on-screen top passes above the bar's bottom edge. With the
            // tab at 500 and a 120 px bar, it sticks when scrollY is over 380. At scrollY 0 it
            // stays hidden.
            boolean stick = tabTop - scrollY < barBottom;
            stickyTabView.setVisibility(stick && scrollY > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
