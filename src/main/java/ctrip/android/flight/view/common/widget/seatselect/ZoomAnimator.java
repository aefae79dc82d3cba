/*
 * Scales the view toward toScale in steps reposted every 16 ms, taking the eased fraction of the
 * 200 ms elapsed since construction. Each step applies wanted over current scale about the fixed
 * focus, so missed frames do not leave the scale behind. For example, a current scale of 2.0 and a
 * wanted scale of 1.0 give a ratio of 0.5.
 */
package ctrip.android.flight.view.common.widget.seatselect;

/**
 * CheckInSeatSelectView 松手后缩放回适配比例的动画：200 ms 内从 fromScale 缩放到 toScale，焦点不动
 */
class ZoomAnimator implements Runnable {

    private static final long DURATION = 200;

    private final CheckInSeatSelectView view;
    private final float fromScale;
    private final float toScale;
    private final float focusX;
    private final float focusY;
    private final long startTime;

    ZoomAnimator(CheckInSeatSelectView view, float fromScale, float toScale, float focusX, float focusY) {
        this.view = view;
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) DURATION);
        float progress = view.interpolator.getInterpolation(t);
        float scale = fromScale + progress * (toScale - fromScale);
        float current = view.getScale();
        // Skipped when the current scale is zero or negative, because the ratio would then be
        // infinite or have no meaning.
        if (current > 0) {
            float ratio = scale / current;
            view.userMatrix.postScale(ratio, ratio, focusX, focusY);
            view.refreshDrawMatrix();
        }
        // t is clamped to 1, so the last run applies the interpolator's end value and then stops
        // reposting.
        if (t < 1f) {
            view.postDelayed(this, 16);
        }
    }
}
