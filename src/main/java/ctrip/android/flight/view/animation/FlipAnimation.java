/*
 * Flips one view into another around the vertical axis over 800 ms at a constant rate. Each frame
 * turns progress into a 0 to 180 degree angle. At the halfway point it hides the front view, shows
 * the back one, and shifts the angle so the back face starts edge-on. The camera also moves along
 * z by the sine of the angle for depth. The result is scaled, drawn partly transparent and pivoted
 * on the centre stored by initialize, which must run before the first frame.
 */
package ctrip.android.flight.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import ctrip.business.util.DeviceInfoUtil;

public class FlipAnimation extends Animation
{
    private View  frontView;

    private View  backView;

    private float centerX;

    private float centerY;

    private Camera camera;

    private boolean clockwise    = true;

    /**
     * Makes the visibility switch run only on the first frame at or past the midpoint, not on
     * every later frame.
     */
    private boolean viewsSwapped = false;

	
	public static int FLIP_ANIMATION_DURATION = 800;
    public FlipAnimation(View fromView, View toView)
    {
        frontView = fromView;
        backView = toView;

        setDuration(FLIP_ANIMATION_DURATION);
        setFillAfter(false);
        setInterpolator(new LinearInterpolator());
        viewsSwapped = false;
    }

    /**
     * Swaps which view is hidden and which is shown at the midpoint; it leaves viewsSwapped as it
     * is.
     */
    public void reverse()
    {
        View swap = backView;
        backView = frontView;
        frontView = swap;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division happens before the float conversion, so a width of 101 gives a centerX
        // of 50.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        // Degrees come out as 180 times progress: 0.25 gives 45, while 0.75 gives 135, which
        // becomes -45 after the shift below and 45 once clockwise negates it.
        final double radians = Math.PI * interpolatedTime;
        float degrees = (float) (180.0 * radians / Math.PI);

        // past the halfway point, show the back view instead of the front one
        if (interpolatedTime >= 0.5f)
        {
            degrees -= 180.f;
            if (!viewsSwapped)
            {
                frontView.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);
                viewsSwapped = true;
            }
        }

        if (clockwise)
        {
            degrees *= -1;
        }

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        final Matrix matrix = t.getMatrix();
        t.setAlpha(0.7f);
        matrix.preScale(0.9f, 0.9f);

        camera.save();
        float eyedis = DeviceInfoUtil.getPixelFromDip(80);
        // The sine is 0 at the start and end and peaks at the midpoint, so the card moves up to 80
        // dp away from the camera at its edge-on moment.
        camera.translate(0.0f, 0.0f, (float) (Math.sin(radians) * eyedis));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        
        camera.restore();

        matrix.postScale(0.9f, 0.9f);

        // Moving the centre to the origin before the rotation and back after it makes the flip
        // pivot on the view's centre, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

    }
}
