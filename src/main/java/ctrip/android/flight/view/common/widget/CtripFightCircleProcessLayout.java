/*
 * Draws a circular progress picture with a plane. A ring bitmap is turned by degree times 180
 * degrees about the centre, the lower half is filled in the background colour, a top bitmap and a
 * centre bitmap stay fixed, and a small plane follows an arc over the top. colorType picks one of
 * three bitmap sets, and any other value draws only the plane. Bitmaps are decoded on first draw
 * and recycled on detach, while the target rectangles are computed once from the first non-zero
 * measured size. setDegree only stores the value, so callers drive the motion by setting degree
 * and invalidating the view.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ctrip.foundation.util.StringUtil;

public class CtripFightCircleProcessLayout extends View {
    /**
     * Shared paint; draw sets its colour to colorHex before filling the lower half.
     */
    private Paint paint;
    // 飞机
    private Bitmap planeBitmap;
    // 顶部背景
    private Bitmap topBitmap;
    /**
     * Per-type bitmaps: front is the fixed centre image, rotating is the turning ring, and the
     * index matches colorType.
     */
    private Bitmap frontBitmap0;
    private Bitmap rotatingBitmap0;
    private Bitmap frontBitmap1;
    private Bitmap rotatingBitmap1;
    private Bitmap frontBitmap2;
    private Bitmap rotatingBitmap2;
    // 用哪种颜色
    private int colorType = 0;
    // 背景
    private String colorHex = "#ffffff";

    /**
     * Target rectangles are cached on first draw and shared by all colour types; later size
     * changes do not recompute them.
     */
    private Rect planeRect;
    private Rect rotateRect;
    private Rect topRect;
    private Rect bottomRect;
    private Rect centerRect;

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    /**
     * Progress value: draw turns the ring by degree times 180 degrees and moves the plane by sin
     * and cos of degree times pi, so 0 to 1 sweeps half a turn.
     */
    private float degree = 0.0f;

    public CtripFightCircleProcessLayout(Context context){
        super(context);
        initPaint();
    }
    public CtripFightCircleProcessLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);// 防锯齿
        paint.setStyle(Paint.Style.FILL);// 设置为实心
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling and nulling each bitmap lets the lazy checks in draw decode it again if the
        // view is attached and drawn later.
        if (frontBitmap0 != null) {
            frontBitmap0.recycle();
            frontBitmap0 = null;
        }
        if (rotatingBitmap0 != null) {
            rotatingBitmap0.recycle();
            rotatingBitmap0 = null;
        }
        if (frontBitmap1 != null) {
            frontBitmap1.recycle();
            frontBitmap1 = null;
        }
        if (rotatingBitmap1 != null) {
            rotatingBitmap1.recycle();
            rotatingBitmap1 = null;
        }
        if (frontBitmap2 != null) {
            frontBitmap2.recycle();
            frontBitmap2 = null;
        }
        if (rotatingBitmap2 != null) {
            rotatingBitmap2.recycle();
            rotatingBitmap2 = null;
        }
        if (planeBitmap != null) {
            planeBitmap.recycle();
            planeBitmap = null;
        }
        if (topBitmap != null) {
            topBitmap.recycle();
            topBitmap = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw is not called, so the standard View drawing, including background and onDraw,
        // does not run; everything visible comes from the code below.
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        // Plane and top bitmaps are decoded even at zero size; everything else waits for a
        // positive measured size.
        if (planeBitmap ==  null) {
            planeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plane);
        }
        if (topBitmap ==  null) {
            topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plane_top);
        }
        if (width > 0 && height > 0) {
            switch (colorType) {
                case 0:
                    if (frontBitmap0 == null) {
                        frontBitmap0 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plain_mid);
                    }
                    if (rotatingBitmap0 == null) {
                        rotatingBitmap0 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plane_turn);
                    }
                    if (frontBitmap0 != null && rotatingBitmap0 != null) {
                        canvas.save();
                        PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                        canvas.setDrawFilter(mDrawFilter);
                        // The rotation sits between save and restore so only the ring turns; the
                        // static parts below are drawn unrotated.
                        canvas.rotate(degree * 180.0f, width / 2, height / 2);

                        if(rotateRect == null) {
                            // Ring area spans the middle three fifths across and the full height,
                            // e.g. width 300 gives x 60 to 240 with integer division.
                            rotateRect = new Rect(width / 5, 0, width / 5 * 4, height);
                        }
                        canvas.drawBitmap(rotatingBitmap0, null, rotateRect, paint);
                        canvas.restore();
                        // 静态
                        if (bottomRect == null) {
                            // The lower-half rectangle is filled with an opaque colour after the
                            // ring is drawn, hiding the ring's lower half.
                            bottomRect = new Rect(0, height / 2, width, height);
                        }
                        if (topRect == null) {
                            topRect = new Rect(0, 0, width, height / 2);
                        }
                        if (centerRect == null) {
                            // Centre image takes the middle fifth across and the middle third
                            // down, e.g. 300 by 150 gives x 120 to 180 and y 50 to 100.
                            centerRect = new Rect(width / 5 * 2, 1 * (height / 3), width / 5 * 3, height / 3 * 2);
                        }
                        paint.setColor(Color.parseColor(colorHex));
                        canvas.drawRect(bottomRect, paint);
                        canvas.drawBitmap(topBitmap, null, topRect, paint);
                        canvas.drawBitmap(frontBitmap0, null, centerRect, paint);
                    }
                    break;
                case 1:
                    if (frontBitmap1 == null) {
                        frontBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plain_mid_a);
                    }
                    if (rotatingBitmap1 == null) {
                        rotatingBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plane_turn_a);
                    }
                    if (frontBitmap1 != null && rotatingBitmap1 != null) {
                        canvas.save();
                        PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                        canvas.setDrawFilter(mDrawFilter);
                        canvas.rotate(degree * 180.0f, width / 2, height / 2);
                        if(rotateRect == null) {
                            rotateRect = new Rect(width / 5, 0, width / 5 * 4, height);
                        }
                        canvas.drawBitmap(rotatingBitmap1, null, rotateRect, paint);
                        canvas.restore();
                        // 静态
                        if (bottomRect == null) {
                            bottomRect = new Rect(0, height / 2, width, height);
                        }
                        if (topRect == null) {
                            topRect = new Rect(0, 0, width, height / 2);
                        }
                        if (centerRect == null) {
                            centerRect = new Rect(width / 5 * 2, 1 * (height / 3), width / 5 * 3, height / 3 * 2);
                        }
                        paint.setColor(Color.parseColor(colorHex));
                        canvas.drawRect(bottomRect, paint);
                        // Unlike case 0, the static bitmaps here are drawn with no paint.
                        canvas.drawBitmap(topBitmap, null, topRect, null);
                        canvas.drawBitmap(frontBitmap1, null, centerRect, null);
                    }
                    break;
                case 2:
                    if (frontBitmap2 == null) {
                        frontBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plain_mid_b);
                    }
                    if (rotatingBitmap2 == null) {
                        // Same ring drawable as case 0; only the centre image differs.
                        rotatingBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_plane_turn);
                    }
                    if (frontBitmap2 != null && rotatingBitmap2 != null) {
                        canvas.save();
                        PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                        canvas.setDrawFilter(mDrawFilter);
                        canvas.rotate(degree * 180.0f, width / 2, height / 2);
                        if(rotateRect == null) {
                            rotateRect = new Rect(width / 5, 0, width / 5 * 4, height);
                        }
                        canvas.drawBitmap(rotatingBitmap2, null, rotateRect, paint);
                        canvas.restore();
                        // 静态
                        if (bottomRect == null) {
                            bottomRect = new Rect(0, height / 2, width, height);
                        }
                        if (topRect == null) {
                            topRect = new Rect(0, 0, width, height / 2);
                        }
                        if (centerRect == null) {
                            centerRect = new Rect(width / 5 * 2, 1 * (height / 3), width / 5 * 3, height / 3 * 2);
                        }
                        paint.setColor(Color.parseColor(colorHex));
                        canvas.drawRect(bottomRect, paint);
                        canvas.drawBitmap(topBitmap, null, topRect, null);
                        canvas.drawBitmap(frontBitmap2, null, centerRect, null);
                    }
                    break;
                default:
                    break;
            }
            // 飞机沿弧线移动
            canvas.save();

            // Plane origin is x = 0.25w + 0.19w(1 - cos(pi d)) and y = 0.4267h - 0.32h sin(pi d);
            // for 300 by 150, d 0 gives (75, 64), d 0.5 gives (132, 16) and d 1 gives (189, 64), a
            // half arc that peaks in the middle.
            canvas.translate(0.25F * width + 0.19F * ((float) (1 - Math.cos(degree * Math.PI))) * width, (0.4267F * (float) height) - (float) (0.32F *  Math.sin(degree * Math.PI) * height));
            if (planeRect == null) {
                // Plane box is a tenth of the width wide and 0.044 of the width tall, e.g. 30 by
                // 13 for width 300, placed at the translated origin.
                planeRect = new Rect(0, 0, width / 10, (int) (width * 0.044F));
            }
            canvas.drawBitmap(planeBitmap, null, planeRect, paint);
            canvas.restore();
        }
    }

    public void setBackground(String colorHex) {
        // Only non-empty seven-character values such as #RRGGBB are kept; anything else leaves the
        // previous colour, and the new colour appears on the next draw.
        if (!StringUtil.emptyOrNull(colorHex) && colorHex.length() == 7) {
            this.colorHex = colorHex;
        }
    }

    public int getColorType() {
        return colorType;
    }

    /**
     * Values other than 0, 1 and 2 make draw skip the ring and static parts; the change shows on
     * the next draw.
     */
    public void setColorType(int colorType) {
        this.colorType = colorType;
    }
}
