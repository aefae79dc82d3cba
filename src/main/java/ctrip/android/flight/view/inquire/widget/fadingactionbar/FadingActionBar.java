package ctrip.android.flight.view.inquire.widget.fadingactionbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The inquire page's fading action bar: the title bar takes the fading background, and the pull-down
 * "second floor" guide is shown once its image has loaded.
 */
public class FadingActionBar extends FadingActionBarHelperBase {

    private View titleView;
    private final List<AlphaChangeListener> alphaChangeListeners = new ArrayList<>();

    /** Told the action bar alpha (0..255) each time the scroll changes it. */
    public interface AlphaChangeListener {
        void onAlphaChange(int alpha);
    }

    public FadingActionBar actionBarBackground(int resId) {
        return setBackgroundResId(resId);
    }

    public FadingActionBar headerLayout(int resId) {
        return setHeaderLayoutResId(resId);
    }

    public FadingActionBar contentLayout(int resId) {
        return setScrollLayoutResId(resId);
    }

    public void addAlphaChangeListener(AlphaChangeListener listener) {
        if (listener != null && !alphaChangeListeners.contains(listener)) {
            alphaChangeListeners.add(listener);
        }
    }

    @Override
    protected void setActionBarAlpha(int alpha) {
        super.setActionBarAlpha(alpha);
        for (AlphaChangeListener listener : alphaChangeListeners) {
            listener.onAlphaChange(alpha);
        }
    }

    /** Collapses the header: the content snaps up to the sticky position. */
    public void collapse() {
        animateSnapToTop();
    }

    public void resetScrollPosition() {
        scrollToTop();
    }

    public void smoothScrollBy(int distance) {
        smoothScrollByOffset(distance);
    }

    /** Scrolls to offset dp below the anchor view (the RN page's request; duration is not used). */
    public void scrollByOffset(int offset, int duration) {
        scrollToOffset(offset, duration);
    }

    public void showPromiseRemark() {
        setPromiseRemarkVisibility(View.VISIBLE);
    }

    public void hidePromiseRemark() {
        setPromiseRemarkVisibility(View.GONE);
    }

    private void setPromiseRemarkVisibility(int visibility) {
        ViewGroup root = getScrollRootView();
        View remarkLayout = root == null ? null : root.findViewById(1510670850);
        if (remarkLayout != null) {
            remarkLayout.setVisibility(visibility);
        }
    }

    @Override
    public void attachToActivity(Activity activity, View titleView, View stickyBarView) {
        this.titleView = titleView;
        super.attachToActivity(activity, titleView, stickyBarView);
    }

    @Override
    protected int getTopBarHeight() {
        return titleView == null ? 0 : titleView.getHeight();
    }

    @Override
    protected boolean isScrollLocked() {
        return false;
    }

    @Override
    protected void onDrawableChanged(Drawable drawable) {
        if (titleView != null) {
            titleView.setBackgroundDrawable(drawable);
        }
    }

    @Override
    protected void onStickyStateChanged(Boolean isSticky) {
    }

    /** Binds the second-floor guide (pull-down texts, the page it opens, the pull distance in dp). */
    public View createGuideView(String guideOne, String guideTwo, String jumpUrl, int autoHeight, String type) {
        return bindSecondFloor(guideOne, guideTwo, jumpUrl, autoHeight, type);
    }

    public void onImageLoaded() {
        enablePullDown();
    }

    public void onImageLoadFailed() {
        disablePullDown();
    }

    /** Plays the pull hint: the content moves down, stays stayDuration ms and moves back (skipped when skip). */
    public void showSecondFloor(int stayDuration, boolean skip) {
        playPullHintAnimation(stayDuration, skip);
    }
}
