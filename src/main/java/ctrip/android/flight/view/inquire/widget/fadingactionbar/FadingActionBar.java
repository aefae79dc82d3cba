package ctrip.android.flight.view.inquire.widget.fadingactionbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The inquire page's fading action bar: the title bar takes the fading background, and the pull-down
 * "second floor" guide is shown once its image has loaded.
 */
public class FadingActionBar extends FadingActionBarHelperBase {

    private View titleView;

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
