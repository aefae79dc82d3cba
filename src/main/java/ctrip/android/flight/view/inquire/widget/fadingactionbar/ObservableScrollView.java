/*
 * Lets the single content child of a ScrollView be dragged past the top or bottom edge with a
 * damped offset, then springs it back when the finger lifts. On touch down, dispatchTouchEvent
 * records whether the scroll position allows a pull. On move it sets the child's translationY. On
 * up it calls resetTranslation, or for a positive pull from the top it calls
 * MoveSelfCallback.onRelease and then resets 100 ms later, and it always calls settleAfterDrag
 * afterwards. The fields wasMoved, startedAtTop, startedAtBottom, lastOffset and needsReset carry
 * gesture state between events; touch down clears them. The CityListHelper.bizType switch changes
 * how offsets are applied and whether ActionUpCallback receives raw drag distances.
 */
package ctrip.android.flight.view.inquire.widget.fadingactionbar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper;

public class ObservableScrollView extends ScrollView {
    private ActionUpCallback actionUpCallback;
    private View contentView;
    private boolean fadingEdgeDisabled;
    /**
     * When true, onOverScrolled skips ScrollView's handling. It is set while the finger moves back
     * up during a downward pull from the top.
     */
    private boolean blockOverScroll = false;
    private boolean canPullDown = true;
    private boolean canPullUp = true;
    /**
     * The last damped offset applied in the current gesture. It is zero whenever the latest move
     * was not a pull, so a release only reports a real pull.
     */
    private float lastOffset = 0.0f;
    private float lastTouchY = 0.0f;
    private MoveSelfCallback moveSelf;
    private boolean needsReset;
    private ScrollChangedCallback scrollChangedCallback;
    private boolean startedAtBottom;
    private boolean startedAtTop;
    /**
     * The content's translation at touch down. With the bizType switch on, drag offsets are added
     * to it instead of replacing it.
     */
    private float startTranslationY;
    /**
     * Y of the touch that anchors the drag distance. It is moved forward on each move until the
     * scroll reaches an edge.
     */
    private float touchDownY;
    private boolean wasMoved;

    public ObservableScrollView(Context context) {
        super(context);
        this.fadingEdgeDisabled = true;
        this.startedAtTop = false;
        this.startedAtBottom = false;
        this.wasMoved = false;
        this.needsReset = false;
        this.startTranslationY = 0.0f;
    }

    public ObservableScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.fadingEdgeDisabled = true;
        this.startedAtTop = false;
        this.startedAtBottom = false;
        this.wasMoved = false;
        this.needsReset = false;
        this.startTranslationY = 0.0f;
    }

    public ObservableScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.fadingEdgeDisabled = true;
        this.startedAtTop = false;
        this.startedAtBottom = false;
        this.wasMoved = false;
        this.needsReset = false;
        this.startTranslationY = 0.0f;
    }

    @Override // android.view.ViewGroup
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is dragged. Without a child, contentView stays null and
        // dispatchTouchEvent passes every event straight to ScrollView.
        if (getChildCount() > 0) {
            this.contentView = getChildAt(0);
        }
    }

    @Override // android.view.ViewGroup
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override // android.view.View
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (this.blockOverScroll) {
            return;
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean handled = true;
        if (this.contentView == null) {
            handled = super.dispatchTouchEvent(motionEvent);
        } else if (motionEvent.getY() >= getHeight() || motionEvent.getY() <= 0.0f) {
            // touch left the view bounds: snap the content back
            if (this.wasMoved) {
                resetTranslation();
            }
            super.dispatchTouchEvent(motionEvent);
        } else {
            switch (motionEvent.getAction()) {
                // ACTION_DOWN captures the edge state at the start and clears all per-gesture
                // state.
                case 0:
                    this.startedAtTop = canPullDown();
                    this.startedAtBottom = canPullUp();
                    this.touchDownY = motionEvent.getY();
                    if (this.moveSelf != null) {
                        this.moveSelf.onTouchDown();
                    }
                    this.startTranslationY = this.contentView.getTranslationY();
                    this.lastTouchY = 0.0f;
                    this.lastOffset = 0.0f;
                    this.blockOverScroll = false;
                    this.needsReset = false;
                    break;
                // ACTION_UP. Other actions, including cancel, reach the default branch and do not
                // spring back here.
                case 1:
                    // A downward pull from the top is reported with its final offset first, and
                    // the spring-back waits 100 ms. Every other release resets at once.
                    if (this.moveSelf != null && this.startedAtTop && this.lastOffset > 0.0f) {
                        this.moveSelf.onRelease(this.lastOffset);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ObservableScrollView.this.resetTranslation();
                            }
                        }, 100L);
                    } else {
                        resetTranslation();
                    }
                    // When resetTranslation ran synchronously, it has already cleared wasMoved and
                    // zeroed translation, so this call only clears needsReset. In the delayed path
                    // wasMoved is still true, so this call does nothing.
                    settleAfterDrag();
                    break;
                // ACTION_MOVE.
                case 2: {
                    if (this.actionUpCallback != null && CityListHelper.bizType.isEnabled()) {
                        // Raw, undamped distance from the anchor. Any distance beyond 1 px marks
                        // the content for settleAfterDrag.
                        int dragDistance = (int) (motionEvent.getY() - this.touchDownY);
                        this.actionUpCallback.onOffset(dragDistance);
                        if (Math.abs(dragDistance) > 1) {
                            this.needsReset = true;
                        }
                    }
                    // The gesture started mid-content. The anchor and edge checks are redone on
                    // every move, so a pull is measured from the point where the scroll first
                    // reaches an edge.
                    if (!this.startedAtTop && !this.startedAtBottom) {
                        this.touchDownY = motionEvent.getY();
                        this.startedAtTop = canPullDown();
                        this.startedAtBottom = canPullUp();
                        break;
                    }
                    float y = motionEvent.getY();
                    int deltaY = (int) (y - this.touchDownY);
                    // The pull applies when dragging down from the top, up from the bottom, or in
                    // either direction when both hold, which happens when the content is shorter
                    // than the view.
                    if ((this.startedAtTop && deltaY > 0) || (this.startedAtBottom && deltaY < 0)
                            || (this.startedAtBottom && this.startedAtTop)) {
                        // damped drag distance
                        int offset = (int) (deltaY * 0.7f);
                        // The offset is 70% of the finger distance, truncated toward zero. For
                        // example, deltaY 100 gives 70, and deltaY -15 gives -10 because -10.5
                        // truncates to -10.
                        if (CityListHelper.bizType.isEnabled()) {
                            this.contentView.setTranslationY(this.startTranslationY + offset);
                        } else {
                            this.contentView.setTranslationY(offset);
                        }
                        if (this.moveSelf != null) {
                            this.moveSelf.onMove(offset);
                        }
                        this.wasMoved = true;
                        // On the first move lastTouchY is 0, so the test fails. It passes only
                        // when y has decreased since the previous move.
                        if (this.startedAtTop && deltaY > 0 && this.lastTouchY - y > 0.0f) {
                            this.blockOverScroll = true;
                        }
                        this.lastTouchY = y;
                        this.lastOffset = offset;
                        break;
                    }
                    // Not a pull, so the offset is cleared and a later release does not report
                    // one.
                    this.lastTouchY = 0.0f;
                    this.lastOffset = 0.0f;
                    this.blockOverScroll = false;
                    break;
                }
                default:
                    break;
            }
            handled = super.dispatchTouchEvent(motionEvent);
        }
        return handled;
    }

    /**
     * Does nothing unless the content was pulled. The translation is set to 0 at once, and a 500
     * ms TranslateAnimation starting from the old translation draws the content springing back
     * with overshoot. Clearing wasMoved makes repeated calls, such as the delayed one, no-ops.
     */
    private void resetTranslation() {
        if (this.wasMoved && this.contentView != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, this.contentView.getTranslationY(), 0.0f);
            translateAnimation.setDuration(500L);
            translateAnimation.setInterpolator(new OvershootInterpolator(0.5f));
            this.contentView.startAnimation(translateAnimation);
            this.contentView.setTranslationY(0.0f);
            MoveSelfCallback moveSelfCallback = this.moveSelf;
            if (moveSelfCallback != null) {
                moveSelfCallback.onMove(0);
            }
            this.startedAtTop = false;
            this.startedAtBottom = false;
            this.wasMoved = false;
        }
    }

    /**
     * Runs only with the bizType switch on and no pull in this gesture. It animates the content
     * back from any translation larger than 1 px left after a drag of more than 1 px.
     */
    private void settleAfterDrag() {
        if (CityListHelper.bizType.isEnabled() && !this.wasMoved && this.needsReset && this.contentView != null) {
            if (Math.abs((int) this.contentView.getTranslationY()) > 1) {
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, this.contentView.getTranslationY(), 0.0f);
                translateAnimation.setDuration(500L);
                translateAnimation.setInterpolator(new OvershootInterpolator(0.5f));
                this.contentView.startAnimation(translateAnimation);
                this.contentView.setTranslationY(0.0f);
            }
            this.needsReset = false;
        }
    }

    public void switchCanPullDown(boolean enabled) {
        this.canPullDown = enabled;
    }

    /**
     * True when pulling down is enabled and the view is either at scroll 0 or its content ends
     * above the viewport bottom. For example, with content 800, view 1000 and scrollY 0, the
     * result is true.
     */
    private boolean canPullDown() {
        if (this.contentView == null) {
            return false;
        }
        if (this.canPullDown && (getScrollY() == 0 || this.contentView.getHeight() < getHeight() + getScrollY())) {
            return true;
        }
        return false;
    }

    /**
     * True when the viewport bottom reaches the content end. For example, with content 1500, view
     * 1000 and scrollY 500, 1500 <= 1500 holds.
     */
    private boolean canPullUp() {
        if (this.contentView == null) {
            return false;
        }
        return this.canPullUp && this.contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override // android.view.View
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        View lastChild = getChildAt(getChildCount() - 1);
        // Distance from the viewport bottom to the last child's bottom. Zero means scrolled to the
        // end: a bottom of 1500 with height 1000 and scrollY 500 gives 0, so true is passed.
        int gapToBottom = lastChild.getBottom() - (getHeight() + getScrollY());
        ScrollChangedCallback scrollChangedCallback = this.scrollChangedCallback;
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScrollChanged(left, top, oldLeft, oldTop, gapToBottom == 0);
        }
    }

    @Override // android.view.View
    protected float getTopFadingEdgeStrength() {
        // Below API 11, with fadingEdgeDisabled set (every constructor sets it), no top fade is
        // drawn. Otherwise ScrollView's value is used.
        return (this.fadingEdgeDisabled && Build.VERSION.SDK_INT < 11) ? 0.0f : super.getTopFadingEdgeStrength();
    }

    @Override // android.view.View
    protected float getBottomFadingEdgeStrength() {
        return (this.fadingEdgeDisabled && Build.VERSION.SDK_INT < 11) ? 0.0f : super.getBottomFadingEdgeStrength();
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback scrollChangedCallback) {
        this.scrollChangedCallback = scrollChangedCallback;
    }

    public void setOnMoveSelfCallBack(MoveSelfCallback moveSelfCallback) {
        this.moveSelf = moveSelfCallback;
    }

    public void setOnActionUpCallBack(ActionUpCallback actionUpCallback) {
        this.actionUpCallback = actionUpCallback;
    }
}
