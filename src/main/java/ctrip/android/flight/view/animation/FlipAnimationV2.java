/*
 * Flips a view about its vertical centre line by mapping its four corners onto a moving
 * quadrilateral. Over the first half the side edges close in towards the centre; at the half point
 * the front image is hidden and the back image shown; over the second half the edges open out
 * again. One edge at a time is shortened at both ends along a circular arc, and reverse swaps the
 * images and which edge is shortened in each half.
 */
package ctrip.android.flight.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class FlipAnimationV2 extends Animation {

    public static final int DURARION = 800;
    private float[] srcPoints;
    private float[] dstPoints;

    private float centerX;
    private float centerY;
    private Camera camera;
    private View view;
    private ImageView frontView, backView;

    private boolean swapped;
    private boolean reversed;
    private float viewHeight, viewWidth;

    /**
     * Corner positions are read here, so the view must already be laid out; if its size is still
     * 0, every point sits at the origin.
     */
    public FlipAnimationV2(View view, ImageView frontView, ImageView backView) {
        reversed = false;
        swapped = false;
        this.view = view;
        this.srcPoints = new float[]{0, 0, view.getWidth(), 0, view.getWidth(), view.getHeight(), 0,
                view.getHeight()};
        this.dstPoints = new float[]{0, 0, view.getWidth(), 0, view.getWidth(), view.getHeight(),
                0, view.getHeight()};
        this.viewHeight = view.getHeight();
        this.viewWidth = view.getWidth();
        this.frontView = frontView;
        this.backView = backView;

        setDuration(DURARION);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void reverse() {
        ImageView tempView = frontView;
        frontView = backView;
        backView = tempView;

        reversed = true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float leftX = 0;
        float rightX = 0;
        float topY = 0;
        float bottomY = 0;

        // Both offsets follow sqrt(bigRadius² - (centerX - leftX)²) - arrowRadius, which this
        // choice of arrowRadius makes 0 at the sides and arrowHeight at the centre. For a 200 by
        // 200 view: arrowHeight 20, arrowRadius (10000 - 400) / 40 = 240, bigRadius 260. At leftX
        // 0 the offset is sqrt(67600 - 10000) - 240 = 0; at leftX 100 it is 20.
        final float arrowHeight = centerY / 5;
        float arrowRadius = (centerX * centerX - arrowHeight * arrowHeight) / 2 / arrowHeight;
        float bigRadius = arrowRadius + arrowHeight;

        // The images trade visibility on the first frame at or past half time, when the quad is at
        // its narrowest.
        if (!swapped && interpolatedTime >= 0.5) {
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
            swapped = true;
        }

        final Matrix matrix = t.getMatrix();
        // No transforms are applied to the Camera, so getMatrix gives the identity, and the 2D
        // mapping pre-concatenated below sets the whole result.
        camera.save();

        if (reversed) {
            camera.getMatrix(matrix);

            // leftX rises from 0 to half the width and then falls back; for example, width 200 at
            // t 0.25 gives leftX 50 and rightX 150.
            if (interpolatedTime <= (float)0.5) {
                leftX = viewWidth * interpolatedTime;
            } else {
                leftX = viewWidth * (1.0f - interpolatedTime);
            }

            rightX = viewWidth - leftX;

            // At t 0.5 the two edges meet; spreading them 0.2 apart stops the target quad from
            // collapsing to a line, which setPolyToPoly cannot map to.
            if (Math.abs(leftX - rightX) <= 0.2F) {
                leftX = viewWidth * 0.5F - 0.1F;
                rightX = viewWidth * 0.5F + 0.1F;
            }

            // Reversed: the left edge stays full height in the first half and is shortened in the
            // second, and the right edge does the opposite; the forward branch swaps these roles.
            if (interpolatedTime <= (float)0.5) {
                topY = 0;
            } else {
                topY = (float)(Math.sqrt((double)((bigRadius * bigRadius) - ((centerX - leftX) * (centerX - leftX)))) - arrowRadius);
            }

            if (interpolatedTime <= (float)0.5) {
                bottomY = (float)(Math.sqrt((double)((bigRadius * bigRadius) - ((centerX - leftX) * (centerX - leftX)))) - arrowRadius);
            } else {
                bottomY = 0;
            }

            dstPoints[0] = leftX;
            dstPoints[1] = topY;
            dstPoints[2] = rightX;
            dstPoints[3] = bottomY;
            dstPoints[4] = rightX;
            dstPoints[5] = viewHeight - bottomY;
            dstPoints[6] = leftX;
            dstPoints[7] = viewHeight - topY;
        } else {
            camera.getMatrix(matrix);

            if (interpolatedTime <= (float)0.5) {
                leftX = viewWidth * interpolatedTime;
            } else {
                leftX = viewWidth * (1.0f - interpolatedTime);
            }

            rightX = viewWidth - leftX;

            if (Math.abs(leftX - rightX) <= 0.2F) {
                leftX = viewWidth * 0.5F - 0.1F;
                rightX = viewWidth * 0.5F + 0.1F;
            }

            if (interpolatedTime <= (float)0.5) {
                topY = (float)(Math.sqrt((double)((bigRadius * bigRadius) - ((centerX - leftX) * (centerX - leftX)))) - arrowRadius);
            } else {
                topY = 0;
            }

            if (interpolatedTime <= (float)0.5) {
                bottomY = 0;
            } else {
                bottomY = (float)(Math.sqrt((double)((bigRadius * bigRadius) - ((centerX - leftX) * (centerX - leftX)))) - arrowRadius);
            }

            dstPoints[0] = leftX;
            dstPoints[1] = topY;
            dstPoints[2] = rightX;
            dstPoints[3] = bottomY;
            dstPoints[4] = rightX;
            dstPoints[5] = viewHeight - bottomY;
            dstPoints[6] = leftX;
            dstPoints[7] = viewHeight - topY;
        }

        Matrix matrix2D = new Matrix();
        // srcPoints.length >> 1 gives 4 point pairs, the most setPolyToPoly accepts.
        matrix2D.setPolyToPoly(srcPoints, 0, dstPoints, 0, srcPoints.length >> 1);
        matrix.preConcat(matrix2D);
        camera.restore();
    }

}
