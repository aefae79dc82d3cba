/*
 * Draws a thin progress track along the bottom edge of the view, with a thumb icon sitting above
 * the end of the filled part. Callers move it with setPercent, which stores the fraction and
 * schedules a redraw. They swap the icon with setThumbColor. Bar height, side inset and the
 * thumb's size all come from resources read in the constructors.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.flight.R;

public class FlightDynamicDetailStaticProgressBar extends View {
    /**
     * Height of the track strip, drawn flush with the bottom of the view.
     */
    private float barHeight;
    /**
     * Inset applied at both ends of the track and fill, so the usable track length is width minus
     * twice this.
     */
    private float barPadding;
    private Bitmap thumbBitmap;
    /**
     * Taken from the bitmap decoded in the constructor and kept when setThumbColor swaps the
     * bitmap.
     */
    private float thumbHeight;
    private float thumbWidth;
    /**
     * Fraction of the track to fill: 0 puts the fill end at the left inset and 1 at the right
     * inset.
     */
    private float percent;

    public FlightDynamicDetailStaticProgressBar(Context context) {
        super(context, null);
        this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_icon_loading_green);
        this.thumbHeight = (float) this.thumbBitmap.getHeight();
        this.thumbWidth = (float) this.thumbBitmap.getWidth();
        this.barHeight = getResources().getDimension(R.dimen.size_2);
        this.barPadding = getResources().getDimension(R.dimen.size_57);
    }
    public FlightDynamicDetailStaticProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_icon_loading_green);
        this.thumbHeight = (float) this.thumbBitmap.getHeight();
        this.thumbWidth = (float) this.thumbBitmap.getWidth();
        this.barHeight = getResources().getDimension(R.dimen.size_2);
        this.barPadding = getResources().getDimension(R.dimen.size_57);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth;
        int mHeight;
        // With no width constraint the view asks for 200 pixels.
        int desiredWidth = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != 0) {// mode 0 is MeasureSpec.UNSPECIFIED
            desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Thumb above bar, plus one pixel before truncation: a thumb of 30 and a bar of 2.5 give
        // 33.5, so 33.
        int desiredHeight = (int) ((this.thumbHeight + this.barHeight) + 1.0f);
        if (MeasureSpec.getMode(heightMeasureSpec) != 0) {
            mWidth = desiredWidth;
            // Any height constraint caps the height at the given size instead of growing past it.
            mHeight = Math.min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            mWidth = desiredWidth;
            mHeight = desiredHeight;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.thumbBitmap != null) {
            Paint colorPaint = new Paint();
            // Three layers, painted in order: a faint strip across the full width, a darker track
            // between the insets, then the green fill over it.
            colorPaint.setARGB(25, 0, 0, 0);
            canvas.drawRect(new RectF(0.0f, ((float) getHeight()) - this.barHeight, (float) getWidth(), (float) getHeight()), colorPaint);
            RectF bgBottomRect = new RectF(this.barPadding, ((float) getHeight()) - this.barHeight, ((float) getWidth()) - this.barPadding, (float) getHeight());
            colorPaint.setARGB(63, 0, 0, 0);
            canvas.drawRect(bgBottomRect, colorPaint);
            // Width 300, inset 50 and percent 0.5 give a fill from x 50 to 50 + 200 × 0.5 = 150.
            RectF progressRect = new RectF(this.barPadding, ((float) getHeight()) - this.barHeight, this.barPadding + (((float) getWidth()) - (this.barPadding * 2.0f)) * this.percent, (float) getHeight());
            colorPaint.setARGB(255, 123, 192, 72);
            canvas.drawRect(progressRect, colorPaint);
            // The thumb is centred on the fill end: with the numbers above its left edge is 150
            // minus half the thumb width, drawn from the top of the view.
            canvas.drawBitmap(this.thumbBitmap, (((((float) getWidth()) - (this.barPadding * 2.0f)) * this.percent) + this.barPadding) - (this.thumbWidth / 2.0f), 0.0f, null);
        }
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    /**
     * Color 0 selects the red icon, 2 the green one, and any other value keeps the current bitmap.
     * The new icon shows on the next draw, for example after setPercent.
     */
    public void setThumbColor(int color) {
        if (color == 0) {
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_icon_loading_red);
        } else if (color == 2) {
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_icon_loading_green);
        }
    }
}
